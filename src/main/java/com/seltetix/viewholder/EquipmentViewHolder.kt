/*
 * Shows an equipment card with its image loaded by Glide and a check mark when that equipment is
 * the connected device. S5 and S20 entries are compared with the S5 manager's connected device
 * model. Other entries are mapped by name through fsDeviceTypeMapping to a FitShow type and
 * checked against the FitShow manager. showBorder can be called after bind to swap in the accent
 * border.
 */
package com.seltetix.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltetix.R
import com.seltetix.api.response.Equipment
import com.seltetix.extension.deviceModel
import com.seltetix.manager.FitShowDeviceManager
import com.seltetix.manager.S5DeviceManager
import com.seltetix.utility.fsDeviceTypeMapping

class EquipmentViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
): RecyclerView.ViewHolder(inflater.inflate(
    R.layout.view_holder_equipment,
    parent,
    false
)){

    /**
     * The singleton is fetched once per holder and read again on every bind.
     */
    private val fsManager = FitShowDeviceManager.getInstance()

    fun bind(equipment: Equipment) {
        val thumbnail = itemView.findViewById<ImageView>(R.id.ivThumbnail)
        val checkMarker = itemView.findViewById<ImageView>(R.id.checkMarkView)
        Glide.with(itemView)
            .load(equipment.equipmentImageURL)
            .into(thumbnail)

        // The background and alpha are reset on every bind, because a recycled holder may still
        // carry the accent border from showBorder.
        itemView.setBackgroundResource(R.drawable.bg_round_white)
        thumbnail.alpha = 1.0f

        if(equipment.equipmentId == "S5" || equipment.equipmentId == "S20") {
            val manager = S5DeviceManager.getInstance()
            val connectedDevice = manager.connectedDevice
            // Mark the equipment whose model matches the connected S5 device
            if(connectedDevice?.deviceModel().toString() == equipment.equipmentId) {
                checkMarker.visibility = View.VISIBLE
            } else {
                checkMarker.visibility = View.GONE
            }
        } else {
            fsDeviceTypeMapping.get(equipment.equipmentName)?.let { type ->
                if(fsManager.connectedDeviceType == type && fsManager.connected) {
                    checkMarker.visibility = View.VISIBLE
                } else {
                    checkMarker.visibility = View.GONE
                }
            } ?: kotlin.run {
                checkMarker.visibility = View.GONE
            }
        }
    }

    fun showBorder() {
        itemView.setBackgroundResource(R.drawable.bg_round_accent_border)
    }
}
