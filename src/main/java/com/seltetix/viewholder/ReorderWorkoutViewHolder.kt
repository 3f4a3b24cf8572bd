/*
 * Binds one row of a reorderable workout list: a thumbnail, a title, and a delete button tagged
 * with the workout's id. onItemSelected highlights the row in light gray and onItemReleased clears
 * it, so the two are used as a pair around a drag.
 */
package com.seltetix.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltetix.R
import com.seltetix.api.response.Workout

class ReorderWorkoutViewHolder (inflater: LayoutInflater, parent: ViewGroup)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.view_holder_reorder_workout, parent, false)) {

    fun bind(workout: Workout) {
        val ivThumbnail = itemView.findViewById<ImageView>(R.id.ivThumbnail)
        ivThumbnail.setBackgroundColor(Color.GRAY)
        ivThumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(itemView).load(workout.thumbnailWebPURL).into(ivThumbnail)

        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = workout.title

        val btDelete = itemView.findViewById<ImageView>(R.id.btDelete)
        // The tag carries the workout's id, so whoever handles the delete click can read it from
        // the clicked view.
        btDelete.tag = workout.id
    }

    fun onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY)
    }

    fun onItemReleased() {
        // Transparent, so the row goes back to the parent's background after a drag ends.
        itemView.setBackgroundColor(Color.TRANSPARENT)
    }

}
