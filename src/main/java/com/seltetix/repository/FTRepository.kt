/*
 * Stores step and sleep samples from the Bluetooth SDK as FTStepRecord and FTSleepRecord rows in
 * FTDatabase and queries them by time range. Each stored timestamp is the sample's date plus its
 * hour and minute offsets in milliseconds. Sleep queries shift the requested range back twelve
 * hours.
 */
package com.seltetix.repository

import android.content.Context
import com.seltetix.database.FTDatabase
import com.seltetix.database.FTSleepRecord
import com.seltetix.database.FTStepRecord
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSleepItem
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSportItem
import java.util.Date

class FTRepository(private val context: Context) : BaseRepository() {
    private val db = FTDatabase.getInstance(context)
    private val ftDatabaseDao = db.ftDatabaseDao
    fun closeDb() = db.close()

    companion object {
        @Volatile
        private var instance: FTRepository? = null

        // Only the first context is used to open the database, and later calls return the existing
        // instance.
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: FTRepository(context).also { instance = it }
        }
    }

    /**
     * For example, hour 8 and minuter 30 add (28800 + 1800) * 1000 = 30,600,000 ms to item.date.
     */
    fun insertStep(item: HealthSportItem) {
        ftDatabaseDao.insertStepRecord(
            FTStepRecord(
                date = item.date + (((item.hour * 60 * 60) + (item.minuter * 60)) * 1000),
                calories = item.calory,
                distance = item.distance,
                step = item.stepCount
            )
        )
    }

    fun getStepByDateRange(startDate: Date, endDate: Date) =
        ftDatabaseDao.getStepRecordsByDate(startDate.time, endDate.time)

    /**
     * Both step and sleep tables are emptied, each by its own DAO call.
     */
    fun truncateAll() {
        ftDatabaseDao.truncateAllStepRecords()
        ftDatabaseDao.truncateAllSleepRecords()
    }

    fun insertSleep(item: HealthSleepItem) {
        ftDatabaseDao.insertSleepRecord(
            FTSleepRecord(
                date = item.date + (((item.hour * 60 * 60) + (item.minuter * 60)) * 1000),
                duration = item.offsetMinute,
                type = item.sleepStatus
            )
        )
    }

    /**
     * Both bounds move back 43,200,000 ms, so a range starting at midnight matches records from
     * noon of the previous day.
     */
    fun getSleepByDateRange(startDate: Date, endDate: Date) =
        ftDatabaseDao.getSleepRecordsByDate(startDate.time - (12 * 60 * 60 * 1000), endDate.time - (12 * 60 * 60 * 1000))


}
