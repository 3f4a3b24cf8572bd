/*
 * Runs an optional completion once the alarm write finishes, on success and on failure alike, so
 * callers learn only that the write ended, not whether it worked.
 */
package com.seltetix.manager

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException

class AlarmsListener(
    private val completion: (() -> Unit)?
    ) : OnLeWriteCharacteristicListener() {
    override fun onSuccess(handlerBleDataResult: HandlerBleDataResult?) {
        completion?.let { it() }
    }

    override fun onFailed(e: WriteBleException?) {
        completion?.let { it() }
    }
}
