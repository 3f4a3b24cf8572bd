/*
 * Room row for one sleep entry, keyed by its epoch-millisecond date. Its getters split that date
 * into calendar fields in the device's default time zone.
 */
package com.seltetix.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar
import java.util.TimeZone

@Entity(tableName = "sleep_table")
data class FTSleepRecord(

    @PrimaryKey
    var date: Long,
    var duration: Int? = null,
    var type: Int? = null

){
    /**
     * A fresh Calendar is built on each access, so every getter follows the current default zone.
     */
    private val createdDateCal: Calendar
        get() {
            val calendar =  Calendar.getInstance(TimeZone.getDefault())
            calendar.timeInMillis = this.date
            return calendar
        }

    val createdHour: Int
        get() = createdDateCal.get(Calendar.HOUR_OF_DAY)
    val createdDay: Int
        get() = createdDateCal.get(Calendar.DAY_OF_MONTH)
    val createdWeek: Int
        get() = createdDateCal.get(Calendar.WEEK_OF_YEAR)
    /**
     * Calendar.MONTH counts from zero, so January gives 0.
     */
    val createdMonth: Int
        get() = createdDateCal.get(Calendar.MONTH)
    val createdYear: Int
        get() = createdDateCal.get(Calendar.YEAR)

}
