/*
 * Shows a scanned device from the Bluetooth SDK as a list row, with its title taken from the
 * displayName extension.
 */
package com.seltetix.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltetix.R
import com.seltetix.extension.displayName
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice

class FTScanViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
): RecyclerView.ViewHolder(inflater.inflate(
    R.layout.view_holder_ft_scan,
    parent,
    false
)) {

    fun bind(device: BLEDevice) {
        itemView.findViewById<TextView>(R.id.tvTitle).text =  device.displayName()
    }
}
