package com.seltetix.api.response

/**
 * A Directions API answer; nothing reads its fields yet, so only the status and routes are kept.
 */
data class GoogleMapsResponse(
    val status: String?,
    val routes: List<Any>?
)
