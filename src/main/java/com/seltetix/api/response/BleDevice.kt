/*
 * Plain record describing one BLE device as returned by the API.
 */
package com.seltetix.api.response

data class BleDevice(
    val id: String,
    val deviceEquipmentType: String,
    val deviceName: String,
    val deviceBleName: String,
    val deviceIdentifier: String
)
