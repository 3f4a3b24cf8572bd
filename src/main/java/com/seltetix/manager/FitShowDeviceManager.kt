/*
 * Wraps a bound Bluetooth service to scan for a fitness machine, connect to it and pass its
 * workout readings to the app through two callbacks. Call setContext, then bindService.
 * onServiceConnected stores the binder, installs the connect and data listeners, and starts a
 * reconnect if saved devices were supplied earlier. startScan polls the binder's device list once
 * a second for up to 20 seconds and hands a device to connect, which runs its own 20-second
 * timeout. start and stop open and close a session, and statusRunning converts each running frame
 * and forwards it to dataHandler, while flags on BLEUtility are shared with the service and the
 * broadcast receiver.
 */
package com.seltetix.manager

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log

import com.lib.bluetooth.service.BaseBleService
import com.lib.bluetooth.service.HRMService
import com.lib.bluetooth.state.BicycleState
import com.lib.bluetooth.state.State
import com.lib.bluetooth.state.TreadmillState
import com.lib.bluetooth.utils.BLEUtility
import com.lib.bluetooth.utils.BlueToothSendData
import com.seltetix.utility.FSDeviceType

/**
 * One shared instance is kept by the companion holder. setContext must run before bindService,
 * because the bind intent reads the lateinit context and would throw if it were unset.
 */
class FitShowDeviceManager {
    private val logTag = "Casey"
    /**
     * Stays null until the service connects, so startScan does nothing before then.
     */
    internal var binder: BaseBleService.MyBinder? = null

    /**
     * True from connect until the service reports a result or the connect timer runs out;
     * whichever of the two sees it first clears it, so the timer reports only when the service has
     * not answered.
     */
    internal var isConnecting = false
    /**
     * Chooses how onTick picks a device: true matches saved devices by address, false takes the
     * first device found.
     */
    private var autoReconnect = false
    private var isScanning = false
    var connected = false

    internal var connectedDevice: BluetoothDevice? = null
    /**
     * The type asked for by the current scan, or taken from a matched saved device; it is copied
     * to connectedDeviceType only on a successful connect.
     */
    internal var selectedDeviceType = FSDeviceType.RecumbentBike
    var connectedDeviceType = FSDeviceType.RecumbentBike

    /**
     * If this is set before the service connects, onServiceConnected starts a reconnect with it.
     */
    internal var savedDevices: List<FSSavedDevice>? = null
    internal var bound = false
    private lateinit var context: Context
    var dataHandler: ((distanceInMiles: Double, calories: Int, duration: Int, heart: Int, allowAddLog: Boolean) -> Unit)? = null
    var connectHandler: ((device: BluetoothDevice?, deviceType: FSDeviceType, error: String?) -> Unit)? = null

    private var activity: Activity? = null
    private var receiverActivity: Activity? = null
    private var mGattReceiver: BroadcastReceiver? = null
    /**
     * The distance at which a log entry was last allowed; start resets it to 0.
     */
    internal var prevDistance = 0
    private var sportState: State? = null


    var distanceInMiles: Double = 0.0
    var durationInSeconds: Int = 0
    var calories: Int = 0
    var heart: Int = 0

    var logging = false

    companion object : SingletonHolder<FitShowDeviceManager>(::FitShowDeviceManager)

    fun setContext(context: Context) {
        this.context = context
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            log("onServiceConnected", "")
            // The callback work runs on the bound activity's UI thread, so once unbindService
            // clears activity, connection results update the flags but no longer reach
            // connectHandler.
            binder = service as BaseBleService.MyBinder

            binder?.setConnectDeviceLister(object : BaseBleService.onConnectCallbackLister {
                override fun isConnected(connected: Boolean) {
                    isConnecting = false
                    this@FitShowDeviceManager.connected = connected
                    log("setConnectDeviceLister", connected.toString())
                    activity?.runOnUiThread(object : Runnable {
                        override fun run() {
                            if (this@FitShowDeviceManager.connected) {
                                connectedDeviceType = selectedDeviceType
                                connectHandler?.invoke(connectedDevice, selectedDeviceType, null)
                            } else {
                                // A failed connection forgets the device so the next success
                                // reports a fresh one.
                                connectedDevice = null
                                connectHandler?.invoke(null, selectedDeviceType, "Cannot connect to the device")
                            }
                        }
                    })
                }
            })

            binder?.setNewDataLister(dataListener)

            // Saved devices passed in before binding finished are retried here, once a binder
            // exists.
            savedDevices?.let {
                autoReconnect(it)
            }

        }

        override fun onServiceDisconnected(name: ComponentName) {
            log("onServiceDisconnected", "")
            // The binder field is left as it was, so later calls still reach the old binder
            // object.
            bound = false
            connectHandler?.invoke(null, selectedDeviceType, "Device is disconnected")
        }

        override fun onBindingDied(name: ComponentName) {
            bound = false
        }

