package com.jaltania.bluetooth.zhjbluetoothsdk.ble

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SleepBean
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SleepBeans
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatchFramesTest {
    @Test
    fun eachSleepWindowKeepsItsOwnSwitch() {
        val windows = listOf(true, false, true).mapIndexed { i, on -> SleepBean().apply { startHour = 21 + i; endHour = 6 + i; isSwitch = on } }
        // The watch reports the disturb setting in the layout the app writes it.
        val frame = CmdHelper.buildSleepSchedule(windows[0], windows[1], windows[2], false).also { it[0] = 0x88.toByte() }
        val read = BaseDataHandler.getInstance().handleData(frame).data as SleepBeans
        assertEquals(listOf(true to 21, false to 22, true to 23), read.sleepBeans.map { it.isSwitch to it.startHour })
        assertEquals(false, read.isSwitch)
    }

    @Test
    fun fixedFramesCarryTheChecksumOfTheirBytes() {
        val commands = listOf(CmdHelper.CMD_FIRMWARE_INFO, CmdHelper.CMD_RESET_DEVICE, CmdHelper.CMD_STEP_GOAL, CmdHelper.CMD_FIND_DEVICE)
        for (f in commands) assertEquals(f.toList().toString(), CmdHelper.fillChecksum(f.copyOf()).last(), f.last())
        // The 20-byte 0x90 frames carry the checksum of their first 11 bytes in byte 11.
        val events = listOf(CmdHelper.buildPresetNine(), CmdHelper.buildPresetThirteen(), CmdHelper.buildPresetTwelveAlt(),
            CmdHelper.buildPresetFourteen(), CmdHelper.buildPresetFifteen())
        for (f in events) assertEquals(f.toList().toString(), CmdHelper.fillChecksum(f.copyOf(12))[11], f[11])
    }
}
