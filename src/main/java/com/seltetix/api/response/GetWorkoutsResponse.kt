/*
 * Carries a response's code, status text and a replaceable list of workouts.
 */
package com.seltetix.api.response

data class GetWorkoutsResponse(
    val code: Int,
    var data: List<Workout>,
    val status: String
)
