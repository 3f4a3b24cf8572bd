/*
 * Room row for one step entry, keyed by its epoch-millisecond date, with optional calories,
 * distance and step count. Its getters split that date into local calendar fields.
 */
package com.seltetix.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar
import java.util.TimeZone

@Entity(tableName = "step_table")
data class FTStepRecord(

    @PrimaryKey
    var date: Long,
    var calories: Float? = null,
    var distance: Float? = null,
    var step: Int? = null

){
    /**
     * A new Calendar is built on each read, in the default time zone at that moment.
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
     * The month is zero-based: a date in March gives 2.
     */
    val createdMonth: Int
        get() = createdDateCal.get(Calendar.MONTH)
    val createdYear: Int
        get() = createdDateCal.get(Calendar.YEAR)

}
