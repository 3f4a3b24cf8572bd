package com.seltetix.manager

import com.seltetix.utility.FSDeviceType

/**
 * A FitShow machine the user paired before: its BLE address and kind, for the reconnect scan.
 */
data class FSSavedDevice(val deviceId: String, val deviceType: FSDeviceType)
