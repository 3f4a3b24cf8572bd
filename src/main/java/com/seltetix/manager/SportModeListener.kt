/*
 * Splits sport-mode records read from the device into two lists by isSportStaus and passes them to
 * the optional completion as activity and auto.
 */
package com.seltetix.manager

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SportModeBean
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException

import java.util.ArrayList

class SportModeListener(
    private val completion: ((activity: List<SportModeBean>, auto: List<SportModeBean>) -> Unit)?
    ) : OnLeWriteCharacteristicListener() {
    override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
        // If the data is not a list, the cast yields null and both lists stay empty; a failed
        // write also delivers two empty lists, so callers cannot tell failure from no records.
        val activityHistory = handlerBleDataResult.data as? List<SportModeBean>
        val activity = mutableListOf<SportModeBean>()
        val auto = mutableListOf<SportModeBean>()

        activityHistory?.let {
            for (bean in it) {
                if (bean.isSportStaus) {
                    activity.add(bean)
                } else {
                    auto.add(bean)
                }
            }
        }

        completion?.invoke(activity, auto)
    }

    override fun onFailed(e: WriteBleException?) {
        completion?.invoke(ArrayList(), ArrayList())
    }
}
