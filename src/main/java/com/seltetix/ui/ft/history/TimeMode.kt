/*
 * Four time-range choices, from a single day up to one year.
 */
package com.seltetix.ui.ft.history

enum class TimeMode {
    DAY,IN30DAYS,IN6MONTHS,IN1YEAR
}
