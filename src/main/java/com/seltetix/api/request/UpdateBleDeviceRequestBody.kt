package com.seltetix.api.request

import com.google.gson.annotations.SerializedName

/**
 * Renames a paired device; the key is BleDevice's deviceName.
 */
class UpdateBleDeviceRequestBody(
    @SerializedName("deviceName") val deviceName: String
)
