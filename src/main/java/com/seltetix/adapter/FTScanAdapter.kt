/*
 * Lists scanned Bluetooth devices from the BLEDevice list given to setData and reports the tapped
 * device to the click listener. Each setData replaces the whole list and redraws every row.
 */
package com.seltetix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.viewholder.FTScanViewHolder
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice

class FTScanAdapter : RecyclerView.Adapter<FTScanViewHolder>() {
    private var itemClickListener: ((BLEDevice) -> Unit)? = null
    private var items = emptyList<BLEDevice>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FTScanViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FTScanViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FTScanViewHolder, position: Int) {
        val item = items[position]
        // The listener is read when the row is tapped rather than when it is bound, so a listener
        // set after setData still receives clicks.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(item) }
        holder.bind(item)
    }

    fun setItemClickListener(listener: (BLEDevice) -> Unit) {
        itemClickListener = listener
    }

    fun setData(items: List<BLEDevice>) {
        this.items = items
        notifyDataSetChanged()
    }
}
