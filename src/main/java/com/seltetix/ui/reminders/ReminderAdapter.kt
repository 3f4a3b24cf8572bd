/*
 * Shows reminders as rows with an on/off switch and a two-step delete. In editing mode each row
 * shows a delete circle. Tapping it slides the row's content left to reveal a remove button, and
 * tapping that button reports the reminder to onDeleteListener. editingPos tracks the one row that
 * is slid open, so opening another row first closes it through the attached recyclerView.
 * Replacing data or toggling editingMode rebinds every row, and each bind resets the slide.
 */
package com.seltetix.ui.reminders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.R
import com.seltetix.database.Reminder
import com.seltetix.databinding.ViewHolderReminderBinding
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class ReminderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemClickListener:((Reminder) -> Unit)? = null

    /**
     * Assigning a new list redraws every row through notifyDataSetChanged; nothing is diffed.
     */
    var data : List<Reminder> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

    var onDeleteListener:((Reminder) -> Unit)? = null

    /**
     * Setting this rebinds all rows, so each row shows or hides its delete circle and drops any
     * open slide.
     */
    var editingMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    private var swOnOffListener:((Reminder, isChecked:Boolean) -> Unit)? = null

    /**
     * Position of the row whose remove button is slid open, or -1 when none is; bind's click
     * handlers and onBindViewHolder keep it current.
     */
    internal var editingPos = -1

    /**
     * Held only between attach and detach; while it is null, an open row cannot be found and
     * closed.
     */
    internal var recyclerView : RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewHolderReminderBinding.inflate(LayoutInflater.from(parent.context))
        return ReminderViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is ReminderViewHolder){
            holder.bind(position, item)
            holder.setOnRecycleViewEditing(editingMode)
            // Binding resets the row's slide through setOnRecycleViewEditing, so a rebound open
            // row is closed and the marker is cleared to match.
            if (editingPos == position) editingPos = -1

            holder.binding.swOnOff.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Writes the new state onto the bound Reminder object before the listener sees
                    // it.
                    val switch = v!!.findViewById<Switch>(R.id.swOnOff)
                    item.isActive = switch.isChecked

                    swOnOffListener?.invoke(item, switch.isChecked)
                }

            })
        }
    }

    fun setItemClickListener(listener:(Reminder) -> Unit){
        itemClickListener = listener
    }

    fun setSwOnOffListener(listener:(Reminder, isChecked:Boolean) -> Unit){
        swOnOffListener = listener
    }

    inner class ReminderViewHolder(val binding: ViewHolderReminderBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(pos : Int, item : Reminder){
                binding.tvTime.text = item.getTimeString()
                binding.tvRepeat.text = item.getRepeatString(itemView.context)
                binding.tvNote.text = item.note
                val calendar = Calendar.getInstance(TimeZone.getDefault())
                calendar.timeInMillis = item.time

                if (item.isActive) {
                    // An active reminder shows as on if any repeat entry equals 1, or if its time
                    // is now or later. For example, an active reminder with no such entry whose
                    // time was an hour ago shows as off.
                    binding.swOnOff.isChecked = item.getRepeatArray().contains(1) || !calendar.time.before(Date())
                }
                else{
                    binding.swOnOff.isChecked = false
                }



                binding.btDeleteCircle.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // Closes the row that was open before, if it is on screen, so that at most
                        // one remove button is shown.
                        if (editingPos != -1){
                            val editingHolder =
                                recyclerView?.findViewHolderForAdapterPosition(editingPos) as? ReminderViewHolder
                            editingHolder?.let {
                                it.closeDeleteButton()
                            }
                        }
                        showDeleteButton()
                        // pos is the position captured at bind time, not re-read when the click
                        // happens.
                        editingPos = pos
                    }
                })


                binding.btRemove.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        closeDeleteButton()
                        editingPos = -1
                        // The removal animation is requested before the owner is told, so the
                        // owner decides what happens to data.
                        notifyItemRemoved(pos)
                        onDeleteListener?.invoke(item)
                    }
                })
            }

        fun setOnRecycleViewEditing(isEditing : Boolean){

            // init visibility, and the content back in place if this holder's row was slid open
            binding.btRemove.visibility = View.INVISIBLE
            // Drops any fillAfter translation left by showDeleteButton, putting the content back
            // at x = 0.
            binding.contentView.clearAnimation()

            if (isEditing){
                binding.btDeleteCircle.visibility = View.VISIBLE
            }
            else {
                binding.btDeleteCircle.visibility = View.GONE
            }
        }


        internal fun showDeleteButton(){

            // open animation
            binding.btRemove.visibility = View.VISIBLE

            // Both views move by the remove button's width. With a 120 px button, the button
            // slides from +120 to 0 while the content slides from 0 to -120, over 300 ms.
            // fillAfter keeps them there.
            val animation = TranslateAnimation(binding.btRemove.width.toFloat(), 0f, 0f, 0f).apply {
                duration = 300
                fillAfter = true
            }
            binding.btRemove.startAnimation(animation)

            val contentViewAnimation = TranslateAnimation(0f, -binding.btRemove.width.toFloat(), 0f, 0f).apply {
                duration = 300
                fillAfter = true
            }
            binding.contentView.startAnimation(contentViewAnimation)


        }

        internal fun closeDeleteButton(){
            // Mirrors showDeleteButton: the button slides back out to +width and the content
            // returns from -width to 0.
            val animation = TranslateAnimation(0f, binding.btRemove.width.toFloat(), 0f, 0f).apply {
                duration = 300
                fillAfter = true
            }
            binding.btRemove.startAnimation(animation)

            val contentViewAnimation = TranslateAnimation(-binding.btRemove.width.toFloat(), 0f, 0f, 0f).apply {
                duration = 300
                fillAfter = true
            }

            binding.contentView.startAnimation(contentViewAnimation)

            binding.btRemove.visibility = View.INVISIBLE

        }
    }
}
