/*
 * Shows a settings entry as a row with its title and, when the item carries an icon resource, that
 * icon.
 */
package com.seltetix.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltetix.R
import com.seltetix.model.FTSettingItem

class FTSettingsActionCellViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
): RecyclerView.ViewHolder(
    inflater.inflate(
    R.layout.view_holder_ft_settings_cell_1,
    parent,
    false
)) {

    fun bind(item: FTSettingItem) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val ivIcon = itemView.findViewById<ImageView>(R.id.ivIcon)

        tvTitle.text = item.settingTitle
        // A null resId leaves the ImageView untouched, so a recycled row can keep the previous
        // item's icon.
        item.resId?.let {
            ivIcon.setImageResource(it)
        }
    }
}
