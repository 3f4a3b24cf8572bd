/*
 * Lists workout filter entries of type WorkoutFilterInterface and reports the tapped entry to the
 * click listener. setData loads a fresh copy of the entries and redraws all rows, and each row
 * binds the entry at its position.
 */
package com.seltetix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.model.WorkoutFilterInterface
import com.seltetix.viewholder.WorkoutTrainerViewHolder

class WorkoutTrainerFilterAdapter : RecyclerView.Adapter<WorkoutTrainerViewHolder>() {

    private var itemClickListener: ((workoutFilterInterface: WorkoutFilterInterface) -> Unit)? = null
    private var list = mutableListOf<WorkoutFilterInterface>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutTrainerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return WorkoutTrainerViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: WorkoutTrainerViewHolder, position: Int) {
        val item = list[position]
        // The listener is looked up when the row is tapped, so one set after binding still
        // applies, and while it is null taps are ignored.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(item) }
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setItemClickListener(listener: (workoutFilterInterface: WorkoutFilterInterface) -> Unit) {
        itemClickListener = listener
    }

    fun setData(items: List<WorkoutFilterInterface>) {
        // A copy is kept, so later changes to the caller's list do not reach the adapter until
        // setData runs again.
        list = items.toMutableList()
        notifyDataSetChanged()
    }
}
