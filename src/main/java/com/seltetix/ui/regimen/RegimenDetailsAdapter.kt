/*
 * Shows a regimen's workouts as a list with two row kinds. The full row has a thumbnail, duration,
 * frequency and a horizontal equipment strip; the compact row has only a frequency. The row kind
 * is chosen per item from its video URL. The caller supplies the list through setData and the two
 * click callbacks through their setters, and onBindViewHolder passes the current completion
 * callback to each holder on every bind. Both holders compare the workout's regimen step with the
 * adapter's shared completedStep to show it as done, next or locked.
 */
package com.seltetix.ui.regimen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seltetix.R
import com.seltetix.api.response.Workout
import com.seltetix.databinding.ViewHolderRegimenDetails2Binding
import com.seltetix.databinding.ViewHolderRegimenDetailsBinding

class RegimenDetailsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invoked with the tapped workout, but only from full rows, because onBindViewHolder attaches
     * a row click handler to full rows only.
     */
    private var itemClickListener: ((Workout) -> Unit)? = null
    private var completeClickListener: ((Workout) -> Unit)? = null
    /**
     * Steps at or below this value show a tick, step completedStep + 1 shows the complete button,
     * and higher steps show a lock. For example, with 3, step 3 is ticked, step 4 is next and step
     * 5 is locked. The default of 0 makes step 1 the next step. Assigning a value rebinds every
     * row so all states refresh.
     */
    var completedStep: Int = 0
        set(step) {
            field = step
            notifyItemRangeChanged(0, items.size)
        }

    private var items: List<Workout> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 gets the compact binding, and type 1 or any other value gets the full binding.
        return when (viewType) {
            0 -> RegimenDetailsViewHolder2(
                ViewHolderRegimenDetails2Binding.inflate(
                    inflater
                )
            )
            1 -> RegimenDetailsViewHolder(ViewHolderRegimenDetailsBinding.inflate(inflater))
            else -> RegimenDetailsViewHolder(ViewHolderRegimenDetailsBinding.inflate(inflater))
        }

    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is RegimenDetailsViewHolder -> {
                holder.bind(item)
                // The handler is set again on every bind so that a recycled holder reports the
                // workout it now shows, not the one it showed before.
                holder.itemView.setOnClickListener {
                    itemClickListener?.invoke(item)
                }
                // The listener is handed over at each bind, so a listener set later reaches a row
                // only when that row next binds.
                holder.completeClickListener = completeClickListener
            }
            is RegimenDetailsViewHolder2 -> {
                holder.bind(item)
                holder.completeClickListener = completeClickListener
            }
        }

    }

    // Workouts whose video URL is "Empty" use the compact layout (type 0)
    override fun getItemViewType(position: Int): Int {
        return if (items[position].videoURL != "Empty") 1 else 0
    }

    /**
     * Replaces the whole list by reference and redraws every row.
     */
    fun setData(items: List<Workout>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (Workout) -> Unit) {
        itemClickListener = listener
    }

    fun setCompleteClickListener(listener: (Workout) -> Unit) {
        completeClickListener = listener
    }

    /**
     * Compact row for workouts whose view type is 0.
     */
    inner class RegimenDetailsViewHolder2(val binding: ViewHolderRegimenDetails2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        var completeClickListener: ((Workout) -> Unit)? = null

        fun bind(item: Workout) {
            with(binding) {
                // getFrequencyText is called twice, once to test and once to display; an empty
                // text hides the frequency block.
                if (item.getFrequencyText(itemView.context).isNotEmpty()) {
                    tvFrequency.text = item.getFrequencyText(itemView.context)
                    clFrequency.visibility = View.VISIBLE
                } else clFrequency.visibility = View.GONE

                // When regimenStep is null, the button, alpha and state icon keep whatever the
                // holder's previous bind left, because nothing here sets them.
                item.regimenStep?.let {
                    when {
                        (it.step <= completedStep) -> {
                            // The compact row uses GONE, so the button takes no space, while the
                            // full row uses INVISIBLE.
                            btComplete.visibility = View.GONE
                            enableStep(true)
                            imState.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    itemView.resources,
                                    R.drawable.ic_tick,
                                    null
                                )
                            )
                        }
                        (it.step == completedStep + 1) -> {
                            btComplete.visibility = View.VISIBLE
                            enableStep(true)
                            imState.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    itemView.resources,
                                    R.drawable.bg_round_gray,
                                    null
                                )
                            )
                        }
                        else -> {
                            btComplete.visibility = View.GONE
                            enableStep(false)
                            imState.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    itemView.resources,
                                    R.drawable.ic_lock,
                                    null
                                )
                            )
                        }
                    }
                }
                // The lambda captures this item and reads the holder's completeClickListener at
                // click time, so the listener the adapter assigns right after bind is the one
                // used.
                btComplete.setOnClickListener {
                    completeClickListener?.invoke(item)
                }
            }
        }

        /**
         * In the compact row, only the frequency block is dimmed to half opacity for locked steps.
         */
        private fun enableStep(enable: Boolean) {
            if (!enable) {
                binding.clFrequency.alpha = 0.5F
            } else {
                binding.clFrequency.alpha = 1F
            }
        }
    }

    /**
     * Full row for workouts with a video URL, including the equipment list.
     */
    inner class RegimenDetailsViewHolder(val binding: ViewHolderRegimenDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var completeClickListener: ((Workout) -> Unit)? = null

        /**
         * Each holder gets its own equipment adapter, created on first access in the init block
         * and reused on every later bind of this holder.
         */
        private val adapter: RegimenEquipmentAdapter by lazy {
            RegimenEquipmentAdapter()
        }

        init {
            binding.recyclerView.apply {
                // A one-row horizontal grid places the equipment items side by side.
                layoutManager = GridLayoutManager(itemView.context, 1, GridLayoutManager.HORIZONTAL, false)
                adapter = this@RegimenDetailsViewHolder.adapter
            }
        }

        fun bind(item: Workout) {
            with(binding) {
                // Glide loads the thumbnail into the view found by id on the row view.
                Glide.with(itemView)
                    .load(item.thumbnailWebPURL)
                    .into(itemView.findViewById<ImageView>(R.id.imThumbnail))

                if (item.getFrequencyText(itemView.context).isNotEmpty()) {
                    tvFrequency.text = item.getFrequencyText(itemView.context)
                    clFrequency.visibility = View.VISIBLE
                } else clFrequency.visibility = View.GONE

                if (item.getDurationAndIntensityString(itemView.context).isNotEmpty()) {
                    tvDuration.text = item.getDurationAndIntensityString(itemView.context)
                    clDuration.visibility = View.VISIBLE
                } else clDuration.visibility = View.GONE

                // A null or empty equipment list hides the strip; otherwise the holder's adapter
                // receives the new list before it is told to refresh position 0.
                if (item.equipments?.isNotEmpty() == true) {
                    binding.recyclerView.visibility = View.VISIBLE
                    adapter.setData(item.equipments)
                    adapter.notifyItemChanged(0)
                } else binding.recyclerView.visibility = View.GONE

                item.regimenStep?.let {
                    when {
                        (it.step <= completedStep) -> {
                            // INVISIBLE keeps the button's space, so the row does not change size
                            // between the done, next and locked states.
                            btComplete.visibility = View.INVISIBLE
                            enableStep(true)
                            imState.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    itemView.resources,
                                    R.drawable.ic_tick,
                                    null
                                )
                            )
                        }
                        (it.step == completedStep + 1) -> {
                            btComplete.visibility = View.VISIBLE
                            enableStep(true)
                            imState.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    itemView.resources,
                                    R.drawable.bg_round_gray,
                                    null
                                )
                            )
                        }
                        else -> {
                            btComplete.visibility = View.INVISIBLE
                            enableStep(false)
                            imState.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    itemView.resources,
                                    R.drawable.ic_lock,
                                    null
                                )
                            )
                        }
                    }
                }
                btComplete.setOnClickListener {
                    completeClickListener?.invoke(item)
                }
            }
        }

        /**
         * Locked steps dim all four content areas to half opacity. Other steps reset them to full
         * opacity, which clears the dimming a recycled holder may carry from a locked workout.
         */
        private fun enableStep(enable: Boolean) {
            if (!enable) {
                binding.clFrequency.alpha = 0.5F
                binding.clDuration.alpha = 0.5F
                binding.recyclerView.alpha = 0.5F
                binding.imThumbnail.alpha = 0.5F
            } else {
                binding.clFrequency.alpha = 1F
                binding.clDuration.alpha = 1F
                binding.recyclerView.alpha = 1F
                binding.imThumbnail.alpha = 1F
            }
        }
    }
}
