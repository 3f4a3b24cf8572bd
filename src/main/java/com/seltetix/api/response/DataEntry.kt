/*
 * Holds one logged workout record whose created time is a GMT string. Each time accessor parses
 * that string again into a calendar in the device's default time zone, and the numeric string
 * fields become floats only when read.
 */
package com.seltetix.api.response

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class DataEntry (
        val workoutId: String?,
        val equipmentType: String?,
        val calories: String?,
        val created: String,
        val distanceInMiles: String?,
        val durationInMinutes: String?
) {
    /**
     * Each call builds a new formatter and parses created in the yyyy-MM-dd HH:mm:ss pattern,
     * treating it as GMT. Text that does not start with that pattern makes parse throw
     * ParseException.
     */
    private fun createdLocalCalendar(): Calendar {
        val gmtFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        gmtFormat.timeZone = TimeZone.getTimeZone("GMT")
        val createdDate = gmtFormat.parse(created)

        val localCalendar = Calendar.getInstance(TimeZone.getDefault())
        if (createdDate != null) {
            localCalendar.time = createdDate
        }

        return localCalendar
    }

    fun getCreatedMinutes(): Int {
        val localCalendar = createdLocalCalendar()

        // Gives minutes since local midnight, so 14:35 local time gives 14*60+35 = 875.
        return localCalendar.get(Calendar.HOUR_OF_DAY) * 60 + localCalendar.get(Calendar.MINUTE)
    }

    val createdHour: Int get() {
        return createdLocalCalendar().get(Calendar.HOUR_OF_DAY)
    }

    fun getCreatedHourInMinutes(): Int {
        // Drops the minutes, so 14:35 local time gives 840.
        return  createdLocalCalendar().get(Calendar.HOUR_OF_DAY) * 60
    }

    val createdWeekDay: Int get() {
        // Uses Calendar numbering, where Sunday is 1 and Saturday is 7.
        return  createdLocalCalendar().get(Calendar.DAY_OF_WEEK)
    }

    val createdMonth: Int get() {
        return  createdLocalCalendar().get(Calendar.MONTH) + 1 // January month is 0
    }

    val createdYear: Int get() {
        return  createdLocalCalendar().get(Calendar.YEAR)
    }

    val caloriesFloat: Float? get() {
        // A null string stays null, but non-numeric text makes toFloat throw
        // NumberFormatException.
        return calories?.toFloat()
    }

    val distanceFloat: Float? get() {
        return distanceInMiles?.toFloat()
    }

    val durationFloat: Float? get() {
        return durationInMinutes?.toFloat()
    }
}
