/*
 * Shows a list of Equipment as rows labelled with each equipmentName and passes row taps to one
 * optional listener. setData replaces the whole list and redraws every row. onBindViewHolder
 * attaches a click handler that captures the item bound at that position, so a tap reports that
 * equipment. Taps made while no listener is set do nothing.
 */
package com.seltetix.ui.devices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.api.response.Equipment
import com.seltetix.databinding.ViewHolderEquipmentSetupBinding

class EquipmentSetupAdapter: RecyclerView.Adapter<EquipmentSetupAdapter.EquipmentSetupViewHolder>() {

  private var list: List<Equipment> = emptyList()
  private var itemClickListener: ((Equipment) -> Unit)? = null

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): EquipmentSetupViewHolder {
    return EquipmentSetupViewHolder(
      ViewHolderEquipmentSetupBinding.inflate(
        LayoutInflater.from(parent.context)
      )
    )
  }

  override fun getItemCount(): Int = list.size

  override fun onBindViewHolder(holder: EquipmentSetupViewHolder, position: Int) {
    val item = list[position]
    holder.itemView.setOnClickListener {
      // The listener is read when the tap happens, not at bind time, so setting it after rows are
      // bound still takes effect.
      itemClickListener?.invoke(item)
    }
    holder.bind(item)
  }

  fun setItemClickListener(listener: ((Equipment) -> Unit)) {
    itemClickListener = listener
  }

  fun setData(equipments: List<Equipment>) {
    // The whole list is refreshed, so a change in its size reaches the view too.
    list = equipments
    notifyDataSetChanged()
  }

  inner class EquipmentSetupViewHolder(
    val binding: ViewHolderEquipmentSetupBinding
  ): RecyclerView.ViewHolder(binding.root) {
    fun bind(equipment: Equipment) {
      binding.tvTitle.text = equipment.equipmentName
    }
  }
}
