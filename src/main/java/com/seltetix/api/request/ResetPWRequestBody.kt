/*
 * Gson body that carries a single email under the key email.
 */
package com.seltetix.api.request

import com.google.gson.annotations.SerializedName

data class ResetPWRequestBody(
    @SerializedName("email") var email: String
)
