/*
 * Binds a filter tile. The title and a Glide-loaded thumbnail come from the filter, and a gray
 * overlay image is visible when the filter is selected and invisible otherwise.
 */
package com.seltetix.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltetix.R
import com.seltetix.api.response.Equipment
import com.seltetix.model.WorkoutFilterInterface

class WorkoutTrainerViewHolder(inflater: LayoutInflater, parent: ViewGroup)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.view_holder_workout_trainer, parent, false)) {

    fun bind(filter: WorkoutFilterInterface) {

        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val ivGray = itemView.findViewById<ImageView>(R.id.ivGray)
        tvTitle.text = filter.workoutFilterTitle()

        // With a null icon no image is loaded, and the thumbnail's scale type and background stay
        // as they were.
        filter.workoutFilterIcon()?.apply {
            val ivThumbnail = itemView.findViewById<ImageView>(R.id.ivThumbnail)
            Glide.with(itemView).load(this).into(ivThumbnail)
            // Equipment images are shown whole on a white background. Every other filter type
            // fills and crops the tile on a transparent background.
            if (filter is Equipment) {
                ivThumbnail.scaleType = ImageView.ScaleType.CENTER_INSIDE
                ivThumbnail.setBackgroundColor(Color.WHITE)

            } else {
                ivThumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
                ivThumbnail.setBackgroundColor(Color.TRANSPARENT)

            }
        }

        if (filter.workoutFilterIsSelected()) {
            ivGray.visibility = View.VISIBLE

        } else {
            ivGray.visibility = View.INVISIBLE

        }

    }

}
