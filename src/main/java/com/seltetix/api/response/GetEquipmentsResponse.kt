/*
 * Holds a response code, status text and a list of Equipment items.
 */
package com.seltetix.api.response

data class GetEquipmentsResponse(
    val code: Int,
    val data: List<Equipment>,
    val status: String
)
