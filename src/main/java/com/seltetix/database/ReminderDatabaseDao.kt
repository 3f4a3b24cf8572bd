/*
 * Room access to reminders: insert-or-replace returning the row id, an observable list of all
 * rows, and updates or deletion by id.
 */
package com.seltetix.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReminderDatabaseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReminder(reminder: Reminder): Long

    /**
     * The LiveData emits again after writes to reminder_table, so observers see inserts, updates
     * and deletes.
     */
    @Query("SELECT * FROM reminder_table")
    fun getReminders(): LiveData<List<Reminder>>

    @Query("UPDATE reminder_table SET time = :time WHERE id = :id")
    fun updateReminderTime(time: Long, id: Long)

    @Query("UPDATE reminder_table SET isActive = :isActive WHERE id = :id")
    fun updateReminderStatus(isActive: Boolean, id: Long)

    @Query("DELETE FROM reminder_table WHERE id = :id")
    fun deleteReminder(id: Long)

}
