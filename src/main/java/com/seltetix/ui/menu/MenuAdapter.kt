/*
 * Shows a flat list of menu entries in a RecyclerView, drawing each entry either as a clickable
 * row with a title and icon or as a plain title header. The entry's type field drives
 * getItemViewType, which onCreateViewHolder uses to pick the holder kind. onBindViewHolder then
 * fills the holder and, for rows only, attaches the click callback. setData replaces the whole
 * list and redraws it; the callback field is read at click time, so it can be set before or after
 * setData.
 */
package com.seltetix.ui.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.R

class MenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setItemClickListener is called; a click before that is ignored by the safe call.
     */
    private var itemClickListener: ((MenuItem) -> Unit)? = null

    /**
     * Returns the entry's own type, so these values must match the cases in onCreateViewHolder: 1
     * is a row and any other value is a header.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * One menu entry. Type 1 (the default) draws an icon row from resId; any other type draws a
     * header, which never reads resId.
     */
    class MenuItem(
        val title: String,
        val resId: Int,
        val type: Int = 1
    )

    private var items: List<MenuItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * Example: an entry built with type = 2 falls to the else branch and gets a header holder.
         */
        return when (viewType) {
            1 -> MenuViewHolder(inflater, parent)
            else -> MenuHeaderViewHolder(inflater, parent)
        }
    }


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is MenuViewHolder -> {
                holder.bind(item)
                // The listener is set again on every bind so that a recycled row reports the entry
                // now at its position, not an earlier one.
                holder.itemView.setOnClickListener {
                    itemClickListener?.invoke(item)
                }
            }

            is MenuHeaderViewHolder ->  holder.bind(item)
        }

    }

    fun setData(items: List<MenuItem>) {
        this.items = items
        // Redraws every row, because no difference between the old and new lists is worked out.
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (MenuItem) -> Unit) {
        itemClickListener = listener
    }

    class MenuViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.view_holder_menu, parent, false)) {
        fun bind(item: MenuItem) {
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            val ivIcon = itemView.findViewById<ImageView>(R.id.ivIcon)
            tvTitle.text = item.title
            ivIcon.setImageResource(item.resId)
        }
    }

    class MenuHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.view_holder_menu_header, parent, false)) {
        fun bind(item: MenuItem) {
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = item.title
        }
    }
}
