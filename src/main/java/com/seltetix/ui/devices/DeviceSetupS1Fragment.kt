/*
 * Shows a two-column grid of pairable equipment fetched through the activity-scoped workout filter
 * view model, and appends two local S5 and S20 entries to each successful result. Tapping S5 or
 * S20 opens either the scan screen or the home screen, depending on the model currently connected
 * through S5DeviceManager. Tapping any other item looks up its name in fsDeviceTypeMapping and,
 * after a BLE permission check, starts a FitShow scan. The manager's connectHandler, installed in
 * subscribeUi, then hides the loading overlay and, on success, sends the device's type, name and
 * address to the BLE device view model, whose result is reported by a toast.
 */
package com.seltetix.ui.devices

import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager

import com.seltetix.R
import com.seltetix.adapter.EquipmentAdapter
import com.seltetix.adapter.RecyclerItemDecoration
import com.seltetix.api.request.AddBleDeviceRequestBody
import com.seltetix.api.response.Equipment
import com.seltetix.databinding.FragmentDeviceSetupBinding
import com.seltetix.extension.deviceModel
import com.seltetix.manager.FitShowDeviceManager
import com.seltetix.manager.S5DeviceManager
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.BlePermissionsUtils
import com.seltetix.utility.FSDeviceType
import com.seltetix.utility.InjectorUtils
import com.seltetix.utility.LoadingScreen
import com.seltetix.utility.android12BLEPermissions
import com.seltetix.utility.blePermissions
import com.seltetix.utility.fsDeviceTypeMapping
import com.seltetix.viewmodel.BleDeviceViewModel
import com.seltetix.viewmodel.WorkoutFilterViewModel

