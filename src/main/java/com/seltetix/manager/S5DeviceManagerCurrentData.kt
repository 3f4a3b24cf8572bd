/*
 * Suspends through four readings in turn: temperature, steps, heart rate and sleep. It merges them
 * into one FTHomeData and passes that to completion. A null step or heart-rate reading leaves its
 * fields null.
 */
package com.seltetix.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal suspend fun S5DeviceManager.collectCurrentData(completion: ((data: FTHomeData) -> Unit)?) {
    val temp = getCurrentTemp()
    val sport = getCurrentStep()
    val heartRate = getCurrentHeartRate()
    val sleep = getCurrentSleep()
    val data = FTHomeData().apply {
        step = sport?.totalStepCount
        calories = sport?.totalCalory
        distance = sport?.totalDistance
        this.heartRate = heartRate?.silentHeart
        dBloodPressure = heartRate?.fz
        sBloodPressure = heartRate?.ss
        bloodOxygen = heartRate?.oxygen
        this.temp = temp
        this.sleep = sleep
    }
    // Completion always runs on the main dispatcher, whichever dispatcher the caller used.
    GlobalScope.launch(Dispatchers.Main) {
        completion?.invoke(data)
    }
}
