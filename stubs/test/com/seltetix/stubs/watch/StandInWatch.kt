/*
 * Stand-in for the S5/S20 fitness watch that the FT screens drive through the watch SDK
 * (com.jaltania.bluetooth.zhjbluetoothsdk). It plays the watch under Robolectric at the GATT level,
 * with Robolectric's own Bluetooth shadows and nothing global: it advertises to LE scans, accepts
 * connectGatt on its own address (ShadowBluetoothDevice's connection interceptor, per device),
 * offers the watch service, and answers each command frame written to it with the notifications
 * a watch sends, computed from its own state: clock, steps and sleep per 10 minutes of each day,
 * heart rate, temperature (a watch without a thermometer stays silent), alarms, sport modes, goal,
 * settings and user. Commands it does not know, or with a wrong checksum, get no answer.
 */
package com.seltetix.stubs.watch

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.jaltania.bluetooth.zhjbluetoothsdk.util.BleContant
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

class StandInWatch(val address: String = "C4:7A:10:00:00:05", val name: String = "S5") {
    /** One day's record: steps and sleep status (0 = awake) for each 10-minute slot. */
    class Day {
        val steps = IntArray(SLOTS)
        val sleep = IntArray(SLOTS)
    }

    val days = sortedMapOf<LocalDate, Day>()
    var heartRate = 72
    var systolic = 120
    var diastolic = 80
    var oxygen = 98
    /** Wrist temperature in hundredths of a degree; null for a watch without a thermometer. */
    var temperature: Int? = null
    /** Eight alarm slots of 4 bytes (flags, hour, minute, type); 0xFF marks a free slot. */
    var alarms = ByteArray(32) { 0xFF.toByte() }
    /** Sport-mode bitmaps; walking and running are on from the factory. */
    var sportModes = ByteArray(15).also { it[0] = 0x03 }
    /** sleep switch, sleep hours, then step, calorie and distance goals (switch + 3 bytes LE). */
    var goal = byteArrayOf(1, 8, 1) + le(8000, 3) + byteArrayOf(1) + le(300, 3) + byteArrayOf(1) + le(5, 3)
    /** light, screen time, theme, language, unit, time format, raise, music, notice, hand, temp unit. */
    var settings = byteArrayOf(5, 10, 0, 1, 0, 0, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0)
    var heightCm = 170
    var weightKg = 60
    var watchFace = 0
    var vibrations = 0
    private var clockOffsetMs = 0L

    fun day(date: LocalDate): Day = days.getOrPut(date) { Day() }