class DeviceSetupS1Fragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so subscribeUi, onViewCreated and every click handler rely on it
     * already being set.
     */
    private lateinit var binding: FragmentDeviceSetupBinding
    private val adapter by lazy { EquipmentAdapter() }
    /**
     * Scoped to the host activity, so the same instance is returned to any other fragment of that
     * activity that requests it this way.
     */
    private val workoutFilterViewModel: WorkoutFilterViewModel by activityViewModels {
        InjectorUtils.provideWorkoutFilterViewModelFactory(requireContext())
    }

    private val bleDeviceViewModel: BleDeviceViewModel by viewModels {
        InjectorUtils.provideBleDeviceViewModelFactory(requireContext())
    }

    /**
     * The connectHandler assigned in subscribeUi replaces whatever handler this instance held
     * before.
     */
    private val fsManager = FitShowDeviceManager.getInstance()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentDeviceSetupBinding.inflate(inflater, container, false)
        binding.btnLearnMore.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.action_deviceSetupS1Fragment_to_deviceSetupS2Fragment)
        }
        // A swipe re-fetches the list; the spinner is cleared in the getEquipmentsLiveData
        // observer, not here.
        binding.swipeContainer.setOnRefreshListener {
            workoutFilterViewModel.getPairingEquipments()
        }
        subscribeUi(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setItemClickListener { onClickEquipment(it) }
        // The span count of 2 matches the column count given to the item decoration, which spaces
        // the items by margin_small.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(
            RecyclerItemDecoration(
                2,
                resources.getDimension(R.dimen.margin_small).toInt()
            )
        )
        binding.recyclerView.adapter = adapter
        // The spinner is switched on by hand because the first fetch is not started by a swipe;
        // the observer turns it off for both success and failure.
        binding.swipeContainer.isRefreshing = true
        workoutFilterViewModel.getPairingEquipments()
    }

    private fun scanFitShowDevices(fsDeviceType: FSDeviceType) {
        // When permissions are granted, the Bluetooth enable prompt is shown and the scan starts
        // straight away, without waiting for the user's answer to that prompt.
        if (BlePermissionsUtils.checkBlePermissions(requireActivity())) {
            onBlePermissionsEnabled()
            LoadingScreen.displayLoadingWithText(context, "Scanning...", true)
            fsManager.startScan(fsDeviceType)
        } else {
            showBLEPermissionAlert()
        }
    }

    private fun showBLEPermissionAlert() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.ble_permissions_alert))
        builder.setMessage(getString(R.string.ble_permissions_alert_message))

        // Add a button to the alert dialog
        builder.setPositiveButton("OK") { dialog, which ->
            // Handle the button click event
            requestBLEPermissions()
        }
        builder.show()
    }

    /**
     * Registered as a property initializer because an activity result launcher must be registered
     * before the fragment is created. After the user answers, only the Bluetooth enable step runs,
     * so another tap on the equipment is needed to scan.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (BlePermissionsUtils.checkBlePermissions(requireActivity())) onBlePermissionsEnabled()
        }

    /**
     * API 31 (S) and later request android12BLEPermissions; older versions request blePermissions.
     */
    private fun requestBLEPermissions() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        requestMultiplePermissions.launch(android12BLEPermissions)
    } else {
        requestMultiplePermissions.launch(blePermissions)
    }

    private fun onBlePermissionsEnabled() {
        enableBluetooth()
    }

    private fun enableBluetooth() {
        val bluetoothAdapter = ContextCompat.getSystemService(
            requireActivity(),
            BluetoothManager::class.java
        )?.adapter
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // Comparing with false means a missing Bluetooth service or adapter (null) skips the
        // prompt, just as an already enabled adapter does.
        if (bluetoothAdapter?.isEnabled == false) {
            startActivityForResult(enableBtIntent, 100)
        }
    }

    private fun subscribeUi(binding: FragmentDeviceSetupBinding) {
        workoutFilterViewModel.getEquipmentsLiveData.observe(viewLifecycleOwner) { res ->
            binding.swipeContainer.isRefreshing = false
            if (res.isSuccessful) {
                // A successful response with a null body leaves the grid unchanged and shows no
                // toast.
                res.data?.data?.let {
                    // Add S5 and S20 Device
                    val list = it.toMutableList()
                    val s5Device =
                        Equipment(
                            "S5",
                            "Fitness Tracker",
                            "https://seltetix.s3.us-east-2.amazonaws.com/thumbnails/s5.jpg",
                            null,
                            null,
                            false
                        )
                    val s20Device =
                        Equipment(
                            "S20",
                            "New Fitness Tracker",
                            "https://seltetix.s3.us-east-2.amazonaws.com/thumbnails/fitness-tracker-v2.png",
                            null,
                            null,
                            false
                        )
                    // The two local entries are added after the server items, so they appear at
                    // the end of the grid on every refresh; toList hands the adapter a read-only
                    // copy.
                    list.add(s5Device)
                    list.add(s20Device)
                    adapter.setData(list.toList())
                }
            } else {
                Toast.makeText(activity, res.error?.message, Toast.LENGTH_SHORT).show()
            }
        }
        bleDeviceViewModel.addBleDeviceLiveData.observe(this.viewLifecycleOwner) { res ->
            adapter.notifyDataSetChanged()
            if (res.isSuccessful) {
                Toast.makeText(activity, "Successfully Paired and Saved", Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(activity, res.error?.message, Toast.LENGTH_SHORT).show()
            }
        }
        // FitShow Setup Listener
        fsManager.connectHandler = { bleDevice, fsDeviceType, errorMessage ->
            LoadingScreen.hideLoading()
            if (errorMessage != null) {
                // The toast is skipped once the user has left the screen or the activity is
                // finishing, as the callback can arrive after either.
                if (activity?.isFinishing == false) {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
                }
            } else {
                // A callback with no error and a null device does nothing beyond hiding the
                // loading overlay.
                bleDevice?.let {
                    val addBleDeviceRequestBody = AddBleDeviceRequestBody(
                        fsDeviceType!!.raw,
                        bleDevice.name,
                        bleDevice.address
                    )
                    bleDeviceViewModel.addBleDevice(addBleDeviceRequestBody)
                }
            }
        }
    }

    private fun onClickEquipment(equipment: Equipment) {
        // For S5 and S20 equipment
        if (equipment.equipmentId == "S5" || equipment.equipmentId == "S20") {
            // With no connected device, the safe call yields null and toString gives "null", which
            // never matches "S5" or "S20", so the scan screen opens. An S5 that is connected while
            // the user taps S20 also leads to the scan screen.
            val connectedModel = S5DeviceManager.getInstance().connectedDevice?.deviceModel().toString()
            if (connectedModel != equipment.equipmentId) {
                Navigation.findNavController(binding.root).navigate(R.id.action_deviceSetupS1Fragment_to_FTScanFragment)
            } else {
                Navigation.findNavController(binding.root).navigate(R.id.action_deviceSetupS1Fragment_to_FTHomeFragment)
            }
            return
        }
        // The lookup is keyed by equipment name rather than id; a name with no mapping makes the
        // tap do nothing.
        val fsDeviceType = fsDeviceTypeMapping[equipment.equipmentName]
        if (fsDeviceType != null) {
            // Both conditions must hold: a device of the same type that is no longer connected is
            // scanned for again.
            if (fsManager.connectedDeviceType == fsDeviceType && fsManager.connected) {
                Toast.makeText(activity, R.string.already_connected, Toast.LENGTH_SHORT).show()
            } else {
                scanFitShowDevices(fsDeviceType)
            }
        }
    }
}
