/*
 * Wraps the BLE device API calls for a user. Each method passes the service's reply to
 * responseHandler.handleSuccess and any thrown exception to handleException, so callers get a
 * Resource back instead of a raw exception. One instance is shared through getInstance, which
 * builds it on first use under a lock.
 */
package com.seltetix.repository

import android.content.Context
import com.seltetix.api.BleDeviceApiService
import com.seltetix.api.Resource
import com.seltetix.api.request.AddBleDeviceRequestBody
import com.seltetix.api.request.UpdateBleDeviceRequestBody
import com.seltetix.api.response.AddBleDeviceResponse
import com.seltetix.api.response.GetBleDevicesResponse
import com.seltetix.api.response.NoDataResponse

class BleDeviceRepository(private val context: Context, private val bleDeviceApiService: BleDeviceApiService) : BaseRepository() {

    companion object {
        /**
         * Volatile so a thread that skips the lock still sees an instance fully published by
         * another thread.
         */
        @Volatile private var instance: BleDeviceRepository? = null

        /**
         * Double-checked locking means only the first call's context and service are used; later
         * calls get that same instance and their arguments are ignored.
         */
        fun getInstance(context: Context, bleDeviceApiService: BleDeviceApiService) =
            instance ?: synchronized(this) {
                instance ?: BleDeviceRepository(context, bleDeviceApiService).also { instance = it }
            }
    }

    /**
     * The userId is passed straight through to the service, with no check here.
     */
    suspend fun getBleDevices(userId: String): Resource<GetBleDevicesResponse> = try {
        responseHandler.handleSuccess(bleDeviceApiService.getBleDevices(userId))
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    suspend fun addBleDevice(userId: String, addBleDeviceRequestBody: AddBleDeviceRequestBody): Resource<AddBleDeviceResponse> = try {
        responseHandler.handleSuccess(bleDeviceApiService.addBleDevice(userId, addBleDeviceRequestBody))
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    suspend fun updateBleDevice(userId: String, bleDeviceId: String, updateBleDeviceRequestBody: UpdateBleDeviceRequestBody): Resource<AddBleDeviceResponse> = try {
        responseHandler.handleSuccess(bleDeviceApiService.updateBleDevice(userId, bleDeviceId, updateBleDeviceRequestBody))
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    suspend fun deleteBleDevice(userId: String, bleDeviceId: String): Resource<NoDataResponse> = try {
        responseHandler.handleSuccess(bleDeviceApiService.deleteBleDevice(userId, bleDeviceId))
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }
}