    fun today(): LocalDate =
        LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(System.currentTimeMillis() + clockOffsetMs), ZoneId.systemDefault()).toLocalDate()

    /** Makes the watch advertise and accept connections from the app's side of Robolectric. */
    fun install() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { gatt -> Link(gatt) }
        val advert = byteArrayOf(2, 1, 6, (name.length + 1).toByte(), 9) + name.toByteArray() + byteArrayOf(3, 3, 0xE7.toByte(), 0xFE.toByte())
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(advert), -60, SystemClock.elapsedRealtimeNanos()))
    }

    /** One connection: the app's callback sees the watch through this tap. */
    private inner class Link(private val gatt: BluetoothGatt) : BluetoothGattCallback() {
        private val shadow = shadowOf(gatt)
        private val app: BluetoothGattCallback = shadow.gattCallback
        private val main = Handler(Looper.getMainLooper())
        private val notify = BluetoothGattCharacteristic(BleContant.NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        private var received = ByteArray(0)

        init {
            val service = BluetoothGattService(BleContant.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
            service.addCharacteristic(BluetoothGattCharacteristic(BleContant.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE))
            notify.addDescriptor(BluetoothGattDescriptor(BleContant.CLIENT_CONFIG_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
            service.addCharacteristic(notify)
            shadow.gattCallback = this
            shadow.addDiscoverableService(service)
            shadow.allowCharacteristicNotification(notify)
            main.post { shadow.notifyConnection(address) }
        }

        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(g, status, newState)
        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)

        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            received += c.value
            app.onCharacteristicWrite(g, c, status)
            while (received.size >= 3 && received.size >= u16(received, 1) + 4) {
                val frame = received.copyOf(u16(received, 1) + 4)
                received = received.copyOfRange(frame.size, received.size)
                for (reply in respond(frame)) {
                    for (i in reply.indices step 20) {
                        val piece = reply.copyOfRange(i, minOf(i + 20, reply.size))
                        main.post {
                            notify.value = piece
                            app.onCharacteristicChanged(gatt, notify, piece)
                        }
                    }
                }
            }
        }
    }

    /** The whole reply frames the watch sends to one command frame. */
    fun respond(f: ByteArray): List<ByteArray> {
        if (cs(f.copyOf(f.size - 1)) != f.last()) return emptyList()
        val cmd = f[0].toInt() and 0xFF
        val body = f.copyOfRange(3, f.size - 1)
        return when {
            cmd == 0x04 -> {
                val set = LocalDateTime.of(u16(f, 3), f[5].toInt(), f[6].toInt(), f[7].toInt(), f[8].toInt(), f[9].toInt())
                clockOffsetMs = set.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - System.currentTimeMillis()
                listOf(ack(0x84))
            }
            cmd == 0x02 && body.isEmpty() -> listOf(frame(0x82, settings))
            cmd == 0x02 -> { settings = body; listOf(ack(0x82)) }
            cmd == 0x03 -> { heightCm = u16(f, 5); weightKg = u16(f, 7); listOf(ack(0x83)) }
            cmd == 0x07 && body.isEmpty() -> listOf(frame(0x87, goal))
            cmd == 0x07 -> { goal = body; listOf(ack(0x87)) }
            cmd == 0x05 && body.isEmpty() -> listOf(frame(0x85, alarms))
            cmd == 0x05 -> { alarms = body.copyOf(32); listOf(ack(0x85)) }
            cmd == 0x2F && body[0].toInt() == 1 -> listOf(frame(0xAF, byteArrayOf(2) + sportModes))
            cmd == 0x2F -> { sportModes = body.copyOfRange(1, 16); listOf(frame(0xAF, byteArrayOf(2) + sportModes)) }
            cmd == 0x0C -> { watchFace = body[1].toInt(); listOf(ack(0x8C)) }
            cmd == 0x10 -> { if (body[4].toInt() == 1) vibrations++; listOf(ack(0x90)) }
            cmd == 0x20 && body[0].toInt() == 0 -> {
                val steps = days[today()]?.steps?.sum() ?: 0
                val metres = steps * strideCm() / 100
                listOf(frame(0xA0, byteArrayOf(0) + le(steps, 4) + le(weightKg * metres * 1036 / 1_000_000, 4) + le(metres, 4)))
            }
            cmd == 0x20 && body[0].toInt() == 1 -> listOf(history(LocalDate.of(u16(f, 4), f[6].toInt(), f[7].toInt())))
            cmd == 0x21 && body[0].toInt() == 0 -> listOf(frame(0xA1, byteArrayOf(0, heartRate.toByte(), diastolic.toByte(), systolic.toByte(), oxygen.toByte())))
            cmd == 0x2C && body[0].toInt() == 0 -> temperature?.let { listOf(frame(0xAC, byteArrayOf(0) + le(it, 2) + le(0, 2))) } ?: emptyList()
            else -> emptyList()
        }
    }

    /** A day's record from the first recorded day up to today; before that, the end of history. */
    private fun history(date: LocalDate): ByteArray {
        if (days.isEmpty() || date.isBefore(days.firstKey()) || date.isAfter(today())) return END_OF_HISTORY
        val day = days[date] ?: Day()
        val slots = ByteArray(SLOTS * 2)
        for (i in 0 until SLOTS) {
            val v = if (day.sleep[i] > 0) 0xF000 or (day.sleep[i] shl 8) else day.steps[i] and 0x0FFF
            slots[2 * i] = v.toByte()
            slots[2 * i + 1] = (v shr 8).toByte()
        }
        return frame(0xA0, byteArrayOf(0) + le(date.year, 2) + byteArrayOf(date.monthValue.toByte(), date.dayOfMonth.toByte(), 10) + slots)
    }

    private fun strideCm() = Math.round(heightCm * 0.415f)

    companion object {
        const val SLOTS = 144

        fun cs(b: ByteArray): Byte = ((b.sum() and 0xFF) * 0x56 + 0x5A).toByte()
        fun le(v: Int, n: Int) = ByteArray(n) { (v shr (8 * it)).toByte() }
        fun u16(b: ByteArray, at: Int) = (b[at].toInt() and 0xFF) or ((b[at + 1].toInt() and 0xFF) shl 8)

        /** cmd, length LE16, payload, checksum. */
        fun frame(cmd: Int, payload: ByteArray): ByteArray {
            val head = byteArrayOf(cmd.toByte()) + le(payload.size, 2) + payload
            return head + cs(head)
        }

        /** The short acknowledgement, cmd 01 00 00. */
        fun ack(cmd: Int) = frame(cmd, byteArrayOf(0))

        /** No more history: A0 02 00 00, which the watch sends one byte short. */
        val END_OF_HISTORY = byteArrayOf(0xA0.toByte(), 2, 0, 0).let { it + cs(it) }
    }
}
