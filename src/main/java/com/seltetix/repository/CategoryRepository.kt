/*
 * Fetches the categories for a workout type from CategoryApiService. The reply goes through
 * responseHandler.handleSuccess and any exception through handleException, so callers receive a
 * Resource. A single lazily created instance is shared via getInstance.
 */
package com.seltetix.repository

import android.content.Context
import com.seltetix.api.CategoryApiService
import com.seltetix.api.Resource
import com.seltetix.api.response.GetCategoriesResponse

class CategoryRepository(private val context: Context, private val categoryApiService: CategoryApiService) : BaseRepository() {

    companion object {
        @Volatile private var instance: CategoryRepository? = null

        /**
         * The arguments only matter on the first call, which creates the instance.
         */
        fun getInstance(context: Context, categoryApiService: CategoryApiService) =
            instance ?: synchronized(this) {
                instance ?: CategoryRepository(context, categoryApiService).also { instance = it }
            }
    }

    suspend fun getCategories(workoutType: String): Resource<GetCategoriesResponse> = try {
        responseHandler.handleSuccess(categoryApiService.getCategories(workoutType))
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }
}
