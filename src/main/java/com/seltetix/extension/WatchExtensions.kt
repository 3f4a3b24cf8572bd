package com.seltetix.extension

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import com.seltetix.utility.BLEDeviceModel
import com.seltetix.utility.alarmClockTypes
import com.seltetix.utility.alarmWeekDays

/**
 * The watch model named in the advertised name (e.g. "S20-1A2B"), or null for any other device.
 */
fun BLEDevice.deviceModel(): BLEDeviceModel? =
    BLEDeviceModel.values().firstOrNull { mDeviceName?.uppercase()?.contains(it.name) == true }

/**
 * The advertised name, or the address when the device advertises none.
 */
fun BLEDevice.displayName(): String = mDeviceName?.takeIf { it.isNotBlank() } ?: mDeviceAddress ?: ""

/**
 * The same text as FTAddAlarmFragment's type and cycle labels.
 */
fun Alarm.typeString(): String = alarmClockTypes[alarmType]

/**
 * weekRepeat holds one flag per day, in alarmWeekDays order; the set days' names are joined, each
 * led by a space.
 */
fun Alarm.cycleString(): String = when {
    // An empty weekRepeat also reads as "Only once".
    !weekRepeat.contains(true) -> "Only once"
    !weekRepeat.contains(false) -> "Every day"
    else -> weekRepeat.withIndex().joinToString("") { if (it.value) " ${alarmWeekDays[it.index]}" else "" }
}
