/*
 * Fetches the full coach list with one parameterless GET that returns the raw Retrofit Response.
 */
package com.seltetix.api

import com.seltetix.api.response.GetCoachesResponse
import retrofit2.Response
import retrofit2.http.GET

interface CoachApiService {
    @GET("/api/v1/coaches/")
    suspend fun getCoaches(): Response<GetCoachesResponse>
}
