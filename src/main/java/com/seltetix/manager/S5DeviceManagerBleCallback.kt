/*
 * Handles the SDK's init result. On code 1 it marks the manager initialized, checks the binding,
 * attaches the connect listener and starts a reconnect, then runs the pending init handler on the
 * main thread. Any other code marks the manager uninitialized.
 */
package com.seltetix.manager

import android.util.Log
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleCallbackWrapper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class S5DeviceManagerBleCallback(
    private val manager: S5DeviceManager
) : BleCallbackWrapper() {

    override fun complete(resultCode: Int, data: Any?) {
        super.complete(resultCode, data)
        if (resultCode == 1) {
            Log.d(manager.logTAG, "SDK Init Succeed")
            manager.initialized = true
            manager.checkBind()
            manager.bleManager?.setOnConnectListener(manager.bleConnectListener)
            manager.bleManager?.reconnect(manager.context)
            // The handler is cleared after it runs, so each handler set fires once.
            MainScope().launch {
                manager.didInitHandler?.invoke()
                manager.didInitHandler = null
            }
        } else {
            Log.d(manager.logTAG, "SDK Init Failed")
            manager.initialized = false
        }
    }

    override fun setSuccess() {

    }
}
