/*
 * Gson body that holds the current and the new password under separate JSON keys.
 */
package com.seltetix.api.request

import com.google.gson.annotations.SerializedName

data class ChangePWRequestBody(
    @SerializedName("currentPassword") var currentPassword: String,
    @SerializedName("newPassword") var newPassword: String
)
