/*
 * Gson entry that pairs a workoutId with its integer sortNumber.
 */
package com.seltetix.api.request

import com.google.gson.annotations.SerializedName

class SortedItem (
    @SerializedName("workoutId") val workoutId: String,
    @SerializedName("sortNumber") val sortNumber: Int
)
