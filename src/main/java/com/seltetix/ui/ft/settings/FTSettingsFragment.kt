/*
 * Shows one of three settings lists for a connected bracelet in a RecyclerView and turns taps on
 * its rows into device commands or navigation. The navigation argument type picks the list during
 * onCreateView, and onViewCreated then hands that list to the adapter, so the builders must run
 * first. The goal list instead arrives through a callback that feeds the adapter itself. Device
 * values are read from and written back to the deviceState held by S5DeviceManager, each row is
 * matched by its settingId string, and sub-lists open as new instances of this same fragment
 * through a self-directed navigation action.
 */
package com.seltetix.ui.ft.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seltetix.R
import com.seltetix.adapter.FTSettingsAdapter
import com.seltetix.adapter.SpacesItemDecoration
import com.seltetix.databinding.FragmentFtSettingsBinding
import com.seltetix.extension.deviceModel
import com.seltetix.manager.S5DeviceManager
import com.seltetix.model.FTSettingItem
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.BLEDeviceModel
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Goal

class FTSettingsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, and onViewCreated relies on that lifecycle order when it reaches
     * the RecyclerView through it.
     */
    private lateinit var binding: FragmentFtSettingsBinding
    /**
     * type is compared with settings, device_settings and goal_settings; any other string matches
     * no branch in setupUI, so items stays empty and the list shows nothing.
     */
    private val args: FTSettingsFragmentArgs by navArgs()
    /**
     * Null until the getTarget callback stores the loaded Goal; showStepsCountDialog edits and
     * resends this same object.
     */
    private var goal: Goal? = null

    /**
     * Created on first use, so the setData calls from the goal callback and from onViewCreated
     * reach one shared instance.
     */
    internal val adapter: FTSettingsAdapter by lazy {

        FTSettingsAdapter()
    }

    private val logTAG = "BLE"

    /**
     * Starts empty and stays empty when deviceState is null, because the settings and unit
     * builders fill it only inside a deviceState?.let block.
     */
    private var items = listOf<FTSettingItem>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentFtSettingsBinding.inflate(inflater, container, false)

        setupUI(binding)

        return binding.root
    }

    private fun setupUI(binding: FragmentFtSettingsBinding) {

        // Only the list content is chosen here; the adapter receives it later in onViewCreated.
        when (args.type) {

            "settings" -> initSettingsData()
            "device_settings" -> initUnitSettingsData()
            "goal_settings" -> initGoalSettingsData()

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One listener serves all three lists and branches on the clicked row's settingId; a
        // settingId with no branch does nothing.
        adapter.setItemClickListener {

            // Read fresh on each click. When it is null the notification and raise_wrist branches
            // do nothing, while the unit, temp_unit and time_mode toggles still change the row
            // text but send nothing to the device.
            val deviceState = S5DeviceManager.getInstance().deviceState

            if (it.settingId == "header") {

                // Pops every destination above homeFragment, including instances of this fragment
                // stacked through the self action, and keeps homeFragment itself because inclusive
                // is false.
                findNavController().popBackStack(R.id.homeFragment, false)

            } else if (it.settingId == "notification") {

                // A settingValue that is not an Int becomes null through the safe cast, and 0 is
                // written to the state then.
                deviceState?.isNotice = it.settingValue as? Int ?: 0

                // Inside let, deviceState is the non-null local read above, so setDeviceState gets
                // the object just modified.
                deviceState?.let {
                    S5DeviceManager.getInstance().setDeviceState(deviceState)
                }

            } else if (it.settingId == "raise_wrist") {

                deviceState?.handHabits = it.settingValue as? Int ?: 0

                deviceState?.let {
                    S5DeviceManager.getInstance().setDeviceState(deviceState)
                }

            } else if (it.settingId == "search") {

                S5DeviceManager.getInstance().search()


            } else if (it.settingId == "time_sync") {

                // The callback receives a Boolean success flag that picks which toast text is
                // shown.
                S5DeviceManager.getInstance().syncTime {

                    // The answer can come after the user has left this screen; no toast then.
                    if (!isAdded) return@syncTime
                    if (it) {

                        Toast.makeText(
                            activity,
                            getString(R.string.the_time_was_successfully_updated),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {

                        Toast.makeText(
                            activity,
                            getString(R.string.an_error_occurred_please_try_again_later),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

            } else if (it.settingId == "reset") {


                // Only the positive button triggers reset; the cancel button and dismissal by
                // tapping outside, allowed by setCancelable(true), do nothing.
                val builder = AlertDialog.Builder(requireContext())
                builder.setMessage("Do you really want to reset the bracelet?").setCancelable(true)
                    .setPositiveButton("Sure", DialogInterface.OnClickListener { dialog, id ->

                        S5DeviceManager.getInstance().reset()

                    }).setNegativeButton(
                        "Cancel",
                        DialogInterface.OnClickListener { dialog, id -> })

                val dialog = builder.create()
                dialog.setTitle(getString(R.string.app_name))
                dialog.show()


            } else if (it.settingId == "device_settings") {

                // Opens a new copy of this fragment with type device_settings, whose setupUI then
                // builds the unit rows; going back returns to this list.
                val action = FTSettingsFragmentDirections.actionFTSettingsFragmentSelf(
                    "device_settings"
                )
                findNavController().navigate(action)

            } else if (it.settingId == "goal_settings") {

                val action = FTSettingsFragmentDirections.actionFTSettingsFragmentSelf(
                    "goal_settings"
                )
                findNavController().navigate(action)

            } else if (it.settingId == "sport_mode") {

                val action = FTSettingsFragmentDirections.actionFTSettingsFragmentToFTSportModeFragment()
                findNavController().navigate(action)

            } else if (it.settingId == "unit") {

                // Two-state toggle: any value other than Metric, not only Imperial, switches to
                // Metric with unit 0. Example: a row showing Imperial becomes Metric and unit goes
                // from 1 to 0.
                if (it.settingValue == "Metric") {

                    it.settingValue = "Imperial"
                    deviceState?.unit = 1

                } else {

                    it.settingValue = "Metric"
                    deviceState?.unit = 0

                }

                // The clicked row was changed in place rather than replaced, so the whole list is
                // redrawn for the new text to show.
                adapter.notifyDataSetChanged()

                deviceState?.let {
                    S5DeviceManager.getInstance().setDeviceState(deviceState)
                }


            } else if (it.settingId == "temp_unit") {

                // Same toggle for temperature: Celsius maps to tempUnit 0 and Fahrenheit to 1,
                // matching how initUnitSettingsData reads the code.
                if (it.settingValue == "Celsius") {

                    it.settingValue = "Fahrenheit"
                    deviceState?.tempUnit = 1

                } else {

                    it.settingValue = "Celsius"
                    deviceState?.tempUnit = 0

                }

                adapter.notifyDataSetChanged()

                deviceState?.let {
                    S5DeviceManager.getInstance().setDeviceState(deviceState)
                }

            } else if (it.settingId == "steps_count") {

                // The dialog writes the chosen value back into this same row object.
                showStepsCountDialog(it)

            } else if (it.settingId == "time_mode") {

                // 24 Hour is timeFormat 0 and 12 Hour is 1, matching initUnitSettingsData.
                // Example: tapping a row showing 12 Hour changes it to 24 Hour and sends 0.
                if (it.settingValue == "12 Hour") {

                    it.settingValue = "24 Hour"
                    deviceState?.timeFormat = 0

                } else {

                    it.settingValue = "12 Hour"
                    deviceState?.timeFormat = 1

                }

                adapter.notifyDataSetChanged()

                deviceState?.let {
                    S5DeviceManager.getInstance().setDeviceState(deviceState)
                }

            } else if (it.settingId == "alarms") {

                val action = FTSettingsFragmentDirections.actionFTSettingsFragmentToAlarmsFragment()
                findNavController().navigate(action)

            } else if (it.settingId == "watch_face") {

                val action = FTSettingsFragmentDirections.actionFTSettingsFragmentToFTWatchFaceFragment()
                findNavController().navigate(action)

            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(0))
        binding.recyclerView.adapter = adapter

        adapter.setData(items)

    }

    /**
     * Builds the main list. The S5 and non-S5 variants are identical except that only the non-S5
     * one has a watch_face row after device settings. Toggle rows carry the raw Int from
     * deviceState as their value, which the notification and raise_wrist branches read back with
     * an Int cast.
     */
    private fun initSettingsData() {

        val deviceState = S5DeviceManager.getInstance().deviceState

        deviceState?.let {

            // With no connected device the safe call yields null, which is not S5, so the non-S5
            // list is built.
            val device = S5DeviceManager.getInstance().connectedDevice

            if (device?.deviceModel() == BLEDeviceModel.S5) {

                items = listOf(

                    FTSettingItem(
                        0,
                        "header",
                        "Header",
                        null,
                        null
                    ),
                    FTSettingItem(
                        2,
                        "notification",
                        "Notification",
                        deviceState.isNotice,
                        R.drawable.ic_bell,
                    ),
                    FTSettingItem(
                        1,
                        "device_settings",
                        "Device settings",
                        null,
                        R.drawable.ic_device_settings
                    ),
                    FTSettingItem(
                        1,
                        "alarms",
                        "Alarms",
                        null,
                        R.drawable.ic_alarm_ftsettings
                    ),
                    FTSettingItem(
                        1,
                        "goal_settings",
                        "Goal settings",
                        null,
                        R.drawable.ic_goal
                    ),
                    FTSettingItem(
                        1,
                        "sport_mode",
                        "Sport mode",
                        null,
                        R.drawable.ic_sport_mode
                    ),
                    FTSettingItem(
                        2,
                        "raise_wrist",
                        "Raise Wrist to wake screen",
                        deviceState.handHabits,
                        R.drawable.ic_wristwatch
                    ),
                    FTSettingItem(
                        1,
                        "search",
                        "Search for bracelet",
                        null,
                        R.drawable.ic_bracelet
                    ),
                    FTSettingItem(
                        1,
                        "time_sync",
                        "Update Time",
                        null,
                        R.drawable.ic_sync
                    ),
                    FTSettingItem(
                        1,
                        "reset",
                        "Factory reset",
                        null,
                        R.drawable.ic_reset
                    )

                )

            } else {

                items = listOf(

                    FTSettingItem(
                        0,
                        "header",
                        "Header",
                        null,
                        null
                    ),
                    FTSettingItem(
                        2,
                        "notification",
                        "Notification",
                        deviceState.isNotice,
                        R.drawable.ic_bell,
                    ),
                    FTSettingItem(
                        1,
                        "device_settings",
                        "Device settings",
                        null,
                        R.drawable.ic_device_settings
                    ),
                    FTSettingItem(
                        1,
                        "watch_face",
                        "Watch face",
                        null,
                        R.drawable.ic_watch_face
                    ),
                    FTSettingItem(
                        1,
                        "alarms",
                        "Alarms",
                        null,
                        R.drawable.ic_alarm_ftsettings
                    ),
                    FTSettingItem(
                        1,
                        "goal_settings",
                        "Goal settings",
                        null,
                        R.drawable.ic_goal
                    ),
                    FTSettingItem(
                        1,
                        "sport_mode",
                        "Sport mode",
                        null,
                        R.drawable.ic_sport_mode
                    ),
                    FTSettingItem(
                        2,
                        "raise_wrist",
                        "Raise Wrist to wake screen",
                        deviceState.handHabits,
                        R.drawable.ic_wristwatch
                    ),
                    FTSettingItem(
                        1,
                        "search",
                        "Search for bracelet",
                        null,
                        R.drawable.ic_bracelet
                    ),
                    FTSettingItem(
                        1,
                        "time_sync",
                        "Update Time",
                        null,
                        R.drawable.ic_sync
                    ),
                    FTSettingItem(
                        1,
                        "reset",
                        "Factory reset",
                        null,
                        R.drawable.ic_reset
                    )

                )

            }

        }

    }

    /**
     * Turns the stored integer codes into display strings: 0 means Metric, Celsius and 24 Hour
     * respectively, and any other value the alternative. Only the S5 list gets a temp_unit row.
     */
    private fun initUnitSettingsData() {

        val deviceState = S5DeviceManager.getInstance().deviceState

        deviceState?.let {

            val unit = if (deviceState.unit == 0) "Metric" else "Imperial"
            val tempUnit = if (deviceState.tempUnit == 0) "Celsius" else "Fahrenheit"
            val timeFormat = if (deviceState.timeFormat == 0) "24 Hour" else "12 Hour"

            val device = S5DeviceManager.getInstance().connectedDevice

            if (device?.deviceModel() == BLEDeviceModel.S5) {

                items = listOf(

                    FTSettingItem(
                        3,
                        "unit",
                        "Unit settings",
                        unit,
                        null,
                    ),
                    FTSettingItem(
                        3,
                        "temp_unit",
                        "Temp unit",
                        tempUnit,
                        null,
                    ),
                    FTSettingItem(
                        3,
                        "time_mode",
                        "Time Mode",
                        timeFormat,
                        null,
                    )

                )


            } else {

                items = listOf(

                    FTSettingItem(
                        3,
                        "unit",
                        "Unit settings",
                        unit,
                        null,
                    ),
                    FTSettingItem(
                        3,
                        "time_mode",
                        "Time Mode",
                        timeFormat,
                        null,
                    )

                )

            }

        }

    }

    private fun initGoalSettingsData() {

        // The list is built only inside this callback, so until it runs items is empty and
        // onViewCreated shows nothing; the callback then calls setData itself.
        S5DeviceManager.getInstance().getTarget {

            goal = it

            // Falls back to 1000 when no Goal comes back, which is also the first choice in the
            // steps dialog.
            val stepsCount = it?.goalStep ?: 1000

            items = listOf(
                FTSettingItem(
                    3,
                    "steps_count",
                    "Steps count",
                    stepsCount.toString(),
                    null,
                ),
            )

            adapter.setData(items)

        }

    }

    /**
     * Offers fixed targets from 1000 to 20000 in steps of 1000 as a single-choice list, with the
     * row's current value checked.
     */
    internal fun showStepsCountDialog(item: FTSettingItem) {

        val values = arrayOf(
            "1000",
            "2000",
            "3000",
            "4000",
            "5000",
            "6000",
            "7000",
            "8000",
            "9000",
            "10000",
            "11000",
            "12000",
            "13000",
            "14000",
            "15000",
            "16000",
            "17000",
            "18000",
            "19000",
            "20000",
        )

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Select steps count")
        // indexOf compares the row value with these strings; a stored goal that is not among them,
        // such as 1500, gives -1 and no item is preselected.
        builder.setSingleChoiceItems(
            values,
            values.indexOf(item.settingValue),
        ) { di, i ->

            item.settingValue = values[i]

            // The target is sent only when a Goal was loaded; with goal null only the row text
            // changes. Example: picking index 4 sets goalStep to 5000 and passes the edited Goal
            // to setTarget.
            goal?.apply {
                goalStep = values[i].toInt()
                S5DeviceManager.getInstance().setTarget(this)
            }

            // The row was edited in place, so the list is redrawn, and dismissing right after the
            // pick lets one tap both choose and close.
            adapter.notifyDataSetChanged()
            di.dismiss()

        }

        val dialog = builder.create()
        dialog.show()

    }

}
