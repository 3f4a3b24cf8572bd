/*
 * Declares the Retrofit calls that list, add, update and delete a user's BLE devices, all under
 * one user-scoped path. Each call suspends and returns the raw Retrofit Response, so callers check
 * the status and error body themselves.
 */
package com.seltetix.api

import com.seltetix.api.request.AddBleDeviceRequestBody
import com.seltetix.api.request.UpdateBleDeviceRequestBody
import com.seltetix.api.response.AddBleDeviceResponse
import com.seltetix.api.response.GetBleDevicesResponse
import com.seltetix.api.response.NoDataResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface BleDeviceApiService {
    @GET("/api/v1/users/{userId}/bledevices")
    suspend fun getBleDevices(@Path("userId") userId: String): Response<GetBleDevicesResponse>

    @POST("/api/v1/users/{userId}/bledevices")
    suspend fun addBleDevice(@Path("userId") userId: String, @Body body: AddBleDeviceRequestBody): Response<AddBleDeviceResponse>

    /**
     * Update answers with the same response type as add, and Retrofit URL-encodes both ids as path
     * segments.
     */
    @PUT("/api/v1/users/{userId}/bledevices/{bleDeviceId}")
    suspend fun updateBleDevice(@Path("userId") userId: String, @Path("bleDeviceId") bleDeviceId: String, @Body body: UpdateBleDeviceRequestBody): Response<AddBleDeviceResponse>

    @DELETE("/api/v1/users/{userId}/bledevices/{bleDeviceId}")
    suspend fun deleteBleDevice(@Path("userId") userId: String, @Path("bleDeviceId") bleDeviceId: String): Response<NoDataResponse>
}
