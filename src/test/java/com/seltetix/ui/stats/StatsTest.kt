/*
 * Robolectric tests for the stats, manual-entry and goal screens reached from HomeActivity. Each
 * test first sets the session through Backend or SessionManager and seeds data through the
 * workouts view model. It then opens HomeActivity at a navigation destination and drives the UI
 * with clicks, typed text, spinner selections, date and time dialogs and synthesized touch events.
 * Finally it checks shown text, visibility and the current destination. The entries helper reads
 * stored data back through the same view model after setting its equipment type and time period.
 * Because SessionManager is obtained through getInstance and shared between tests, tearDown resets
 * signUpFlow.
 */
package com.seltetix.ui.stats

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.seltetix.R
import com.seltetix.api.request.AddDataRequestBody
import com.seltetix.api.request.CompleteWorkoutRequestBody
import com.seltetix.api.response.DataEntry
import com.seltetix.manager.SessionManager
import com.seltetix.ui.home.HomeActivity
import com.seltetix.utility.DateTimeUtils
import com.seltetix.utility.FormatUtils
import com.seltetix.viewmodel.Backend
import com.seltetix.viewmodel.idleUntil
import com.seltetix.viewmodel.waitFor
import com.seltetix.viewmodel.after
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class StatsTest {
    private lateinit var home: HomeActivity
    /**
     * Both getters resolve against the current home, which openHome replaces on each call.
     */
    private val nav get() = home.findNavController(R.id.nav_host_fragment)
    private val host get() = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    @After
    fun tearDown() {
        // Only the sign-up test sets this flag, and clearing it keeps later tests from opening on
        // the goal screen.
        SessionManager.getInstance().signUpFlow = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles once after setup and again after the optional navigation, so the target fragment's
     * views exist before the caller looks them up.
     */
    private fun openHome(destination: Int? = null) {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        destination?.let { nav.navigate(it); idle() }
    }

    /**
     * Idles until the text matches and then asserts it again, so a timeout reports the text
     * actually shown.
     */
    private fun waitForText(id: Int, expected: String) {
        idleUntil { text(id) == expected }
        assertEquals(expected, text(id))
    }

    private fun <T : View> view(id: Int): T = home.findViewById(id)
    private fun click(id: Int) { view<View>(id).performClick(); idle() }
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun type(id: Int, s: String) = view<EditText>(id).setText(s)

    private fun rows(): List<View> {
        val list = view<RecyclerView>(R.id.recyclerView)
        // Measuring and laying the list out at a fixed 1000 by 4000 size creates view holders
        // without waiting for a window layout pass; an item falling outside that area would have
        // no holder and fail the non-null assertion.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun rowTexts() = rows().map { it.findViewById<TextView>(R.id.button).text.toString() }

    /**
     * The current hour formatted with AM/PM, which is how the report titles a bar built from data
     * added just now.
     */
    private val hourLabel get() = FormatUtils.formatHourAMPM(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))

    /** Taps the bottom of the (single) bar and returns the report dialog's view. */
    private fun tapBarBottom(): View {
        val chart = view<BarChart>(R.id.chartView)
        // A fixed 400 by 400 layout makes the tap coordinates predictable.
        chart.layout(0, 0, 400, 400)
        val now = SystemClock.uptimeMillis()
        // An up event at x 200, y 390 lands near the bottom of the centred single bar, where its
        // lowest stacked segment lies.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200f, 390f, 0))
        idle()
        assertEquals(R.id.statsReportDialogFragment, nav.currentDestination?.id)
        // The report dialog is hosted by the nav host's child fragment manager, and exactly one
        // such dialog must be open.
        return host.childFragmentManager.fragments.filterIsInstance<StatsReportDialogFragment>().single().requireView()
    }

    /** Taps the equipment button with this tag where the screen's own layout pass put it. */
    private fun tapEquipment(tag: String) {
        // Idling for 100 ms of clock time lets the window's layout pass position the equipment
        // buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the layout pass
        val button = view<View>(R.id.equipmentTypes).findViewWithTag<View>(tag)
        // The button's position in the window, together with its half width and half height, gives
        // its centre. The down and up events go to the decor view, so the touch is routed by
        // hit-testing as a real tap would be.
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + button.width / 2f, at[1] + button.height / 2f, 0))
        idle()
    }

    /**
     * Sets the filter values on the workouts view model and then runs getDataEntries, waiting
     * through after for its LiveData. The non-null assertions fail if the response carries no
     * data.
     */
    private fun entries(type: String, period: String): List<DataEntry> = Backend.workouts().run {
        equipmentType.value = type
        timePeriod.value = period
        getDataEntriesLiveData.after { getDataEntries() }.data!!.data!!
    }

    @Test
    fun dataAddedByHandIsStoredWithItsDateInMiles() {
        Backend.loggedIn()
        openHome(R.id.addFragment)
        view<Spinner>(R.id.spType).setSelection(1) // Recumbent_Bike
        click(R.id.edDate)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Sets January 2 of the current year and confirms the dialog, which then opens the
            // time dialog.
            updateDate(DateTimeUtils.getYear(), Calendar.JANUARY, 2); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            // 21:15 is expected to show as 9:15 PM.
            updateTime(21, 15); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        // The field shows month/day and a two-digit year, followed by the 12-hour time.
        assertEquals("1/2/${DateTimeUtils.getYear() % 100} 9:15 PM", text(R.id.edDate))
        type(R.id.edDistance, "10")
        // The 10 entered is in kilometres, so it is stored as 10 × 0.621371 = 6.21371 miles.
        view<Spinner>(R.id.spDistanceUnit).setSelection(1) // km
        type(R.id.edCalories, "250")
        type(R.id.edTimeHour, "1"); type(R.id.edTimeMin, "30")
        click(R.id.btAdd)
        waitFor("back home") { nav.currentDestination?.id == R.id.homeFragment }

        val entry = entries("Bikes", "Month").single()
        assertEquals("Recumbent_Bike", entry.equipmentType)
        assertEquals(6.21371f, entry.distanceFloat!!, 0.001f)
        assertEquals(250f, entry.caloriesFloat)
        // One hour and thirty minutes are stored as 90 minutes.
        assertEquals(90f, entry.durationFloat)
        // January is stored as month 1, and the hour keeps the 24-hour value of 21.
        assertEquals(listOf(1, 21), listOf(entry.createdMonth, entry.createdHour))
    }

    @Test
    fun addRefusesAnEmptyEntryAndDisablesDistanceAndCaloriesForNonPedalTypes() {
        Backend.loggedIn()
        openHome(R.id.addFragment)
        click(R.id.btAdd)
        assertEquals("Please enter data in at least one field", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.addFragment, nav.currentDestination?.id)
        // A lone dot is not a number, so the second toast replaces the empty-form one.
        type(R.id.edDistance, ".")
        click(R.id.btAdd)
        assertEquals("Please enter a valid number", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.addFragment, nav.currentDestination?.id)
        assertTrue(view<EditText>(R.id.edDistance).isEnabled)
        // Selecting Yoga disables distance and calories; the idle lets the selection listener run.
        view<Spinner>(R.id.spType).setSelection(5) // Yoga
        idle()
        assertFalse(view<EditText>(R.id.edDistance).isEnabled)
        assertFalse(view<EditText>(R.id.edCalories).isEnabled)
        // Neither refused attempt stored anything.
        assertTrue(entries("Strength", "Year").isEmpty())
    }

    @Test
    fun statsShowEntriesAndCompletedWorkoutsPerPeriodAndABarOpensItsReport() {
        Backend.loggedIn()
        Backend.workouts().apply {
            // Two completions of workout 7 and one 20-minute Yoga entry add up to three Yoga
            // sessions; the Rowing_Machine entry carries distance and calories.
            repeat(2) { completeWorkoutLiveData.after { completeWorkout("7", CompleteWorkoutRequestBody(50)) } } // Yoga
            addDataEntryLiveData.after { addDataEntry(AddDataRequestBody("Yoga").apply { durationInMinutes = 20 }) }
            addDataEntryLiveData.after {
                addDataEntry(AddDataRequestBody("Rowing_Machine").apply { distanceInMiles = 3f; calories = 120f; durationInMinutes = 30 })
            }
        }
        openHome(R.id.statsFragment)
        // The screen first shows the rowing machine's totals.
        waitForText(R.id.tvDistance, "Distance: 3 miles")
        assertEquals("Rowing Machine", text(R.id.tvTitle))
        assertEquals("Calories: 120 calories", text(R.id.tvCalories))
        assertEquals("Duration: 30 minutes", text(R.id.tvDuration))

        tapEquipment("Strength")
        waitForText(R.id.tvDistance, "Total: 3 sessions")
        assertEquals(View.VISIBLE, view<View>(R.id.strengthGroup).visibility)
        val chart = view<BarChart>(R.id.chartView)
        // One bar per hour with data for a day, per weekday up to today, per month up to this one, for the last six years.
        for ((button, bars) in listOf(R.id.radioButtonWeek to DateTimeUtils.getWeekDay(), R.id.radioButtonMonth to DateTimeUtils.getMonth(),
                R.id.radioButtonYear to 6, R.id.radioButtonDay to 1)) {
            click(button)
            waitFor("$button bars") { chart.data.entryCount == bars && text(R.id.tvDistance) == "Total: 3 sessions" }
        }
        // Unchecking Yoga removes all three sessions from the total; it is checked again before
        // the bar is tapped.
        view<CheckBox>(R.id.radioButtonYoga).isChecked = false
        assertEquals("Total: 0 sessions", text(R.id.tvDistance))
        view<CheckBox>(R.id.radioButtonYoga).isChecked = true

        // Tapping the bar's Yoga segment opens the report of its sessions.
        val report = tapBarBottom()
        fun reportText(id: Int) = report.findViewById<TextView>(id).text.toString()
        assertEquals("Yoga - $hourLabel", reportText(R.id.tvTitle))
        // Three workouts are two completions plus one hand-entered session, and the two
        // completions match the watched count of 2.
        assertEquals("3 workouts", reportText(R.id.tvInfo1))
        assertEquals("Totaling 2 hours", reportText(R.id.tvInfo2))
        assertEquals("You watched this video 2 time(s)", reportText(R.id.tvInfo4))

        // Its thumbnail, once the workout has loaded, opens the workout's details (the details screen itself is not tested here).
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String) =
                if (name.endsWith(".WorkoutsDetailsDialogFragment")) DialogFragment() else super.instantiate(loader, name)
        }
        val details = R.id.workoutsDetailsDialogFragment
        // Clicking is retried until the navigation happens. Once the destination matches, the
        // first clause short-circuits, so no further clicks are made.
        waitFor("thumbnail opens details") {
            nav.currentDestination?.id == details || report.findViewById<View>(R.id.ivThumbnail).performClick() && nav.currentDestination?.id == details
        }
        // The arguments passed to the details destination carry the completed workout.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("workout")!!.contains("Sunrise Yoga Flow"))
    }

    @Test
    fun aReportOfEntriesWithoutWorkoutsHidesTheMostWatchedOne() {
        Backend.loggedIn()
        // A single Recover entry with a duration and no workout id.
        Backend.workouts().apply { addDataEntryLiveData.after { addDataEntry(AddDataRequestBody("Recover").apply { durationInMinutes = 20 }) } }
        openHome(R.id.statsFragment)
        tapEquipment("Strength")
        waitForText(R.id.tvDistance, "Total: 1 session")
        val report = tapBarBottom()
        assertEquals("Recover - $hourLabel", report.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("1 workout", report.findViewById<TextView>(R.id.tvInfo1).text.toString())
        assertEquals("Totaling 20 minutes", report.findViewById<TextView>(R.id.tvInfo2).text.toString())
        // Without a workout, the third and fourth info lines and the thumbnail are hidden.
        for (id in listOf(R.id.tvInfo3, R.id.tvInfo4, R.id.ivThumbnail)) assertEquals(View.GONE, report.findViewById<View>(id).visibility)
    }

    @Test
    fun aGuestIsRemindedToLogInAndAddSendsNothing() {
        // Removing the session makes the user a guest.
        SessionManager.getInstance().removeSession()
        Backend.context()
        // Finds the most recent AlertDialog that is still showing the login reminder message, or
        // null if there is none.
        fun reminder() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
            it.isShowing && it.findViewById<TextView>(android.R.id.message)!!.text == home.getString(R.string.login_reminder)
        }
        // Opening each screen shows the reminder, and the non-null assertion fails if it is
        // absent.
        for (screen in listOf(R.id.statsFragment, R.id.addFragment)) {
            openHome(screen)
            reminder()!!.dismiss()
        }
        type(R.id.edCalories, "100")
        click(R.id.btAdd)
        // Tapping Add as a guest shows the reminder again and does not leave the add screen.
        reminder()!!
        assertEquals(R.id.addFragment, nav.currentDestination?.id)
    }

    @Test
    fun afterSignUpAGoalAndItsIntensityGetSuggestionsThatBecomeFavourites() {
        Backend.loggedIn()
        // The flag makes the home screen open on the goal screen; tearDown clears it.
        SessionManager.getInstance().signUpFlow = true
        openHome()
        waitFor("goal screen") { nav.currentDestination?.id == R.id.goalFragment }
        assertEquals("Hello, Ann!", text(R.id.tvHello))
        click(R.id.btnLostWeight)
        assertEquals(R.id.goalDetailsFragment, nav.currentDestination?.id)
        assertEquals(listOf("Intense", "Moderate", "Light"), rowTexts())
        // A pull to refresh keeps the intensities.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the layout pass
        val swipe = view<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeContainer)
        val t = SystemClock.uptimeMillis()
        // A press at y 10 is dragged down to y 700 and released there, which pulls far enough to
        // start a refresh.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 700f, MotionEvent.ACTION_UP to 700f))
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, action, swipe.width / 2f, y, 0))
        assertTrue(swipe.isRefreshing)
        // The layout calls its listener when its spinner's view animation ends, which Robolectric never draws.
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("refreshed") { !swipe.isRefreshing }
        assertEquals(listOf("Intense", "Moderate", "Light"), rowTexts())
        // The first row, Intense, is chosen before moving on.
        rows()[0].performClick()
        click(R.id.btnNext)
        assertEquals(R.id.goalSuggestionsFragment, nav.currentDestination?.id)
        waitForText(R.id.tvTitle2, "We found 3 workouts for you and added them to your favorites.")
        val vm = Backend.workouts()
        waitFor("favourites") {
            // The favourites are checked as the set of related workout ids, which must be exactly
            // three, matching the count in the title.
            vm.getRelatedWorkoutsLiveData.after { vm.getRelatedWorkouts() }.data?.data?.map { it.id }?.toSet() == setOf("1", "4", "6")
        }
        click(R.id.btnGetStarted)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    @Test
    fun theInjuryGoalListsInjuriesForSuggestionsAndSkipReturnsHome() {
        Backend.loggedIn()
        openHome(R.id.goalFragment)
        // Skip on the goal screen returns home.
        click(R.id.btnSkip)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)

        nav.navigate(R.id.goalFragment); idle()
        click(R.id.btnRecover)
        waitFor("injuries") { rows().size == 4 }
        assertEquals(listOf("Knee Replacement", "ACL Repair", "Rotator Cuff", "Lower Back Pain"), rowTexts())
        // All four injuries are tapped; the screen still reports three workouts.
        rows().forEach { it.performClick() } // at most three are taken
        click(R.id.btnNext)
        waitForText(R.id.tvTitle2, "We found 3 workouts for you and added them to your favorites.")
        // Popping back returns to the goal screen, where Skip still leads home.
        nav.popBackStack(); idle()
        click(R.id.btnSkip)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }
}
