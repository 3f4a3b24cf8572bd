/*
 * Turns Retrofit responses and thrown exceptions into Resource values that share one shape.
 */
package com.seltetix.api

import com.seltetix.api.response.ErrorResponse
import retrofit2.Response

/**
 * Response handler for handling api response errors and proper resource.
 */
open class ResponseHandler {
    /**
     * Despite its name, this handles both outcomes. A 2xx status yields success with the body, and
     * any other status builds an ErrorResponse from the error body. Retrofit's body() is null for
     * non-2xx responses, so the error's data is null there.
     */
    fun <T : Any> handleSuccess(response: Response<T>): Resource<T> {
        return if (response.isSuccessful) {
            Resource.success(response.body())
        } else {
            val errorResponse: ErrorResponse = ErrorResponse.Factory.create(response.errorBody())
            Resource.error(errorResponse, response.body())
        }
    }

    fun <T : Any> handleException(e: Exception): Resource<T> {
        return Resource.error(ErrorResponse.Factory.create(e), null)
    }
}
