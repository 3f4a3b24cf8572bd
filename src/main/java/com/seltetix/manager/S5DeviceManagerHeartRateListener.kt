/*
 * Turns the SDK's heart-rate write callback into a resumption of a suspended coroutine. On success
 * it resumes with the result if that is a HealthHeartRate, and with null otherwise. On failure it
 * resumes with null. Resuming a Continuation a second time throws IllegalStateException, so both
 * paths check the shared flag first.
 */
package com.seltetix.manager

import android.util.Log
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthHeartRate
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal class S5DeviceManagerHeartRateListener(
    // Shared flag so the continuation is resumed only once
    private val resumed: Ref.BooleanRef,
    private val continuation: Continuation<HealthHeartRate?>,
    private val manager: S5DeviceManager
) : OnLeWriteCharacteristicListener() {

    override fun onSuccess(handlerBleDataResult: HandlerBleDataResult?) {
        if (!resumed.element) {
            Log.d(manager.logTAG, "getCurrentHeartRate - End")
            continuation.resume(handlerBleDataResult?.data as? HealthHeartRate)
            // The flag is set after resume. A callback that arrives later sees true and does
            // nothing.
            resumed.element = true
        }
    }

    override fun onFailed(e: WriteBleException?) {
        if (!resumed.element) {
            Log.d(manager.logTAG, "getCurrentHeartRate - End")
            continuation.resume(null)
            resumed.element = true
        }
    }
}
