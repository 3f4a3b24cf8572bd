/*
 * Shows a full-screen picker that runs in one of two modes taken from its arguments: choosing
 * repeat weekdays or choosing an alarm type. setupUI reads the mode and the current selection from
 * the arguments. It loads the adapter with alarmWeekDays or alarmClockTypes and seeds it with that
 * selection. Done sends the adapter's pick back through setFragmentResult under
 * REQUEST_WEEK_REPEAT or REQUEST_EVENT, then pops the back stack. Close dismisses without sending
 * a result.
 */
package com.seltetix.ui.ft.alarms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.R
import com.seltetix.adapter.FTAlarmDetailAdapter
import com.seltetix.adapter.RecyclerItemDecoration
import com.seltetix.databinding.FragmentFtAddAlarmDetailBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.ui.base.FullScreenDialogFragment
import com.seltetix.utility.FTAlarmConfigMode
import com.seltetix.utility.alarmClockTypes
import com.seltetix.utility.alarmWeekDays

class FTAddAlarmDetailFragment : FullScreenDialogFragment() {
    /**
     * This holds the picked event value passed to and read from the adapter, and it is 0 when
     * nothing was supplied.
     */
    private var alarmType = 0
    private lateinit var binding: FragmentFtAddAlarmDetailBinding
    private val adapter by lazy {
        FTAlarmDetailAdapter()
    }

    private var configMode = FTAlarmConfigMode.repeatDay
    /**
     * Seven flags, one per entry, all false by default, meaning no repeat day is picked.
     */
    private var weekRepeat = booleanArrayOf(false,false,false,false,false,false,false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentFtAddAlarmDetailBinding.inflate(inflater, container, false)
        setupUI(binding)

        return binding.root
    }

    private fun setupUI(binding: FragmentFtAddAlarmDetailBinding) {
        val recyclerView = binding.recyclerView

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(
            RecyclerItemDecoration(
                1, resources.getDimension(
                    R.dimen.margin_small
                ).toInt()
            )
        )

        recyclerView.adapter = adapter

        //Get config mode from argument
        configMode = arguments?.get(FTAddAlarmFragment.CONFIG_MODE) as FTAlarmConfigMode? ?: FTAlarmConfigMode.repeatDay

        weekRepeat = arguments?.getBooleanArray(FTAddAlarmFragment.WEEK_REPEAT)
            ?: booleanArrayOf(false, false, false, false, false, false, false)

        // getInt already yields 0 for a missing key, so the elvis fallback only applies when there
        // are no arguments at all.
        alarmType = arguments?.getInt(FTAddAlarmFragment.ALARM_TYPE) ?: 0

        binding.btnClose.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        binding.btnDone.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Only the selection for the current mode is read and sent. The receiver must read
                // the bundle keys "weekRepeat" or "alarmType" under the matching request key.
                if (configMode == FTAlarmConfigMode.repeatDay) {
                    weekRepeat = adapter.pickedRepeatDays
                    setFragmentResult(FTAddAlarmFragment.REQUEST_WEEK_REPEAT, bundleOf("weekRepeat" to weekRepeat))

                } else { //event
                    alarmType = adapter.pickedEvent
                    setFragmentResult(FTAddAlarmFragment.REQUEST_EVENT, bundleOf("alarmType" to alarmType))
                }

                // If no nav controller is found, nothing is popped, but the result has already
                // been set.
                findNavControllerSafely()?.popBackStack()
            }
        })

        // Seeding the adapter with the values from the arguments shows the existing choice as
        // already picked when the list opens.
        if (configMode == FTAlarmConfigMode.repeatDay) {
            adapter.setData(alarmWeekDays)
            adapter.configMode = FTAlarmConfigMode.repeatDay
            adapter.pickedRepeatDays = weekRepeat
        } else {
            adapter.setData(alarmClockTypes)
            adapter.configMode = FTAlarmConfigMode.event
            adapter.pickedEvent = alarmType
        }
    }
}
