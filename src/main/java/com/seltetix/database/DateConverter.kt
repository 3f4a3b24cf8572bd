/*
 * Converts between Date and epoch-millisecond Long values for Room, passing null through unchanged
 * both ways.
 */
package com.seltetix.database

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return timestamp?.let { Date(it) }
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }

}
