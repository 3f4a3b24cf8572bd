/*
 * Robolectric tests for creating, switching, deleting and firing reminders. Each test starts from
 * an empty database. It then either drives HomeActivity through its NavController or calls
 * ReminderViewModel and NotificationPublisher directly. Afterwards it checks three places: the
 * reminders held by ReminderRepository, the alarms held by the shadow AlarmManager, and the
 * notifications posted to the shadow NotificationManager. The main looper is idled after clicks so
 * that navigation, fragment transactions and layout passes complete. Work that finishes on
 * background threads is awaited with waitFor.
 */
package com.seltetix.ui.reminders

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.R
import com.seltetix.database.FTDatabase
import com.seltetix.database.Reminder
import com.seltetix.manager.NotificationPublisher
import com.seltetix.repository.ReminderRepository
import com.seltetix.ui.home.HomeActivity
import com.seltetix.viewmodel.Backend
import com.seltetix.viewmodel.waitFor
import com.seltetix.viewmodel.ReminderViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import java.util.Calendar
import java.util.Date
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    /**
     * A getter rather than a stored value, so it is evaluated each time it is read.
     */
    private val context get() = Backend.context()
    /**
     * Re-read from the shadow on every access, so waitFor conditions and assertions always see the
     * alarms scheduled so far.
     */
    private val alarms get() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
    private lateinit var home: HomeActivity
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        // Clearing the tables happens on a separate thread and join blocks until it finishes,
        // because Room refuses clearAllTables on the main thread; every test therefore starts with
        // no stored reminders.
        thread { FTDatabase.getInstance(context).clearAllTables() }.join()
    }

    /**
     * Builds a fresh HomeActivity and navigates to the reminders list; idling runs the pending
     * fragment transaction so the list's views can be found.
     */
    private fun openReminders() {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        nav = home.findNavController(R.id.nav_host_fragment)
        nav.navigate(R.id.remindersFragment)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : View> view(id: Int) = home.findViewById<T>(id)

    /** The row as the screen's own layout pass places it (idling lets the view root traverse). */
    private fun row(position: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        val list = view<RecyclerView>(R.id.recyclerView)
        // A list that has not been laid out has no view holders, so the later non-null assertion
        // would fail with a less helpful error.
        assertTrue("list height", list.height > 0)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The empty forever-observer keeps the LiveData active, so its value keeps updating and
     * callers can poll it.
     */
    private fun stored(): LiveData<List<Reminder>> =
        ReminderRepository.getInstance(context).getReminders().also { it.observeForever { } }

    /**
     * Every alarm must repeat weekly, which is 604,800,000 ms. Each trigger time is mapped to its
     * Calendar day constant and the list is sorted, so Monday plus Wednesday compares as [2, 4].
     */
    private fun weeklyDays() = alarms.map {
        assertEquals(AlarmManager.INTERVAL_DAY * 7, it.intervalMs)
        Calendar.getInstance().apply { timeInMillis = it.triggerAtMs }.get(Calendar.DAY_OF_WEEK)
    }.sorted()

    @Test
    fun aReminderWithTimeRepeatDaysAndNoteIsStoredAndScheduledForEachDay() {
        openReminders()
        view<ImageButton>(R.id.btPlus).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The reminder is set for 07:30 before it leaves the add screen.
        view<TimePicker>(R.id.timePicker).apply { hour = 7; minute = 30 }
        view<View>(R.id.clRepeat).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.addReminderRepeatFragment, nav.currentDestination?.id)
        // On the repeat screen, rows 0 and 2 are the ones the following assertions expect to read
        // as Mon and Wed.
        row(0).performClick(); row(2).performClick()
        view<Button>(R.id.btRightAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Mon Wed", view<TextView>(R.id.tvFrequency).text.toString())
        // The chosen time must survive the round trip to the repeat screen and back.
        assertEquals(7, view<TimePicker>(R.id.timePicker).hour)

        view<EditText>(R.id.etNote).setText("Stretch")
        view<Button>(R.id.btRightAction).performClick()
        // The condition waits for the return to the list and for both alarms, one per chosen
        // weekday.
        waitFor { nav.currentDestination?.id == R.id.remindersFragment && alarms.size == 2 }
        assertEquals(listOf(Calendar.MONDAY, Calendar.WEDNESDAY), weeklyDays())
        waitFor { view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 1 }
        val row = row(0)
        assertEquals("Stretch", row.findViewById<TextView>(R.id.tvNote).text.toString())
        assertEquals("07:30 AM", row.findViewById<TextView>(R.id.tvTime).text.toString())
        assertEquals("Mon Wed", row.findViewById<TextView>(R.id.tvRepeat).text.toString())
        assertTrue(row.findViewById<Switch>(R.id.swOnOff).isChecked)
    }

    @Test
    fun aNoteIsRequiredBeforeSaving() {
        openReminders()
        view<ImageButton>(R.id.btPlus).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        view<Button>(R.id.btRightAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.addReminderFragment, nav.currentDestination?.id)
        assertTrue(alarms.isEmpty())
    }

    @Test
    fun aReminderIsSwitchedOffAndOnThenDeletedInEditMode() {
        val id = ReminderRepository.getInstance(context).run {
            var id = 0L
            // Database writes run off the main thread. The repeat string marks indices 1 and 4,
            // which later show as Tuesday and Friday, and the reminder starts inactive.
            thread { id = insertReminder(Reminder(Date().time, "0,1,0,0,1,0,0", "Walk", false, Date())) }.join()
            id
        }
        val stored = stored()
        openReminders()
        waitFor { view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 1 }
        val switch = row(0).findViewById<Switch>(R.id.swOnOff)
        // An inactive reminder shows an unchecked switch and schedules nothing.
        assertTrue(!switch.isChecked && alarms.isEmpty())

        // Switching on schedules the alarms before the click returns, which is why they are
        // asserted at once, while the stored active flag is only awaited.
        switch.performClick()
        assertEquals(listOf(Calendar.TUESDAY, Calendar.FRIDAY), weeklyDays())
        waitFor { stored.value?.single()?.isActive == true }
        switch.performClick()
        assertTrue(alarms.isEmpty())
        waitFor { stored.value?.single()?.isActive == false }

        // The reminder is switched on again so that the deletion below must also cancel its
        // alarms.
        switch.performClick()
        val edit = view<Button>(R.id.btRightAction)
        edit.performClick()
        assertEquals("Done", edit.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        val row = row(0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btDeleteCircle).visibility)
        row.findViewById<View>(R.id.btDeleteCircle).performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btRemove).visibility)
        row.findViewById<View>(R.id.btRemove).performClick()
        // Deleting removes both the row with this id and every alarm.
        waitFor { stored.value?.none { it.id == id } == true && alarms.isEmpty() }
        waitFor { view<View>(R.id.tvNoResultFound).visibility == View.VISIBLE }
        // Once the list is empty, the button leaves edit mode.
        assertEquals("Edit", edit.text.toString())
    }

    @Test
    fun aOneOffReminderFiresAtItsNextTimeAndPostsTheNote() {
        val viewModel = ReminderViewModel(ReminderRepository.getInstance(context))
        // A time one hour in the past exercises the move to the next day.
        val oneHourAgo = System.currentTimeMillis() - 3_600_000L
        viewModel.addReminder(Reminder(oneHourAgo, null, "Drink water", true, Date()), context)
        waitFor { alarms.size == 1 }
        val alarm = alarms.single()
        // A time already past today moves to the same time tomorrow.
        assertTrue(alarm.triggerAtMs - oneHourAgo in 86_399_000L..86_401_000L)
        // An interval of 0 marks an alarm that does not repeat.
        assertEquals(0L, alarm.intervalMs)
        val stored = stored()
        // The stored reminder's time is updated to the actual trigger time.
        waitFor { stored.value?.single()?.time == alarm.triggerAtMs }

        // Sending the alarm's PendingIntent delivers the broadcast, and idling lets the receiver
        // post; the notification id equals the reminder's id.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val manager = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val posted = manager.getNotification(stored.value!!.single().id.toInt())
        assertEquals("Drink water", posted.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun repeatingRemindersWhoseTimeHasPassedStartAtTheirNextOccurrence() {
        val viewModel = ReminderViewModel(ReminderRepository.getInstance(context))
        val now = System.currentTimeMillis()
        viewModel.addReminder(Reminder(now - 3_600_000L, "1,1,1,1,1,1,1", "Daily", true, Date()), context)
        // A reminder set for Mondays only, dated eight days back.
        viewModel.addReminder(Reminder(now - 8 * 86_400_000L, "1,0,0,0,0,0,0", "Monday", true, Date()), context)
        waitFor { alarms.size == 2 }
        // Both past-dated reminders must next trigger within the coming seven days, never in the
        // past.
        assertTrue(alarms.all { it.triggerAtMs - now in 0..7 * 86_400_000L })
    }

    @Test
    fun aReminderIsPostedBelowApi26Too() {
        val sdk = Build.VERSION.SDK_INT
        // The SDK level is forced to N_MR1 (API 25) so that the receiver takes its pre-API-26
        // path.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)
        try {
            NotificationPublisher().onReceive(context, Intent().putExtra(NotificationPublisher.REMINDER_ID, 7L)
                .putExtra(NotificationPublisher.REMINDER_NOTE, "Walk"))
        } finally {
            // The real SDK level is restored in finally, so a failure cannot leak the changed
            // value into other tests.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // The receiver is called directly with reminder id 7, and the notification is then looked
        // up under that same id.
        val manager = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals("Walk", manager.getNotification(7).extras.getString(Notification.EXTRA_TEXT))
    }
}
