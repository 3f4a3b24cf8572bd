/*
 * Runs list, add, update and delete requests for the signed-in user's BLE devices on background
 * coroutines and posts each result to its own LiveData. Each request reads the user id from the
 * session when its coroutine runs. All requests share one scope built on a single parent job with
 * the Default dispatcher, so cancelling its children stops in-flight requests while the scope
 * stays usable for later calls.
 */
package com.seltetix.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltetix.api.Resource
import com.seltetix.api.request.AddBleDeviceRequestBody
import com.seltetix.api.request.UpdateBleDeviceRequestBody
import com.seltetix.api.response.AddBleDeviceResponse
import com.seltetix.api.response.GetBleDevicesResponse
import com.seltetix.api.response.NoDataResponse
import com.seltetix.manager.SessionManager
import com.seltetix.repository.BleDeviceRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class BleDeviceViewModel(private val bleDeviceRepository: BleDeviceRepository) : ViewModel() {
    private val parentJob = Job()
    /**
     * This works because coroutineContext is a getter with no backing field, so it can be read
     * here before its declaration below.
     */
    private val scope = CoroutineScope(coroutineContext)
    /**
     * Results are posted rather than set because they arrive on a Default-dispatcher thread;
     * postValue hands them to the main thread.
     */
    val getBleDevicesLiveData: MutableLiveData<Resource<GetBleDevicesResponse>> =
        MutableLiveData()
    val addBleDeviceLiveData: MutableLiveData<Resource<AddBleDeviceResponse>> = MutableLiveData()
    val updateBleDeviceLiveData: MutableLiveData<Resource<AddBleDeviceResponse>> =
        MutableLiveData()
    val deleteBleDeviceLiveData: MutableLiveData<Resource<NoDataResponse>> = MutableLiveData()

    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default

    /**
     * Cancels the running requests only; parentJob stays active, so later launches still run.
     */
    fun cancelRequests() = coroutineContext.cancelChildren()

    fun getBleDevices() {
        scope.launch {
            // With no session, an empty user id is passed to the repository.
            val getBleDevicesResult = bleDeviceRepository.getBleDevices(getUserId() ?: "")
            getBleDevicesLiveData.postValue(getBleDevicesResult)
        }
    }

    fun addBleDevice(body: AddBleDeviceRequestBody) {
        scope.launch {
            val addBleDeviceResult = bleDeviceRepository.addBleDevice(getUserId() ?: "", body)
            addBleDeviceLiveData.postValue(addBleDeviceResult)
        }
    }

    fun updateBleDevice(bleDeviceId: String, body: UpdateBleDeviceRequestBody) {
        scope.launch {
            val updateBleDeviceResult =
                bleDeviceRepository.updateBleDevice(getUserId() ?: "", bleDeviceId, body)
            updateBleDeviceLiveData.postValue(updateBleDeviceResult)
        }
    }

    fun deleteBleDevice(bleDeviceId: String) {
        scope.launch {
            val deleteBleDeviceResult = bleDeviceRepository.deleteBleDevice(getUserId() ?: "", bleDeviceId)
            deleteBleDeviceLiveData.postValue(deleteBleDeviceResult)
        }
    }

    private fun getUserId(): String? {
        return SessionManager.getInstance().session?.id
    }

    /**
     * Only the children are cancelled, so a request still running when the ViewModel is cleared
     * stops before it can post a result.
     */
    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancelChildren()
    }
}
