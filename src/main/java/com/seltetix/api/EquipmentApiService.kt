/*
 * Two GETs return the same response type: the full equipment list, and the subset served from the
 * ble path for pairing.
 */
package com.seltetix.api

import com.seltetix.api.response.GetEquipmentsResponse
import retrofit2.Response
import retrofit2.http.GET

interface EquipmentApiService {
    @GET("/api/v1/equipments/")
    suspend fun getEquipments(): Response<GetEquipmentsResponse>

    @GET("/api/v1/equipments/ble")
    suspend fun getPairingEquipments(): Response<GetEquipmentsResponse>
}
