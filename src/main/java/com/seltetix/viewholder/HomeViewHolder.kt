/*
 * Shows a workout's thumbnail in a home list cell, loaded with Glide from thumbnailWebPURL and
 * cropped to fill. Gray is the background behind the image view while the image loads or if it
 * fails.
 */
package com.seltetix.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltetix.R
import com.seltetix.api.response.Workout

class HomeViewHolder(inflater: LayoutInflater, parent: ViewGroup)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.view_holder_home, parent, false)) {

    fun bind(workout: Workout) {
        val ivThumbnail = itemView.findViewById<ImageView>(R.id.ivThumbnail)
        ivThumbnail.setBackgroundColor(Color.GRAY)
        ivThumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(itemView).load(workout.thumbnailWebPURL).into(ivThumbnail)
    }

}
