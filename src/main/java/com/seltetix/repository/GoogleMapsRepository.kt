/*
 * Fetches directions between an origin and a destination through MapsApiService using a key the
 * caller supplies. The response or any thrown exception becomes a Resource through the inherited
 * responseHandler. getInstance keeps one lazily created instance.
 */
package com.seltetix.repository

import android.content.Context
import com.seltetix.api.MapsApiService
import com.seltetix.api.Resource
import com.seltetix.api.response.GoogleMapsResponse

class GoogleMapsRepository(
    private val context: Context,
    private val mapsApiService: MapsApiService
) : BaseRepository() {

    companion object {
        @Volatile
        private var instance: GoogleMapsRepository? = null

        /**
         * The first call's context and service are kept, and the arguments of later calls are
         * ignored.
         */
        fun getInstance(context: Context, mapsApiService: MapsApiService) = instance ?: synchronized(this) {
            instance ?: GoogleMapsRepository(context, mapsApiService).also { instance = it }
        }
    }

    suspend fun getDirections(origin: String, destination: String, key: String): Resource<GoogleMapsResponse> = try {
        responseHandler.handleSuccess(mapsApiService.getDirections(origin, destination, key))
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }
}
