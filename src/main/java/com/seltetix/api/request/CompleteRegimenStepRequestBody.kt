/*
 * Gson body that reports one completed regimen step as an integer.
 */
package com.seltetix.api.request

import com.google.gson.annotations.SerializedName

data class CompleteRegimenStepRequestBody(
    @SerializedName("completedStep") val completedStep: Int
)
