/*
 * Shows one option of an alarm detail list: its title, plus a check mark that is visible only when
 * the option is selected.
 */
package com.seltetix.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltetix.R

class FTAlarmDetailViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
): RecyclerView.ViewHolder(inflater.inflate(
    R.layout.view_holder_ft_alarm_detail,
    parent,
    false
)) {

    fun bind(title: String, isSelected: Boolean) {
        itemView.findViewById<TextView>(R.id.tvDesc).text = title
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is checked.
        itemView.findViewById<ImageView>(R.id.imChecked).visibility = if(isSelected) View.VISIBLE else View.INVISIBLE
    }
}
