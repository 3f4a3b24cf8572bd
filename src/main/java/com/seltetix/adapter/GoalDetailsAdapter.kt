/*
 * Shows string options with single or multiple selection, tracked as row indices in
 * selectedPositions. In multi-selection mode a tap toggles its index, up to maxSelectionItem.
 * Otherwise a tap replaces the previous choice. Selection changes update only the affected holders
 * through select rather than rebinding the list. getSelectedItems maps the stored indices back to
 * the current items.
 */
package com.seltetix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.viewholder.GoalDetailsViewHolder

class GoalDetailsAdapter: RecyclerView.Adapter<GoalDetailsViewHolder>() {
    var multiSelectionMode = false
    var maxSelectionItem = 1
    private var itemClickListener: ((String) -> Unit)? = null
    /**
     * Kept from onAttachedToRecyclerView so that single-selection taps can find and clear the
     * holder of the previously selected row.
     */
    private var recyclerView: RecyclerView? = null
    private var items = listOf<String>()
    /**
     * Holds row indices rather than items, so after setData swaps the list they point at whatever
     * now sits at those positions.
     */
    private var selectedPositions = mutableListOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalDetailsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return GoalDetailsViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: GoalDetailsViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.setOnClickListener {
            if (multiSelectionMode) {
                if (selectedPositions.contains(position)) {
                    // remove(position) on MutableList<Int> removes the element equal to position,
                    // by value, not by index.
                    selectedPositions.remove(position)
                    holder.select(false)
                }
                else if (selectedPositions.count() < maxSelectionItem)  {
                    selectedPositions.add(position)
                    holder.select(true)
                }
            } else {
                selectedPositions.firstOrNull()?.let { selectedPosition ->
                    if (selectedPosition != position) {
                        // The previous holder may be off screen; it is rebound unselected later
                        val selectedHolder = recyclerView?.findViewHolderForLayoutPosition(selectedPosition) as? GoalDetailsViewHolder
                        selectedHolder?.select(false)
                        selectedPositions.remove(selectedPosition)
                    }
                }
                // Tapping the row that is already selected keeps it selected, and this check stops
                // a second copy of its index being added.
                if (position !in selectedPositions) selectedPositions.add(position)
                holder.select(true)
            }
            itemClickListener?.invoke(item)
        }
        holder.bind(item, selectedPositions.contains(position))
    }

    fun setItemClickListener(listener: (String) -> Unit) {
        itemClickListener = listener
    }

    fun setData(items: List<String>) {
        this.items = items
        this.notifyDataSetChanged()
    }

    fun getSelectedItems(): List<String> {
        // Returns items in list order whatever order they were picked, so items [a, b, c] with
        // indices [2, 0] give [a, c]. Indices past the end of the list match nothing.
        return items.filterIndexed { i, _ ->
            selectedPositions.contains(i)
        }
    }

}
