/*
 * Wraps a Bluetooth watch SDK in one shared instance that the rest of the app uses to connect,
 * configure the watch and read its data. setContext has to run first because it fills the lateinit
 * context and repository, tries to switch Bluetooth on and, if it is on, initialises the SDK with
 * the callback object. Watch commands go through BleSdkWrapper with listener objects that report
 * back through optional completion lambdas. Live readings are suspend functions built on
 * suspendCoroutine. History sync and home data run on GlobalScope. deviceState caches the watch
 * settings between calls.
 */
package com.seltetix.manager

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import com.seltetix.extension.endOfDay
import com.seltetix.extension.startOfDay
import com.seltetix.repository.FTRepository
import com.seltetix.utility.InjectorUtils
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.DeviceState
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Goal
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthHeartRate
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSport
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SportModeBean
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleCallbackWrapper
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.BluetoothLe
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeConnectListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException
import com.jaltania.bluetooth.zhjbluetoothsdk.util.SPHelper
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class S5DeviceManager {
    /**
     * The shared instance comes from SingletonHolder and is built with the no-argument
     * constructor, so every caller shares the same fields and cache.
     */
    companion object : SingletonHolder<S5DeviceManager>(::S5DeviceManager)

    /**
     * Once this is non-null, getDeviceState returns without asking the watch. Only a successful
     * setDeviceState or a successful read replaces it.
     */
    var deviceState: DeviceState? = null

    var didInitHandler: (() -> Unit)? = null
    var didConnectHandler: (() -> Unit)? = null
    var didDisconnectHandler: (() -> Unit)? = null

    internal val logTAG = "BLE"
    /**
     * bleManager yields null while this is false, so close, connect, reconnect and unBind do
     * nothing until it is set.
     */
    internal var initialized = false
    internal var connected = false
    /**
     * This is lateinit, so any method that reads context or repository throws
     * UninitializedPropertyAccessException if setContext has not run.
     */
    internal lateinit var context: Context
    /**
     * The callback is given this manager and is handed to the SDK in initBleModule.
     */
    private val bleCallbackWrapper: BleCallbackWrapper = S5DeviceManagerBleCallback(this)
    internal val bleConnectListener: OnLeConnectListener = S5DeviceManagerConnectListener(this)

    internal lateinit var repository: FTRepository
    internal var connectedDevice: BLEDevice? = null

    // Private Methods -------------------------------------------------------------------------------------------------------------------------------------
    internal fun checkBind() {
        // A stored bound device becomes connectedDevice but does not change connected. Only the
        // no-device branch resets the connection flag.
        SPHelper.getBindBLEDevice(context)?.let {
            connectedDevice = it
            Log.d(logTAG, it.mDeviceAddress)
        } ?: run {
            Log.d(logTAG, "No devices")
            connected = false
            connectedDevice = null
        }
    }

    private fun enableBluetooth() {
        // This acts only when an adapter exists and is switched off. Without the BLUETOOTH_CONNECT
        // grant nothing happens and no permission is requested.
        BluetoothAdapter.getDefaultAdapter()?.takeUnless { it.isEnabled }?.let {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                it.enable()
            }
        }
    }

    // Public Properties( Getters and Setters ) ------------------------------------------------------------------------------------------------------------
    val bleManager: BluetoothLe?
        get() = if (initialized) BluetoothLe.getDefault() else null

    val isConnected: Boolean
        get() {
            return connected
        }

    val isInitialized: Boolean
        get() {
            return initialized
        }

    val isBluetoothEnabled: Boolean
        get() {
            // This is false on hardware without a Bluetooth adapter.
            return BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
        }

    fun setContext(context: Context) {
        this.context = context
        repository = InjectorUtils.getFTRepository(context)
        enableBluetooth()
        // BluetoothAdapter.enable() is asynchronous, so right after enableBluetooth this is often
        // still false. In that case initBleModule is skipped and has to be called again later.
        if (isBluetoothEnabled) {
            initBleModule()
        }
    }

    // Public Methods --------------------------------------------------------------------------------------------------------------------------------------
    fun initBleModule() {
        // This uses BluetoothLe.getDefault() directly rather than bleManager, so it runs even
        // while initialized is false.
        BluetoothLe.getDefault().init(context, bleCallbackWrapper)
    }

    fun closeBleModule() {
        bleManager?.close()
    }

    fun connectToDevice(device: BLEDevice) {
        // The device is recorded before the connection is attempted and stays recorded even if
        // bleManager is null or the connection fails.
        connectedDevice = device
        bleManager?.startConnect(device.mDeviceAddress)
    }

    fun unBind() {
        connectedDevice = null
        connected = false

        bleManager?.unBind(context)

        // The truncation is fire-and-forget. unBind returns before the stored data is cleared, so
        // a read made straight afterwards can still see old rows.
        GlobalScope.launch {
            repository.truncateAll()
        }
    }

    fun getConnectedDevice(): BLEDevice? {
        return connectedDevice
    }

    fun reconnect() {
        bleManager?.reconnect(context)
    }

    fun syncTime(completion: ((Boolean) -> Unit)? = null) {
        Log.d(logTAG, "syncTime - Start")
        // The completion gets true on a successful write and false on a failed one. Nothing else
        // is reported.
        BleSdkWrapper.setDeviceData(object : OnLeWriteCharacteristicListener() {
            override fun onSuccess(result: HandlerBleDataResult?) {
                Log.d(logTAG, "syncTime - End")
                completion?.invoke(true)
            }

            override fun onFailed(e: WriteBleException?) {
                Log.d(logTAG, "syncTime - End - Failed")
                completion?.invoke(false)
            }
        })
    }

    fun reset(completion: (() -> Unit)? = null) {
        BleSdkWrapper.recoverSet(ResetListener(completion))
    }

    fun search(completion: ((Boolean) -> Unit)? = null) {
        BleSdkWrapper.findPhone(SearchListener(completion))
    }

    fun getDeviceState(completion: (() -> Unit)? = null) {
        // A cached state short-circuits the request, so changes made on the watch itself are not
        // seen until deviceState is cleared.
        if (deviceState != null) {
            completion?.invoke()
        } else {
            BleSdkWrapper.getDeviceState(object : OnLeWriteCharacteristicListener() {
                override fun onSuccess(result: HandlerBleDataResult?) {
                    // The safe cast leaves the cache null when the result carries no DeviceState,
                    // so the next call asks the watch again.
                    deviceState = result?.data as? DeviceState
                    completion?.invoke()
                }

                override fun onFailed(e: WriteBleException?) {
                    completion?.invoke()
                }
            })
        }
    }

    fun setDeviceState(newDeviceState: DeviceState, completion: (() -> Unit)? = null) {
        BleSdkWrapper.setDeviceState(newDeviceState, object : OnLeWriteCharacteristicListener() {
            override fun onSuccess(result: HandlerBleDataResult?) {
                deviceState = newDeviceState
                completion?.invoke()
            }

            // On failure the cache is kept and the completion still runs, so the caller cannot
            // tell success from failure.
            override fun onFailed(e: WriteBleException?) {
                completion?.invoke()
            }
        })
    }

    fun getTarget(completion: ((Goal?) -> Unit)? = null) {
        BleSdkWrapper.getTarget(TargetListener(completion))
    }

    fun setTarget(goal: Goal, completion: (() -> Unit)? = null) {
        BleSdkWrapper.setTarget(goal, S5DeviceManagerSetTargetListener(completion))
    }

    fun getSportMode(completion: ((List<SportModeBean>, List<SportModeBean>) -> Unit)? = null) {
        BleSdkWrapper.getSportMode(SportModeListener(completion))
    }

    fun setSportMode(items: List<SportModeBean>, completion: (() -> Unit)? = null) {
        BleSdkWrapper.setSportMode(items, S5DeviceManagerSetSportModeListener(completion))
    }

    fun getAlarms(completion: ((List<Alarm>) -> Unit)? = null) {
        BleSdkWrapper.getAlarmList(S5DeviceManagerAlarmsListener(completion))
    }

    fun setAlarms(alarms: List<Alarm>, completion: (() -> Unit)? = null) {
        BleSdkWrapper.setAlarm(alarms, AlarmsListener(completion))
    }

    fun setWatchFace(faceId: Int, completion: (() -> Unit)? = null) {
        // faceId goes in the fourth argument position, with zeros in the other numeric slots.
        BleSdkWrapper.sendDailCenter(context, 0,0,faceId,0,0, S5DeviceManagerSetWatchFaceListener(completion))
    }

    internal suspend fun getCurrentStep(): HealthSport? {
        // The listener resumes once, with null when the watch fails or does not answer in time.
        return suspendCoroutine {
            Log.d(logTAG, "getCurrentStep - Start")
            // Each request gets a fresh Ref.BooleanRef shared with its listener, so state from one
            // call cannot leak into the next.
            BleSdkWrapper.getCurrentStep(S5DeviceManagerStepListener(Ref.BooleanRef(), it, this))
        }
    }

    internal suspend fun getCurrentHeartRate(): HealthHeartRate? {
        return suspendCoroutine {
            Log.d(logTAG, "getCurrentHeartRate - Start")
            BleSdkWrapper.getHeartRate(S5DeviceManagerHeartRateListener(Ref.BooleanRef(), it, this))
        }
    }

    internal suspend fun getCurrentTemp(): Int? {
        return suspendCoroutine {
            Log.d(logTAG, "getCurrentTemp - Start")
            BleSdkWrapper.getCurrentTmp(CurrentTempListener(Ref.BooleanRef(), it, this))
        }
    }

    /**
     * This reads today's stored records instead of the watch. It sums durations between the start
     * and end of the current day and counts a null duration as 0. For example, records of 120,
     * null and 45 give 165, and a null list gives 0.
     */
    internal suspend fun getCurrentSleep(): Int {
        Log.d(logTAG, "getCurrentSleep - Start")
        val calendar = Calendar.getInstance()
        val date: Date = calendar.time
        var sleepTime = 0
        // This fetches the repository through InjectorUtils again instead of using the repository
        // field.
        val ftRepository = InjectorUtils.getFTRepository(context)
        val sleepRecords = ftRepository.getSleepByDateRange(date.startOfDay(), date.endOfDay())
        sleepRecords?.let {
            for (record in it) {
                sleepTime += record.duration ?: 0
            }
            Log.d(logTAG, "getCurrentSleep - End")
            return sleepTime
        }
        Log.d(logTAG, "getCurrentSleep - End")
        return 0
    }

    fun getCurrentData(completion: ((FTHomeData) -> Unit)? = null) {
        // GlobalScope.launch uses Dispatchers.Default, so collectCurrentData starts off the main
        // thread.
        GlobalScope.launch {
            collectCurrentData(completion)
        }
    }

    fun getDataByDate(date: Date, completion: ((FTHomeData) -> Unit)? = null) {
        // The repository is resolved before the launch, on the calling thread.
        val ftRepository = InjectorUtils.getFTRepository(context)

        GlobalScope.launch {
            // The qualified name picks the package-level getDataByDate, which takes the
            // repository, instead of this member of the same name.
            com.seltetix.manager.getDataByDate(ftRepository, date, completion)
        }
    }

    fun syncHistory(completion: (() -> Unit)? = null) {
        GlobalScope.launch {
            // Inside launch, plain this is the CoroutineScope, so the label is needed to pass the
            // manager.
            S5DeviceManagerSyncHistoryTask(this@S5DeviceManager, completion).run()
        }
    }

    /**
     * The continuation is resumed only with false, so callers get false on every path here.
     * History starts from today's date.
     */
    internal suspend fun getStepAndSleepHistory(): Boolean {
        return suspendCoroutine { continuation ->
            val calendar = Calendar.getInstance()
            // Guards against resuming the continuation more than once
            var resumed = false
            // The resumed flag makes any later call of this completion a no-op, because resuming a
            // continuation twice throws IllegalStateException.
            getStepAndSleepHistoryForDate(calendar) {
                if (!resumed) {
                    resumed = true
                    continuation.resume(false)
                }
            }
        }
    }

    internal fun getStepAndSleepHistoryForDate(calendar: Calendar, completion: (() -> Unit)? = null) {
        // Calendar.MONTH counts from zero, so it is shifted by one before being sent. For example,
        // March gives 2 and is sent as 3. The same Calendar instance is passed on to the listener.
        BleSdkWrapper.getStepOrSleepHistory(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH], StepAndSleepHistoryForDateListener(this, calendar, completion))
    }
}
