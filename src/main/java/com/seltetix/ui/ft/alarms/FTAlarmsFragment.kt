/*
 * Shows the alarm list in a swipe-to-refresh RecyclerView fed by FTAlarmViewModel, which is scoped
 * to the activity. onCreateView inflates the binding and hands it to setupUI. setupUI wires the
 * adapter, the refresh gesture, item clicks that open the add-alarm screen with the alarm and its
 * position, switch toggles that replace the alarm in the view model, and the activity's
 * right-action button. It then observes alarmsLiveData and requests a load. Each emission refills
 * the adapter and stops the spinner.
 */
package com.seltetix.ui.ft.alarms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.R
import com.seltetix.adapter.FTAlarmAdapter
import com.seltetix.adapter.RecyclerItemDecoration
import com.seltetix.databinding.FragmentFtAlarmsBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.ui.base.BaseFragment
import com.seltetix.viewmodel.FTAlarmViewModel
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm
import java.util.Calendar

class FTAlarmsFragment : BaseFragment() {

    private lateinit var binding: FragmentFtAlarmsBinding
    /**
     * Lazy creation gives one adapter per fragment instance, so it is reused when the view is
     * rebuilt.
     */
    private val adapter by lazy { FTAlarmAdapter() }
    /**
     * The same view model instance is shared with every fragment of the host activity.
     */
    private val viewModel: FTAlarmViewModel by activityViewModels()

    companion object {
        const val REQUEST_ADD_ALARM = "REQUEST_ADD_ALARM"
        const val REQUEST_EDIT_ALARM = "REQUEST_EDIT_ALARM"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFtAlarmsBinding.inflate(inflater, container, false)
        setupUI(binding)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener(REQUEST_ADD_ALARM) { _, _ -> }
    }

    private fun setupUI(binding: FragmentFtAlarmsBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(
            RecyclerItemDecoration(1, resources.getDimension(R.dimen.margin_small).toInt())
        )
        binding.recyclerView.adapter = adapter
        binding.swipeContainer.setOnRefreshListener { viewModel.getAlarms() }
        // The spinner shows from the start because getAlarms runs at the end of setup. The
        // observer below clears it on each emission.
        binding.swipeContainer.isRefreshing = true
        // The clicked row's adapter position travels with its alarm as alarmIndex.
        adapter.setItemClickListener { position, alarm ->
            findNavControllerSafely()?.navigate(
                FTAlarmsFragmentDirections.actionAlarmsFragmentToAddAlarmFragment(alarm, position)
            )
        }

        // Toggling a row's switch passes the changed alarm and its list position to replaceAlarm.
        adapter.setSwOnOffListener { position, alarm ->
            viewModel.replaceAlarm(alarm, position)
        }

        // The button belongs to the activity layout, not this fragment's. If the activity or the
        // view is absent, no listener is set.
        activity?.findViewById<Button>(R.id.btRightAction)?.setOnClickListener {
            val alarm = Alarm()
            // Calendar.getInstance gives the current local time; HOUR_OF_DAY runs 0–23, so at
            // 14:05 the hour is 14 and the minute 5.
            val calendar: Calendar = Calendar.getInstance()
            alarm.alarmHour = calendar[Calendar.HOUR_OF_DAY]
            alarm.alarmMinute = calendar[Calendar.MINUTE]
            findNavControllerSafely()?.navigate(R.id.action_alarmsFragment_to_addAlarmFragment)
        }

        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed. The next
        // onCreateView attaches a fresh one.
        viewModel.alarmsLiveData.observe(viewLifecycleOwner) { alarms ->
            adapter.setData(alarms)
            binding.swipeContainer.isRefreshing = false
        }
        // Starts the first load; its result reaches the adapter through the observer above.
        viewModel.getAlarms()
    }
}
