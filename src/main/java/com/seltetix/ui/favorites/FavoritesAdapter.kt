/*
 * Shows favorite workouts in a RecyclerView, with an editing mode where rows can be dragged to
 * reorder or deleted through a two-step reveal-and-remove button. The mutable items list is the
 * shared state: drag callbacks reorder it, a row's remove button deletes from it and records the
 * id, and getRequestData turns its current order plus the recorded ids into a request body. The
 * recyclerView reference is held only while attached and is used to find the row whose remove
 * button is open, so that row can be closed when another opens or a drag starts.
 */
package com.seltetix.ui.favorites

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seltetix.api.request.SortedItem
import com.seltetix.api.request.UpdateRelatedWorkoutRequestBody
import com.seltetix.api.response.Workout
import com.seltetix.databinding.ViewHolderFavoritesBinding
import com.seltetix.viewholder.ReorderWorkoutViewHolder
import java.util.Collections
import android.widget.ImageView

class FavoritesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var recyclerView: RecyclerView? = null
    private var items: MutableList<Workout> = mutableListOf()
    var onDeleteListener: ((Workout) -> Unit)? = null
    private var editingMode = false
    /**
     * Adapter position of the row whose remove button is revealed, or -1 when none is open;
     * opening one row first closes the previous, so at most one is tracked.
     */
    private var editingPos = -1
    private var didSort: Boolean = false
    /**
     * Ids of removed workouts, added on every remove tap; setData does not clear it, so ids carry
     * into every later getRequestData call.
     */
    private var deletedIds = arrayListOf<String>()
    private var itemClickListener: ((Workout) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewHolderFavoritesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavoritesViewHolder(binding)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is FavoritesViewHolder) {
            holder.bind(position, item)
            // Applied on every bind so a recycled holder takes the current mode and starts with
            // the remove button hidden.
            holder.setOnRecycleViewEditing(editingMode)
            holder.itemView.setOnClickListener {
                if (!editingMode) {
                    itemClickListener?.invoke(item)
                }
            }
        }
    }

    /**
     * Adjacent swaps shift every row in between by one, matching notifyItemMoved: moving 0 to 2 in
     * [A,B,C,D] gives [B,A,C,D] then [B,C,A,D].
     */
    fun onItemMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }

        didSort = true

        notifyItemMoved(fromPosition, toPosition)
    }

    fun onItemReleased(viewHolder: ReorderWorkoutViewHolder) {
        viewHolder.onItemReleased()
    }

    fun onItemSelected(viewHolder: ReorderWorkoutViewHolder) {
        viewHolder.onItemSelected()
    }

    /**
     * A revealed row is closed once dragging begins; if that row is off screen the lookup yields
     * null and only the stored position is reset.
     */
    fun onDragging() {
        if (editingPos != -1) {
            (recyclerView?.findViewHolderForAdapterPosition(editingPos) as? FavoritesViewHolder)?.closeDeleteButton()
            editingPos = -1
        }
    }

    fun setData(items: List<Workout>) {
        // Copied so later swaps and removals never change the caller's list.
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    fun getData(): List<Workout> {
        // Returns the live list, so it reflects any moves and removals made since setData.
        return items
    }

    fun setItemClickListener(listener: (Workout) -> Unit) {
        this.itemClickListener = listener
    }

    fun setEditingMode(isEditing: Boolean) {
        editingMode = isEditing
        // A full rebind lets every visible row show or hide its edit buttons and hide any revealed
        // remove button.
        notifyDataSetChanged()
    }

    fun getEditingMode(): Boolean {
        return editingMode
    }

    fun getRequestData(): UpdateRelatedWorkoutRequestBody {
        val sortedItems = mutableListOf<SortedItem>()
        // Sort order sent to the server is 1-based
        items.forEachIndexed { index, workout ->
            sortedItems.add(SortedItem(workout.id, index + 1))
        }
        // Order follows the current items list, so removed workouts appear only in deletedIds: [X,
        // Y] becomes (X.id, 1), (Y.id, 2).
        return UpdateRelatedWorkoutRequestBody(deletedIds, sortedItems)
    }

    inner class FavoritesViewHolder(val binding: ViewHolderFavoritesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            pos: Int,
            item: Workout,
        ) {
            binding.tvTitle.text = item.title
            binding.ivThumbnail.setBackgroundColor(Color.GRAY)
            binding.ivThumbnail.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(itemView).load(item.thumbnailWebPURL).into(binding.ivThumbnail)

            binding.btDeleteCircle.setOnClickListener {
                if (editingPos != -1) {
                    (recyclerView?.findViewHolderForAdapterPosition(editingPos) as? FavoritesViewHolder)?.closeDeleteButton()
                }
                showDeleteButton()
                // bindingAdapterPosition is read at tap time because the bound pos goes stale
                // after moves or removals.
                editingPos = bindingAdapterPosition
            }

            binding.btRemove.setOnClickListener {
                closeDeleteButton()
                editingPos = -1
                deletedIds.add(item.id)
                // Looked up by value because earlier removals shift indices; indexOf uses Workout
                // equality and takes the first match.
                val idx = items.indexOf(item)
                if (idx != -1) {
                    items.removeAt(idx)
                    notifyItemRemoved(idx)
                }
                // Invoked even when the item was no longer in the list.
                onDeleteListener?.invoke(item)
            }
        }

        fun setOnRecycleViewEditing(isEditing: Boolean) {
            binding.btRemove.visibility = View.INVISIBLE
            if (isEditing) {
                binding.btDeleteCircle.visibility = View.VISIBLE
                binding.btReorder.visibility = View.VISIBLE
            } else {
                binding.btDeleteCircle.visibility = View.GONE
                binding.btReorder.visibility = View.GONE
            }
        }

        private fun showDeleteButton() {
            binding.btRemove.visibility = View.VISIBLE

            // Slides the button in from one button-width to the right while the content slides
            // left by the same width; fillAfter keeps both at their end offsets after 300 ms. With
            // a 200 px button, the button moves from +200 to 0 and the content from 0 to -200.
            val removeButtonSlideIn =
                TranslateAnimation(
                    binding.btRemove.width.toFloat(),
                    0f,
                    0f,
                    0f,
                )
            removeButtonSlideIn.duration = 300
            removeButtonSlideIn.fillAfter = true
            binding.btRemove.startAnimation(removeButtonSlideIn)

            val contentSlideOut =
                TranslateAnimation(
                    0f,
                    -binding.btRemove.width.toFloat(),
                    0f,
                    0f,
                )
            contentSlideOut.duration = 300
            contentSlideOut.fillAfter = true
            binding.clContent.startAnimation(contentSlideOut)
        }

        /**
         * Reverses showDeleteButton's two animations from those same end offsets.
         */
        fun closeDeleteButton() {
            val removeButtonSlideOut =
                TranslateAnimation(
                    0f,
                    binding.btRemove.width.toFloat(),
                    0f,
                    0f,
                )
            removeButtonSlideOut.duration = 300
            removeButtonSlideOut.fillAfter = true
            binding.btRemove.startAnimation(removeButtonSlideOut)

            val contentSlideBack =
                TranslateAnimation(
                    -binding.btRemove.width.toFloat(),
                    0f,
                    0f,
                    0f,
                )
            contentSlideBack.duration = 300
            contentSlideBack.fillAfter = true
            binding.clContent.startAnimation(contentSlideBack)

            // Set right after the animations start, so the button disappears at once while the
            // content is still sliding back.
            binding.btRemove.visibility = View.INVISIBLE
        }
    }
}
