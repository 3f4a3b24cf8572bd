/*
 * Fetches step and sleep history through the manager, then hands the optional completion to the
 * main dispatcher.
 */
package com.seltetix.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class S5DeviceManagerSyncHistoryTask(
    private val manager: S5DeviceManager,
    private val completion: (() -> Unit)?
) {

    suspend fun run() {
        manager.getStepAndSleepHistory()

        // The completion is launched rather than called, so it runs on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            completion?.invoke()
        }
    }
}
