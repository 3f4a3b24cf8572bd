/*
 * Holds a response code and status text with a nullable, reassignable Workout.
 */
package com.seltetix.api.response

data class GetWorkoutResponse(
    val code: Int,
    var data: Workout?,
    val status: String
)
