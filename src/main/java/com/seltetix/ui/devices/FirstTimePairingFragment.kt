/*
 * Shows a dialog that lists pairable equipment in a two-column grid and routes each tap either to
 * a scan screen or to a BLE scan. The list comes from the activity-scoped workoutFilterViewModel,
 * and two fixed tracker entries are appended after each successful load. Tapping other equipment
 * maps its name to an FSDeviceType, checks BLE permissions, asks for Bluetooth to be enabled and
 * starts a scan on the shared FitShowDeviceManager. The connectHandler set in subscribeUi receives
 * the scan outcome and passes a found device to bleDeviceViewModel.addBleDevice, whose LiveData
 * result ends in a toast.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.seltetix.R
import com.seltetix.adapter.EquipmentAdapter
import com.seltetix.adapter.RecyclerItemDecoration
import com.seltetix.api.request.AddBleDeviceRequestBody
import com.seltetix.api.response.Equipment
import com.seltetix.databinding.FragmentFirstTimePairingBinding
import com.seltetix.manager.FitShowDeviceManager
import com.seltetix.utility.BlePermissionsUtils
import com.seltetix.utility.FSDeviceType
import com.seltetix.utility.InjectorUtils
import com.seltetix.utility.LoadingScreen
import com.seltetix.utility.android12BLEPermissions
import com.seltetix.utility.blePermissions
import com.seltetix.utility.fsDeviceTypeMapping
import com.seltetix.viewmodel.BleDeviceViewModel
import com.seltetix.viewmodel.WorkoutFilterViewModel

class FirstTimePairingFragment : DialogFragment() {

    private lateinit var binding: FragmentFirstTimePairingBinding
    /**
     * Created on first use, so the click listener, the grid and the data updates from the observer
     * all share one instance.
     */
    private val adapter by lazy { EquipmentAdapter(true) }
    /**
     * Activity-scoped, so the equipment list and its LiveData are shared with other fragments of
     * the same activity.
     */
    private val workoutFilterViewModel: WorkoutFilterViewModel by activityViewModels {
        InjectorUtils.provideWorkoutFilterViewModelFactory(requireContext())
    }

    /**
     * The singleton outlives this dialog, and its connectHandler is reassigned each time
     * subscribeUi runs.
     */
    private val fsManager = FitShowDeviceManager.getInstance()

    /**
     * Fragment-scoped, unlike workoutFilterViewModel, so each instance of this dialog gets its
     * own.
     */
    private val bleDeviceViewModel: BleDeviceViewModel by viewModels {
        InjectorUtils.provideBleDeviceViewModelFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFirstTimePairingBinding.inflate(inflater, container, false)

        binding.btnSkip.setOnClickListener {
            findNavController().popBackStack()
        }

        // The refresh spinner is cleared by the equipment observer in subscribeUi, whether the
        // load succeeded or failed.
        binding.swipeContainer.setOnRefreshListener {
            workoutFilterViewModel.getPairingEquipments()
        }

        subscribeUi(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setItemClickListener { equipment ->
            onClickEquipment(equipment)
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(
            RecyclerItemDecoration(
                2,
                resources.getDimension(R.dimen.margin_small).toInt()
            )
        )
        binding.recyclerView.adapter = adapter
        // The spinner is shown before the first request and stays until the observer in
        // subscribeUi receives a result.
        binding.swipeContainer.isRefreshing = true
        workoutFilterViewModel.getPairingEquipments()
    }



    /**
     * When permissions are granted, the Bluetooth enable prompt is only requested and the scan
     * starts immediately without waiting for it.
     */
    private fun scanFitShowDevices(fsDeviceType: FSDeviceType) {
        if (BlePermissionsUtils.checkBlePermissions(requireActivity())) {
            onBlePermissionsEnabled()
            LoadingScreen.displayLoadingWithText(context, "Scanning...", true)
            fsManager.startScan(fsDeviceType)
        } else {
            // On this path no scan is started after permissions are granted, so the user has to
            // tap the equipment again.
            showBLEPermissionAlert()
        }
    }

    // BLE Permission
    private fun showBLEPermissionAlert() {
        val builder =
            AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.ble_permissions_alert))
        builder.setMessage(getString(R.string.ble_permissions_alert_message))
        // add a button
        builder.setPositiveButton("OK") { dialog, which ->
            requestBLEPermissions()
        }
        // create and show the alert dialog
        builder.show()
    }

    private fun requestBLEPermissions() {
        // Android 12 (API 31, S) and later use the android12BLEPermissions set, and older versions
        // use blePermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestMultiplePermissions.launch(android12BLEPermissions)
        } else {
            requestMultiplePermissions.launch(blePermissions)
        }
    }

    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (BlePermissionsUtils.checkBlePermissions(requireActivity())) {
                onBlePermissionsEnabled()
            }
        }

    private fun onBlePermissionsEnabled() {
        enableBluetooth()
    }

    private fun enableBluetooth() {
        val bluetoothManager =
            ContextCompat.getSystemService(requireActivity(), BluetoothManager::class.java)
        val bluetoothAdapter = bluetoothManager?.adapter
        // Comparing with false means a missing Bluetooth service or adapter gives null and shows
        // no prompt.
        if (bluetoothAdapter?.isEnabled == false) {
            val enableBluetoothIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // Request code 100 is used, and nothing in this fragment reads the result of that
            // prompt.
            startActivityForResult(enableBluetoothIntent, 100)
        }
    }

    private fun subscribeUi(binding: FragmentFirstTimePairingBinding) {
        workoutFilterViewModel.getEquipmentsLiveData.observe(viewLifecycleOwner, Observer {
            binding.swipeContainer.isRefreshing = false
            if (it.isSuccessful) {
                // If data is null the list is left unchanged. Otherwise the list is copied and the
                // two trackers are appended, so 3 server items show as 5.
                it.data?.data?.toMutableList()?.apply {
                    val s5 = Equipment(
                        "S5", "Fitness Tracker",
                        "https://assets.example/thumbnails/s5.jpg", null, null, false
                    )
                    val s20 = Equipment(
                        "S20", "New Fitness Tracker",
                        "https://assets.example/thumbnails/fitness-tracker-v2.png", null, null, false
                    )
                    add(s5)
                    add(s20)
                    // toList hands the adapter a read-only snapshot rather than the mutable copy.
                    adapter.setData(toList())
                }
            } else {
                Toast.makeText(activity, it.error?.message, Toast.LENGTH_SHORT).show()
            }
        })



        bleDeviceViewModel.addBleDeviceLiveData.observe(viewLifecycleOwner, Observer {
            // The list is refreshed on either outcome, before the toast is shown.
            adapter.notifyDataSetChanged()
            if (it.isSuccessful) {
                Toast.makeText(activity, "Successfully Paired and Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, it.error?.message, Toast.LENGTH_SHORT).show()
            }
        })

        // Called by the device manager with a device, its FSDeviceType and an optional error
        // message, after a scan or connection attempt.
        fsManager.connectHandler = { device, deviceType, errorMessage ->
            LoadingScreen.hideLoading()
            // An error message takes precedence; a device is saved only when no error is given.
            // The Toast is skipped once the dialog has closed or while the activity is finishing.
            errorMessage?.let {
                if (activity?.isFinishing == false) {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
                }
            } ?: device?.let { bleDevice ->
                val addBleDeviceRequestBody = AddBleDeviceRequestBody(
                    deviceType!!.raw,
                    bleDevice.name,
                    bleDevice.address
                )
                bleDeviceViewModel.addBleDevice(addBleDeviceRequestBody)
            }
        }
    }

    private fun onClickEquipment(equipment: Equipment) {
        // These IDs match the two entries appended in subscribeUi, which use the scan screen
        // instead of a direct BLE scan.
        if (equipment.equipmentId == "S5" || equipment.equipmentId == "S20") {
            findNavController().navigate(R.id.action_firstTimePairingFragment_to_FTScanFragment)
            dismiss()
        } else {
            // The lookup uses the equipment name, so equipment with no mapping does nothing when
            // tapped.
            fsDeviceTypeMapping[equipment.equipmentName]?.let { fsDeviceType ->
                scanFitShowDevices(fsDeviceType)
            }
        }
    }
}
