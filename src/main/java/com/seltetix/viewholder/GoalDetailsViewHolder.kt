/*
 * Shows one goal option as a rounded button whose colours mark whether it is selected. bind sets
 * the title and the styling together, while select can be called alone to restyle a bound row
 * without touching its text.
 */
package com.seltetix.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltetix.R

class GoalDetailsViewHolder (inflater: LayoutInflater, parent: ViewGroup)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.view_holder_goal_details, parent, false)) {

    fun bind(title: String, select: Boolean) {
        val tvTitle = itemView.findViewById<TextView>(R.id.button)
        tvTitle.text = title
        select(select)
    }

    /**
     * Each branch sets both the text colour and the background, so switching back and forth never
     * leaves mixed styling.
     */
    fun select(select: Boolean) {
        val tvTitle = itemView.findViewById<TextView>(R.id.button)
        if (select) {
            tvTitle.setTextColor(itemView.resources.getColor(R.color.colorPrimary, null))
            tvTitle.setBackgroundResource(R.drawable.button_round_accent_light)
        } else {
            tvTitle.setTextColor(Color.WHITE)
            tvTitle.setBackgroundResource(R.drawable.button_round_accent)
        }
    }
}
