package com.seltetix.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.seltetix.R
import com.seltetix.model.FTSettingItem

class FTSettingsOnOffCellViewHolder (inflater: LayoutInflater, parent: ViewGroup)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.view_holder_ft_settings_cell_2, parent, false)) {

    private var itemClickListener: ((FTSettingItem) -> Unit)? = null

    fun setItemClickListener(listener: (FTSettingItem) -> Unit) {
        itemClickListener = listener
    }

    fun bind(item: FTSettingItem) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val ivIcon = itemView.findViewById<ImageView>(R.id.ivIcon)
        val switchOnOff = itemView.findViewById<SwitchCompat>(R.id.switchOnOff)

        tvTitle.text = item.settingTitle
        val resId = item.resId
        // With a null resId the icon is left as it was, which can still show a previous item's
        // image after recycling.
        if (resId != null) {
            ivIcon.setImageResource(resId)

        }

        // Only the value 1 reads as on; 0 and any other value show the switch off. The earlier
        // bind's listener is removed first, so setting the state here never fires it.
        switchOnOff.setOnCheckedChangeListener(null)
        switchOnOff.isChecked = item.settingValue == 1
        // Replaces the listener from any earlier bind, so a recycled holder only changes the item
        // it shows now.
        switchOnOff.setOnCheckedChangeListener { buttonView, isChecked ->
            item.settingValue = if (isChecked) 1 else 0
            itemClickListener?.invoke(item)
        }
    }
}
