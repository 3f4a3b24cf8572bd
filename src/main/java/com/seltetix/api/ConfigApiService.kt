/*
 * Fetches the server configuration from the v3 endpoint and returns the raw Retrofit Response for
 * the caller to inspect.
 */
package com.seltetix.api

import com.seltetix.api.response.GetServerConfigResponse
import retrofit2.Response
import retrofit2.http.GET

interface ConfigApiService {
    @GET("/api/v3/server_config")
    suspend fun getServerConfig(): Response<GetServerConfigResponse>
}
