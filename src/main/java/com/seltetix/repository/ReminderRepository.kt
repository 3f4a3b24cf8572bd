/*
 * Wraps FTDatabase's reminder DAO to insert, list and delete Reminder rows and to update a row's
 * time or active flag by id. One shared instance is created lazily.
 */
package com.seltetix.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.seltetix.database.FTDatabase
import com.seltetix.database.Reminder

class ReminderRepository(private val context: Context): BaseRepository() {
    private val db = FTDatabase.getInstance(context)
    private val databaseDao = db.reminderDatabaseDao
    fun closeDb() = db.close()

    companion object {
        @Volatile
        private var instance: ReminderRepository? = null

        // Only the first context opens the database, and later calls return the existing instance.
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: ReminderRepository(context).also { instance = it }
        }
    }

    fun insertReminder(reminder: Reminder) = databaseDao.insertReminder(reminder)

    fun getReminders(): LiveData<List<Reminder>> = databaseDao.getReminders()

    fun deleteReminder(id: Long) {
        databaseDao.deleteReminder(id)
    }

    fun updateReminderTime(time: Long, id: Long) {
        databaseDao.updateReminderTime(time, id)
    }

    fun updateReminderStatus(isActive: Boolean, id: Long) {
        databaseDao.updateReminderStatus(isActive, id)
    }
}
