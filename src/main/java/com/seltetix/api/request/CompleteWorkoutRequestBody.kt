/*
 * Gson body in which durationInMinutes is required and distance and calories are optional values
 * assigned after construction.
 */
package com.seltetix.api.request

import com.google.gson.annotations.SerializedName

data class CompleteWorkoutRequestBody(
    @SerializedName("durationInMinutes") val durationInMinutes: Int
) {
    @SerializedName("distanceInMiles") var distanceInMiles: Float? = null
    @SerializedName("calories") var calories: Float? = null
}
