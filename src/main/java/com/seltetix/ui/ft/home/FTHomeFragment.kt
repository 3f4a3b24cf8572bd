/*
 * Shows one day's fitness readings from a connected BLE device and lets the user move between
 * days. onCreateView wires the listeners and calls syncData, which chains getDeviceState,
 * getTarget and syncHistory, then hands off to getDataForSelectedDate. That method loads live data
 * for today or stored data for a past day and passes it to showHomeData. Each data callback
 * restarts a 10 s CountDownTimer while the fragment is resumed, so the screen keeps polling;
 * onPause, a disconnect and onDestroy cancel it. The selected day is the mutable calendar field,
 * shared by the date buttons, the picker and both loaders.
 */
package com.seltetix.ui.ft.home

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.seltetix.R
import com.seltetix.databinding.FragmentFtHomeBinding
import com.seltetix.extension.deviceModel
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.manager.FTHomeData
import com.seltetix.manager.S5DeviceManager
import com.seltetix.ui.base.BaseFragment
import com.seltetix.ui.ft.history.TypeMode
import com.seltetix.utility.BLEDeviceModel
import com.seltetix.utility.FormatUtils
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FTHomeFragment : BaseFragment() {
    private lateinit var binding: FragmentFtHomeBinding
    /**
     * The single pending poll, or null when polling is stopped; startTimer and stopTimer are the
     * only writers.
     */
    private var timer: CountDownTimer? = null
    /**
     * Found in the host activity's layout rather than the binding, so it can be null; fillDate
     * writes the shown date into it.
     */
    private var btDate: Button? = null
    /**
     * Selected day, starting at the moment the fragment is created; the prev/next buttons and the
     * picker change it, and its isToday check picks the loader.
     */
    private var calendar = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFtHomeBinding.inflate(inflater, container, false)
        // binding must be assigned before either call, since both read views from it.
        setupUI(binding)
        syncData()
        return binding.root
    }

    private fun setupUI(binding: FragmentFtHomeBinding) {
        // These lookups return null if the activity has no such view, and the safe calls then skip
        // attaching the listener.
        val btSettings = activity?.findViewById<ImageButton>(R.id.btSettings)
        btDate = activity?.findViewById(R.id.btDate)

        btSettings?.setOnClickListener {
            findNavControllerSafely()?.navigate(R.id.action_FTHomeFragment_to_FTSettingsFragment)
        }
        btDate?.setOnClickListener {
            val day = calendar[Calendar.DATE]
            val month = calendar[Calendar.MONTH]
            val year = calendar[Calendar.YEAR]
            DatePickerDialog(requireActivity(), dateSetListener, year, month, day).show()
        }
        binding.swipeContainer.setOnRefreshListener { syncData() }
        binding.btNextDate.setOnClickListener {
            // Moving forward stops at today, e.g. tapping while today is selected changes nothing;
            // fillDate also hides the button then.
            if (!DateUtils.isToday(calendar.timeInMillis)) {
                calendar.add(Calendar.DATE, 1)
                fillDate()
            }
        }
        binding.stepChart.setOnClickListener {
            val action = FTHomeFragmentDirections.actionFTHomeFragmentToFTSportHistoryFragment(TypeMode.STEPS)
            findNavControllerSafely()?.navigate(action)
        }
        binding.caloriesView.setOnClickListener {
            val action = FTHomeFragmentDirections.actionFTHomeFragmentToFTSportHistoryFragment(TypeMode.CALORIES)
            findNavControllerSafely()?.navigate(action)
        }
        binding.distanceView.setOnClickListener {
            val action = FTHomeFragmentDirections.actionFTHomeFragmentToFTSportHistoryFragment(TypeMode.DISTANCE)
            findNavControllerSafely()?.navigate(action)
        }
        binding.btPrevDate.setOnClickListener {
            // There is no lower bound, so the user can go back any number of days.
            calendar.add(Calendar.DATE, -1)
            fillDate()
        }

        binding.menuHistory.setOnClickListener {
            val nav = findNavController()
            nav.navigate(R.id.action_FTHomeFragment_to_FTSportHistoryFragment)
        }

        binding.llSleep.setOnClickListener {
            val nav = findNavController()
            nav.navigate(R.id.action_FTHomeFragment_to_FTSleepHistoryFragment)
        }

        binding.llAlarm.setOnClickListener {
            val nav = findNavController()
            nav.navigate(R.id.action_FTHomeFragment_to_alarmsFragment)
        }

        // The model is checked once, at view creation: S5 devices show temperature in place of
        // alarms.
        val device = S5DeviceManager.getInstance().getConnectedDevice()
        if (device?.deviceModel() == BLEDeviceModel.S5) {
            binding.llAlarm.visibility = View.GONE
            binding.llTemperature.visibility = View.VISIBLE
        } else {
            binding.llAlarm.visibility = View.VISIBLE
            binding.llTemperature.visibility = View.GONE
        }

        // The handlers live on the singleton manager, so they are cleared in onDestroy. A
        // disconnect stops polling and shows a dialog that cannot be dismissed except by OK, which
        // asks the manager to reconnect.
        S5DeviceManager.getInstance().didDisconnectHandler = {
            stopTimer()
            AlertDialog.Builder(requireContext())
                .setMessage("Device disconnected")
                .setCancelable(false)
                .setPositiveButton("OK", ReconnectOnClickListener)
                .create()
                .apply { setTitle(getString(R.string.app_name)) }
                .show()
        }
        S5DeviceManager.getInstance().didConnectHandler = {
            syncData()
        }
    }

    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendar[Calendar.DATE] = dayOfMonth
            calendar[Calendar.MONTH] = monthOfYear
            calendar[Calendar.YEAR] = year
            fillDate()
        }

    private fun fillDate() {
        if (DateUtils.isToday(calendar.timeInMillis)) {
            btDate?.text = getString(R.string.today)
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            binding.btNextDate.visibility = View.INVISIBLE
        } else {
            binding.btNextDate.visibility = View.VISIBLE
            val date = calendar.time
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            btDate?.text = formatter.format(date)
        }

        // The spinner stays on until the loader's callback, or an early return, clears it.
        binding.swipeContainer.isRefreshing = true

        getDataForSelectedDate()
    }

    // Reloads the data for the selected date once 10 seconds have passed
    private fun startTimer() {
        Log.d("BLE", "CountDownTimer - Start")
        // Fires once after 10 s. The 1 s ticks are ignored. Each data callback starts a new timer,
        // which makes a repeating poll. A timer still pending is cancelled first, so one runs.
        timer?.cancel()
        timer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                getDataForSelectedDate()
            }
        };
        timer?.start();
    }

    /**
     * Nulling the field makes a later cancel a no-op.
     */
    private fun stopTimer() {
        Log.d("BLE", "CountDownTimer - Stop")
        timer?.cancel()
        timer = null
    }

    private fun syncData() {
        stopTimer()
        val manager = S5DeviceManager.getInstance()

        // Without an initialized manager, init is started only if Bluetooth is on, and this call
        // makes no data request.
        if (!manager.isInitialized) {
            if (manager.isBluetoothEnabled) {
                S5DeviceManager.getInstance().initBleModule()
            }
            binding.swipeContainer.isRefreshing = false
            return
        }

        if (!manager.isBluetoothEnabled) {
            Toast.makeText(activity, "Please turn on Bluetooth for device connection", Toast.LENGTH_SHORT).show()
            binding.swipeContainer.isRefreshing = false
            return
        }

        binding.swipeContainer.isRefreshing = true

        Log.d("BLE", "syncData ----------------------------------")
        Log.d("BLE", "getDeviceState - Start")
        // The requests are nested so each one starts only after the previous callback.
        manager.getDeviceState {
            Log.d("BLE", "getDeviceState - End")
            Log.d("BLE", "getTarget - Start")
            manager.getTarget { target ->
                Log.d("BLE", "getTarget - End")
                // Launched on lifecycleScope so the view update runs on the main dispatcher; the
                // goal falls back to 1000 when the target or goalStep is null.
                lifecycleScope.launch {
                    binding.stepChart.max = target?.goalStep ?: 1000
                }
                Log.d("BLE", "syncHistory - Start")
                manager.syncHistory {
                    Log.d("BLE", "syncHistory - End")
                    // Once history is synced, loads whichever day is currently selected.
                    getDataForSelectedDate()
                }
            }
        }
    }

    private fun getDataForSelectedDate() {
        // Cancels any pending poll so only one timer runs. Each branch below restarts it after its
        // callback while the screen is resumed; otherwise onResume restarts it.
        stopTimer()
        val manager = S5DeviceManager.getInstance()

        if (!manager.isInitialized) {
            if (manager.isBluetoothEnabled) {
                S5DeviceManager.getInstance().initBleModule()
            }
            binding.swipeContainer.isRefreshing = false
            return
        }

        if (!manager.isBluetoothEnabled) {
            Toast.makeText(activity, "Please turn on Bluetooth for device connection", Toast.LENGTH_SHORT).show()
            binding.swipeContainer.isRefreshing = false
            return
        }

        // Today uses live data; any other day asks the device for that date.
        if (DateUtils.isToday(calendar.timeInMillis)) {
            Log.d("BLE", "getCurrentData - Start")
            manager.getCurrentData { homeData ->
                Log.d("BLE", "getCurrentData - End")
                binding.swipeContainer.isRefreshing = false
                // A null result leaves the previously shown values in place, though the spinner
                // still stops.
                homeData?.let {
                    showHomeData(it)
                }
                // The isResumed check keeps a callback that arrives after onPause from restarting
                // the poll.
                if (isResumed) startTimer()
            }
        }
        else {
            Log.d("BLE", "getDataByDate - Start")
            manager.getDataByDate(calendar.time) { homeData ->
                Log.d("BLE", "getDataByDate - End")
                binding.swipeContainer.isRefreshing = false
                homeData?.let {
                    showHomeData(it)
                }
                if (isResumed) startTimer()
            }
        }
    }

    private fun showHomeData(data: FTHomeData) {
        // State is read at display time. unit 0 selects the plain distance string; any other
        // value, or a null state, selects miles. tempUnit picks the temperature string the same
        // way.
        val deviceState = S5DeviceManager.getInstance().deviceState

        // A missing step count shows as 0 progress.
        binding.stepChart.progress = data.step ?: 0
        binding.stepChart.setText(data.stepString)
        binding.caloriesLabel.setText(data.caloriesString)
        binding.heartRateLabel.setText(data.heartRateString)
        binding.bloodPressureLabel.setText(data.bloodPressureString)
        binding.bloodOxygenLabel.setText(data.bloodOxygenString)
        if (deviceState?.unit == 0) {
            binding.distanceLabel.setText(data.distanceString)
        }
        else {
            binding.distanceLabel.setText(data.distanceStringInMiles)
        }
        if (deviceState?.tempUnit == 0) {
            binding.temperatureLabel.setText(data.tempString)
        }
        else {
            binding.temperatureLabel.setText(data.tempStringInF)
        }
        // Sleep is formatted here, while the other labels use strings already built in FTHomeData.
        binding.sleepLabel.setText(FormatUtils.formatSleepDuration(data.sleep))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the handlers keeps the singleton from calling into a destroyed fragment.
        stopTimer()
        S5DeviceManager.getInstance().didConnectHandler = null
        S5DeviceManager.getInstance().didDisconnectHandler = null
    }

    override fun onPause() {
        super.onPause()
        // Polling stops while the screen is not in front.
        stopTimer()
    }

    override fun onResume() {
        super.onResume()
        // Polling restarts on return, so the first reload comes 10 s after resuming.
        startTimer()
    }
}
