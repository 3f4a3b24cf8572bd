/*
 * Holds whether the workout is favorited.
 */
package com.seltetix.api.response

data class WorkoutInfo(
    val favorited: Boolean
)
