/*
 * Turns the SDK's step write callback into a resumption of a suspended coroutine. On success it
 * resumes with the result if that is a HealthSport, and with null otherwise. On failure it resumes
 * with null. Resuming a Continuation twice throws IllegalStateException, so both paths check the
 * shared flag first.
 */
package com.seltetix.manager

import android.util.Log
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSport
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal class S5DeviceManagerStepListener(
    // Shared flag so the continuation is resumed only once
    private val resumed: Ref.BooleanRef,
    private val continuation: Continuation<HealthSport?>,
    private val manager: S5DeviceManager
) : OnLeWriteCharacteristicListener() {

    override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
        // The cast runs before the flag check. A result of another type becomes null.
        var sport = handlerBleDataResult.data as? HealthSport
        if (!resumed.element) {
            Log.d(manager.logTAG, "getCurrentStep - End")
            continuation.resume(sport)
            // The flag is set after resume. Any later callback is ignored.
            resumed.element = true
        }
    }

    override fun onFailed(e: WriteBleException) {
        if (!resumed.element) {
            Log.d(manager.logTAG, "getCurrentStep - End")
            continuation.resume(null)
            resumed.element = true
        }
    }
}
