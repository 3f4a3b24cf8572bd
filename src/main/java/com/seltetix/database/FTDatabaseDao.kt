/*
 * Room access to the step and sleep tables: insert-or-replace, reads by date range, and clearing a
 * whole table.
 */
package com.seltetix.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FTDatabaseDao {

    /**
     * Because date is the primary key, a record with an existing date overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStepRecord(stepRecord: FTStepRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSleepRecord(sleepRecord: FTSleepRecord)

    /**
     * Both bounds are exclusive, so a record dated exactly lowKey or highKey is left out.
     */
    @Query("SELECT * FROM step_table WHERE date > :lowKey AND date < :highKey")
    fun getStepRecordsByDate(lowKey: Long, highKey: Long): List<FTStepRecord>

    @Query("SELECT * FROM sleep_table WHERE date > :lowKey AND date < :highKey")
    fun getSleepRecordsByDate(lowKey: Long, highKey: Long): List<FTSleepRecord>

    @Query("DELETE FROM step_table")
    fun truncateAllStepRecords()

    @Query("DELETE FROM sleep_table")
    fun truncateAllSleepRecords()

}
