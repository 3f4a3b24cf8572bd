/*
 * Builds one uniform error record from either a failed response body or a thrown exception, so
 * callers can handle both through the same code, status, message and class fields. The body path
 * reads the record straight from JSON with Gson. The exception path picks the code from the
 * exception type and derives the message from that code through getErrorMessage. Both paths fall
 * back to HTTP 500 when nothing more specific is available.
 */
package com.seltetix.api.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltetix.api.NoConnectivityException
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

data class ErrorResponse(
    val code: Int,
    val status: String,
    val message: String,
    val `class`: String
) {
    companion object Factory {

        /**
         * With a body present, the whole record, including status and class, comes from the body's
         * JSON as is. Without a body, a fixed 500 record is returned instead.
         */
        fun create(body: ResponseBody?): ErrorResponse {
            if (body != null) {
                val gson = Gson()
                // The anonymous TypeToken subclass captures the type for Gson; for this
                // non-generic class it names the same type as ErrorResponse::class.java.
                val type = object : TypeToken<ErrorResponse>() {}.type
                return gson.fromJson(body.charStream(), type)
            }
            // No body means there is nothing to parse, so a 500 record with a fixed message and
            // this class's simple name is returned.
            return ErrorResponse(
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                "error",
                "An unexpected error occurred.",
                ErrorResponse::class.java.simpleName
            )
        }

        /**
         * The type checks run in order, and any exception that matches none of them becomes a 500
         * record.
         */
        fun create(e: Exception): ErrorResponse {
            return if (e is HttpException) {
                ErrorResponse(
                    e.code(),
                    "error",
                    getErrorMessage(e.code()),
                    ErrorResponse::class.java.simpleName
                )
            } else if (e is SocketTimeoutException) {
                ErrorResponse(
                    ErrorCodes.SocketTimeOut.code,
                    "error",
                    getErrorMessage(ErrorCodes.SocketTimeOut.code),
                    ErrorResponse::class.java.simpleName
                )
            } else if (e is NoConnectivityException) {
                ErrorResponse(
                    ErrorCodes.NoInternetConnection.code,
                    "error",
                    getErrorMessage(ErrorCodes.NoInternetConnection.code),
                    ErrorResponse::class.java.simpleName
                )
            } else {
                // Int.MAX_VALUE matches neither HTTP check, so the message comes from the else
                // branch unless an ErrorCodes code equals it. The record's own code stays 500.
                ErrorResponse(
                    HttpURLConnection.HTTP_INTERNAL_ERROR,
                    "error",
                    getErrorMessage(Int.MAX_VALUE),
                    ErrorResponse::class.java.simpleName
                )
            }
        }

        /**
         * Codes are compared in order, with the ErrorCodes values first, so 404 yields "Not found"
         * while 500 yields "Something went wrong".
         */
        private fun getErrorMessage(code: Int): String {
            return when {
                code == ErrorCodes.SocketTimeOut.code -> "Connection Timeout"
                code == ErrorCodes.NoInternetConnection.code -> "No Internet Connection"
                code == HttpURLConnection.HTTP_UNAUTHORIZED -> "Unauthorised"
                code == HttpURLConnection.HTTP_NOT_FOUND -> "Not found"
                else -> "Something went wrong"
            }
        }
    }
}
