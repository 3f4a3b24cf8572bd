/*
 * Renders a mixed settings list in which each FTSettingItem's settingType picks the row layout.
 * getItemViewType returns that type, onCreateViewHolder turns it into one of four holder classes,
 * and onBindViewHolder binds the item and wires clicks by the holder's class. Header and on/off
 * rows are handed the listener itself to attach as they choose. Action and info rows report a tap
 * on the whole row.
 */
package com.seltetix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.model.FTSettingItem
import com.seltetix.viewholder.FTSettingsActionCellViewHolder
import com.seltetix.viewholder.FTSettingsHeaderViewHolder
import com.seltetix.viewholder.FTSettingsInfoCellViewHolder
import com.seltetix.viewholder.FTSettingsOnOffCellViewHolder

class FTSettingsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemClickListener: ((FTSettingItem) -> Unit)? = null
    private var items = emptyList<FTSettingItem>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the item's settingType
        val holder = when (viewType) {
            0 -> {
                FTSettingsHeaderViewHolder(inflater, parent)
            }
            1 -> {
                FTSettingsActionCellViewHolder(inflater, parent)
            }
            2 -> {
                FTSettingsOnOffCellViewHolder(inflater, parent)
            }
            3 -> {
                FTSettingsInfoCellViewHolder(inflater, parent)
            }
            else -> {
                FTSettingsHeaderViewHolder(inflater, parent)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].settingType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is FTSettingsHeaderViewHolder -> {
                holder.bind(item)
                // The listener is passed only if it is already set when the row binds, so one set
                // later reaches header and on/off rows only on their next bind.
                itemClickListener?.let {
                    holder.setItemClickListener(it)
                }
            }
            is FTSettingsActionCellViewHolder -> {
                holder.bind(item)
                // Unlike header and on/off rows, this looks up the listener at tap time, so a
                // listener set after binding still applies.
                holder.itemView.setOnClickListener {
                    itemClickListener?.invoke(item)
                }
            }
            is FTSettingsOnOffCellViewHolder -> {
                holder.bind(item)
                itemClickListener?.let {
                    holder.setItemClickListener(it)
                }
            }
            is FTSettingsInfoCellViewHolder -> {
                holder.bind(item)
                holder.itemView.setOnClickListener {
                    itemClickListener?.invoke(item)
                }
            }
        }
    }

    fun setData(items: List<FTSettingItem>) {
        this.items = items
        this.notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (FTSettingItem) -> Unit) {
        itemClickListener = listener
    }
}
