/*
 * Defines the Room database with the step, sleep and reminder tables, storing Date fields through
 * DateConverter. It hands out one shared instance, from which callers get the two DAOs.
 */
package com.seltetix.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [FTStepRecord::class, FTSleepRecord::class, Reminder::class], version = 1, exportSchema = false)
@TypeConverters(DateConverter::class)
abstract class FTDatabase : RoomDatabase() {

    abstract val ftDatabaseDao: FTDatabaseDao
    abstract val reminderDatabaseDao: ReminderDatabaseDao

    companion object {

        @Volatile
        private var INSTANCE: FTDatabase? = null

        fun getInstance(context: Context): FTDatabase{
            // The lock and the volatile field make concurrent first calls build only one database,
            // and later calls reuse it.
            synchronized(this){

                var instance = INSTANCE

                if (instance == null){
                    // A schema version change drops and recreates the tables instead of migrating
                    // them, so stored rows are lost.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        FTDatabase::class.java,
                        "ft_database")
                        .fallbackToDestructiveMigration()
                        .build()

                    INSTANCE = instance
                }

                return instance
            }
        }

    }
}
