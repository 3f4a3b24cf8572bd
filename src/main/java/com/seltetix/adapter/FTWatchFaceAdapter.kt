/*
 * Shows watch faces as a single-choice list keyed by face id rather than by row position. A tap
 * stores the face's id, rebinds all rows so that faces with a matching id are highlighted, and
 * passes the face to the listener. getSelectedFaceId reports the stored id.
 */
package com.seltetix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.model.FTWatchFace
import com.seltetix.viewholder.FTWatchFaceViewHolder

class FTWatchFaceAdapter : RecyclerView.Adapter<FTWatchFaceViewHolder>() {
    private var itemClickListener: ((FTWatchFace) -> Unit)? = null
    private var list: List<FTWatchFace> = ArrayList()
    /**
     * Starts at 0, so a face whose id is 0 shows as selected before any tap. Because it is an id,
     * the choice still highlights the same face after setData reorders the list.
     */
    private var selectedId = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FTWatchFaceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FTWatchFaceViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: FTWatchFaceViewHolder, position: Int) {
        val watchFace = list[position]
        holder.itemView.setOnClickListener {
            selectedId = watchFace.id
            notifyDataSetChanged()
            itemClickListener?.invoke(watchFace)
        }
        holder.bind(watchFace, watchFace.id == selectedId)
    }

    fun setItemClickListener(listener: (FTWatchFace) -> Unit) {
        itemClickListener = listener
    }

    fun setData(items: List<FTWatchFace>) {
        list = items
        notifyDataSetChanged()
    }

    fun getSelectedFaceId(): Int {
        return selectedId
    }
}
