/*
 * Builds an FTHomeData for one calendar day by summing the repository's step and sleep records
 * between the day's start and end, then hands it to the completion on the main dispatcher.
 */
package com.seltetix.manager

import com.seltetix.extension.endOfDay
import com.seltetix.extension.startOfDay
import com.seltetix.repository.FTRepository

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun getDataByDate(
    repo: FTRepository,
    date: Date,
    completion: ((FTHomeData) -> Unit)?
    ) {
    val steps = repo.getStepByDateRange(date.startOfDay(), date.endOfDay())
    val sleeps = repo.getSleepByDateRange(date.startOfDay(), date.endOfDay())

    val data = FTHomeData()

    steps?.let {
        var totalSteps = 0
        var totalCalories = 0f
        var totalDistance = 0f
        for (step in it) {
            totalSteps += step.step ?: 0
            totalCalories += step.calories ?: 0f
            totalDistance += step.distance ?: 0f
        }

        data.step = totalSteps
        // Null fields count as 0, and calories and distance are summed as floats and truncated
        // only here; for example, 12.7 and 3.6 give 16.
        data.calories = totalCalories.toInt()
        data.distance = totalDistance.toInt()
    }

    sleeps?.let {
        var totalSleeps = 0
        for (sleep in it) {
            totalSleeps += sleep.duration ?: 0
        }
        data.sleep = totalSleeps
    }

    GlobalScope.launch(Dispatchers.Main) {
        completion?.invoke(data)
    }
}
