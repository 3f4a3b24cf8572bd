/*
 * Exercises HomeActivity's smartwatch screens against a StandInWatch reached through Robolectric's
 * Bluetooth shadows: pairing from the scan list, the daily home readings, history charts, alarms,
 * settings and sport modes. pairedHome is the common entry point. It installs the watch, empties
 * the local records, launches home with Bluetooth on, taps the watch in the scan list and waits
 * for the first sync. Results are checked from both ends: on screen through the view helpers, and
 * on the watch through its stored bytes or lastSent, which reads the last write on the shadow GATT
 * link. The S5DeviceManager singleton outlives each test, so tearDown clears its state and
 * handlers.
 */
package com.seltetix.ui.watch

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.charts.BarChart
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.BluetoothLe
import com.jaltania.bluetooth.zhjbluetoothsdk.util.SPHelper
import com.seltetix.R
import com.seltetix.manager.S5DeviceManager
import com.seltetix.stubs.watch.StandInWatch
import com.seltetix.stubs.widget.StepProgressView
import com.seltetix.ui.ft.scan.FTScanFragment
import com.seltetix.ui.home.HomeActivity
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class WatchTest {
    private val app = Backend.context()
    /**
     * Singleton, so what one test leaves on it is seen by the next unless tearDown clears it.
     */
    private val manager = S5DeviceManager.getInstance()
    private val today = LocalDate.now()
    private lateinit var home: HomeActivity
    private lateinit var nav: NavController

    @After
    fun tearDown() {
        // Clears the state and handlers a paired home set; the last line drops the crash collector
        // the history test installs on this thread.
        manager.deviceState = null
        manager.didConnectHandler = null
        manager.didDisconnectHandler = null
        manager.didInitHandler = null
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    /** Runs the main looper (the home screen polls every 10 s of it) until done. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 1500 rounds of 100 ms looper time, 150 s in all, with a 5 ms real sleep in each so
        // background threads such as database work can progress; after that the final assert fails
        // if done is still false.
        repeat(1500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Views are looked up from the home window's decor view by default, or from a given root such
     * as a list row or a dialog.
     */
    private fun <T : View> view(id: Int, root: View = home.window.decorView): T = root.findViewById(id)
    private fun text(id: Int, root: View = home.window.decorView) = view<TextView>(id, root).text.toString()
    /**
     * Idles after the click so work the listener posts has run before the next check.
     */
    private fun click(id: Int, root: View = home.window.decorView) { view<View>(id, root).performClick(); idle() }
    private fun at(destination: Int) = assertEquals(destination, nav.currentDestination?.id)

    private fun list(id: Int = R.id.recyclerView, root: View = home.window.decorView) =
        view<RecyclerView>(id, root).apply { measure(0, 0); layout(0, 0, 1000, 4000) }

    /**
     * Throws if the position is out of range or its row is not laid out.
     */
    private fun row(i: Int, list: RecyclerView = list()) = list.findViewHolderForAdapterPosition(i)!!.itemView

    private fun titles(list: RecyclerView = list()) = (0 until list.adapter!!.itemCount).map { text(R.id.tvTitle, row(it, list)) }

    /** The settings row with this title. */
    private fun setting(title: String) = row(titles().indexOf(title))

    /**
     * Clicks a button of the most recent AlertDialog, BUTTON_POSITIVE for OK, then idles.
     */
    private fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Entry count of the chart's first data set, one entry per bar.
     */
    private fun barCount() = view<BarChart>(R.id.chartView).data.getDataSetByIndex(0).entryCount

    /**
     * Reads BluetoothLe's private gatt field by reflection from the default instance and returns
     * its shadow, through which written bytes are read and disconnections sent.
     */
    private fun link() = shadowOf(BluetoothLe::class.java.getDeclaredField("gatt").apply { isAccessible = true }.get(BluetoothLe.getDefault()) as BluetoothGatt)

    /** The last bytes the app wrote to the watch. */
    private fun lastSent() = link().latestWrittenBytes.map { it.toInt() and 0xFF }

    private fun launchHome(bluetooth: Boolean) {
        // The framework's clock (DateUtils.isToday) reads the time of day, as on a phone.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth)
        // Only with Bluetooth on is the manager given the context; the Bluetooth-off test sets it
        // itself after switching Bluetooth on.
        if (bluetooth) manager.setContext(app)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Controller of the home graph, used to navigate directly and to check destinations.
        nav = home.findNavController(R.id.nav_host_fragment)
    }

    /** Opens the scan screen from the home screen, taps the watch it lists and waits for the watch home's first sync. */
    private fun pairedHome(watch: StandInWatch) {
        watch.install()
        // Empties the FT records on a separate thread, joined so the table is empty before home
        // launches and syncs.
        thread { InjectorUtils.getFTRepository(app).truncateAll() }.join()
        launchHome(bluetooth = true)
        nav.navigate(R.id.FTScanFragment)
        // The scan screen's view comes with the looper's next pass, so it is looked up without asserting.
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? FTScanFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
        assertEquals(listOf(watch.name), titles())
        row(0).performClick()
        waitFor { nav.currentDestination?.id == R.id.FTHomeFragment }
        // The first sync is over once the manager has a device state and the pull-to-refresh
        // spinner has stopped.
        waitFor { manager.deviceState != null && !view<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing }
    }

    @Test
    fun scanPairsAndHomeShowsWhatTheWatchReportsDayByDay() {
        val watch = StandInWatch()
        // Today has 10 slots of 100 steps, read below as 1000 steps; yesterday has 12 slots of 40,
        // read as 480.
        watch.day(today).steps.fill(100, 42, 52)
        // 30 sleep slots read as 05 h 00 min and yesterday's 42 as 07 h 00 min, ten minutes a
        // slot.
        watch.day(today).sleep.fill(2, 0, 30)
        watch.day(today.minusDays(1)).steps.fill(40, 60, 72)
        watch.day(today.minusDays(1)).sleep.fill(2, 0, 42)
        // Temperature is in hundredths: 3650 shows as 36.5 ℃.
        watch.heartRate = 66; watch.systolic = 118; watch.diastolic = 76; watch.oxygen = 97; watch.temperature = 3650
        pairedHome(watch)
        val steps = view<StepProgressView>(R.id.stepChart)
        // Sleep comes from the synced records, which are written just after the sync ends.
        waitFor { text(R.id.sleepLabel) == "05 h 00 min" }
        // progress is today's 1000 steps; max is the 8000-step goal the settings test reads.
        assertEquals(listOf(1000, 8000), listOf(steps.progress, steps.max))
        // 1000 steps at the 71 cm stride of 170 cm: 710 m, and 44 kcal for 60 kg.
        assertEquals(listOf("44.0 Kcal", "0.71 KM", "66 bpm", "118/76 mmHg", "97% SpO2", "36.5 ℃"),
            listOf(R.id.caloriesLabel, R.id.distanceLabel, R.id.heartRateLabel, R.id.bloodPressureLabel, R.id.bloodOxygenLabel, R.id.temperatureLabel).map { text(it) })
        assertEquals(View.GONE, view<View>(R.id.llAlarm).visibility)

        click(R.id.btPrevDate)
        waitFor { steps.progress == 480 }
        // Earlier days show their ISO date; today shows "Today".
        assertEquals(today.minusDays(1).toString(), text(R.id.btDate))
        assertEquals("07 h 00 min", text(R.id.sleepLabel))
        click(R.id.btNextDate)
        waitFor { steps.progress == 1000 }
        assertEquals("Today", text(R.id.btDate))

        // The screen polls the watch again.
        watch.heartRate = 80
        // One more slot of 50 steps gives 1000 + 50 = 1050 once the screen polls again.
        watch.day(today).steps[53] = 50
        waitFor { steps.progress == 1050 && text(R.id.heartRateLabel) == "80 bpm" }

        // The watch drops the link: the screen says so, and OK connects again.
        link().notifyDisconnection(watch.address)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Device disconnected", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        // OK reconnects: isConnected turns true again without a new scan.
        waitFor { manager.isConnected }
    }

    @Test
    fun scanWithBluetoothOffAsksToTurnItOnAndWithoutAWatchFindsNone() {
        launchHome(bluetooth = false)
        // With Bluetooth off, opening the scan screen only shows the toast.
        nav.navigate(R.id.FTScanFragment); idle()
        assertEquals("Please turn on Bluetooth for device connection", toast())
        nav.popBackStack(); idle()
        // Bluetooth is switched on and the manager given the app context before the second try.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        manager.setContext(app)
        nav.navigate(R.id.FTScanFragment)
        // The scan runs for 30 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("No devices found", toast())
        // No watch was installed, so the list stays empty.
        assertEquals(0, list().adapter!!.itemCount)
    }

    @Test
    fun historyShowsStepsAndSleepOverEachPeriodFromTheSyncedRecords() {
        val watch = StandInWatch()
        watch.day(today).steps.fill(100, 42, 52)
        watch.day(today.minusDays(1)).steps.fill(40, 60, 72)
        // A day 40 days back falls outside 30 days but inside 6 months, adding 600 steps and 2 h
        // of sleep to the longer periods only.
        watch.day(today.minusDays(40)).steps.fill(100, 60, 66)
        watch.day(today).sleep.fill(2, 0, 30)
        watch.day(today.minusDays(1)).sleep.fill(2, 0, 42)
        watch.day(today.minusDays(40)).sleep.fill(2, 0, 12)
        pairedHome(watch)
        waitFor { text(R.id.sleepLabel) == "05 h 00 min" }

        click(R.id.stepChart)
        at(R.id.FTSportHistoryFragment)
        waitFor { text(R.id.tvTotalLeftValue) == "1000" }
        // Today's 10 slots are 100 active minutes, shown as 01 h 40 min.
        assertEquals(listOf("Total steps", "Activity duration", "01 h 40 min"), listOf(R.id.tvTotalLeft, R.id.tvTotalRight, R.id.tvTotalRightValue).map { text(it) })
        val bars = view<BarChart>(R.id.chartView).data.getDataSetByIndex(0)
        assertEquals(24, bars.entryCount)
        // With ten-minute slots 42 to 51, hour 7 holds 6 slots (600 steps) and hour 8 holds 4
        // (400).
        assertEquals(listOf(600f, 400f), listOf(7, 8).map { bars.getEntryForIndex(it).y })
        // One bar a day, a week or a month.
        val periods = view<RadioGroup>(R.id.radioGroup)
        // 30 days: 1000 + 480 = 1480 over 2 days with steps, 740 a day; 6 months and a year add
        // 600 for 2080 over 3 days, shown as 693.
        for ((period, total, average) in listOf(Triple("IN30DAYS", "1480", "740"), Triple("IN6MONTHS", "2080", "693"), Triple("IN1YEAR", "2080", "693"))) {
            periods.findViewWithTag<View>(period).performClick()
            // The wait also checks the bar count, so a chart still holding the previous period
            // does not pass.
            waitFor { text(R.id.tvTotalLeftValue) == total && barCount() == mapOf("IN30DAYS" to 31, "IN6MONTHS" to 25, "IN1YEAR" to 13)[period] }
            assertEquals(listOf("Daily average steps", average), listOf(text(R.id.tvTotalRight), text(R.id.tvTotalRightValue)))
        }
        // Day can be chosen again, and it alone is checked.
        click(R.id.radioButtonDay)
        waitFor { text(R.id.tvTotalLeftValue) == "1000" && barCount() == 24 }
        assertEquals(R.id.radioButtonDay, periods.checkedRadioButtonId)
        // The calories and distance tabs retitle the total.
        click(R.id.btCalories)
        assertEquals("Total consumption (Kcal)", text(R.id.tvTotalLeft))
        click(R.id.btDistance)
        assertEquals("Total mileage (KM)", text(R.id.tvTotalLeft))

        nav.popBackStack(); idle()
        click(R.id.llSleep)
        at(R.id.FTSleepHistoryFragment)
        waitFor { text(R.id.tvTotalValue) == "Total sleep 05 h 00 min" }
        val sleepPeriods = view<RadioGroup>(R.id.radioGroup)
        // Sleep totals: 5 h + 7 h = 12 h in 30 days; the day 40 back adds 2 h for 14 h.
        for ((period, total, count) in listOf(Triple("IN30DAYS", "12 h 00 min", 31), Triple("IN6MONTHS", "14 h 00 min", 25), Triple("IN1YEAR", "14 h 00 min", 13))) {
            sleepPeriods.findViewWithTag<View>(period).performClick()
            waitFor { text(R.id.tvTotalValue) == "Total sleep $total" && barCount() == count }
            assertTrue(view<View>(R.id.tvTotalValue).isShown)
        }
        click(R.id.radioButtonDay)
        waitFor { text(R.id.tvTotalValue) == "Total sleep 05 h 00 min" }
        assertEquals(R.id.radioButtonDay, sleepPeriods.checkedRadioButtonId)

        // Each history screen left at once, its query still running: its answer reaches no closed screen.
        nav.popBackStack(); idle()
        // Child fragment manager of the nav host, whose pending transactions are run at once
        // below.
        val screens = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        val crashes = mutableListOf<Throwable>()
        // Exceptions thrown on this thread are collected instead of failing the test, so a late
        // answer reaching a closed screen shows up in the list.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        for (opener in listOf(R.id.stepChart, R.id.llSleep)) {
            // Opening and closing without idling in between leaves each screen's query unanswered
            // when the screen is already gone.
            view<View>(opener).performClick(); screens.executePendingTransactions()
            nav.popBackStack(); screens.executePendingTransactions()
        }
        // Twenty rounds of real sleep and idling let those answers arrive.
        repeat(20) { Thread.sleep(10); idle() }
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun alarmsAreAddedEditedSwitchedAndDeletedOnTheWatch() {
        // With this name, home shows the alarm entry and settings the watch face row.
        val watch = StandInWatch(name = "S20")
        pairedHome(watch)
        click(R.id.llAlarm)
        at(R.id.alarmsFragment)
        waitFor { !view<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing }
        // A fresh watch has no alarms.
        assertEquals(0, list().adapter!!.itemCount)

        click(R.id.btRightAction)
        at(R.id.addAlarmFragment)
        assertEquals("Add alarm", view<Toolbar>(R.id.toolBar).title)
        view<TimePicker>(R.id.timePicker).apply { hour = 6; minute = 45 }
        // Repeat rows 0 to 4 are Monday to Friday, and type row 6 is "Get up", as the labels below
        // confirm.
        pick(R.id.llRepeat, 0, 1, 2, 3, 4)
        pick(R.id.llAction, 6)
        assertEquals(listOf(" Mon Tue Wed Thu Fri", "Get up"), listOf(text(R.id.tvFrequency), text(R.id.tvAction)))
        assertEquals(View.GONE, view<View>(R.id.btDeleteAlarm).visibility) // a new alarm has nothing to delete
        click(R.id.btRightAction)
        // Bytes 1 to 3 of the watch's alarm storage are hour, minute and the picked type row: 6,
        // 45 and 6.
        waitFor { watch.alarms.take(4).drop(1) == listOf<Byte>(6, 45, 6) }
        at(R.id.alarmsFragment)
        waitFor { list().adapter!!.itemCount == 1 }
        // A new alarm is stored switched off.
        assertEquals(listOf("06:45 am", "Get up,  Mon Tue Wed Thu Fri", "false"), listOf(text(R.id.tvTime, row(0)), text(R.id.tvDesc, row(0)), switch().isChecked.toString()))

        row(0).performClick(); idle()
        assertEquals("Edit alarm", view<Toolbar>(R.id.toolBar).title)
        // Only the hour and type change; minute 45 and the weekdays stay.
        view<TimePicker>(R.id.timePicker).hour = 7
        pick(R.id.llAction, 1)
        click(R.id.btRightAction)
        waitFor { watch.alarms.take(4).drop(1) == listOf<Byte>(7, 45, 1) }
        at(R.id.alarmsFragment)
        // Bit 0 of an alarm's flags is its switch.
        switch().performClick()
        waitFor { watch.alarms[0].toInt() and 1 == 1 }

        // Read back from the watch when the list opens again.
        nav.popBackStack(); idle()
        click(R.id.llAlarm)
        waitFor { list().adapter!!.itemCount == 1 }
        // Reopened from the watch: 7:45, type row 1 "Drink water", and the switch on.
        assertEquals(listOf("07:45 am", "Drink water,  Mon Tue Wed Thu Fri", "true"),
            listOf(text(R.id.tvTime, row(0)), text(R.id.tvDesc, row(0)), switch().isChecked.toString()))
        switch().performClick()
        waitFor { watch.alarms[0].toInt() and 1 == 0 }

        row(0).performClick(); idle()
        assertEquals(View.VISIBLE, view<View>(R.id.btDeleteAlarm).visibility)
        click(R.id.btDeleteAlarm)
        // Deleting sets every byte of the alarm storage to 0xFF.
        waitFor { watch.alarms.all { it == 0xFF.toByte() } }
        waitFor { list().adapter!!.itemCount == 0 }

        // This model's settings offer the watch faces.
        nav.popBackStack(); idle()
        click(R.id.btSettings)
        setting("Watch face").performClick(); idle()
        at(R.id.FTWatchFaceFragment)
        // Picks the third face; watchFace becomes its index 2.
        row(2).performClick()
        click(R.id.btnSave)
        waitFor { watch.watchFace == 2 }
    }

    private fun switch() = row(0).findViewById<Switch>(R.id.swOnOff)!!

    /** Opens the repeat or type picker, taps these rows and confirms. */
    private fun pick(opener: Int, vararg rows: Int) {
        click(opener)
        at(R.id.FTAddAlarmDetailFragment)
        val navHost = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val picker = (navHost.childFragmentManager.fragments.last() as DialogFragment).requireView()
        for (i in rows) row(i, list(root = picker)).performClick()
        click(R.id.btnDone, picker)
    }

    @Test
    fun settingsGoalFindAndTimeAreSentToTheWatch() {
        val watch = StandInWatch()
        pairedHome(watch)
        // Today's reading is asked for just as home is left.
        click(R.id.btPrevDate)
        waitFor { !view<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing }
        // No idle here: settings is opened straight after, while today's reading is still
        // outstanding.
        view<View>(R.id.btNextDate).performClick()
        click(R.id.btSettings)
        at(R.id.FTSettingsFragment)
        // Waits for the request home sent on leaving, before any settings command is written.
        waitFor { lastSent()[0] == 0x21 }
        setting("Notification").findViewById<CompoundButton>(R.id.switchOnOff).performClick()
        // Each switch flips one stored setting byte to 0 on the watch.
        waitFor { watch.settings[8] == 0.toByte() }
        setting("Raise Wrist to wake screen").findViewById<CompoundButton>(R.id.switchOnOff).performClick()
        waitFor { watch.settings[9] == 0.toByte() }
        setting("Search for bracelet").performClick()
        waitFor { watch.vibrations == 1 }
        // Its answer did not start home's polling again behind this screen.
        repeat(250) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5) }
        assertEquals(0x10, lastSent()[0])
        setting("Update Time").performClick()
        waitFor { toast() == "The time was successfully updated" }

        setting("Device settings").performClick(); idle()
        // Each click toggles a setting; all three move to 1 on the watch and to their second label
        // on screen.
        for (title in listOf("Unit settings", "Temp unit", "Time Mode")) { setting(title).performClick(); idle() }
        waitFor { listOf(4, 10, 5).map { watch.settings[it].toInt() } == listOf(1, 1, 1) }
        assertEquals(listOf("Imperial", "Fahrenheit", "12 Hour"), (0..2).map { text(R.id.tvValue, row(it)) })

        nav.popBackStack(); idle()
        setting("Goal settings").performClick()
        waitFor { list().adapter!!.itemCount == 1 }
        // The default step goal is 8000.
        assertEquals("8000", text(R.id.tvValue, row(0)))
        row(0).performClick(); idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 11, 11); idle()
        // Picking list item 11 sets a 12000 goal on the watch and on screen.
        waitFor { StandInWatch.u16(watch.goal, 3) == 12000 }
        assertEquals("12000", text(R.id.tvValue, row(0)))

        // Update Time, then back before the watch answers: nothing is shown.
        nav.popBackStack(); idle()
        // Toast count taken first, so any toast from the abandoned update would raise it.
        val toasts = ShadowToast.shownToastCount()
        setting("Update Time").performClick()
        // Leaves before the watch's answer is handled; home must not show the success toast.
        nav.popBackStack(); idle()
        at(R.id.FTHomeFragment)
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun sportModesKeepOneToFourOpenAndResetAndUnpairReachTheWatch() {
        val watch = StandInWatch()
        pairedHome(watch)
        click(R.id.btSettings)
        setting("Sport mode").performClick(); idle()
        at(R.id.FTSportModeFragment)
        val open = { list(R.id.recyclerViewOpen) }
        val closed = { list(R.id.recyclerViewClose) }
        waitFor { open().adapter!!.itemCount == 2 }
        assertEquals(listOf("Walking", "Running"), titles(open()))
        // Two more from the closed list reach the cap of four; a fifth is refused.
        repeat(2) { row(0, closed()).performClick() }
        row(0, closed()).performClick()
        assertEquals("You can only add up to 4 sports", toast())
        assertEquals(4, open().adapter!!.itemCount)
        // Three removals leave one; removing the last is refused.
        repeat(3) { row(0, open()).performClick() }
        row(0, open()).performClick()
        assertEquals("At least one sport needs to be reserved", toast())
        val kept = titles(open())
        click(R.id.btnSave)
        // Save writes the modes and returns to settings once done.
        waitFor { nav.currentDestination?.id == R.id.FTSettingsFragment }
        setting("Sport mode").performClick(); idle()
        // A visible Save button means the modes have been read back from the watch.
        waitFor { view<View>(R.id.btnSave).visibility == View.VISIBLE }
        assertEquals(kept, titles(open()))

        nav.popBackStack(); idle()
        setting("Factory reset").performClick(); idle()
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        // The first four bytes written for the factory reset.
        waitFor { lastSent().take(4) == listOf(0x10, 0x08, 0x00, 0x02) }

        // Unpair is on the first settings row.
        row(0).findViewById<Button>(R.id.btnUnPair).performClick(); idle()
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        at(R.id.homeFragment)
        assertNull(manager.getConnectedDevice())
        // The stored bound device is cleared as well as the manager's.
        assertNull(SPHelper.getBindBLEDevice(app))
    }
}
