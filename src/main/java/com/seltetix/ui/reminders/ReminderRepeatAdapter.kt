/*
 * Shows one row per entry of repeatDays, labelled from alarmWeekDays at the same index, with a
 * check mark on selected days. Tapping a row flips that day's flag in place and redraws only that
 * row.
 */
package com.seltetix.ui.reminders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.databinding.ViewHolderReminderRepeatBinding
import com.seltetix.utility.alarmWeekDays

class ReminderRepeatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemClickListener: ((String) -> Unit)? = null

    /**
     * Seven flags, one per row; the size sets the item count, so alarmWeekDays needs at least as
     * many labels.
     */
    var repeatDays = booleanArrayOf(false, false, false, false, false, false, false)
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewHolderReminderRepeatBinding.inflate(LayoutInflater.from(parent.context))
        return ReminderRepeatViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return repeatDays.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = alarmWeekDays[position]
        if (holder is ReminderRepeatViewHolder){
            holder.itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Mutates the array in place without the setter, so no full refresh happens
                    // and whoever handed in this array sees the change.
                    repeatDays[position] = !repeatDays[position]
                    holder.bind(item, repeatDays[position])
                }
            })
            holder.bind(item, repeatDays[position])
        }
    }

    fun setItemClickListener(listener:(String) -> Unit){
        itemClickListener = listener
    }

    inner class ReminderRepeatViewHolder(val binding: ViewHolderReminderRepeatBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item : String, isSelected : Boolean){
            binding.tvDesc.text = item
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not the day is
            // selected.
            binding.imChecked.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }
    }
}
