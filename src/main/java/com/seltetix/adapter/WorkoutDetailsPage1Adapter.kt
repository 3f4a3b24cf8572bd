/*
 * Shows one header row for a workout, followed by one row per piece of its equipment.
 * getItemViewType marks position 0 as type 0 and every other position as type 1.
 * onCreateViewHolder picks the holder from that type, and onBindViewHolder then branches on the
 * holder's class. setData must run before the RecyclerView asks for the item count, because the
 * lateinit workout is read there.
 */
package com.seltetix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.api.response.Equipment
import com.seltetix.api.response.Workout
import com.seltetix.viewholder.WorkoutDetailsViewHolder
import com.seltetix.viewholder.WorkoutEquipmentViewHolder

class WorkoutDetailsPage1Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var workout: Workout
    private var itemClickListener: ((equipment: Equipment) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0)
            WorkoutDetailsViewHolder(inflater, parent)
        else
            WorkoutEquipmentViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Equipment rows are bound with the item at their position minus one.
        if (holder is WorkoutEquipmentViewHolder) {
            // Position 0 is the details header, so equipment starts at position 1
            val item = workout.equipments[position - 1]
            holder.itemView.setOnClickListener { itemClickListener?.invoke(item) }
            holder.bind(item)
        } else if (holder is WorkoutDetailsViewHolder) {
            holder.bind(workout)
        }
    }

    override fun getItemCount(): Int {
        // The header row is always counted. No equipment, whether null or empty, gives 1 row, and
        // three pieces give 4.
        return if (workout.equipments.isNullOrEmpty()) 1 else workout.equipments.size + 1
    }

    fun setItemClickListener(listener: (equipment: Equipment) -> Unit) {
        itemClickListener = listener
    }

    fun setData(workout: Workout) {
        this.workout = workout
        notifyDataSetChanged()
    }

    /**
     * Type 0 means the details header and type 1 an equipment row. onCreateViewHolder relies on
     * exactly these two values.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 0
        else -> 1
    }

}
