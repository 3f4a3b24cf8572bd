/*
 * Lists SportModeBean entries and forwards the tapped entry to the click listener. setData keeps
 * the ArrayList passed in and redraws every row.
 */
package com.seltetix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.viewholder.FTSportModeViewHolder
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SportModeBean

class FTSportModeAdapter : RecyclerView.Adapter<FTSportModeViewHolder>() {
    private var itemClickListener: ((SportModeBean) -> Unit)? = null
    private var items = ArrayList<SportModeBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FTSportModeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FTSportModeViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FTSportModeViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // Captures the bean for this position at bind time, while the listener itself is looked up
        // only when the row is tapped.
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(item)
        }
    }

    /**
     * The passed list is stored by reference, so the caller's later edits to it appear when rows
     * are next bound.
     */
    fun setData(items: ArrayList<SportModeBean>) {
        this.items = items
        this.notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (SportModeBean) -> Unit) {
        itemClickListener = listener
    }
}
