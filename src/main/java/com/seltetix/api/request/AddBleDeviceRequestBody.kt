/*
 * Gson-annotated body that sends a BLE device's equipment type, BLE name and identifier, each
 * under its own JSON key.
 */
package com.seltetix.api.request

import com.google.gson.annotations.SerializedName

class AddBleDeviceRequestBody(
    @SerializedName("deviceEquipmentType") val deviceEquipmentType: String,
    @SerializedName("deviceBleName") val deviceBleName: String,
    @SerializedName("deviceIdentifier") val deviceIdentifier: String
)
