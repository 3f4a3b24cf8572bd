/*
 * Fetches categories for one workout type, and the non-null workoutType is always sent as a query
 * parameter.
 */
package com.seltetix.api

import com.seltetix.api.response.GetCategoriesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CategoryApiService {
    @GET("/api/v1/categories/")
    suspend fun getCategories(@Query("workoutType") workoutType: String): Response<GetCategoriesResponse>
}
