package com.seltetix.manager

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthHeartRate
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSport
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSportItem
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleCallbackWrapper
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.BluetoothLe
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeConnectListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeScanListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ConnBleException
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ScanBleException
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanRecord
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanResult
import com.seltetix.stubs.watch.StandInWatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class WatchSdkInterimTest {
    private val watch = StandInWatch()

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        throw AssertionError("timed out")
    }

    private fun call(request: (OnLeWriteCharacteristicListener) -> Unit): HandlerBleDataResult? {
        var out: Any? = Unit
        request(object : OnLeWriteCharacteristicListener() {
            override fun onSuccess(result: HandlerBleDataResult) { out = result }
            override fun onFailed(e: WriteBleException) { out = e }
        })
        idleUntil { out != Unit }
        return out as? HandlerBleDataResult
    }

    private fun connect() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        watch.install()
        BluetoothLe.getDefault().init(app, BleCallbackWrapper())
        var found: String? = null
        BluetoothLe.getDefault().setScanPeriod(1000).setReportDelay(0).startScan(app, object : OnLeScanListener {
            override fun onScanResult(device: BluetoothDevice, rssi: Int, scanRecord: ScanRecord) { found = device.address + "/" + device.name }
            override fun onBatchScanResults(results: MutableList<ScanResult>) {}
            override fun onScanCompleted() {}
            override fun onScanFailed(e: ScanBleException) {}
        })
        idleUntil { found != null }
        assertEquals(watch.address + "/S5", found)
        var ready = false
        BluetoothLe.getDefault().setOnConnectListener(object : OnLeConnectListener() {
            override fun onDeviceConnecting() {}
            override fun onDeviceConnected() {}
            override fun onDeviceDisconnected() {}
            override fun onServicesDiscovered(gatt: android.bluetooth.BluetoothGatt) { ready = true }
            override fun onDeviceConnectFail(e: ConnBleException) {}
        })
        BluetoothLe.getDefault().startConnect(watch.address)
        idleUntil { ready }
    }

    @Test
    fun readsStepsHeartRateHistoryAlarmsAndTimesOut() {
        val today = LocalDate.now()
        watch.day(today).steps.fill(10, 48, 60)
        watch.day(today.minusDays(1)).sleep.fill(2, 0, 36)
        connect()
        assertEquals(true, call { BleSdkWrapper.setDeviceData(it) }!!.data)
        assertEquals(120, (call { BleSdkWrapper.getCurrentStep(it) }!!.data as HealthSport).totalStepCount)
        assertEquals(72, (call { BleSdkWrapper.getHeartRate(it) }!!.data as HealthHeartRate).silentHeart)
        val day = call { BleSdkWrapper.getStepOrSleepHistory(today.year, today.monthValue, today.dayOfMonth, it) }!!
        assertEquals(120, (day.data as List<HealthSportItem>).sumOf { it.stepCount })
        assertTrue(day.hasNext)
        val y = today.minusDays(1)
        assertEquals(36, call { BleSdkWrapper.getStepOrSleepHistory(y.year, y.monthValue, y.dayOfMonth, it) }!!.sleepItems.count { it.sleepStatus == 2 })
        val y2 = y.minusDays(1)
        assertEquals(false, call { BleSdkWrapper.getStepOrSleepHistory(y2.year, y2.monthValue, y2.dayOfMonth, it) }!!.hasNext)
        val alarm = Alarm().apply { alarmHour = 7; alarmMinute = 30; on_off = true; weekRepeat = booleanArrayOf(true, false, false, false, true, false, true) }
        call { BleSdkWrapper.setAlarm(listOf(alarm), it) }
        val back = call { BleSdkWrapper.getAlarmList(it) }!!.data as List<Alarm>
        assertEquals(1, back.size)
        assertEquals(listOf(7, 30, true), listOf(back[0].alarmHour, back[0].alarmMinute, back[0].on_off))
        assertEquals(alarm.weekRepeat.toList(), back[0].weekRepeat.toList())
        assertEquals(null, call { BleSdkWrapper.getCurrentTmp(it) })
        assertEquals(72, (call { BleSdkWrapper.getHeartRate(it) }!!.data as HealthHeartRate).silentHeart)
    }
}
