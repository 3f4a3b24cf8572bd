/*
 * Shows equipment items in a list and reports row taps through a listener, optionally drawing a
 * border on every row. showBorder is fixed at construction and applied on each bind, and the
 * holder is never told to hide the border.
 */
package com.seltetix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.api.response.Equipment
import com.seltetix.viewholder.EquipmentViewHolder

class EquipmentAdapter(private val showBorder: Boolean = false) :
    RecyclerView.Adapter<EquipmentViewHolder>() {

    private var list = listOf<Equipment>()
    private var itemClickListener: ((Equipment) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return EquipmentViewHolder(inflater, parent)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.setOnClickListener { itemClickListener?.invoke(item) }
        holder.bind(item)
        if (showBorder) holder.showBorder()
    }

    fun setItemClickListener(listener: (Equipment) -> Unit) {
        itemClickListener = listener
    }

    fun setData(items: List<Equipment>) {
        // The new list replaces the old one and every row is redrawn.
        list = items
        notifyDataSetChanged()
    }


}
