package com.seltetix.utility

import com.seltetix.extension.startOfDay
import com.seltetix.extension.startOfWeek
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Current-time helpers in the device's zone; the start* values are epoch milliseconds, sent as the
 * stats query's startTimestamp.
 */
object DateTimeUtils {
    val today: Date
        get() = Date()

    private fun ago(field: Int, amount: Int): Date =
        Calendar.getInstance().apply { add(field, -amount) }.time

    fun getDaysAgo(days: Int): Date = ago(Calendar.DAY_OF_YEAR, days)

    fun getWeeksAgo(weeks: Int): Date = ago(Calendar.WEEK_OF_YEAR, weeks)

    fun getYearsAgo(years: Int): Date = ago(Calendar.YEAR, years)

    fun getUnitBetweenDates(startMillis: Long, endMillis: Long, unit: TimeUnit): Long =
        unit.convert(endMillis - startMillis, TimeUnit.MILLISECONDS)

    /**
     * Calendar.DAY_OF_WEEK, 1 (Sunday) to 7, the keys of the stats week chart.
     */
    fun getWeekDay(): Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

    /**
     * 1 to 12, as DataEntry.createdMonth counts.
     */
    fun getMonth(): Int = Calendar.getInstance().get(Calendar.MONTH) + 1

    fun getYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    fun startOfDay(): Long = today.startOfDay().time

    /**
     * Depends on the locale's first weekday, as startOfWeek does.
     */
    fun startOfWeek(): Long = today.startOfWeek().time

    fun startOfYear(): Long = startOfYear(0)

    /**
     * 1 January five years back, the first bar of the stats year chart.
     */
    fun startOfLast5Year(): Long = startOfYear(5)

    private fun startOfYear(yearsBack: Int): Long =
        Calendar.getInstance().apply { set(getYear() - yearsBack, Calendar.JANUARY, 1) }.time.startOfDay().time
}
