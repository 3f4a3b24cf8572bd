/*
 * Inflates the BLE device row layout without attaching it to the parent, and on each bind shows
 * the scanned device's name as the row's title.
 */
package com.seltetix.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltetix.R
import com.seltetix.api.response.BleDevice

class BleDeviceViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
): RecyclerView.ViewHolder(inflater.inflate(
    R.layout.view_holder_bledevice,
    parent,
    false
)) {

    fun bind(bleDevice: BleDevice) {
        itemView.findViewById<TextView>(R.id.tvTitle).text =  bleDevice.deviceName

    }
}
