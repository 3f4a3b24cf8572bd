/*
 * Shows an alarm from the Bluetooth SDK as a row with its 12-hour time, an on/off switch, and a
 * description joining its type and cycle strings.
 */
package com.seltetix.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltetix.R
import com.seltetix.extension.cycleString
import com.seltetix.extension.typeString
import com.seltetix.utility.FormatUtils
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm

class FTAlarmViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
): RecyclerView.ViewHolder(inflater.inflate(
    R.layout.view_holder_ft_alarm,
    parent,
    false
)) {

    fun bind(alarm: Alarm) {
        // Hour and minute are combined into minutes since midnight for the formatter. For example,
        // 7:30 gives 450.
        itemView.findViewById<TextView>(R.id.tvTime).text = FormatUtils.changeMinuteToFormatTwelveHour(alarm.alarmHour * 60 + alarm.alarmMinute)
        // Setting isChecked fires any change listener already attached to this recycled switch if
        // the state changes.
        itemView.findViewById<Switch>(R.id.swOnOff).isChecked = alarm.on_off
        itemView.findViewById<TextView>(R.id.tvDesc).text = String.format("%s, %s", alarm.typeString(), alarm.cycleString())
    }
}
