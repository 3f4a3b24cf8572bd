/*
 * Gson body that carries a percentComplete value as a float.
 */
package com.seltetix.api.request

import com.google.gson.annotations.SerializedName

data class IncompleteWorkoutRequestBody(
    @SerializedName("percentComplete") val percentComplete: Float
)
