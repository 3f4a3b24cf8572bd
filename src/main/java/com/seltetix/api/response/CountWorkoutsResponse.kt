package com.seltetix.api.response

/**
 * data is nullable, so callers must handle a response without a count.
 */
data class CountWorkoutsResponse (val code:Int, val data: CountWorkoutData?, val status:String)
