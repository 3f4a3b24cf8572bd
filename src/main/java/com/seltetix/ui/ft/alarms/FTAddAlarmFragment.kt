/*
 * Lets the user create an alarm or edit one passed in as a navigation argument, choosing its time,
 * repeat days and type. Repeat days and type are chosen on a detail screen; the choice comes back
 * through fragment result listeners that update the local weekRepeat and alarmType state and
 * refresh the summary labels. The save and delete buttons belong to the host activity and are
 * looked up by id. Saving writes to the activity-scoped FTAlarmViewModel: it replaces the alarm at
 * args.alarmIndex when editing, or adds a new one, then pops back.
 */
package com.seltetix.ui.ft.alarms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.seltetix.R
import com.seltetix.databinding.FragmentFtAddAlarmBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.FTAlarmConfigMode
import com.seltetix.utility.alarmClockTypes
import com.seltetix.utility.alarmWeekDays
import com.seltetix.viewmodel.FTAlarmViewModel
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm

class FTAddAlarmFragment : BaseFragment() {
    private val viewModel: FTAlarmViewModel by activityViewModels()
    private lateinit var binding: FragmentFtAddAlarmBinding
    /**
     * Seven day flags, read by index together with alarmWeekDays; all false means a one-time
     * alarm.
     */
    private var weekRepeat = booleanArrayOf(false, false, false, false, false, false, false)
    private var alarmType = 0
    private var alarm : Alarm? = null
    private val args: FTAddAlarmFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A null alarm means add mode; otherwise the screen edits that alarm, which
        // args.alarmIndex locates in the view model.
        alarm = args.alarm

        binding = FragmentFtAddAlarmBinding.inflate(inflater, container, false)

        alarm?.let {
            weekRepeat = it.weekRepeat
            alarmType = it.alarmType
            binding.tvFrequency.text = getCycleString()
            binding.tvAction.text = getTypeString()
            binding.timePicker.hour = it.alarmHour
            binding.timePicker.minute = it.alarmMinute
        }?: kotlin.run {
            binding.tvFrequency.text = getCycleString()
            binding.tvAction.text = getTypeString()
        }

        setupUI(binding)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // These listeners are registered in onCreate so results from the detail screen are caught
        // when it returns; they write to binding, which onCreateView sets.
        setFragmentResultListener(REQUEST_WEEK_REPEAT) { _, bundle ->
            val weekRepeatData = bundle.getBooleanArray("weekRepeat")
            weekRepeatData?.let {
                weekRepeat = it
                binding.tvFrequency.text = getCycleString()
            }
        }

        setFragmentResultListener(REQUEST_EVENT) { _, bundle ->
            alarmType = bundle.getInt("alarmType")
            binding.tvAction.text = getTypeString()

        }
    }


    private fun setupUI(binding: FragmentFtAddAlarmBinding) {

        binding.llRepeat.setOnClickListener {
            // A clone is sent so the detail screen does not edit the array this fragment holds.
            val bundle = bundleOf(CONFIG_MODE to FTAlarmConfigMode.repeatDay, ALARM_TYPE to alarmType, WEEK_REPEAT to weekRepeat.clone())

            findNavControllerSafely()?.navigate(
                R.id.action_addAlarmFragment_to_FTAddAlarmDetailFragment, bundle
            )
        }
        binding.llAction.setOnClickListener {

            val bundle = bundleOf(CONFIG_MODE to FTAlarmConfigMode.event, ALARM_TYPE to alarmType, WEEK_REPEAT to weekRepeat.clone())
            findNavControllerSafely()?.navigate(
                R.id.action_addAlarmFragment_to_FTAddAlarmDetailFragment, bundle
            )
        }


        val btSave = activity?.findViewById<Button>(R.id.btRightAction)
        val btDel = activity?.findViewById<ImageButton>(R.id.btDeleteAlarm)
        // In edit mode the Alarm from the navigation arguments is changed in place before it is
        // handed to replaceAlarm.
        btSave?.setOnClickListener {
            alarm?.let {
                it.weekRepeat = weekRepeat
                it.alarmType = alarmType
                it.alarmHour = binding.timePicker.hour
                it.alarmMinute = binding.timePicker.minute
                viewModel.replaceAlarm(it, args.alarmIndex)
            } ?: kotlin.run {
                val newAlarm = Alarm().apply {
                    weekRepeat = this@FTAddAlarmFragment.weekRepeat
                    alarmType = this@FTAddAlarmFragment.alarmType
                    alarmHour = binding.timePicker.hour
                    alarmMinute = binding.timePicker.minute
                }
                viewModel.addAlarm(newAlarm)
            }

            findNavControllerSafely()?.popBackStack()

        }

        // Deletes by args.alarmIndex; the button is hidden in add mode.
        btDel?.setOnClickListener {
            viewModel.deleteAlarm(args.alarmIndex)
            findNavControllerSafely()?.popBackStack()
        }

        // The same null check picks the toolbar title and hides delete for a new alarm.
        if (alarm == null) {
            btDel?.visibility = View.GONE
            val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolBar)
            toolbar.title = this.getString(R.string.add_alarm)
        } else {
            val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolBar)
            toolbar.title = this.getString(R.string.edit_alarm)
        }


    }

    /**
     * Builds the label from the flags. For example, [true,false,true,false,false,false,false]
     * gives the names at indices 0 and 2, each with a leading space.
     */
    private fun getCycleString(): String {
        return if (weekRepeat.contains(true).not()) {
            "Only once"
        } else if (weekRepeat.contains(false).not()) {
            "Every day"
        } else {
            val week = alarmWeekDays
            var days = ""
            weekRepeat.forEachIndexed { index, b ->
                days += if (b) " ${week[index]}" else ""
            }
            days
        }
    }

    private fun getTypeString(): String {
        // alarmType is used directly as an index, so a value outside alarmClockTypes throws.
        return alarmClockTypes[alarmType]
    }

    /**
     * REQUEST_* name the fragment results this screen listens for; the other keys label the values
     * sent to the detail screen.
     */
    companion object {
        const val REQUEST_WEEK_REPEAT = "REQUEST_WEEK_REPEAT"
        const val REQUEST_EVENT = "REQUEST_EVENT"
        const val ALARM_TYPE = "alarm_type"
        const val WEEK_REPEAT = "week_repeat"
        const val CONFIG_MODE = "config_mode"
    }

}
