/*
 * Lists Workout entries and passes the tapped one to the click listener. setData replaces the list
 * and redraws every row.
 */
package com.seltetix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.api.response.Workout
import com.seltetix.viewholder.HomeViewHolder

class HomeWorkoutAdapter: RecyclerView.Adapter<HomeViewHolder>() {
    private var itemClickListener: ((Workout) -> Unit)? = null
    private var list = emptyList<Workout>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return HomeViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        val item = list[position]
        // The workout is captured when the row binds, while the listener is read at tap time, so
        // the listener may be set after setData.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(item) }
        holder.bind(item)
    }

    fun setItemClickListener(listener: (Workout) -> Unit) {
        itemClickListener = listener
    }

    fun setData(workouts: List<Workout>) {
        list = workouts
        this.notifyDataSetChanged()
    }
}
