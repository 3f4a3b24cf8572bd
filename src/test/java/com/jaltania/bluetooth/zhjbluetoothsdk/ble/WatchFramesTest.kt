/*
 * Robolectric tests of how the watch SDK builds and parses byte frames and reports write results.
 * Frames made by CmdHelper or by hand go to BaseDataHandler, HealthDataHandler and EcgDataHandler,
 * and the tests check the parsed beans. One test drives BleSdkWrapper against a closed BluetoothLe
 * connection. It runs the main looper by hand so that posted callbacks arrive before the
 * assertions.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble

import android.os.Looper
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.EcgData
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.EcgHistoryData
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSportItem
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SleepBean
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SleepBeans
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.BluetoothLe
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WatchFramesTest {
    @Test
    fun eachSleepWindowKeepsItsOwnSwitch() {
        // Three windows with start hours 21, 22 and 23, end hours 6, 7 and 8, and switches on, off
        // and on.
        val windows = listOf(true, false, true).mapIndexed { i, on -> SleepBean().apply { startHour = 21 + i; endHour = 6 + i; isSwitch = on } }
        // The watch reports the disturb setting in the layout the app writes it.
        val frame = CmdHelper.buildSleepSchedule(windows[0], windows[1], windows[2], false).also { it[0] = 0x88.toByte() }
        val read = BaseDataHandler.getInstance().handleData(frame).data as SleepBeans
        // Each window comes back in order with its own switch, not one copied from a neighbour.
        assertEquals(listOf(true to 21, false to 22, true to 23), read.sleepBeans.map { it.isSwitch to it.startHour })
        // The false passed as the last argument when building comes back as the schedule-wide
        // switch.
        assertEquals(false, read.isSwitch)
    }

    @Test
    fun fixedFramesCarryTheChecksumOfTheirBytes() {
        val commands = listOf(CmdHelper.CMD_FIRMWARE_INFO, CmdHelper.CMD_ACTIVITY_QUERY, CmdHelper.CMD_ALARM_QUERY, CmdHelper.CMD_GOAL_QUERY)
        // For each fixed command, filling a copy must reproduce the last byte the command already
        // holds; the message prints its bytes on failure.
        for (f in commands) assertEquals(f.toList().toString(), CmdHelper.fillChecksum(f.copyOf()).last(), f.last())
        // The 20-byte 0x90 frames carry the checksum of their first 11 bytes in byte 11.
        val events = listOf(CmdHelper.buildPreviousMusicEvent(), CmdHelper.buildVolumeUpEvent(), CmdHelper.buildVolumeDownEvent(),
            CmdHelper.buildExitMusicEvent(), CmdHelper.buildFindPhoneEvent())
        // copyOf(12) cuts the frame so its last index is 11, the byte the comment above names.
        for (f in events) assertEquals(f.toList().toString(), CmdHelper.fillChecksum(f.copyOf(12))[11], f[11])
    }

    @Test
    fun deviceInfoAddressHasTwoDigitsPerByte() {
        val frame = byteArrayOf(0x81.toByte(), 16, 0) + "S5      ".toByteArray() +
            byteArrayOf(2, 5, 0xC8.toByte(), 0x0A, 0, 0x1F, 5, 0x66, 0)
        // Each address byte becomes two uppercase hex digits, so 0x0A reads as 0A and 0 as 00, not
        // A and 0.
        assertEquals("C8:0A:00:1F:05:66", (BaseDataHandler.getInstance().handleData(frame).data as BLEDevice).mDeviceAddress)
    }

    @Test
    fun stepCaloriesWithAndWithoutUserInfo() {
        // A day in 60-minute slots with 1000 steps at 08:00, as three frames.
        fun day(h: HealthDataHandler): List<HealthSportItem> {
            val d = ByteArray(58).also { it[0] = 0xA0.toByte(); it[1] = 54; it[4] = 0xE9.toByte(); it[5] = 7; it[6] = 5; it[7] = 1
                it[8] = 60; it[25] = 0xE8.toByte(); it[26] = 3 }
            // The 58 bytes go in as 20, 20 and 18; only the third call returns the day's list.
            h.startSync(d.copyOf(20))
            h.handleSyncData(d.copyOfRange(20, 40))
            @Suppress("UNCHECKED_CAST") return h.handleSyncData(d.copyOfRange(40, 58)).data as List<HealthSportItem>
        }
        // No user info: only the steps burn calories (default 60 kg, 75 cm stride).
        assertEquals(listOf(0f, 35.1f), day(HealthDataHandler()).let { listOf(it[0].calory, it[8].calory) })
        // 175 cm, 70 kg, 30 years, male: the day holds one basal energy (1.15 * 1648.75) and the steps' 40.95.
        val total = day(HealthDataHandler().apply { setUserInfo(175, 70, 30, 0) }).sumOf { it.calory.toDouble() }
        // 1.15 * 1648.75 + 40.95 is 1937.0125; a total within 24 of it passes.
        assertEquals(1.15 * 1648.75 + 40.95, total, 24.0)
    }

    @Test
    fun ecgDataHandedOverSurvivesLaterFrames() {
        val ecg = EcgDataHandler().apply { setRecordHistory(false) }
        // Byte 0 is the packet index; even positions from 2 hold the index plus the position.
        // Packet 15 also carries the 72 that the history check expects as its hr.
        fun packet(i: Int) = ByteArray(20) { if (it >= 2 && it % 2 == 0) (i + it).toByte() else 0 }
            .also { it[0] = i.toByte(); if (i == 15) { it[14] = 72; it[16] = 1 } }
        // Feeds packets 0 to 15 and returns the data of the last result only.
        fun round() = (0..15).map { ecg.handleEcgData(packet(it)) }.last().data
        val first = round() as EcgData
        (0..14).forEach { ecg.handleEcgData(packet(it)) } // this round's last packet is lost
        // first.data.size is read after the lossy round but before the new round on the right,
        // which must also give 141 samples.
        assertEquals(141 to 141, first.data.size to (round() as EcgData?)?.data?.size)
        try {
            ecg.setRecordHistory(true)
            val start = byteArrayOf(0xA2.toByte(), 9, 0, 0, 0, 0xE9.toByte(), 7, 5, 1, 8, 0, 0)
            ecg.handleEcgData(start)
            round()
            // The answer to this shorter frame is read as the recorded history.
            val history = ecg.handleEcgData(byteArrayOf(0xA2.toByte(), 1, 0, 1, 1)).data as EcgHistoryData
            ecg.handleEcgData(start)
            // The start frame sent afterwards must leave the history already returned, with its
            // one hr and 141 samples, untouched.
            assertEquals(listOf(72) to 141, history.hr to history.data.size)
        } finally {
            // Runs even when the assertion throws.
            ecg.setRecordHistory(false)
        }
    }

    @Test
    fun aMessageThatCannotBeWrittenFailsToItsCallerOnce() {
        // Closing the default connection first makes every write fail, so the only result expected
        // is the not-connected failure.
        BluetoothLe.getDefault().close()
        val heard = mutableListOf<String?>()
        BleSdkWrapper.setMessage(1, "Title", "Text", object : OnLeWriteCharacteristicListener() {
            override fun onSuccess(result: HandlerBleDataResult) { heard += "success" }
            override fun onFailed(e: WriteBleException) { heard += e.message }
        })
        // Runs the callbacks posted to the main looper so they reach heard before the next step.
        shadowOf(Looper.getMainLooper()).idle()
        // The handshake is over: a later frame's failure no longer reaches it.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_GOAL_QUERY)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one entry: the failure of setMessage, with no success and no second failure from
        // the goal query.
        assertEquals(listOf("not connected"), heard)
    }
}