        override fun onNullBinding(name: ComponentName) {
            bound = false
        }
    }

    fun bindService(activity: Activity) {
        log("bindService", activity.localClassName)

        // Kept so connection callbacks can post to this activity's UI thread.
        this.activity = activity

        // Bind service
        bound = activity.bindService(Intent(context, BaseBleService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    fun unbindService(activity: Activity) {
        log("unbindService", activity.localClassName)

        // Unbinding a connection that is not bound throws an IllegalArgumentException on Android,
        // hence the check.
        if (bound) {
            activity.unbindService(serviceConnection)
            bound = false
            binder?.stop()
        }

        // Clear some handler
        this.connectHandler = null
        this.activity = null
    }


    fun registerReceiver(activity: Activity) {
        log("registerReceiver", activity.localClassName)

        // Register receiver; it stays with the activity that registered it, which unregisters it
        if (mGattReceiver == null) {
            // The receiver is tied to this activity; a second call is ignored until
            // unregisterReceiver clears mGattReceiver.
            this.receiverActivity = activity
            val filter = IntentFilter()
            filter.addAction(BLEUtility.ACTION_START)
            filter.addAction(BLEUtility.ACTION_RUN)
            filter.addAction(BLEUtility.ACTION_CONNECT_LOST)
            filter.addAction(BLEUtility.ACTION_NAME)
            filter.addAction(BLEUtility.ACTION_STATUS_SAFETY)
            filter.addAction(BLEUtility.ACTION_STATUS_ERROR)
            filter.addAction(BLEUtility.ACTION_STATUS_OK)
            filter.addAction(BLEUtility.ACTION_STATUS_STUDY)
            filter.addAction(BLEUtility.SERVICE_ERROR)
            filter.addAction(HRMService.HEART_RATE_VALUE)
            filter.addAction(BLEUtility.RUN_VIEW)
            filter.addAction(BLEUtility.ACTION_ABNORMAL)

            // Only four of the filtered actions change anything here; the others are only logged.
            mGattReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val action = intent.action
                    log("onReceive", action.toString())

                    when (action) {
                        BLEUtility.ACTION_START -> {
                            // Sport data goes out on ACTION_START only while not yet running;
                            // ACTION_RUN sets the running flag and then always sends.
                            if (!BLEUtility.IS_RUNNING) {
                                BlueToothSendData.sendSportData(binder, sportState)
                            }
                        }
                        BLEUtility.ACTION_RUN -> {
                            BLEUtility.IS_RUNNING = true
                            BlueToothSendData.sendSportData(binder, sportState)
                        }
                        BLEUtility.ACTION_STATUS_SAFETY -> BLEUtility.IS_STATUS_SAFETY = true
                        BLEUtility.ACTION_STATUS_ERROR -> BLEUtility.IS_STATUS_ERRO = true
                        BLEUtility.ACTION_STATUS_STUDY -> BLEUtility.IS_STATUS_STUDY = true
                    }
                }
            }

            receiverActivity?.registerReceiver(mGattReceiver, filter)
        }
    }

    fun unregisterReceiver() {
        log("unregisterReceiver", "")

        // Clearing both fields allows registerReceiver to register again, possibly with another
        // activity.
        if (mGattReceiver != null) {
            receiverActivity?.unregisterReceiver(mGattReceiver)
            mGattReceiver = null
            receiverActivity = null
        }

    }


    fun startScan(deviceType: FSDeviceType, autoReconnect: Boolean = false) {
        log("startScan", "")

        binder ?: return

        selectedDeviceType = deviceType
        this.autoReconnect = autoReconnect

        binder!!.deviceList

        // Results build up in binder.deviceList, which onTick polls.
        binder!!.scanLeDevice(true, true)
        isScanning = true

        // Runs about 20 one-second ticks. A tick that finds a device cancels the timer, so
        // onFinish then never runs.
        object : CountDownTimer(20_000, 1000) {
            override fun onFinish() {
                // isScanning is still true only if no tick reached connect, because connect calls
                // stopScan.
                if (isScanning) connectHandler?.invoke(null, selectedDeviceType, "No devices found")

                stopScan()
            }

            override fun onTick(millisUntilFinished: Long) {

                if (isScanning) {
                    val devices = binder!!.deviceList

                    if (devices.size > 0) {

                        for (device in binder!!.deviceList) {
                            log("startScan", "Found ${device.device.name}")
                        }

                        // Auto Connect: connect to the first found device that was saved before
                        if (autoReconnect and (savedDevices != null && savedDevices!!.isNotEmpty())) {

                            for (device in binder!!.deviceList) {
                                // A saved device matches when its deviceId equals the scanned
                                // device's address; the first match wins.
                                val found = savedDevices!!.find { it.deviceId == device?.device?.address }
                                if (found != null) {
                                    // The saved record's type replaces the type passed to
                                    // startScan.
                                    selectedDeviceType = found.deviceType

                                    // Cancelled before connect so onFinish does not also report
                                    // "No devices found".
                                    cancel()

                                    connect(device.device)
                                    break
                                }
                            }
                        }

                        // Manual Scan: connect to the first found device
                        if (autoReconnect == false) {
                            cancel()
                            // With manual scan, the first tick that sees any device connects to
                            // the first entry in the list.
                            connect(binder!!.deviceList[0].device)
                        }

                    }
                }

            }
        }.start()
    }

    fun autoReconnect(savedDevices: List<FSSavedDevice>) {
        this.savedDevices = savedDevices
        autoReconnect = true
        // The first saved device's type is only a starting value until a match replaces it. An
        // empty list makes first() throw NoSuchElementException.
        startScan(savedDevices.first().deviceType, true)
    }

    fun stopScan() {
        log("stopScan", "")
        binder?.scanLeDevice(false, true)
        isScanning = false
    }

    fun connect(device: BluetoothDevice) {
        log("connect", "Connect to ${device.name}")

        // Stopping the scan clears isScanning, which keeps the scan timer's remaining ticks from
        // acting.
        stopScan()
        connectedDevice = device
        binder?.connectDevice(device.address, true, "0", "0", "0", "0", "0")
        isConnecting = true

        // If neither the service callback nor anything else has cleared isConnecting after 20
        // seconds, this reports the result once, based on the connected flag.
        object : CountDownTimer(20_000, 1000) {
            override fun onFinish() {
                if (isConnecting) {
                    isConnecting = false
                    if (connected) {
                        connectHandler?.invoke(connectedDevice, connectedDeviceType, null)
                    } else {
                        connectHandler?.invoke(null, selectedDeviceType, "Cannot connect to the device")
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {

            }
        }.start()
    }

    fun start() {
        log("start", BaseBleService.type.toString())
        // Sets the service flags before the first run command is sent.
        BLEUtility.ISCONNECTED = true
        BLEUtility.INDOORRUN_MODE = 0
        // The run view is showing: status frames now reach dataListener as running data
        BLEUtility.RUNVIEW = true

        // Totals are reset so the first statusRunning frame of a session starts from zero.
        prevDistance = 0
        distanceInMiles = 0.0
        durationInSeconds = 0
        calories = 0
        heart = 0

        // Service types 0 and 5 get TreadmillState and every other value gets BicycleState; stop
        // later reuses whichever one was made.
        if (BaseBleService.type == 0 || BaseBleService.type == 5) {
            sportState = TreadmillState()
            BlueToothSendData.runFree(binder, sportState)
        } else {
            sportState = BicycleState()
            BlueToothSendData.runFree(binder, sportState)
        }
    }

    fun stop() {
        log("stop", "")
        BLEUtility.RUNVIEW = false
        // Nothing is sent unless start has created a state and a binder exists.
        sportState?.let {
            binder?.let {
                BlueToothSendData.sendStop(it, sportState)
            }
        }
    }


    val dataListener = object : BaseBleService.onNewDataCallbackLister {
        override fun statusRunning(speed: Int, incline: Int, time: Int, distance: Int, calories: Int, steps: Int, heart: Int, param: Int, frequency: Int, watt: Int) {
            log("statusRunning", "${distance} - ${calories} - ${heart} - ${time}")

            // Flag a new log entry every 15 distance units
            val allowAddLog = distance - prevDistance >= 15
            if (allowAddLog) prevDistance = distance

            durationInSeconds = time
            // Meters to miles
            distanceInMiles = distance * 0.000621371192
            this@FitShowDeviceManager.calories = calories
            this@FitShowDeviceManager.heart = heart

            // The handler gets the raw time in seconds and the converted distance; all values are
            // also kept in the public fields for later reads.
            dataHandler?.invoke(distanceInMiles, calories, time, heart, allowAddLog)
        }

        // The remaining callbacks only log and leave the stored totals unchanged.
        override fun sysSportData(speed: Int, incline: Int, time: Int, distance: Int) {
            log("sysSportData", "")

        }

        override fun statusStart(param: Int) {
            log("statusStart", "")
        }

        override fun statusPause(speed: Int, incline: Int, time: Int, distance: Int, calories: Int, steps: Int, heart: Int, param: Int) {
            log("statusPause", "")
        }

        override fun statusStop(speed: Int, incline: Int, time: Int, distance: Int, calories: Int, steps: Int, heart: Int, param: Int) {
            log("statusStop", "")
        }

        override fun statusEnd(speed: Int, incline: Int, time: Int, distance: Int, calories: Int, steps: Int, heart: Int, param: Int) {
            log("statusEnd", "")

        }

        override fun statusError(title: String, err: String) {
            log("statusError", "")

        }

        override fun statusNormal() {
            log("statusNormal", "")

        }
    }

    internal fun log(func: String, message: String) {
        // Every log call in the class goes through here and is dropped unless logging is true.
        if (logging) Log.d(logTag, "$func: $message")
    }

}
