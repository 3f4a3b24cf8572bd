/*
 * Wraps a call's outcome as a status, optional data and an optional error. Only the error factory
 * sets error, and loading may carry earlier data.
 */
package com.seltetix.api

import com.seltetix.api.response.ErrorResponse

data class Resource<out T>(val status: Status, val data: T?, val error: ErrorResponse?) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(error: ErrorResponse, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, error)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }

    /**
     * True only for SUCCESS, so LOADING counts as not successful.
     */
    val isSuccessful: Boolean
        get() = status == Status.SUCCESS
}
