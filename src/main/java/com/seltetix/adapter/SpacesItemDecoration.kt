package com.seltetix.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts space pixels below each item and lastSpace below the last one, so the end of a list can
 * clear a view that covers the bottom of the screen.
 */
class SpacesItemDecoration(private val space: Int, private val lastSpace: Int = space) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Only the item at state.itemCount - 1 gets lastSpace. A view with no adapter position
        // (-1) gets space, unless itemCount is 0.
        outRect.bottom = if (position == state.itemCount - 1) lastSpace else space
    }
}
