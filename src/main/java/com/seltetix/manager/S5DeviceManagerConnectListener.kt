/*
 * Tracks the BLE link for the manager. Service discovery, not the raw connect event, sets the
 * connected flag and saves the device. One second later the clock is synced, and then the one-shot
 * connect handler fires. A disconnect or a failed connect clears the flag. When connectedDevice is
 * set, it also asks the SDK to reconnect, so the link keeps retrying while a device is remembered.
 */
package com.seltetix.manager

import android.bluetooth.BluetoothGatt
import android.util.Log
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeConnectListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ConnBleException
import com.jaltania.bluetooth.zhjbluetoothsdk.util.SPHelper
import java.util.Timer
import java.util.TimerTask

internal class S5DeviceManagerConnectListener(
    private val manager: S5DeviceManager
) : OnLeConnectListener() {

    override fun onDeviceConnecting() {
        Log.d(manager.logTAG, "onDeviceConnecting")
    }

    override fun onDeviceConnected() {
        Log.d(manager.logTAG, "onDeviceConnected")
    }

    override fun onDeviceDisconnected() {
        Log.d(manager.logTAG, "onDeviceDisconnected")
        // The reconnect is requested before the flag drops and before the disconnect handler runs.
        if(manager.connectedDevice != null){
            manager.bleManager?.reconnect(manager.context)
        }
        manager.connected = false
        manager.didDisconnectHandler?.invoke()
    }

    override fun onServicesDiscovered(bluetoothGatt: BluetoothGatt) {
        Log.d(manager.logTAG, "onServicesDiscovered")
        manager.connected = true
        // A working link resets the scan-failure count to zero.
        manager.bleManager?.setScanFaildCount(0)
        manager.bleManager?.clearDeviceCache()
        SPHelper.saveBLEDevice(manager.context, manager.connectedDevice)
        // Sync the device clock one second after connecting, then notify the connect handler once
        Timer("schedule", true).apply { schedule(object : TimerTask() {
            override fun run() {
                // The timer serves this one task, so its thread ends with it.
                this@apply.cancel()
                manager.syncTime {
                    manager.didConnectHandler?.invoke()
                    // Cleared so that a later reconnect does not fire the same handler again.
                    manager.didConnectHandler = null
                }
            }
        }, 1000) }
    }

    override fun onDeviceConnectFail(e: ConnBleException) {
        Log.d(manager.logTAG, "onDeviceConnectFail")
        manager.connected = false
        // checkBind runs before the connectedDevice test below.
        manager.checkBind()
        if(manager.connectedDevice != null){
            manager.bleManager?.reconnect(manager.context)
        }
    }
}
