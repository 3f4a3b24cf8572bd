/*
 * Shows a plain list of workouts and reports a tapped row's workout to the click listener. setData
 * swaps in a new list and redraws every row.
 */
package com.seltetix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.api.response.Workout
import com.seltetix.viewholder.WorkoutViewHolder

class WorkoutAdapter : RecyclerView.Adapter<WorkoutViewHolder>() {

    private var itemClickListener: ((workout: Workout) -> Unit)? = null
    private var list: List<Workout> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return WorkoutViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: WorkoutViewHolder, position: Int) {
        val item = list[position]
        // The listener is read at click time, so one set after binding still applies, and while it
        // is null taps are ignored.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(item) }
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setItemClickListener(listener: (workout: Workout) -> Unit) {
        itemClickListener = listener
    }

    fun setData(workouts: List<Workout>) {
        // The caller's list is kept without copying, so later changes the caller makes to it show
        // up only when rows rebind.
        list = workouts
        notifyDataSetChanged()
    }

}
