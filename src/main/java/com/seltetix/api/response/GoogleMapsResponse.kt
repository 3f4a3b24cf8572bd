package com.seltetix.api.response

/**
 * Directions reply; nothing in the app reads its fields.
 */
data class GoogleMapsResponse(
    val status: String?,
    val routes: List<Any>?
)
