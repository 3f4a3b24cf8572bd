package com.seltetix.extension

import java.util.Calendar
import java.util.Date

/**
 * Calendar helpers in the device's zone and locale, the same Calendar that FTStepRecord and
 * FTSleepRecord use for createdWeek (WEEK_OF_YEAR) and createdMonth (0-based MONTH).
 */
private fun Date.calendar(): Calendar = Calendar.getInstance().apply { time = this@calendar }

/**
 * Keeps the calendar day and replaces only the time of day in the device's zone.
 */
private fun Date.at(hour: Int, minute: Int, second: Int, millisecond: Int): Date = calendar().apply {
    set(Calendar.HOUR_OF_DAY, hour)
    set(Calendar.MINUTE, minute)
    set(Calendar.SECOND, second)
    set(Calendar.MILLISECOND, millisecond)
}.time

fun Date.startOfDay(): Date = at(0, 0, 0, 0)

/**
 * The day's last millisecond, for ranges that include 23:59:59.999.
 */
fun Date.endOfDay(): Date = at(23, 59, 59, 999)

/**
 * Midnight of the first day of this date's week (the locale's first day, Sunday in the US).
 */
fun Date.startOfWeek(): Date {
    val calendar = startOfDay().calendar()
    // Moves back within the same week, by up to six days, to the locale's first day.
    calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
    return calendar.time
}

fun Date.week(): Int = calendar().get(Calendar.WEEK_OF_YEAR)

/**
 * 0-based: January is 0.
 */
fun Date.month(): Int = calendar().get(Calendar.MONTH)

fun Date.year(): Int = calendar().get(Calendar.YEAR)
