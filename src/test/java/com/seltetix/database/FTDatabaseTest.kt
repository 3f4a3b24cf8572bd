/*
 * Exercises the Room database FTDatabase and FTRepository: the step and sleep DAO queries, the
 * reminder DAO through its LiveData list, and the repository's conversion of watch items into
 * stored records. Each DAO test builds a fresh in-memory database in setUp and closes it in
 * tearDown. ArchTaskExecutor is replaced so that LiveData work runs at once on the test thread.
 * The repository test uses the repository's own database instead, so it truncates both before and
 * after.
 */
package com.seltetix.database

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.room.Room
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSleepItem
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSportItem
import com.seltetix.repository.FTRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class FTDatabaseTest {
    private lateinit var db: FTDatabase

    @Before
    fun setUp() {
        // LiveData queries and posts run on the calling thread.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FTDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        db.close()
        // Restores the default executor so later tests in the same process do not inherit the
        // synchronous one.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    @Test
    fun stepAndSleepRangesAreExclusiveAndADateKeepsOneRecord() {
        val dao = db.ftDatabaseDao
        listOf(1000L, 2000L, 3000L).forEach { dao.insertStepRecord(FTStepRecord(it, calories = 1f, distance = 2f, step = 10)) }
        // Inserting 2000 again replaces the first row at that date instead of adding one. The
        // range 1000 to 3000 excludes both ends, so it returns only that replaced row.
        dao.insertStepRecord(FTStepRecord(2000L, calories = 5f, distance = 6f, step = 70))
        assertEquals(listOf(FTStepRecord(2000L, 5f, 6f, 70)), dao.getStepRecordsByDate(1000L, 3000L))
        // Widening the range by one at each end brings back all three dates.
        assertEquals(3, dao.getStepRecordsByDate(999L, 3001L).size)

        dao.insertSleepRecord(FTSleepRecord(1500L, duration = 30, type = 2))
        // Sleep uses the same exclusive bounds: 1500 lies strictly between 1000 and 2000.
        assertEquals(listOf(FTSleepRecord(1500L, 30, 2)), dao.getSleepRecordsByDate(1000L, 2000L))

        dao.truncateAllStepRecords()
        assertTrue(dao.getStepRecordsByDate(0L, Long.MAX_VALUE).isEmpty())
        // Truncating steps leaves the sleep table untouched.
        assertEquals(1, dao.getSleepRecordsByDate(0L, Long.MAX_VALUE).size)
        dao.truncateAllSleepRecords()
        assertTrue(dao.getSleepRecordsByDate(0L, Long.MAX_VALUE).isEmpty())
    }

    @Test
    fun remindersAreStoredUpdatedAndDeletedThroughTheLiveList() {
        val dao = db.reminderDatabaseDao
        val created = Date(1_700_000_000_000L)
        val seen = mutableListOf<List<Reminder>>()
        // observeForever needs no lifecycle, and with the synchronous executor each write reaches
        // seen before the next line runs.
        dao.getReminders().observeForever { seen.add(it) }

        // insertReminder returns the generated row id, which the updates and the delete below use
        // to address the row.
        val id = dao.insertReminder(Reminder(36_000_000L, "1,0,1,0,0,0,0", "Stretch", true, created))
        val stored = seen.last().single()
        assertEquals(id, stored.id)
        assertEquals(created, stored.createdDate)
        // getRepeatArray splits the stored comma string into its seven ints.
        assertEquals(listOf(1, 0, 1, 0, 0, 0, 0), stored.getRepeatArray())

        dao.updateReminderTime(40_000_000L, id)
        dao.updateReminderStatus(false, id)
        // Both updates, addressed by id, land on the single stored reminder.
        assertEquals(40_000_000L, seen.last().single().time)
        assertFalse(seen.last().single().isActive)

        dao.deleteReminder(id)
        assertTrue(seen.last().isEmpty())
    }

    @Test
    fun watchHistoryIsStoredAtItsTimeOfDayAndSleepCountsTowardTheNextDay() = runBlocking(Dispatchers.IO) {
        // The app's database refuses the main thread, so the repository runs off it as in the app.
        val repository = FTRepository(RuntimeEnvironment.getApplication())
        repository.truncateAll()
        val day = 1_767_225_600_000L // a midnight; the watch reports hour and minute beside it
        val hour = 3_600_000L
        // Expected time is midnight plus 9 h 30 min, that is day + 9 × 3,600,000 + 30 × 60,000 ms;
        // calories, distance and steps carry over unchanged.
        repository.insertStep(HealthSportItem().apply { date = day; this.hour = 9; minuter = 30; stepCount = 1200; calory = 48.5f; distance = 900f })
        assertEquals(listOf(FTStepRecord(day + 9 * hour + 30 * 60_000L, 48.5f, 900f, 1200)),
            repository.getStepByDateRange(Date(day), Date(day + 24 * hour)))

        // A night's sleep from 22:00 belongs to the next day's report; sleep at 13:00 does not.
        repository.insertSleep(HealthSleepItem().apply { date = day - 24 * hour; this.hour = 22; offsetMinute = 45; sleepStatus = 2 })
        repository.insertSleep(HealthSleepItem().apply { date = day; this.hour = 13; offsetMinute = 20; sleepStatus = 1 })
        // The evening record keeps its 22:00 time of the day before (day − 2 h), yet the query for
        // today returns it, while today's 13:00 entry is not returned.
        assertEquals(listOf(FTSleepRecord(day - 2 * hour, 45, 2)), repository.getSleepByDateRange(Date(day), Date(day + 24 * hour - 1)))
        // Leaves the shared database empty for other tests.
        repository.truncateAll()
    }
}
