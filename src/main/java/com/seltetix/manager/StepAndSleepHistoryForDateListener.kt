/*
 * Reads step and sleep history from the device one day at a time, moving backwards. Each complete
 * result is stored through the manager's repository; while hasNext is set, the caller's Calendar
 * is moved back one day and the next request reuses the same completion, so it runs once, when the
 * chain ends or a write fails.
 */
package com.seltetix.manager

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSportItem
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException

import java.util.Calendar

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StepAndSleepHistoryForDateListener(
    private val manager: S5DeviceManager,
    private val calendar: Calendar,
    private val completion: (() -> Unit)?
    ) : OnLeWriteCharacteristicListener() {
    override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
        // Results that are not complete are ignored and do not call the completion.
        if (handlerBleDataResult.isComplete) {
            val healthHistory = handlerBleDataResult.data as? List<HealthSportItem>
            val sleepHistory = handlerBleDataResult.sleepItems

            if (!healthHistory.isNullOrEmpty()) {
                // Inserts are launched without being awaited, so they may still be running when
                // the next request goes out or the completion fires.
                GlobalScope.launch {
                    for (step in healthHistory) {
                        manager.repository.insertStep(step)
                    }
                }
            }

            if (!sleepHistory.isNullOrEmpty()) {
                GlobalScope.launch {
                    for (sleep in sleepHistory) {
                        manager.repository.insertSleep(sleep)
                    }
                }
            }

            // check if there are more step and sleep that needs to be loaded
            if (handlerBleDataResult.hasNext) {
                calendar.add(Calendar.DATE, -1)
                manager.getStepAndSleepHistoryForDate(
                    calendar = calendar,
                    completion = completion
                )
            } else {
                completion?.let { it() }
            }
        }
    }

    override fun onFailed(e: WriteBleException) {
        completion?.let { it() }
    }
}
