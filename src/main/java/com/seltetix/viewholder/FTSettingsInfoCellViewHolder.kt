/*
 * Shows a settings entry as a title and a value, where the value appears only when it is a String.
 */
package com.seltetix.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltetix.R
import com.seltetix.model.FTSettingItem

class FTSettingsInfoCellViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
): RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.view_holder_ft_settings_cell_3,
        parent,
        false
    )) {

    fun bind(item: FTSettingItem) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val tvValue = itemView.findViewById<TextView>(R.id.tvValue)

        tvTitle.text = item.settingTitle
        // A settingValue that is null or not a String becomes null here, which leaves the value
        // text empty.
        tvValue.text = item.settingValue as? String
    }
}
