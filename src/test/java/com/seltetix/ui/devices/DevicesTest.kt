/*
 * Drives home's Bluetooth device screens with Robolectric against devices from the stub classes,
 * and reads results back through `BleDeviceViewModel`. `setUp` grants the Android 12 Bluetooth
 * permissions, enables the adapter, stores a session and hands `BaseBleService`'s binder to
 * `bindService`. `tearDown` resets state that the shared `FitShowDeviceManager` would otherwise
 * carry into the next test. Helpers navigate, lay out the top screen's list and tap rows, and the
 * main looper's clock is advanced to run scan timeouts. The tests cover pairing from the setup
 * grid and the first-run pop-up, a scan ending after its screen closes, and the learn-more
 * screens. They also cover watch navigation, missing permissions, renaming and removing saved
 * devices, and reconnection on home.
 */
package com.seltetix.ui.devices

import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import com.lib.bluetooth.service.BaseBleService
import com.seltetix.R
import com.seltetix.api.request.AddBleDeviceRequestBody
import com.seltetix.manager.FitShowDeviceManager
import com.seltetix.manager.PopUpManager
import com.seltetix.manager.SessionManager
import com.seltetix.manager.S5DeviceManager
import com.seltetix.stubs.fitshow.StandInBike
import com.seltetix.stubs.fitshow.StandInTreadmill
import com.seltetix.stubs.watch.StandInWatch
import com.seltetix.ui.home.HomeActivity
import com.seltetix.utility.FSDeviceType
import com.seltetix.utility.InjectorUtils
import com.seltetix.utility.android12BLEPermissions
import com.seltetix.viewmodel.Backend
import com.seltetix.viewmodel.waitFor
import com.seltetix.viewmodel.BleDeviceViewModel
import com.seltetix.viewmodel.after
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    /**
     * Fields are set when JUnit makes the test instance, before `setUp` runs.
     */
    private val app = Backend.context()
    private val fs = FitShowDeviceManager.getInstance()
    /**
     * The view model is made through the app's factory so tests can add and list saved devices
     * directly, without going through the screens.
     */
    private val devices = InjectorUtils.provideBleDeviceViewModelFactory(app).create(BleDeviceViewModel::class.java)

    @Before
    fun setUp() {
        // The equipment model lookup after a scan goes to this machine (nothing listens there).
        System.setProperty("fitshow.api.baseUrl", "http://127.0.0.1:9/")
        Backend.loggedIn()
        // With the permissions granted, a tap scans at once; the permissions test denies them
        // again.
        shadowOf(app).grantPermissions(*android12BLEPermissions)
        // An enabled adapter lets scans start without asking to turn Bluetooth on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // HomeActivity binds the FitShow service (see FitShowDeviceManagerTest).
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BaseBleService::class.java),
            Robolectric.setupService(BaseBleService::class.java).onBind(Intent()))
    }

    @After
    fun tearDown() {
        // The manager is a shared instance, so its connection flag and handler are reset for the
        // next test.
        fs.connected = false
        fs.connectHandler = null
        // The private `savedDevices` field is set back to null by reflection, so the next test
        // does not start with this test's saved list.
        FitShowDeviceManager::class.java.getDeclaredField("savedDevices").apply { isAccessible = true }.set(fs, null)
    }

    /**
     * Moves the main looper's clock forward by `ms` and runs every task due by then; 0 runs only
     * what is due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun home(firstRun: Boolean = false): HomeActivity {
        // Marking the first-run pairing as done keeps home from opening its pairing pop-up;
        // `firstRun` leaves it to show.
        if (!firstRun) PopUpManager.getInstance().setFirstTimeForPairingValue(false)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }
    }

    private fun HomeActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** The list of the screen on top (a dialog's own view first). */
    private fun HomeActivity.list(): RecyclerView = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.last().requireView().findViewById(R.id.recyclerView)

    private fun HomeActivity.tap(position: Int) = list().run {
        // A 3000-pixel-high layout leaves room for every row to be bound. A row not bound makes
        // the `!!` fail.
        measure(0, 0); layout(0, 0, 1000, 3000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun HomeActivity.titles() = list().run {
        measure(0, 0); layout(0, 0, 1000, 3000)
        (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString() }
    }

    private fun HomeActivity.openFromProfileMenu(position: Int) {
        findNavController(R.id.nav_host_fragment).navigate(R.id.profileMenuFragment); idle()
        tap(position)
    }

    /** The device setup grid: the server's Bluetooth equipment (pedal, recumbent bike, rower), then S5 and S20. */
    private fun HomeActivity.setupGrid() = apply {
        // Profile menu row 2 opens the device setup screen.
        openFromProfileMenu(2)
        assertEquals(R.id.deviceSetupS1Fragment, destination())
        waitFor("equipment grid") { list().adapter?.itemCount == 5 }
    }

    /**
     * Fetches the user's saved devices from the server through the view model.
     */
    private fun saved() = devices.getBleDevicesLiveData.after { devices.getBleDevices() }.data!!.data

    private fun pairAndWaitForSave(home: HomeActivity, position: Int) {
        home.tap(position)
        waitFor("paired and saved", 100) { ShadowToast.getTextOfLatestToast() == "Successfully Paired and Saved" }
    }

    @Test
    fun pairingFromTheSetupGridSavesTheDeviceToTheUsersList() {
        val rower = StandInTreadmill("00:11:22:33:44:A1")
        home().setupGrid().apply {
            // Nothing switched on: the scan gives up with the manager's message and nothing is saved.
            tap(2)
            // Advances 21 seconds, one past the scan's 20-second limit, so the timeout fires.
            idle(21_000)
            assertEquals("No devices found", ShadowToast.getTextOfLatestToast())
            // The failed scan saved nothing.
            assertEquals(emptyList<Any>(), saved())

            // Once the rower is powered on, the same tile finds it, pairs and saves it.
            rower.powerOn()
            pairAndWaitForSave(this, 2)
            val device = saved().single()
            // Tile 2 saves the rowing machine type with the name and address the device
            // advertises.
            assertEquals(listOf(FSDeviceType.RowingMachine.raw, "FS-TREADMILL", rower.address),
                listOf(device.deviceEquipmentType, device.deviceName, device.deviceIdentifier))
            // The connected type is ticked, and is not scanned again.
            assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), (0..2).map {
                list().findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.checkMarkView).visibility })
            tap(2)
            // Tapping a connected type shows the already-connected message instead of scanning.
            assertEquals(getString(R.string.already_connected), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun theFirstRunPopUpPairsTooAndSkipCloses() {
        // Powered on before home opens, so the pop-up's bike tile finds it on the first scan.
        val bike = StandInBike("00:11:22:33:44:B2").apply { powerOn() }
        home(firstRun = true).apply {
            assertEquals(R.id.firstTimePairingFragment, destination())
            waitFor("equipment grid") { list().adapter?.itemCount == 5 }
            pairAndWaitForSave(this, 1)
            // Tile 1 of the pop-up saves the recumbent bike type with the bike's address.
            assertEquals(listOf(FSDeviceType.RecumbentBike.raw to bike.address), saved().map { it.deviceEquipmentType to it.deviceIdentifier })
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()
                .requireView().findViewById<View>(R.id.btnSkip).performClick()
            idle()
            assertEquals(R.id.homeFragment, destination())
            // Home's view rebuilt (back from the Settings tab) does not bring it again.
            findViewById<View>(R.id.profileMenuFragment).performClick(); idle()
            onBackPressed(); idle()
            // Coming back to home does not reopen the pairing pop-up.
            assertEquals(R.id.homeFragment, destination())
        }
        // Shown once only.
        assertEquals(R.id.homeFragment, home(firstRun = true).destination())
    }

    @Test
    fun aScanLeftRunningWhenItsScreenClosesEndsQuietly() {
        // Nothing is switched on: each scan gives up after 20 s, with its screen closed by then.
        home(firstRun = true).apply {
            waitFor("pop-up grid") { list().adapter?.itemCount == 5 }
            // Starts a scan from the pop-up, then dismisses its dialog and skips the pop-up, so
            // the scan's screen is gone before the timeout.
            tap(1)
            ShadowDialog.getLatestDialog().onBackPressed()
            // `rootView` reaches the pop-up's own view, where the skip button is.
            list().rootView.findViewById<View>(R.id.btnSkip).performClick()
            // 21 seconds passes the 20-second limit while the pop-up is closed; the test fails if
            // the late timeout crashes.
            idle(21_000)
            setupGrid().tap(2)
            ShadowDialog.getLatestDialog().onBackPressed()
            // Leaves the setup screen while its scan runs, then lets that scan time out too.
            onBackPressed(); idle(21_000)
            // The timeout did not navigate anywhere; the back press left the profile menu on top.
            assertEquals(R.id.profileMenuFragment, destination())
        }
    }

    @Test
    fun learnMoreListsTheEquipmentAndShowsOnesDetailsWithItsDescription() {
        home().setupGrid().apply {
            // Learn more lists only the three pieces of Bluetooth equipment, not the watches.
            findViewById<View>(R.id.btnLearnMore).performClick(); idle()
            assertEquals(R.id.deviceSetupS2Fragment, destination())
            assertEquals(listOf("Pedal Exerciser", "Recumbent Bike", "Rowing Machine"), titles())
            tap(1)
            assertEquals(R.id.deviceSetupS3Fragment, destination())
            // The description arrives after the screen opens, so its text is awaited.
            waitFor("description") { findViewById<TextView>(R.id.tvDesc).text.startsWith("A recumbent bike") }
            findViewById<View>(R.id.btnVisit).performClick()
            // Visit opens the equipment's store page with a view intent.
            assertEquals(Uri.parse("https://store.example/recumbent"), shadowOf(this).nextStartedActivity.data)
        }
    }

    @Test
    fun choosingAWatchOpensTheWatchScanOrTheWatchHomeWhenOneIsBound() {
        home().apply {
            // The watch screens are another issue's: only where the navigation goes is checked.
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragmentFactory =
                object : FragmentFactory() {
                    override fun instantiate(loader: ClassLoader, name: String) =
                        if (name.startsWith("com.seltetix.ui.ft.")) Fragment() else super.instantiate(loader, name)
                }
            setupGrid()
            // Tile 4 opens the watch scan when no watch is bound.
            tap(4)
            assertEquals(R.id.FTScanFragment, destination())
            // With an S5 bound, its tile goes straight to the watch home.
            val watch = StandInWatch().apply { install() }
            val s5 = S5DeviceManager.getInstance().apply { setContext(app) }
            var bound = false
            s5.didConnectHandler = { bound = true }
            // Connects the S5 manager to the watch installed above; the handler sets `bound` once
            // the connection is made.
            s5.connectToDevice(BLEDevice().apply { mDeviceAddress = watch.address; mDeviceName = watch.name })
            waitFor("watch bound", 100) { bound }
            onBackPressed(); idle()
            waitFor("equipment grid") { list().adapter?.itemCount == 5 }
            // With an S5 bound, tile 3 opens the watch home instead of the scan.
            tap(3)
            assertEquals(R.id.FTHomeFragment, destination())
            // Clears the handler and unbinds so the rest of the test starts with no watch bound.
            s5.didConnectHandler = null
            s5.unBind()
            // The first-run pop-up's watch tiles open the scan.
            findNavController(R.id.nav_host_fragment).navigate(R.id.firstTimePairingFragment); idle()
            waitFor("pop-up grid") { list().adapter?.itemCount == 5 }
            // Tile 4 of the pop-up also opens the scan, since the watch was unbound above.
            tap(4)
            assertEquals(R.id.FTScanFragment, destination())
        }
    }

    @Test
    fun withoutBluetoothPermissionsATapAsksForThemAndThenForBluetoothInsteadOfScanning() {
        shadowOf(app).denyPermissions(*android12BLEPermissions)
        // The flag is saved and turned off so home shows no permission alert of its own; the only
        // alert then comes from the tap.
        val alertOnHome = SessionManager.getInstance().shouldShowBLEPermissionAlert
        SessionManager.getInstance().shouldShowBLEPermissionAlert = false
        try {
            home().setupGrid().apply {
                tap(2)
                val alert = ShadowAlertDialog.getLatestAlertDialog()
                assertEquals(getString(R.string.ble_permissions_alert), shadowOf(alert).title)
                alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
                val request = shadowOf(this).lastRequestedPermission
                assertEquals(android12BLEPermissions.toList(), request.requestedPermissions.toList())
                // Turned off before the permissions are granted, so the granted result must ask
                // for Bluetooth rather than scan.
                shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
                shadowOf(app).grantPermissions(*android12BLEPermissions)
                // Robolectric records the permission request but does not answer it, so the grant
                // result is delivered by hand.
                onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
                idle()
                // The granted permissions lead to the system request to enable Bluetooth.
                assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(this).nextStartedActivity.action)
                // No scan: the scanning dialog never opened.
                assertSame(alert, ShadowDialog.getLatestDialog())
            }
        } finally {
            SessionManager.getInstance().shouldShowBLEPermissionAlert = alertOnHome
        }
    }

    @Test
    fun myDevicesListsTheSavedDevicesAndRenamesAndRemovesOne() {
        listOf("00:11:22:33:44:C1", "00:11:22:33:44:C2").forEach {
            // Two devices with the same name are added through the view model, so the list shows
            // two identical titles at first.
            assertTrue(devices.addBleDeviceLiveData.after { devices.addBleDevice(AddBleDeviceRequestBody(FSDeviceType.RecumbentBike.raw, "FS-BIKE", it)) }.isSuccessful)
        }
        // A local helper: waits until the top list's titles equal the given names in order.
        fun HomeActivity.shows(vararg names: String) = waitFor("devices ${names.toList()}") { titles() == names.toList() }
        home().apply {
            // Profile menu row 1 opens the account screen, whose devices button leads to the saved
            // list.
            openFromProfileMenu(1)
            findViewById<View>(R.id.btDevices).performClick(); idle()
            assertEquals(R.id.myBleDevicesFragment, destination())
            shows("FS-BIKE", "FS-BIKE")

            tap(0)
            // Tapping a saved device opens its edit screen filled with its current name.
            assertEquals(R.id.editBleDeviceFragment, destination())
            val name = findViewById<EditText>(R.id.edName)
            assertEquals("FS-BIKE", name.text.toString())
            // An empty name is refused by the server; the screen stays with its message.
            name.setText("")
            findViewById<View>(R.id.btnUpdate).performClick()
            waitFor("refused") { ShadowToast.getTextOfLatestToast() == "deviceName is required" }
            assertEquals(R.id.editBleDeviceFragment, destination())
            name.setText("Living room bike")
            findViewById<View>(R.id.btnUpdate).performClick()
            waitFor("renamed") { destination() == R.id.myBleDevicesFragment }
            // The renamed device keeps its place at the top of the list.
            shows("Living room bike", "FS-BIKE")

            // The second device is opened and removed, leaving only the renamed one.
            tap(1)
            findViewById<View>(R.id.btnRemove).performClick()
            waitFor("removed") { destination() == R.id.myBleDevicesFragment }
            shows("Living room bike")
        }
        // The server keeps only the first device's identifier.
        assertEquals(listOf("00:11:22:33:44:C1"), saved().map { it.deviceIdentifier })
    }

    @Test
    fun homeReconnectsASavedFitShowDevice() {
        val rower = StandInTreadmill("00:11:22:33:44:D1").apply { powerOn() }
        // The rower is saved and powered on before home opens, so home can find it at start.
        assertTrue(devices.addBleDeviceLiveData.after { devices.addBleDevice(AddBleDeviceRequestBody(FSDeviceType.RowingMachine.raw, "FS-TREADMILL", rower.address)) }.isSuccessful)
        home()
        // Home reconnects the saved device on its own; `fs.connected` turns true once that
        // happens.
        waitFor("reconnected", 100) { fs.connected }
        // The connected type is the one saved with the device.
        assertEquals(FSDeviceType.RowingMachine, fs.connectedDeviceType)
    }
}
