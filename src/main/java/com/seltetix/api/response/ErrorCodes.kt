package com.seltetix.api.response

/**
 * Codes of the errors that are raised on the device rather than returned by the server; they
 * stay clear of the HTTP statuses that ErrorResponse also maps.
 */
enum class ErrorCodes(val code: Int) {
    /**
     * Keep these negative so they never clash with HTTP status codes.
     */
    SocketTimeOut(-1),
    NoInternetConnection(-2)
}
