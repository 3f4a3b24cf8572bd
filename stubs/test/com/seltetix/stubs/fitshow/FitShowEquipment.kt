/*
 * Stand-in for FitShow Bluetooth fitness equipment: a plain treadmill (StandInTreadmill) and an
 * exercise bike (StandInBike), as GATT peripherals under Robolectric. Each one advertises the
 * manufacturer-specific scan record that BLEScanManager reads (model and serial with an XOR check),
 * serves the FFF0 service (FFF1 notify, FFF2 write), and answers every framed command
 * (02 payload XOR 03) that the app writes from its own running state: after a start command it
 * counts down 3 s, then speed, time, distance and calories rise with the (Robolectric) clock until a
 * stop command. fault(code) makes it report a fault in its status. Built on Robolectric's own
 * Bluetooth shadows only: the adapter's cached device for its address, the device's GATT connection
 * interceptor and the GATT shadow's callback, so other stand-in devices can coexist.
 */
package com.seltetix.stubs.fitshow

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The numbers the equipment last sent with a running report. */
data class Report(val seconds: Int, val meters: Int, val kcal: Int)

abstract class FitShowEquipment(val address: String, private val name: String, private val model: Long,
                                private val serial: Long, protected val speedTenths: Int) {
    private val gattService = BluetoothGattService(uuid(0xFFF0), BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val notify = BluetoothGattCharacteristic(uuid(0xFFF1), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
    private val write = BluetoothGattCharacteristic(uuid(0xFFF2),
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
        BluetoothGattCharacteristic.PERMISSION_WRITE)
    private val main = Handler(Looper.getMainLooper())
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()
    private lateinit var device: BluetoothDevice

    private var startAt = -1L      // uptime when the belt/flywheel starts moving (after the countdown)
    private var stoppedAt = -1L
    protected var faultCode = -1
        private set
    protected var mode = 0         // run mode and target given with the start command
    protected var target = 0
    var lastReport: Report? = null
        private set

    init {
        notify.addDescriptor(BluetoothGattDescriptor(uuid(0x2902), BluetoothGattDescriptor.PERMISSION_WRITE))
        gattService.addCharacteristic(notify)
        gattService.addCharacteristic(write)
    }

    /** Manufacturer data: model and serial (little-endian), 3 spare bytes, and the byte that XORs them to 0. */
    val scanRecord: ByteArray = run {
        val mfr = ByteArray(12)
        for (i in 0..3) {
            mfr[i] = (model shr 8 * i).toByte()
            mfr[4 + i] = (serial shr 8 * i).toByte()
        }
        mfr[11] = mfr.fold(0) { x, b -> x xor b.toInt() }.toByte()
        (byteArrayOf(2, 1, 6, 13, 0xFF.toByte()) + mfr + byteArrayOf((name.length + 1).toByte(), 9) +
            name.toByteArray()).copyOf(62)
    }

    private val advertise = object : Runnable {
        override fun run() {
            shadowOf(adapter).leScanCallbacks.toList().forEach { it.onLeScan(device, -60, scanRecord) }
            main.postDelayed(this, 500)
        }
    }

    /** Switches the equipment on: it advertises every 500 ms until an app connects. */
    fun powerOn() {
        device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { accept(it) }
        main.post(advertise)
    }

    private fun accept(gatt: BluetoothGatt) {
        main.removeCallbacks(advertise)
        val shadow = shadowOf(gatt)
        val app = shadow.gattCallback
        shadow.addDiscoverableService(gattService)
        shadow.allowCharacteristicNotification(notify)
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) =
                app.onConnectionStateChange(g, status, newState)

            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)

            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) =
                app.onDescriptorWrite(g, d, status)

            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                app.onCharacteristicWrite(g, c, status)
                val frame = c.value ?: return
                if (c !== write || frame.size < 4 || frame[0] != 2.toByte() || frame.last() != 3.toByte()) return
                val payload = frame.copyOfRange(1, frame.size - 2)
                if (payload.fold(0) { x, b -> x xor b.toInt() }.toByte() != frame[frame.size - 2]) return
                answer(payload)?.let { reply ->
                    main.post { framed(reply).let { notify.value = it; app.onCharacteristicChanged(g, notify, it) } }
                }
            }
        })
        main.post { shadow.notifyConnection(address) }
    }

    private fun framed(payload: ByteArray): ByteArray =
        byteArrayOf(2) + payload + byteArrayOf(payload.fold(0) { x, b -> x xor b.toInt() }.toByte(), 3)

    /** The reply to one command payload (group byte, sub-command, parameters), or null for none. */
    protected abstract fun answer(cmd: ByteArray): ByteArray?

    /** From now on reports fault [code] in its status; 0 means the safety key is off. */
    fun fault(code: Int) {
        faultCode = code
    }

    protected fun start(cmd: ByteArray) {
        if (cmd.size > 9) {
            mode = cmd[6].toInt()
            target = le(cmd, 8)
        }
        startAt = SystemClock.uptimeMillis() + 3000
        stoppedAt = -1
    }

    protected fun stop() {
        if (startAt >= 0 && stoppedAt < 0) stoppedAt = SystemClock.uptimeMillis()
    }

    val running get() = startAt in 0..SystemClock.uptimeMillis() && stoppedAt < 0

    /** Seconds left of the countdown, or -1 when not counting down. */
    protected val countdown get() = if (startAt > SystemClock.uptimeMillis() && stoppedAt < 0)
        ((startAt - SystemClock.uptimeMillis() + 999) / 1000).toInt() else -1

    val seconds get() = if (startAt < 0) 0 else
        (((if (stoppedAt >= 0) stoppedAt else SystemClock.uptimeMillis()) - startAt).coerceAtLeast(0) / 1000).toInt()

    /** 0.1 km/h for a second is 1/36 m; running and cycling burn about 60 kcal per km. */
    val meters get() = speedTenths * seconds / 36
    val kcal get() = meters * 6 / 100

    protected fun report(): Report = Report(seconds, meters, kcal).also { lastReport = it }

    protected fun le(b: ByteArray, at: Int) = (b[at].toInt() and 0xFF) + (b[at + 1].toInt() and 0xFF shl 8)

    protected fun ByteArray.le16(v: Int) = this + byteArrayOf(v.toByte(), (v shr 8).toByte())

    /** The low 24 bits of the model, in the order BLETreadmill/BLEBicycle read a device id. */
    protected val deviceId get() = byteArrayOf((model shr 16).toByte(), model.toByte(), (model shr 8).toByte())

    private companion object {
        fun uuid(short: Int): UUID = UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", short))
    }
}

