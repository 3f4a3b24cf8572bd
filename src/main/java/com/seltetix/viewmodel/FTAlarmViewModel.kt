/*
 * Keeps a device's alarm list in alarmsLiveData. getAlarms loads that list through
 * S5DeviceManager. Each edit copies the current list, changes the copy and sends the whole list
 * with setAlarms. The copy is published only when that call's callback runs.
 */
package com.seltetix.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltetix.manager.S5DeviceManager
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

class FTAlarmViewModel: ViewModel() {

    private val parentJob = Job()
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default
    private val scope = CoroutineScope(coroutineContext)

    val alarmsLiveData: MutableLiveData<List<Alarm>> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        scope.coroutineContext.cancelChildren()
    }

    fun getAlarms() {
        S5DeviceManager.getInstance().getAlarms {
            alarmsLiveData.postValue(it)
        }
    }

    /**
     * Does nothing until a list has been loaded, because a null value skips the let block. Working
     * on a copy leaves the observed list unchanged if the device call never calls back.
     */
    fun addAlarm(alarm: Alarm) {
        alarmsLiveData.value?.toMutableList()?.let { list ->
            list.add(alarm)
            S5DeviceManager.getInstance().setAlarms(list) {
                alarmsLiveData.postValue(list)
            }
        }
    }

    /**
     * index must lie within the current list, or the assignment throws before anything is sent to
     * the device.
     */
    fun replaceAlarm(alarm: Alarm, index: Int) {
        alarmsLiveData.value?.toMutableList()?.let { list ->
            list[index] = alarm
            S5DeviceManager.getInstance().setAlarms(list) {
                alarmsLiveData.postValue(list)
            }
        }
    }

    /**
     * Has the same bounds rule as replaceAlarm, and alarms behind index move down by one; for
     * example, deleting index 1 from [a, b, c] sends [a, c].
     */
    fun deleteAlarm(index: Int) {
        alarmsLiveData.value?.toMutableList()?.let { list ->
            list.removeAt(index)
            S5DeviceManager.getInstance().setAlarms(list) {
                alarmsLiveData.postValue(list)
            }
        }
    }
}
