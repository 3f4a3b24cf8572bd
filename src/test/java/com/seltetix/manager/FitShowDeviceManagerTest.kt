/*
 * Runs FitShowDeviceManager against the FitShow Bluetooth library inside Robolectric, with
 * StandInTreadmill and StandInBike answering as equipment. setUp binds the library's
 * BaseBleService through the shadow application and routes the manager's connect and data handlers
 * into the paired and shown fields. Each test then advances the main looper by fixed amounts of
 * virtual time and checks what those handlers recorded. The last three tests call the library
 * directly: scan record parsing and model serialization, the bytes written and read, and the
 * failure path of the HTTP lookup.
 */
package com.seltetix.manager

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.example.lib_hdb.R
import com.lib.bluetooth.BLEScanManager
import com.lib.bluetooth.BleNetConnect
import com.lib.bluetooth.bean.BuleToothDataModel
import com.lib.bluetooth.bean.TreadmillInfoModel
import com.lib.bluetooth.dataparse.BLEBicycle
import com.lib.bluetooth.dataparse.BLETreadmill
import com.lib.bluetooth.service.BaseBleService
import com.lib.bluetooth.utils.BLEUtility
import com.seltetix.stubs.fitshow.FitShowEquipment
import com.seltetix.stubs.fitshow.Report
import com.seltetix.stubs.fitshow.StandInBike
import com.seltetix.stubs.fitshow.StandInTreadmill
import com.seltetix.utility.FSDeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.time.Duration
import kotlin.concurrent.thread
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class FitShowDeviceManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: BaseBleService
    private val manager = FitShowDeviceManager()
    /**
     * Last result given to connectHandler: the device, the type asked for, and the error text,
     * which is null on success.
     */
    private var paired: Triple<BluetoothDevice?, FSDeviceType, String?>? = null
    /**
     * Last data report, converted back to seconds, whole meters and kcal so it compares directly
     * with the equipment's own Report.
     */
    private var shown: Report? = null

    @Before
    fun setUp() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // No network: the model lookup after a scan (BleNetConnect) stays on this machine.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        service = Robolectric.setupService(BaseBleService::class.java)
        // Makes bindService hand back this service's binder, so the manager talks to the instance
        // set up above.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BaseBleService::class.java), service.onBind(Intent()))
        manager.setContext(app)
        manager.bindService(Robolectric.buildActivity(Activity::class.java).setup().get())
        manager.connectHandler = { device, type, error -> paired = Triple(device, type, error) }
        manager.dataHandler = { miles, kcal, seconds, _, _ ->
            shown = Report(seconds, (miles / 0.000621371192).roundToInt(), kcal)
        }
        // Lets the bind callbacks posted to the main looper run before any test starts.
        idle(100)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun pair(equipment: FitShowEquipment, type: FSDeviceType) {
        equipment.powerOn()
        manager.startScan(type)
        // The scan and connection must finish within 3 s of looper time for the assertions that
        // follow.
        idle(3_000)
        assertEquals(Triple(equipment.address, type, null), paired?.let { Triple(it.first?.address, it.second, it.third) })
        assertTrue(manager.connected)
    }

    /**
     * Pairs, starts, checks the shown numbers are the equipment's rising ones, stops, checks they
     * freeze.
     */
    private fun pairRunAndStop(equipment: FitShowEquipment, type: FSDeviceType, serviceType: Int) {
        pair(equipment, type)
        // The library's chosen service type is checked: the treadmill test expects 0 and the bike
        // test expects 1.
        assertEquals(serviceType, BaseBleService.type)
        manager.start()
        idle(20_000)
        // Snapshot after 20 s of running; 20 s later every number must have grown and must match
        // the equipment's last report.
        val early = shown!!
        idle(20_000)
        assertTrue(equipment.running)
        assertEquals(equipment.lastReport, shown)
        assertTrue("$early then $shown", shown!!.seconds > early.seconds && shown!!.meters > early.meters &&
            shown!!.kcal > early.kcal)
        // The manager's calorie total must equal the last shown kcal.
        assertEquals(manager.calories, shown!!.kcal)

        manager.stop()
        idle(2_000)
        assertFalse(equipment.running)
        // After the stop, 3 s more of looper time must leave the shown numbers unchanged.
        val last = shown
        idle(3_000)
        assertEquals(last, shown)
    }

    @Test
    fun treadmillPairsRunsAndStops() =
        pairRunAndStop(StandInTreadmill("00:11:22:33:44:55"), FSDeviceType.RowingMachine, 0)

    @Test
    fun bikePairsRunsAndStops() = pairRunAndStop(StandInBike("00:11:22:33:44:66"), FSDeviceType.RecumbentBike, 1)

    @Test
    fun faultReachesStatusErrorWithItsText() {
        val treadmill = StandInTreadmill("00:11:22:33:44:77")
        pair(treadmill, FSDeviceType.PedalExerciser)
        var error: Pair<String, String>? = null
        // Delegates every callback to the manager's listener but records statusError first, so the
        // manager still receives the fault.
        service.lNewData = object : BaseBleService.onNewDataCallbackLister by manager.dataListener {
            override fun statusError(title: String, err: String) {
                error = title to err
                manager.dataListener.statusError(title, err)
            }
        }
        manager.start()
        idle(5_000)
        // Fault code 3 must arrive as the title E03 with the library's error3 text.
        treadmill.fault(3)
        idle(1_000)
        assertEquals("E03" to app.getString(R.string.error3), error)
    }

    @Test
    fun scanWithoutEquipmentReportsNoDevices() {
        manager.startScan(FSDeviceType.RecumbentBike)
        // 21 s of looper time outlasts the scan, which ends by reporting a null device and the
        // text No devices found.
        idle(21_000)
        assertNull(paired?.first)
        assertEquals("No devices found", paired?.third)
        assertFalse(manager.connected)
    }

    @Test
    fun scanKeepsEachDevicesOwnSerialAndTheModelSerializes() {
        val scan = BLEScanManager(app)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        scan.initScanData(adapter.getRemoteDevice("00:11:22:33:44:88"), -60, StandInTreadmill("00:11:22:33:44:88").scanRecord, false)
        // A second device with a blank record must get serial 0, not the previous device's 1001.
        scan.initScanData(adapter.getRemoteDevice("00:11:22:33:44:99"), -60, ByteArray(62), false)
        assertEquals(listOf("1001", "0"), scan.deviceList.map { it.serial })
        // Round-trips the first model through Java serialization; its serial must survive.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(scan.deviceList[0]) }
        assertEquals("1001", (ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject() as TreadmillInfoModel).serial)
    }

    @Test
    fun userInfoAndSpeedInfoKeepTheirBytes() {
        val binder = service.onBind(Intent()) as BaseBleService.MyBinder
        BLEBicycle(binder, service).writeUserInfo("1", "180", "0", "130", "30")
        // Reads the service's private commands list by reflection to reach the last frame queued.
        @Suppress("UNCHECKED_CAST") val sent = BaseBleService::class.java.getDeclaredField("commands")
            .apply { isAccessible = true }.get(service) as List<BuleToothDataModel>
        // Bytes 6, 8 and 9 of that frame are read unsigned and must hold 180, 130 and 30 as passed
        // in.
        assertEquals(listOf(180, 130, 30), sent.last().data.let { d -> listOf(6, 8, 9).map { d[it].toInt() and 0xFF } })
        // Max 18.0 and min 0.8 km/h with no unit byte: the unit stays metric.
        BLEUtility.UNIT = 0
        // The sixth byte is the XOR of the four bytes before it; 180 needs toByte because it is
        // above the Byte range.
        val frame = byteArrayOf(2, 0x50, 2, 180.toByte(), 8, (0x50 xor 2 xor 180 xor 8).toByte(), 3)
        BLETreadmill(binder, service).processReadData(frame, frame.size, ArrayList())
        // MAX_SPEED keeps the raw 180 and UNIT stays 0.
        assertEquals(180 to 0, BLEUtility.MAX_SPEED to BLEUtility.UNIT)
    }

    @Test
    fun lookupProtocolErrorOnAWorkerGivesNullAndAToast() {
        // A URL with no host makes each request fail without connecting.
        val net = BleNetConnect(app).apply { SERVICE_IP = "http:///" }
        var results: List<String?>? = null
        // The join ensures results is set before it is checked.
        thread { results = listOf(net.sendHttp("device.php", null), net.sendHttp2("http:///device.php", null)) }.join()
        assertEquals(listOf(null, null), results)
        // The toast is posted to the main looper, so it appears only once the looper runs.
        idle(0)
        assertEquals(app.getString(R.string.Network_connection_timeout), ShadowToast.getTextOfLatestToast())
    }
}
