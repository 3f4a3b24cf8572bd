/*
 * Fetches the server configuration through ConfigApiService. The reply goes to
 * responseHandler.handleSuccess and any exception to handleException, so the caller receives a
 * Resource. getInstance lazily creates one shared instance under a lock.
 */
package com.seltetix.repository

import android.content.Context
import com.seltetix.api.ConfigApiService
import com.seltetix.api.Resource
import com.seltetix.api.response.GetServerConfigResponse

class ConfigRepository(private val context: Context, private val configApiService: ConfigApiService) : BaseRepository() {

    companion object {
        @Volatile private var instance: ConfigRepository? = null

        /**
         * Later calls return the first instance and ignore their arguments.
         */
        fun getInstance(context: Context, configApiService: ConfigApiService) =
            instance ?: synchronized(this) {
                instance ?: ConfigRepository(context, configApiService).also { instance = it }
            }
    }

    suspend fun getServerConfig(): Resource<GetServerConfigResponse> = try {
        responseHandler.handleSuccess(configApiService.getServerConfig())
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }
}
