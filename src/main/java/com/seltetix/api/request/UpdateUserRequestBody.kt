/*
 * Gson request body for updating a user; every field is nullable and defaults to null, so a caller
 * can fill in any subset.
 */
package com.seltetix.api.request

import com.google.gson.annotations.SerializedName

data class UpdateUserRequestBody(
    @SerializedName("cfRecommendedFreq")
    var cfRecommendedFreq: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("birthdate")
    var birthDate: String? = null,

    @SerializedName("purpose")
    var purpose: String? = null,

    @SerializedName("purposeIntensity")
    var purposeIntensity: String? = null,

    @SerializedName("purposeInjury")
    var purposeInjury: String? = null
)
