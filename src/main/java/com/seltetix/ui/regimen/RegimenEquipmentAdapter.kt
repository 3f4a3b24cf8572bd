/*
 * Shows each Equipment as an image row in a RecyclerView, loading equipment.equipmentImageURL with
 * Glide and passing taps to an optional callback. setData swaps in a whole new list and redraws
 * every row, and onBindViewHolder reattaches the click handler on each bind, so a recycled row
 * always reports the item it currently shows.
 */
package com.seltetix.ui.regimen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seltetix.api.response.Equipment
import com.seltetix.databinding.ViewHolderRegimenEquipmentBinding

class RegimenEquipmentAdapter :
    RecyclerView.Adapter<RegimenEquipmentAdapter.RegimenEquipmentViewHolder>() {

    private var list = listOf<Equipment>()
    private var itemClickListener: ((Equipment) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegimenEquipmentViewHolder {
        return RegimenEquipmentViewHolder(
            ViewHolderRegimenEquipmentBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RegimenEquipmentViewHolder, position: Int) {
        val item = list[position]
        // The lambda reads itemClickListener only when tapped, so a listener set after binding
        // still applies to existing rows; with none set, taps do nothing.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(item) }
        holder.bind(item)
    }

    inner class RegimenEquipmentViewHolder(val binding: ViewHolderRegimenEquipmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(equipment: Equipment) {
            binding.apply {
                Glide.with(itemView).load(equipment.equipmentImageURL).into(ivEquipment)
            }
        }
    }

    fun setItemClickListener(listener: (Equipment) -> Unit) {
        itemClickListener = listener
    }

    fun setData(equipments: List<Equipment>) {
        // notifyDataSetChanged rebinds every visible row, because no diffing is done between the
        // old and new lists.
        list = equipments
        notifyDataSetChanged()
    }

    fun getData(): List<Equipment> {
        return list
    }
}
