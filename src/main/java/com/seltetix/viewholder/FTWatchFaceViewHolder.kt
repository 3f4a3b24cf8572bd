/*
 * Binds one watch-face thumbnail and a tick that marks the chosen face. Whether the face is
 * selected is passed in by the caller rather than read from the face.
 */
package com.seltetix.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.seltetix.R
import com.seltetix.model.FTWatchFace

class FTWatchFaceViewHolder (inflater: LayoutInflater, parent: ViewGroup)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.view_holder_ft_watch_face, parent, false)) {

    fun bind(watchFace: FTWatchFace, selected: Boolean) {
        val ivThumbnail = itemView.findViewById<ImageView>(R.id.ivThumbnail)

        ivThumbnail.setImageResource(watchFace.thumbnailResId)

        val ivTick = itemView.findViewById<ImageView>(R.id.ivTick)
        // INVISIBLE rather than GONE keeps the tick's space, so the cell layout does not shift
        // when the selection moves.
        ivTick.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }


}
