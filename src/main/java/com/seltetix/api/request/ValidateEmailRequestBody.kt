/*
 * Gson request body carrying one email address to validate.
 */
package com.seltetix.api.request

import com.google.gson.annotations.SerializedName

data class ValidateEmailRequestBody(
    @SerializedName("email")
    var email: String
)
