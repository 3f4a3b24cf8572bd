/*
 * Shows a list of labels either as one exclusive pick or as independent toggles, depending on
 * configMode when each row binds. In repeat-day mode a tap flips that row's flag in
 * pickedRepeatDays. Otherwise a tap stores that row's index in pickedEvent. Every tap then rebinds
 * all rows to refresh their highlights and passes the label to the click listener.
 */
package com.seltetix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.utility.FTAlarmConfigMode
import com.seltetix.viewholder.FTAlarmDetailViewHolder

class FTAlarmDetailAdapter: RecyclerView.Adapter<FTAlarmDetailViewHolder>() {
    var pickedEvent = 0
    var configMode = FTAlarmConfigMode.event
    /**
     * Holds one flag per row index, used only in repeat-day mode, and all seven start false.
     */
    var pickedRepeatDays = BooleanArray(7) { false }
    private var itemClickListener: ((String) -> Unit)? = null
    private var items = listOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FTAlarmDetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FTAlarmDetailViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FTAlarmDetailViewHolder, position: Int) {
        val item = items[position]
        if (configMode == FTAlarmConfigMode.repeatDay) {
            holder.itemView.setOnClickListener {
                pickedRepeatDays[position] = !pickedRepeatDays[position]
                notifyDataSetChanged()
                itemClickListener?.invoke(item)
            }
            holder.bind(item, pickedRepeatDays[position])
        } else {
            holder.itemView.setOnClickListener {
                pickedEvent = position
                notifyDataSetChanged()
                itemClickListener?.invoke(item)
            }
            // Example: with pickedEvent 0, tapping row 2 sets it to 2, and the rebind then
            // highlights row 2 and clears row 0.
            holder.bind(item, pickedEvent == position)
        }
    }

    fun setItemClickListener(listener: (String) -> Unit) {
        itemClickListener = listener
    }

    fun setData(items: List<String>) {
        this.items = items
        this.notifyDataSetChanged()
    }

}
