/*
 * Room row for a reminder with a generated id, a time in epoch milliseconds, a weekday repeat
 * pattern and an active flag. Its helpers turn the pattern and the time into display text.
 */
package com.seltetix.database

import android.content.Context
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.seltetix.R
import com.seltetix.utility.alarmWeekDays
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Entity(tableName = "reminder_table")
data class Reminder(

    var time: Long,
    var repeat: String? = null,
    var note: String,
    var isActive: Boolean,
    var createdDate: Date
){
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * Ignore keeps this formatter from becoming a column; it gives a 12-hour time with an AM/PM
     * marker.
     */
    @Ignore
    private val timeFormatter = SimpleDateFormat("hh:mm a", Locale.US)

    // One 0/1 flag per weekday, stored as a comma-separated string
    fun getRepeatArray(): List<Int> {
        // A null or blank repeat gives seven zeros, and an empty item in the list also counts as
        // 0.
        return if (repeat != null && repeat!!.isNotBlank()) {
            repeat!!.split(",").map { if (it.isBlank()) 0 else it.toInt() }
        } else {
            listOf(0, 0, 0, 0, 0, 0, 0)
        }
    }

    fun getRepeatString(context: Context): String {
        val arr = getRepeatArray()
        // For example, "1,0,1,0,0,0,0" counts two days and joins alarmWeekDays[0] and [2] with a
        // space. No days gives never, and all seven give every day.
        return when(arr.count { it == 1 }){
            0 -> context.getString(R.string.never)
            7 -> context.getString(R.string.every_day)
            else -> arr.mapIndexed { index, value ->
                if (value == 1) alarmWeekDays[index] else ""
            }.filter { it != "" }.joinToString(" ")

        }
    }

    fun getTimeString(): String {
        val dateCal = Calendar.getInstance(TimeZone.getDefault())
        dateCal.timeInMillis = this.time
        return timeFormatter.format(dateCal.time)
    }

}
