/*
 * Binds one piece of workout equipment. Its image is loaded with Glide and centred inside the
 * view, its name goes in the title, and a link icon is shown only when the store URL is present
 * and valid.
 */
package com.seltetix.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltetix.R
import com.seltetix.api.response.Equipment

class WorkoutEquipmentViewHolder(inflater: LayoutInflater, parent: ViewGroup)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.view_holder_workout_equipment, parent, false)) {

    fun bind(equipment: Equipment) {

        val ivThumbnail = itemView.findViewById<ImageView>(R.id.ivThumbnail)
        ivThumbnail.scaleType = ImageView.ScaleType.CENTER_INSIDE
        Glide.with(itemView).load(equipment.equipmentImageURL).into(ivThumbnail)

        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = equipment.equipmentName

        if (equipment.equipmentStoreURL == null || !URLUtil.isValidUrl(equipment.equipmentStoreURL) ) {
            val ivLink = itemView.findViewById<ImageView>(R.id.ivLink)
            ivLink.visibility = View.GONE
        } else {
            val ivLink = itemView.findViewById<ImageView>(R.id.ivLink)
            ivLink.visibility = View.VISIBLE
        }
    }

}
