/*
 * Holds a response code, status text and a list of Coach items.
 */
package com.seltetix.api.response

data class GetCoachesResponse(
    val code: Int,
    val data: List<Coach>,
    val status: String
)
