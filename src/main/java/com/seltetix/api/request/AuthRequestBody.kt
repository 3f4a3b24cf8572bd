/*
 * Gson body that pairs an email with a password under the keys email and password.
 */
package com.seltetix.api.request

import com.google.gson.annotations.SerializedName

data class AuthRequestBody(
    @SerializedName("email") var email: String,
    @SerializedName("password") var password: String
)
