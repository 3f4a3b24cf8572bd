/*
 * Bridges the SDK's temperature read to a suspended coroutine by resuming its Continuation with an
 * Int? value. The shared BooleanRef makes the first callback win: later callbacks see it set and
 * do nothing, because a Continuation may be resumed only once.
 */
package com.seltetix.manager

import android.util.Log

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.TempInfo
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class CurrentTempListener(
    private val resumed: Ref.BooleanRef,
    private val continuation: Continuation<Int?>,
    private val manager: S5DeviceManager
    ) : OnLeWriteCharacteristicListener() {
    override fun onSuccess(result: HandlerBleDataResult?) {
        if (!resumed.element) {
            Log.d(manager.logTAG, "getCurrentTemp - End")
            val tempData = result?.data as? TempInfo
            // When tmpHandler is 0, the forehead value is returned, with 0 mapped to null; for
            // example, tmpHandler 0 and tmpForehead 365 resume with 365. Otherwise tmpHandler
            // itself is returned, or null if the data was not a TempInfo.
            if (tempData != null && tempData.tmpHandler == 0) {
                if (tempData.tmpForehead != 0) {
                    continuation.resume(tempData.tmpForehead)
                } else {
                    continuation.resume(null)
                }
            } else {
                continuation.resume(tempData?.tmpHandler)
            }
            resumed.element = true
        }
    }

    override fun onFailed(e: WriteBleException?) {
        if (!resumed.element) {
            Log.d(manager.logTAG, "getCurrentTemp - End")
            continuation.resume(null)
            resumed.element = true
        }
    }
}
