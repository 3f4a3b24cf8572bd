/*
 * Response wrapper holding a code, a status and an optional BleDevice.
 */
package com.seltetix.api.response

data class AddBleDeviceResponse(
    val code: Int,
    val data: BleDevice?,
    val status: String
)
