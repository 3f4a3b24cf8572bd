/*
 * Creates a reminder from a time picker, a required note and a set of repeat days. Repeat days are
 * chosen on a separate screen, which returns a boolean array through a fragment result. The
 * fragment turns that array into 0/1 flags and a summary label. Pressing the activity's right
 * action button builds a Reminder and hands it to the view model. When addReminderLiveData emits,
 * the fragment pops itself off the back stack. The chosen hour and minute are parked in the view
 * model so the picker can be restored when the view is recreated after visiting the repeat screen.
 */
package com.seltetix.ui.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.seltetix.R
import com.seltetix.database.Reminder
import com.seltetix.databinding.FragmentRemindersAddBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.alarmWeekDays
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.ReminderViewModel
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class AddReminderFragment : BaseFragment() {

    private lateinit var binding: FragmentRemindersAddBinding

    private val reminderViewModel: ReminderViewModel by viewModels {
        InjectorUtils.provideReminderViewModelFactory(requireContext())
    }

    /**
     * Holds seven entries, 1 for a selected day and 0 otherwise, in the same index order as
     * alarmWeekDays.
     */
    private var repeatDays = IntArray(7)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRemindersAddBinding.inflate(inflater, container, false)
        subscribeUi(binding)
        // This button belongs to the host activity, not this fragment's layout; if the activity
        // lacks btRightAction, no save handler is attached.
        activity?.findViewById<Button>(R.id.btRightAction)?.setOnClickListener {
            if (binding.etNote.text.isNullOrEmpty()) {
                Toast.makeText(activity, "Note is required.", Toast.LENGTH_SHORT).show()
            } else {
                // The calendar starts at the current moment, and only the hour and minute are
                // replaced. The date stays today, and the seconds and milliseconds stay those of
                // the moment of saving.
                val calendar = Calendar.getInstance(TimeZone.getDefault())
                calendar[Calendar.HOUR_OF_DAY] = binding.timePicker.hour
                calendar[Calendar.MINUTE] = binding.timePicker.minute
                val alarmTime = calendar.timeInMillis
                // For example, flags [1,0,1,0,0,0,0] are stored as "1,0,1,0,0,0,0".
                val alarmDays = repeatDays.joinToString(",")
                val message = binding.etNote.text.toString()
                val reminder = Reminder(alarmTime, alarmDays, message, true, Date())
                reminderViewModel.addReminder(reminder, requireContext())
            }
        }
        binding.clRepeat.setOnClickListener {
            // The time is saved before navigating because the view is rebuilt on return, and the
            // picker is restored from these values further down.
            reminderViewModel.selectedHour = binding.timePicker.hour
            reminderViewModel.selectedMinute = binding.timePicker.minute
            findNavControllerSafely()?.navigate(
                AddReminderFragmentDirections.actionAddReminderFragmentToAddReminderRepeatFragment(
                    repeatDays
                )
            )
        }

        // The label resets to no repeat days on every view creation. A returned selection still
        // wins, because fragment result listeners deliver only once the fragment is started, after
        // onCreateView.
        setRepeatDays(booleanArrayOf(false, false, false, false, false, false, false))
        reminderViewModel.selectedHour?.let {
            binding.timePicker.hour = it
        }
        reminderViewModel.selectedMinute?.let {
            binding.timePicker.minute = it
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so the listener outlives view
        // recreation. A result without a "repeatDays" array is ignored.
        setFragmentResultListener(REQUEST_REMINDER_REPEAT) { _, bundle ->
            bundle.getBooleanArray("repeatDays")?.let {
                setRepeatDays(it)
            }
        }
    }

    /**
     * The label shows the never string for zero selected days and the every-day string for all
     * seven. Otherwise it shows the selected day names joined by spaces. For example,
     * [true,false,true,false,false,false,false] gives alarmWeekDays[0] and alarmWeekDays[2]
     * separated by one space.
     */
    private fun setRepeatDays(newRepeatDays: BooleanArray) {
        repeatDays = newRepeatDays.map { if (it) 1 else 0 }.toIntArray()
        val count = newRepeatDays.count { it }
        when {
            count == 0 -> binding.tvFrequency.text = getString(R.string.never)
            count != 7 -> {
                binding.tvFrequency.text =
                    newRepeatDays.mapIndexed { index, it -> if (it) alarmWeekDays[index] else "" }
                        .filter { !it.isNullOrEmpty() }.joinToString(" ")
            }
            else -> binding.tvFrequency.text = getString(R.string.every_day)
        }
    }

    private fun subscribeUi(binding: FragmentRemindersAddBinding) {
        // Observing with viewLifecycleOwner ties the observer to the current view, so any emission
        // pops the back stack.
        reminderViewModel.addReminderLiveData.observe(viewLifecycleOwner, {
            findNavControllerSafely()?.popBackStack()
        })
    }

    companion object {
        /**
         * The repeat screen must post its result under this same key for the listener in onCreate
         * to receive it.
         */
        const val REQUEST_REMINDER_REPEAT = "REQUEST_REMINDER_REPEAT"
    }
}
