/*
 * Gson body with five string fields, each under a matching JSON key; birthdate is passed as a
 * plain string, not a date type.
 */
package com.seltetix.api.request

import com.google.gson.annotations.SerializedName

data class SignupRequestBody(
    @SerializedName("name") var name: String,
    @SerializedName("username") var username: String,
    @SerializedName("birthdate") var birthdate: String,
    @SerializedName("email") var email: String,
    @SerializedName("password") var password: String
)
