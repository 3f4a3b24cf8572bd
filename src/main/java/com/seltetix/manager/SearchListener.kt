/*
 * Turns the outcome of a write into a Boolean for the optional completion: true when the SDK calls
 * onSuccess, false when it calls onFailed, and any result data is ignored.
 */
package com.seltetix.manager

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException

class SearchListener(
    private val completion: ((Boolean) -> Unit)?
    ) : OnLeWriteCharacteristicListener() {
    override fun onSuccess(result: HandlerBleDataResult?) {
        completion?.invoke(true)
    }

    override fun onFailed(e: WriteBleException?) {
        completion?.invoke(false)
    }
}
