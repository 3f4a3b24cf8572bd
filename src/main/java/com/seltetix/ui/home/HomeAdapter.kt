/*
 * Presents a home screen list whose first row is always a favorites section, followed by either
 * one placeholder row or one row per in-progress workout. Callers replace the two lists through
 * setFavoriteData and setInCompleteData, and each call redraws the whole list. getItemCount and
 * getItemViewType work out the rows from incompleteItems alone, so both must agree on the one-row
 * offset for favorites. Click callbacks are nullable fields the owner assigns, and the inner view
 * holders read them at click time, so a listener set after binding still takes effect.
 */
package com.seltetix.ui.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seltetix.R
import com.seltetix.adapter.HomeWorkoutAdapter
import com.seltetix.api.response.Workout
import kotlinx.android.synthetic.main.view_holder_home_fav.view.*
import kotlinx.android.synthetic.main.view_holder_progress.view.*

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
    // other than the first two produces the empty placeholder.
    companion object {
        private const val TYPE_FAV = 1
        private const val TYPE_IN_PROGRESS = 2
        private const val TYPE_IN_PROGRESS_EMPTY = 3
    }

    // A null listener means the click is ignored; the two workout listeners receive the tapped
    // workout.
    var favItemClickListener: ((workout: Workout) -> Unit)? = null
    var inProgressItemClickListener: ((workout: Workout) -> Unit)? = null
    var moreButtonClickListener: (() -> Unit)? = null

    // Read directly on every count and bind, so assigning these without the setters leaves the
    // shown rows stale until something else triggers a redraw.
    var favoriteItems = listOf<Workout>()
    var incompleteItems = listOf<Workout>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_FAV -> HomeFavViewHolder(inflater, parent)
            TYPE_IN_PROGRESS -> HomeProgressViewHolder(inflater, parent)
            else -> HomeProgressEmptyViewHolder(inflater, parent)
        }
    }

    // Never below 2; with three in-progress workouts the count is 4, which is the favorites row
    // plus three rows.
    override fun getItemCount(): Int {
        return when {
            incompleteItems.isEmpty() -> 2 // TYPE_FAV + TYPE_IN_PROGRESS_EMPTY
            else -> incompleteItems.size + 1 // TYPE_FAV
        }
    }

    // Position 0 is always favorites; the in-progress rows are shifted by one, so position 3 shows
    // incompleteItems[2].
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TYPE_FAV
            incompleteItems.isEmpty() && position == 1 -> TYPE_IN_PROGRESS_EMPTY
            else -> TYPE_IN_PROGRESS
        }
    }

    // The placeholder holder has no branch here because its layout shows no data.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeFavViewHolder -> holder.bind(favoriteItems)
            is HomeProgressViewHolder -> {
                // Subtract one to skip the favorites row at position 0.
                val item = incompleteItems[position - 1]
                holder.bind(item)
                // The listener is replaced on each bind so that a recycled view reports the
                // workout it now shows.
                holder.itemView.setOnClickListener {
                    inProgressItemClickListener?.invoke(item)
                }
            }
        }
    }

    fun setFavoriteData(items: List<Workout>){
        this.favoriteItems = items
        notifyDataSetChanged()
    }

    fun setInCompleteData(items: List<Workout>){
        this.incompleteItems = items
        notifyDataSetChanged()
    }

    inner class HomeFavViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.view_holder_home_fav,
            parent,
            false
        )
    ) {
        /**
         * Nested adapter for the favorites strip; each holder has one instance and reuses it
         * across binds.
         */
        private val adapter: HomeWorkoutAdapter by lazy {
            HomeWorkoutAdapter()
        }

        init {
            with(itemView.recyclerView) {
                // Span count 1 with horizontal orientation lays the favorites out in a single
                // scrolling row.
                layoutManager = GridLayoutManager(itemView.context, 1, GridLayoutManager.HORIZONTAL, false)
                adapter = this@HomeFavViewHolder.adapter
            }
            // Forwards taps from the nested list to the outer adapter's favItemClickListener,
            // which is read at tap time.
            this.adapter.setItemClickListener {
                favItemClickListener?.invoke(it)
            }
        }

        fun bind(items: List<Workout>) {
            with(itemView) {
                // INVISIBLE rather than GONE keeps the section's space reserved when there are no
                // favorites.
                if (items.isNullOrEmpty()){
                    tvSubTitle.visibility = View.INVISIBLE
                    recyclerView.visibility = View.INVISIBLE
                    btMore.visibility = View.INVISIBLE
                }
                else {
                    tvSubTitle.visibility = View.VISIBLE
                    recyclerView.visibility = View.VISIBLE
                    btMore.visibility = View.VISIBLE
                    adapter.setData(items)
                    adapter.notifyDataSetChanged()
                }
            }
            itemView.btMore.setOnClickListener {
                moreButtonClickListener?.invoke()
            }
        }
    }

    inner class HomeProgressViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.view_holder_progress,
            parent,
            false
        )
    ) {
        fun bind(workout: Workout) {
            with(itemView) {
                tvTitle.text = workout.title
                // The gray background shows while the image loads, or whenever nothing is drawn
                // over it.
                ivThumbnail.setBackgroundColor(Color.GRAY)
                ivThumbnail.scaleType = ImageView.ScaleType.FIT_XY
                Glide.with(this).load(workout.thumbnailWebPURL).into(ivThumbnail)
            }
        }
    }

    // Has nothing to bind; it appears only at position 1 when incompleteItems is empty.
    inner class HomeProgressEmptyViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.view_holder_progress_empty,
            parent,
            false
        )
    )
}
