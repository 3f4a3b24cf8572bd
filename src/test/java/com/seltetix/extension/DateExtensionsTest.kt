/*
 * Pins the Date extensions startOfDay, endOfDay, startOfWeek, week, month and year to New York
 * time and to chosen locales. It also checks that they agree with the created week, month and year
 * that FTStepRecord and FTSleepRecord compute from a timestamp. The default zone and locale are
 * process-wide, so the originals are captured at construction and restored after each test.
 */
package com.seltetix.extension

import com.seltetix.database.FTSleepRecord
import com.seltetix.database.FTStepRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateExtensionsTest {
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before
    fun setUp() = TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    /**
     * Parses and formats in the default zone, so these strings are New York wall-clock times.
     */
    private fun at(text: String): Date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).parse(text)!!

    private fun text(date: Date) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(date)

    @Test
    fun dayAndWeekBoundsCrossMonthAndYear() {
        Locale.setDefault(Locale.US)
        // Friday 1 January 2027: the US week began on Sunday 27 December 2026.
        val newYear = at("2027-01-01 15:30:00.000")
        assertEquals("2027-01-01 00:00:00.000", text(newYear.startOfDay()))
        assertEquals("2027-01-01 23:59:59.999", text(newYear.endOfDay()))
        assertEquals("2026-12-27 00:00:00.000", text(newYear.startOfWeek()))
        // Sunday 1 March 2026 starts its own week.
        assertEquals("2026-03-01 00:00:00.000", text(at("2026-03-01 08:00:00.000").startOfWeek()))
    }

    @Test
    fun weekMonthAndYearMatchTheStoredRecordsAtBoundaries() {
        // The history charts compare these with the records' createdWeek/createdMonth/createdYear,
        // so both must count weeks the locale's way and months from 0.
        for (loc in listOf(Locale.US, Locale.GERMANY)) {
            Locale.setDefault(loc)
            // The last and first millisecond of a year, and both sides of the end of February.
            for (moment in listOf("2026-12-31 23:59:59.999", "2027-01-01 00:00:00.000", "2026-02-28 12:00:00.000", "2026-03-01 00:30:00.000")) {
                val date = at(moment)
                val step = FTStepRecord(date = date.time)
                val sleep = FTSleepRecord(date = date.time)
                assertEquals("$loc $moment", step.createdWeek, date.week())
                assertEquals("$loc $moment", sleep.createdWeek, date.week())
                assertEquals("$loc $moment", step.createdMonth, date.month())
                assertEquals("$loc $moment", step.createdYear, date.year())
            }
        }
        Locale.setDefault(Locale.US)
        // Months count from 0, so December is 11.
        assertEquals(11, at("2026-12-31 23:59:59.999").month())
        // In the US locale, 31 December 2026 already falls in week 1.
        assertEquals(1, at("2026-12-31 23:59:59.999").week())
        Locale.setDefault(Locale.GERMANY)
        // Under German rules 1 January 2027 is still in week 53, yet year() gives the calendar
        // year 2027.
        assertEquals(53, at("2027-01-01 00:00:00.000").week())
        assertEquals(2027, at("2027-01-01 00:00:00.000").year())
    }
}
