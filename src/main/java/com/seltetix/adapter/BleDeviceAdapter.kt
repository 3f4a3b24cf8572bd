/*
 * Shows a list of BLE devices and reports a tap on a row through a listener. setData swaps the
 * whole list and redraws every row, and the listener is read at tap time, so it can be set before
 * or after the data.
 */
package com.seltetix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.api.response.BleDevice
import com.seltetix.viewholder.BleDeviceViewHolder

class BleDeviceAdapter : RecyclerView.Adapter<BleDeviceViewHolder>() {

    private var list = listOf<BleDevice>()
    private var itemClickListener: ((BleDevice) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleDeviceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BleDeviceViewHolder(inflater, parent)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: BleDeviceViewHolder, position: Int) {
        val item = list[position]
        // The device passed on is the one bound at this position when the row was last bound.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(item) }
        holder.bind(item)
    }

    fun setItemClickListener(listener: (BleDevice) -> Unit) {
        itemClickListener = listener
    }

    fun setData(items: List<BleDevice>) {
        list = items
        notifyDataSetChanged()
    }


}
