/*
 * Holds a response code, status text and a single WorkoutInfo value.
 */
package com.seltetix.api.response

data class GetWorkoutInfoResponse(
    val code: Int,
    val data: WorkoutInfo,
    val status: String
)
