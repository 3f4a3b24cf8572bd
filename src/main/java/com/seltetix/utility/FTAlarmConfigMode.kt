/*
 * Enum with two constants, repeatDay and event, carrying no data.
 */
package com.seltetix.utility

enum class FTAlarmConfigMode {
    repeatDay,
    event
}
