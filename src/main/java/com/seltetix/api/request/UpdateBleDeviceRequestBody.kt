package com.seltetix.api.request

import com.google.gson.annotations.SerializedName

/**
 * Renames a paired device; the name is the only field sent.
 */
data class UpdateBleDeviceRequestBody(
    @SerializedName("deviceName") val deviceName: String
)
