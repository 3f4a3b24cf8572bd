/*
 * Drives the S5DeviceManager singleton and its watch SDK against a StandInWatch installed in
 * Robolectric; each test pairs first, then makes manager calls and waits for their callbacks.
 * Those callbacks come back through the main looper and other threads. The helpers therefore
 * advance virtual looper time in 100 ms steps, with short real sleeps between steps, until a
 * result lands. Readings, Room history, alarms, sport modes and the step goal are compared with
 * what the watch was given.
 */
package com.seltetix.manager

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Looper
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Goal
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SportModeBean
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeScanListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ScanBleException
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanRecord
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanResult
import com.jaltania.bluetooth.zhjbluetoothsdk.util.SPHelper
import com.seltetix.stubs.watch.StandInWatch
import com.seltetix.utility.InjectorUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class S5DeviceManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val watch = StandInWatch()
    /**
     * The same instance serves every test, so each pair() call sets its context and connect
     * handler again.
     */
    private val manager = S5DeviceManager.getInstance()
    private val today = LocalDate.now()

    /** Runs the main looper (and lets the coroutine threads run) until done, at most 100 s of looper time. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(1000) {
            // The check comes first, so a call that has already finished returns without advancing
            // the looper; the 5 ms real sleep gives other threads time to post.
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        // The box starts out holding the test instance itself as a marker no callback delivers, so
        // a null result still counts as arrived.
        val box = java.util.concurrent.atomic.AtomicReference<Any?>(this)
        call { box.set(it) }
        idleUntil { box.get() !== this }
        @Suppress("UNCHECKED_CAST")
        return box.get() as T
    }

    /** Scans as the scan screen does, pairs with the first watch found and waits for the clock sync that ends pairing. */
    private fun pair() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        watch.install()
        manager.setContext(app)
        val found = await<BLEDevice> { cb ->
            manager.bleManager!!.setScanPeriod(30_000).setReportDelay(0).startScan(app, object : OnLeScanListener {
                override fun onScanResult(device: BluetoothDevice?, rssi: Int, scanRecord: ScanRecord?) =
                    cb(BLEDevice().apply { mDeviceAddress = device?.address; mDeviceName = device?.name; mRssi = rssi })
                override fun onBatchScanResults(results: MutableList<ScanResult>?) {}
                override fun onScanCompleted() {}
                override fun onScanFailed(e: ScanBleException?) {}
            })
        }
        manager.bleManager!!.stopScan()
        assertEquals("S5", found.mDeviceName)
        await<Unit> { cb ->
            manager.didConnectHandler = { cb(Unit) }
            manager.connectToDevice(found)
        }
        assertTrue(manager.isConnected)
        // Pairing also saves the watch's address as the bound device in SPHelper.
        assertEquals(watch.address, SPHelper.getBindBLEDevice(app)?.mDeviceAddress)
    }

    private fun date(day: LocalDate) = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant())

    @Test
    fun pairsAndReadsTodaysStepsAndHeartRate() {
        // fill(25, 42, 60) fills 60 − 42 = 18 slots with 25, so today's total is 18 × 25 = 450.
        watch.day(today).steps.fill(25, 42, 60)
        watch.heartRate = 66
        watch.systolic = 118
        watch.diastolic = 76
        watch.oxygen = 97
        watch.temperature = 3650
        pair()
        val data = await<FTHomeData> { manager.getCurrentData(it) }
        assertEquals(listOf(18 * 25, 66, 118, 76, 97, 3650),
            listOf(data.step, data.heartRate, data.sBloodPressure, data.dBloodPressure, data.bloodOxygen, data.temp))
    }

    @Test
    fun syncsHistoryIntoRoom() {
        val yesterday = today.minusDays(1)
        watch.day(today).steps.fill(30, 48, 54)
        watch.day(yesterday).steps.fill(40, 60, 72)
        watch.day(yesterday).sleep.fill(2, 0, 42)
        watch.day(today.minusDays(3)).steps.fill(5, 60, 61)
        pair()
        // Rows other tests left in the shared database would add to the sums.
        thread { InjectorUtils.getFTRepository(app).truncateAll() }.join()
        await<Unit> { cb -> manager.syncHistory { cb(Unit) } }
        // Step and sleep pairs from today back to four days ago: 6 × 30 = 180 today; 12 × 40 = 480
        // steps and 420 sleep yesterday; nothing two days back; 1 × 5 = 5 steps three days back;
        // nothing four days back.
        val expected = listOf(180 to 0, 480 to 420, 0 to 0, 5 to 0, 0 to 0)
        var stored: List<Pair<Int?, Int?>> = emptyList()
        // Rows may land after the sync callback, so the five reads repeat until they match or
        // idleUntil times out.
        idleUntil {
            stored = (0L..4L).map { back -> await<FTHomeData> { manager.getDataByDate(date(today.minusDays(back)), it) } }
                .map { it.step to it.sleep }
            stored == expected
        }
        assertEquals(expected, stored)
    }

    @Test
    fun writesThenReadsBackAlarmsAndSportModes() {
        pair()
        val alarms = listOf(
            Alarm().apply { alarmHour = 6; alarmMinute = 45; alarmType = 6; on_off = true; weekRepeat = booleanArrayOf(true, true, true, true, true, false, false) },
            Alarm().apply { alarmHour = 22; alarmMinute = 5; alarmType = 5; on_off = true; weekRepeat = BooleanArray(7) { true } },
            Alarm().apply { alarmHour = 13; alarmMinute = 0; alarmType = 0; on_off = false })
        await<Unit> { cb -> manager.setAlarms(alarms) { cb(Unit) } }
        // Compares alarms field by field, with weekRepeat turned into a list, because arrays
        // compare by identity.
        val fields = { a: Alarm -> listOf(a.alarmHour, a.alarmMinute, a.alarmType, a.on_off, a.weekRepeat.toList()) }
        assertEquals(alarms.map(fields), await<List<Alarm>> { manager.getAlarms(it) }.map(fields))

        // getSportMode hands back open and closed lists; together they make up every mode.
        val modes = await<List<SportModeBean>> { cb -> manager.getSportMode { open, closed -> cb(open + closed) } }
        // Opens exactly types 3, 18 and 22 and closes every other mode.
        modes.forEach { it.sportStaus = it.sportType in setOf(3, 18, 22) }
        await<Unit> { cb -> manager.setSportMode(modes) { cb(Unit) } }
        val open = await<List<SportModeBean>> { cb -> manager.getSportMode { open, _ -> cb(open) } }
        assertEquals(listOf(3, 18, 22), open.map { it.sportType })
    }

    @Test
    fun setsTheStepGoalTheWatchReportsBack() {
        pair()
        // Reads the watch's current goal first, so only goalStep changes when the goal is written
        // back.
        val goal = await<Goal?> { manager.getTarget(it) }!!
        goal.goalStep = 12000
        await<Unit> { cb -> manager.setTarget(goal) { cb(Unit) } }
        assertEquals(12000, await<Goal?> { manager.getTarget(it) }?.goalStep)
    }

    @Test
    fun aCommandTheWatchDoesNotAnswerFailsThroughTheTimeout() {
        // fill(10, 0, 3) gives 3 × 10 = 30 steps.
        watch.day(today).steps.fill(10, 0, 3)
        pair()
        // This watch has no thermometer and ignores the temperature query: the read ends by the
        // timeout, and the steps after it still arrive.
        val data = await<FTHomeData> { manager.getCurrentData(it) }
        // temp stays null because its query got no answer.
        assertNull(data.temp)
        assertEquals(30, data.step)
    }
}
