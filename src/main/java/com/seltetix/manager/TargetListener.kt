/*
 * Passes the Goal read back from the device to the optional completion.
 */
package com.seltetix.manager

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Goal
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException

class TargetListener(
    private val completion: ((goal: Goal?) -> Unit)?
    ) : OnLeWriteCharacteristicListener() {
    override fun onSuccess(handlerBleDataResult: HandlerBleDataResult?) {
        // Data of any other type, or a null result, becomes null through the safe cast, so null
        // means either a failed write or no Goal.
        val goal = handlerBleDataResult?.data as? Goal
        completion?.invoke(goal)
    }

    override fun onFailed(e: WriteBleException?) {
        completion?.invoke(null)
    }
}
