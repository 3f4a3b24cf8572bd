/*
 * A RecyclerView adapter that shows workout filter options as header and selectable rows, keeps
 * each option's selection in the WorkoutFilter objects themselves, and turns that selection into a
 * parameter map. setData stores the caller's list, clicks bound in onBindViewHolder flip the
 * selected flags and repaint rows, and filterData reads those flags back. The attached
 * RecyclerView is kept so that a click can repaint another visible row in the same group.
 */
package com.seltetix.ui.workouts

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seltetix.R
import com.seltetix.databinding.ViewHolderFilterHeaderBinding
import com.seltetix.databinding.ViewHolderFilterItemBinding
import com.seltetix.model.WorkoutFilter
import com.seltetix.model.WorkoutFilterInterface
import com.seltetix.model.WorkoutFilterType

class WorkoutFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var itemClickListener: ((WorkoutFilter) -> Unit)? = null
  var infoClickListener: ((WorkoutFilter) -> Unit)? = null
  /**
   * Set only between attach and detach; when it is null, a single-selection click still clears the
   * other row's flag but cannot repaint that row.
   */
  private var recyclerView: RecyclerView? = null
  /**
   * Its elements are changed in place by clicks, so the caller's list objects carry the selection
   * state.
   */
  private var list: List<WorkoutFilter> = mutableListOf()

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.recyclerView = recyclerView
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    this.recyclerView = null
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      TYPE_HEADER -> {
        // Inflated without a parent, so the binding root gets no layout params from the
        // RecyclerView at this point.
        WorkoutFilterHeader(ViewHolderFilterHeaderBinding.inflate(inflater))
      }
      else -> {
        WorkoutFilterItem(ViewHolderFilterItemBinding.inflate(inflater))
      }
    }
  }

  override fun getItemCount(): Int {
    return list.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The click lambdas below close over this item, so a rebound holder always acts on its current
    // row.
    val item = list[position]
    when (holder) {
      is WorkoutFilterHeader -> {
        holder.bind(item)
      }
      is WorkoutFilterItem -> {
        holder.bind(item)
        // Sets the item click
        holder.itemView.setOnClickListener {
          // Deselects the item if it was already selected
          if (item.selected) {
            item.selected = false
            holder.select(false)
          } else if (!item.selected && item.multipleSelection) {
            item.selected = true
            holder.select(true)
          } else if (!item.selected && !item.multipleSelection) {
            // Example: rows A and B share group "time" and B is selected; tapping A finds B's
            // index, clears B, then selects A. Only the first selected row of the group is
            // cleared.
            val index = list.indexOfFirst { it.group == item.group && it.selected }

            // Deselects other item for the same group
            if (index != -1) {
              // This yields null when the row is off-screen; its flag is still cleared, and it is
              // repainted from that flag when next bound.
              val otherItem = (recyclerView?.findViewHolderForAdapterPosition(index) as? WorkoutFilterItem)
              list[index].selected = false
              otherItem?.select(false)
            }

            item.selected = true
            holder.select(true)
          }

          // Called after the state change, including when the tap deselected the item.
          itemClickListener?.invoke(item)
        }
        // Sets the info click
        holder.binding.ivIcon.setOnClickListener {
          infoClickListener?.invoke(item)
        }
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    val item = list[position]
    // Header rows get no click handlers in onBindViewHolder.
    return if (item.workoutFilterType() == WorkoutFilterType.Title) TYPE_HEADER else TYPE_ITEM
  }

  fun setData(items: List<WorkoutFilter>) {
    list = items
    // The given list is stored as is, not copied, and every row is rebound.
    notifyDataSetChanged()
  }

  fun getItem(position: Int): WorkoutFilterInterface {
    return list[position]

  }

  /**
   * Example: selected workoutType ids Pedaling and Tour plus time 30 give
   * equipmentType=Pedal_Exerciser|Recumbent_Bike, workoutType=Pedaling|Tour and time=30. With
   * nothing selected the map is empty.
   */
  val filterData: Map<String, String> get() {
    val selection = list.filter { it.selected }
    val params = mutableMapOf<String, String>()

    // Equipment Type
    var workoutTypes = selection.filter { it.group == "workoutType" }.map { it.id }.toMutableList()
    var equipmentTypes = workoutTypes.filter { it != "Tour" }.toMutableList()

    // Replaces pedaling with the pedaling equipment types
    if (equipmentTypes.contains("Pedaling")) {
      equipmentTypes.removeAll { it == "Pedaling" }
      equipmentTypes.add("Pedal_Exerciser")
      equipmentTypes.add("Recumbent_Bike")
    }

    // Adds the equipment types, if any
    if (equipmentTypes.isNotEmpty()) {
      params["equipmentType"] = equipmentTypes.joinToString(separator = "|") { it }
    }

    // Any selection without a tour counts as a coached workout
    if (workoutTypes.isNotEmpty() && !workoutTypes.contains("Tour")) {
      // Without Tour, all workout types collapse to one value, so selecting only Pedaling yields
      // workoutType=Coached.
      workoutTypes = mutableListOf("Coached")
    }

    // Adds the workout types, if any
    if (workoutTypes.isNotEmpty()) {
      params["workoutType"] = workoutTypes.joinToString(separator = "|") { it }
    }

    // Time
    val timeFilter = selection.firstOrNull { it.group == "time" }
    if (timeFilter != null) {
      params["time"] = timeFilter.id
    }

    // Trainer
    val trainers = selection.filter { it.group == "coachId" }.map { it.id }.toMutableList()

    // Adds the trainer, if any
    if (trainers.isNotEmpty()) {
      params["coachId"] = trainers.joinToString(separator = "|") { it }
    }

    // Intensity
    val intensity = selection.firstOrNull { it.group == "intensity" }
    if (intensity != null) {
      params["intensity"] = intensity.id
    }

    // Equipment Group Lists
    val equipmentGroups = selection.filter { it.group == "equipmentId" }.map { it.id }.toMutableList()

    // Equipment Groups
    if (equipmentGroups.isNotEmpty()) {
      params["equipmentId"] = equipmentGroups.joinToString(separator = "|") { it }
    }

    return params
  }

  inner class WorkoutFilterHeader(val binding: ViewHolderFilterHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WorkoutFilterInterface) {
      binding.tvTitle.text = item.workoutFilterTitle()
    }
  }

  inner class WorkoutFilterItem(val binding: ViewHolderFilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WorkoutFilterInterface) {
      binding.tvTitle.text = item.workoutFilterTitle()

      // A null or empty icon hides the thumbnail and centres the title.
      if (item.workoutFilterIcon().isNullOrEmpty()) {
        // Hides the thumbnail if the item has no icon
        binding.ivThumbnail.visibility = View.GONE
        binding.tvTitle.gravity = Gravity.CENTER
      } else {
        // Shows the icon for the item
        binding.tvTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        binding.ivThumbnail.visibility = View.VISIBLE
        Glide.with(itemView).load(item.workoutFilterIcon()).into(binding.ivThumbnail)
      }

      // Recycled views keep the previous row's background, so it is repainted from the item's flag
      // on every bind.
      select(item.workoutFilterIsSelected())

      // Only coachId rows show the icon that triggers infoClickListener.
      when (item.workoutFilterGroup()) {
        "coachId" -> {
          binding.ivIcon.setBackgroundResource(R.drawable.ic_detail)
          binding.ivIcon.visibility = View.VISIBLE
        }
        else -> {
          binding.ivIcon.visibility = View.GONE
        }
      }

    }

    /**
     * Only swaps the background; the item's selected flag is set by the caller.
     */
    fun select(isSelected: Boolean) {
      if (isSelected) {
        itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.button_round_accent)
      } else {
        itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_menu_cell)
      }
    }
  }

  companion object {
    private const val TYPE_HEADER = 0
    private const val TYPE_ITEM = 1
  }
}
