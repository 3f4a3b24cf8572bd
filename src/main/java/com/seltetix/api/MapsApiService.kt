/*
 * Declares a Retrofit call that sends origin, destination and key as query parameters to the
 * relative json path and hands back the whole HTTP response.
 */
package com.seltetix.api

import com.seltetix.api.response.GoogleMapsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MapsApiService {
    /**
     * Resolves under the directions base URL as json?origin=…&destination=…&key=….
     */
    @GET("json")
    suspend fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("key") key: String
    ): Response<GoogleMapsResponse>
}
