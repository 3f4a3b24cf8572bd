/*
 * Binds one workout row: the thumbnail is loaded from its URL with Glide over a gray backdrop, and
 * the regimen progress view is shown only for regimen workouts that carry progress.
 */
package com.seltetix.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltetix.R
import com.seltetix.api.response.Workout
import com.seltetix.ui.regimen.RegimenProgressView
import com.seltetix.utility.WorkoutType

/**
 * Inflated with attachToRoot false, since the RecyclerView attaches item views itself.
 */
class WorkoutViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(
        inflater.inflate(R.layout.view_holder_workout, parent, false)
    ) {
    fun bind(workout: Workout) {
        val ivThumbnail = itemView.findViewById<ImageView>(R.id.ivThumbnail)
        val progressView = itemView.findViewById<RegimenProgressView>(R.id.progressView)
        ivThumbnail.setBackgroundColor(Color.GRAY)
        ivThumbnail.scaleType = ImageView.ScaleType.FIT_XY
        Glide.with(itemView).load(workout.thumbnailWebPURL).into(ivThumbnail)
        // The workout type is matched as text against the enum constant's name; the GONE branch
        // resets recycled rows that showed progress for an earlier workout.
        if (workout.workoutType == WorkoutType.Regimen.name && workout.regimenProgress != null) {
            progressView.visibility = View.VISIBLE
            progressView.regimenProgress = workout.regimenProgress
        } else {
            progressView.visibility = View.GONE
        }
    }
}
