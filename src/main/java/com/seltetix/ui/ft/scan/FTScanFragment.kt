/*
 * Lists nearby Bluetooth LE devices and connects to the one the user taps. When the view is
 * created it registers a connect callback with the S5DeviceManager singleton and checks location
 * permission and Bluetooth. It initialises the BLE module if needed and then starts a timed scan
 * whose results build a sorted device list in the adapter. Tapping an item stops scanning, shows a
 * progress indicator and asks the manager to connect. The connect callback hides the indicator and
 * navigates to the home screen, and the callbacks on the shared manager are cleared after they
 * fire and on destroy.
 */
package com.seltetix.ui.ft.scan

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.R
import com.seltetix.adapter.FTScanAdapter
import com.seltetix.adapter.RecyclerItemDecoration
import com.seltetix.databinding.FragmentFtScanBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.manager.S5DeviceManager
import com.seltetix.ui.base.BaseFragment
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeScanListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ScanBleException
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanRecord
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanResult

class FTScanFragment : BaseFragment() {
    /**
     * Set in onCreateView before setupUI runs, which matters because setupUI may already start a
     * scan that touches swipeContainer.
     */
    private lateinit var binding: FragmentFtScanBinding
    private val adapter by lazy { FTScanAdapter() }
    /**
     * Collects every distinct device seen while this fragment lives; nothing here clears it, so a
     * later scan keeps earlier entries.
     */
    private var devices = mutableListOf<BLEDevice>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFtScanBinding.inflate(inflater, container, false)
        // setupUI starts the permission check and scan here, before onViewCreated attaches the
        // adapter to the RecyclerView.
        setupUI(binding)
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the location request from checkRequiredPermissionsAndScan is handled; a grant goes
        // straight to checkBleAndScan without repeating the Bluetooth-enabled check.
        if (requestCode == locationRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkBleAndScan()
            } else {
                Toast.makeText(activity, "Please allow to access this device's location for device connection", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 1. RecyclerView 设置
        adapter.setItemClickListener {
            binding.avi.show()
            stopScanning()
            S5DeviceManager.getInstance().connectToDevice(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(
           RecyclerItemDecoration(
               1,
               resources.getDimension(R.dimen.margin_small).toInt()
           )
        )
        binding.recyclerView.adapter = adapter
    }

    private fun setupUI(binding: FragmentFtScanBinding) {
        // 1. 注册连接回调
        S5DeviceManager.getInstance().didConnectHandler = {
            binding.avi.hide()
            findNavControllerSafely()
                ?.navigate(R.id.action_FTScanFragment_to_FTHomeFragment)
            S5DeviceManager.getInstance().didConnectHandler = null
        }

        // 2. 扫描 BLE 设备
        checkRequiredPermissionsAndScan()
    }

    private fun checkRequiredPermissionsAndScan() {
        // Both checks run even when the first fails, so a user lacking both sees the permission
        // dialog and the toast together; scanning starts only when both pass.
        var valid = true
        // 检查权限
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), locationRequestCode)
            valid = false
        }
        if (S5DeviceManager.getInstance().isBluetoothEnabled.not()) {
            Toast.makeText(activity, "Please turn on Bluetooth for device connection", Toast.LENGTH_SHORT).show()
            valid = false
        }

        if (valid) {
            checkBleAndScan()
        }
    }

    private fun checkBleAndScan() {
        // BLE init
        if (S5DeviceManager.getInstance().isInitialized.not()) {
            // The handler is set before initBleModule is called so the init completion can start
            // the scan, then it clears itself.
            S5DeviceManager.getInstance().didInitHandler = {
            startScanning()
                S5DeviceManager.getInstance().didInitHandler = null
            }
            S5DeviceManager.getInstance().initBleModule()
        } else {
            startScanning()
        }
    }

    private val bleScanListener = object : OnLeScanListener {

        override fun onScanResult(bluetoothDevice: BluetoothDevice?, rssi: Int, scanRecord: ScanRecord?) {
            // A new BLEDevice is built for each callback, so the contains check below relies on
            // BLEDevice's own equality to spot repeats.
            val device = BLEDevice()
            device.mDeviceAddress = bluetoothDevice?.address
            device.mDeviceName = bluetoothDevice?.name
            device.mRssi = rssi
            Log.d(logTAG, bluetoothDevice?.name ?: "")
            // The first result ends the refresh spinner that startScanning turned on.
            binding.swipeContainer.isRefreshing = false
            if (devices.contains(device).not()) {
                devices.add(device)
                // The whole list is re-sorted by BLEDevice's own ordering and passed to the
                // adapter each time a new device appears.
                devices.sort()
                adapter.setData(devices)
            }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            Log.i(logTAG, "扫描到设备：$results")
        }

        // Runs when the scanner reports the end of the scan and also from onScanFailed; an empty
        // list then shows the no-devices toast.
        override fun onScanCompleted() {
            stopScanning()
            if (devices.size == 0) {
                Toast.makeText(activity, "No devices found", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onScanFailed(e: ScanBleException?) {
            Log.e(logTAG, e.toString())
            onScanCompleted()
            stopScanning()
        }
    }

    private fun startScanning() {
        Log.d("BLE", "startScanning")
        binding.swipeContainer.isRefreshing = true
        // Each call fetches bleManager again, so when it is null the unbind and the whole scan
        // chain do nothing.
        getBleManager()?.unBind(requireContext())
        // 30 * 1000 gives 30000 as the scan period.
        getBleManager()?.setScanPeriod(30 * 1000)// 设置扫描时长
            ?.setReportDelay(0)// 设置数据上报延迟 单位毫秒
            ?.startScan(requireContext(), bleScanListener)// 开始扫描
    }

    private fun stopScanning() {
        binding.swipeContainer.isRefreshing = false
        getBleManager()?.stopScan()
    }

    /**
     * Both manager callbacks capture this fragment's binding, and the singleton outlives the
     * fragment, so they are cleared here.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 注销回调，回调持有 context
        S5DeviceManager.getInstance().didConnectHandler = null
        S5DeviceManager.getInstance().didInitHandler = null
        stopScanning()
    }

    private fun getBleManager() = S5DeviceManager.getInstance().bleManager

    private val logTAG = "BLE"
    /**
     * Matched in onRequestPermissionsResult to recognise the location request.
     */
    private val locationRequestCode = 1000
}
