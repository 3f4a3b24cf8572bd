/*
 * Binds a filter option. The title comes from the filter, and an optional icon is loaded either
 * from a URL with Glide or from a drawable named by the same string. The title turns yellow when
 * the filter is selected and white otherwise.
 */
package com.seltetix.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltetix.R
import com.seltetix.model.WorkoutFilterInterface

class WorkoutFilterViewHolder(inflater: LayoutInflater, parent: ViewGroup)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.view_holder_workout_filter, parent, false)) {

    fun bind(filter: WorkoutFilterInterface) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = filter.workoutFilterTitle()

        // A null icon skips the whole block, so the icon view is left as it was.
        filter.workoutFilterIcon()?.apply {
            val ivIcon = itemView.findViewById<ImageView>(R.id.ivIcon)
            ivIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE

            if (URLUtil.isValidUrl(this)) {
                Glide.with(itemView).load(this).into(ivIcon)
            } else {
                // Not a URL: treat the icon as a drawable resource name
                val iconId = itemView.resources.getIdentifier(this, "drawable", itemView.context.packageName)
                // If no drawable has that name, getIdentifier returns 0 and the icon is cleared.
                ivIcon.setImageResource(iconId)
            }
        }

        if (filter.workoutFilterIsSelected()) {
            tvTitle.setTextColor(Color.YELLOW)
        } else {
            tvTitle.setTextColor(Color.WHITE)
        }
    }

}