/** A treadmill (type 0, groups 0x50-0x53) running at 10.0 km/h once started. */
class StandInTreadmill(address: String) : FitShowEquipment(address, "FS-TREADMILL", 0x00012345, 1001, 100) {
    override fun answer(cmd: ByteArray): ByteArray? {
        val head = cmd.copyOf(2)
        return when (cmd[0].toInt()) {
            0x50 -> when (cmd[1].toInt()) {
                0x00 -> head + deviceId
                0x02 -> head + byteArrayOf(180.toByte(), 8, 0)        // speed 0.8-18.0 km/h, metric
                0x03 -> head + byteArrayOf(12, 0)                       // incline 0-12
                0x04 -> head.le16(52_000).le16(0)                       // odometer
                else -> head
            }
            0x51 -> when {
                faultCode >= 0 -> byteArrayOf(0x51, 0x05, faultCode.toByte())
                countdown >= 0 -> byteArrayOf(0x51, 0x02, countdown.toByte())
                running -> report().let {
                    byteArrayOf(0x51, 0x03, speedTenths.toByte(), 0).le16(it.seconds).le16(it.meters).le16(it.kcal)
                        .le16(seconds * 2) + byteArrayOf(0, 0)
                }
                else -> byteArrayOf(0x51, 0x00)
            }
            0x52 -> if (cmd[1].toInt() == 0) head.le16(if (running) speedTenths else 0).le16(0).le16(seconds).le16(meters)
                else head + ByteArray(8) + byteArrayOf(mode.toByte(), 0).le16(target)
            0x53 -> head.also {
                if (cmd[1].toInt() == 0x01) start(cmd)
                if (cmd[1].toInt() == 0x03) stop()
            }
            else -> head
        }
    }
}

/** An exercise bike (type 1, groups 0x41-0x44) at 20.0 km/h, 60 rpm and 100 W once started. */
class StandInBike(address: String) : FitShowEquipment(address, "FS-BIKE", 0x10000123, 2002, 200) {
    override fun answer(cmd: ByteArray): ByteArray? {
        val head = cmd.copyOf(2)
        return when (cmd[0].toInt()) {
            0x41 -> when (cmd[1].toInt()) {
                0x01 -> head + deviceId
                0x02 -> head + byteArrayOf(16, 10, 0)                   // resistance 16, incline 10, metric
                else -> head
            }
            0x42 -> when {
                faultCode >= 0 -> byteArrayOf(0x42, 0x15, faultCode.toByte())
                countdown >= 0 -> byteArrayOf(0x42, 0x01, countdown.toByte())
                running -> byteArrayOf(0x42, 0x02).le16(speedTenths * 10) + byteArrayOf(4)
                    .le16(60) + byteArrayOf(0).le16(1000) + byteArrayOf(0)
                else -> byteArrayOf(0x42, 0x00)
            }
            // distance over 32767 m goes in tens of metres, flagged by bit 15
            0x43 -> report().let {
                head.le16(it.seconds).le16(if (it.meters < 0x8000) it.meters else it.meters / 10 or 0x8000)
                    .le16(it.kcal).le16(seconds)
            }
            0x44 -> head.also {
                if (cmd[1].toInt() == 0x01) start(cmd)
                if (cmd[1].toInt() == 0x04) stop()
            }
            else -> head
        }
    }
}
