package com.seltetix.api

import com.seltetix.api.response.GoogleMapsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google Directions, relative to the maps base URL in VVFApiService.
 */
interface MapsApiService {
    @GET("json")
    suspend fun getDirections(@Query("origin") origin: String, @Query("destination") destination: String, @Query("key") key: String): Response<GoogleMapsResponse>
}
