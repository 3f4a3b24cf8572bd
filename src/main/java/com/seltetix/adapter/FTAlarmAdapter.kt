/*
 * Lists alarms with an on/off switch per row and reports either a row tap or a switch change, each
 * with the row position and the alarm. setData replaces the list and redraws every row.
 */
package com.seltetix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.R
import com.seltetix.viewholder.FTAlarmViewHolder
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm

class FTAlarmAdapter : RecyclerView.Adapter<FTAlarmViewHolder>() {

    private var items = emptyList<Alarm>()
    private var itemClickListener: ((Int, Alarm) -> Unit)? = null
    private var swOnOffListener: ((Int, Alarm) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FTAlarmViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FTAlarmViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FTAlarmViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.setOnClickListener { itemClickListener?.invoke(position, item) }
        // The switch's click sets the alarm's on/off flag from the switch's new checked state
        // before calling the listener, so the listener sees the updated alarm; position is the one
        // captured at bind time.
        holder.itemView.findViewById<Switch>(R.id.swOnOff).setOnClickListener {
            item.setOn_off(it.findViewById<Switch>(R.id.swOnOff).isChecked)
            swOnOffListener?.invoke(position, item)
        }
        holder.bind(item)
    }

    fun setItemClickListener(listener: (Int, Alarm) -> Unit) {
        itemClickListener = listener
    }

    fun setSwOnOffListener(listener: (Int, Alarm) -> Unit) {
        swOnOffListener = listener
    }

    fun setData(items: List<Alarm>) {
        this.items = items
        notifyDataSetChanged()
    }
}
