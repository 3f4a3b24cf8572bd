/*
 * Holds a response code, status text and a list of BleDevice items.
 */
package com.seltetix.api.response

data class GetBleDevicesResponse(
    val code: Int,
    val data: List<BleDevice>,
    val status: String
)
