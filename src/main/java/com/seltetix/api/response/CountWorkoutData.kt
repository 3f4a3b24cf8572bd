/*
 * Holds the workout count carried in a count-workouts response.
 */
package com.seltetix.api.response

data class CountWorkoutData (val numberOfWorkouts: Int)
