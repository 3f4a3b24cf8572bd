/*
 * Backs a drag-to-reorder list of workouts where rows can also be deleted, and turns the result
 * into a request body. setData loads a mutable copy. onItemMoved rearranges that copy and each
 * row's delete button removes its workout and records the id. getRequestData then reads the final
 * order together with every recorded id. setData does not clear deletedIds, so ids recorded before
 * a reload still appear in later requests.
 */
package com.seltetix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.R
import com.seltetix.api.request.SortedItem
import com.seltetix.api.request.UpdateRelatedWorkoutRequestBody
import com.seltetix.api.response.Workout
import com.seltetix.viewholder.ReorderWorkoutViewHolder
import java.util.Collections

class ReorderWorkoutAdapter : RecyclerView.Adapter<ReorderWorkoutViewHolder>() {

    private var didSort = false
    private var itemClickListener: ((workout: Workout) -> Unit)? = null
    private var list = mutableListOf<Workout>()
    /**
     * Ids removed through the delete button, in click order. Each id is added only after its
     * workout was found in the list.
     */
    private var deletedIds = arrayListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReorderWorkoutViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ReorderWorkoutViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ReorderWorkoutViewHolder, position: Int) {
        val item = list[position]
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks, and while it is null clicks do nothing.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(item) }
        holder.itemView.findViewById<ImageButton>(R.id.btDelete).setOnClickListener {
            // The delete button's tag holds the id of the workout to remove
            val workoutId = it.tag.toString()
            // The workout is looked up by id rather than by row position. A second tap on a row
            // that is already gone finds nothing, so no duplicate id is recorded.
            val workout = list.firstOrNull { it.id == workoutId }
            workout?.let {
                deletedIds.add(workoutId)
                list.remove(it)
                // A full refresh rebinds all remaining rows so their positions match the shortened
                // list.
                notifyDataSetChanged()
            }
        }
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setItemClickListener(listener: (workout: Workout) -> Unit) {
        itemClickListener = listener
    }

    fun setData(workouts: List<Workout>) {
        list = workouts.toMutableList()
        notifyDataSetChanged()
    }

    fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // Adjacent swaps shift every item in between by one place. For [A,B,C,D] moving 1 to 3,
        // swaps (1,2) then (2,3) give [A,C,D,B].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(list, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(list, i, i - 1)
            }
        }
        didSort = true
        notifyItemMoved(fromPosition, toPosition)
    }

    fun onItemReleased(myViewHolder: ReorderWorkoutViewHolder) {
        myViewHolder.onItemReleased()
    }

    fun onItemSelected(myViewHolder: ReorderWorkoutViewHolder) {
        myViewHolder.onItemSelected()
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it are not announced to the
     * RecyclerView.
     */
    fun getData(): MutableList<Workout> = list

    fun getRequestData(): UpdateRelatedWorkoutRequestBody {
        val sortedList = mutableListOf<SortedItem>()
        // Sort positions are 1-based, so the first workout gets 1.
        list.forEachIndexed { index, workout ->
            sortedList.add(SortedItem(workout.id, index + 1))
        }
        return UpdateRelatedWorkoutRequestBody(deletedIds, sortedList)
    }
}
