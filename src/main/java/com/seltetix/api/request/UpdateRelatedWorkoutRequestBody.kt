/*
 * Gson body that combines a list of id strings under deleted with SortedItem entries under sorted.
 */
package com.seltetix.api.request

import com.google.gson.annotations.SerializedName

class UpdateRelatedWorkoutRequestBody (
    @SerializedName("deleted") val deleted: List<String>,
    @SerializedName("sorted") val sorted: List<SortedItem>
)
