/*
 * Adapts the SDK's write callback into a plain alarms callback. Success passes on the result when
 * it is a list. Failure, or a result that is not a list, gives an empty list.
 */
package com.seltetix.manager

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException

internal class S5DeviceManagerAlarmsListener(
    val completion: ((alarms : List<Alarm>) -> Unit)?
) : OnLeWriteCharacteristicListener() {
    override fun onSuccess(handlerBleDataResult: HandlerBleDataResult?) {
        completion?.invoke(handlerBleDataResult!!.data as? List<Alarm> ?: listOf())
    }

    override fun onFailed(e: WriteBleException?) {
        completion?.invoke(arrayListOf())
    }
}
