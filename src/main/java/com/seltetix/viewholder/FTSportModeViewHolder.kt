/*
 * Binds one sport-mode row. The title and icon are looked up by the item's sport type, and a
 * trailing icon shows one of two drawables depending on isSportStaus.
 */
package com.seltetix.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltetix.R
import com.seltetix.utility.sportModeIcon
import com.seltetix.utility.sportModeTitle
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SportModeBean

class FTSportModeViewHolder (inflater: LayoutInflater, parent: ViewGroup)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.view_holder_ft_sport_cell, parent, false)) {

    fun bind(item: SportModeBean) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val ivIcon = itemView.findViewById<ImageView>(R.id.ivIcon)
        val ivIcon2 = itemView.findViewById<ImageView>(R.id.ivIcon2)

        // Both branches set the trailing icon, so a recycled row never keeps the previous item's
        // image there.
        if(item.isSportStaus) {
            ivIcon2.setImageResource(R.drawable.ic_close)
        } else {
            ivIcon2.setImageResource(R.drawable.ic_ft_add)
        }

        tvTitle.text = sportModeTitle[item.sportType]
        // When the lookup has no icon for this sport type, the image is left as it was.
        val iconId = sportModeIcon[item.sportType]
        if (iconId != null) {
            ivIcon.setImageResource(iconId)
        }
    }

}
