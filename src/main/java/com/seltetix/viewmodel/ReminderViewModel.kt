/*
 * Stores reminders through ReminderRepository and mirrors each one as AlarmManager broadcasts to
 * NotificationPublisher. Database work runs in coroutines on Dispatchers.Default, whose children
 * are cancelled in onCleared. Scheduling runs on the calling thread, except after an insert. The
 * repeat array picks one of three schedules: a single exact alarm, one daily alarm, or one weekly
 * alarm per flagged day, each keyed by the reminder id as request code. Cancelling clears the base
 * PendingIntent and all seven day variants, so it covers every schedule.
 */
package com.seltetix.viewmodel

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltetix.database.Reminder
import com.seltetix.manager.NotificationPublisher
import com.seltetix.repository.ReminderRepository

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ReminderViewModel(private val reminderRepository: ReminderRepository): ViewModel() {

    private val parentJob = Job()
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default
    private val scope = CoroutineScope(coroutineContext)

    /**
     * Taken once from the repository when the view model is built, so observers see whatever that
     * LiveData emits.
     */
    val reminderLiveData: LiveData<List<Reminder>> = reminderRepository.getReminders()
    val addReminderLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var selectedHour: Int? = null
    var selectedMinute: Int? = null

    override fun onCleared() {
        super.onCleared()
        scope.coroutineContext.cancelChildren()
    }

    /**
     * The alarm is scheduled only after the insert returns, because its request code and
     * REMINDER_ID extra come from the generated id. addReminderLiveData is posted true before
     * scheduling starts.
     */
    fun addReminder(reminder: Reminder, context: Context) {
        scope.launch {
            val reminderId = reminderRepository.insertReminder(reminder)
            reminder.id = reminderId
            addReminderLiveData.postValue(true)
            addReminderNotification(reminder, reminderId, context)
        }
    }

    fun deleteReminder(id: Long, context: Context) {
        scope.launch {
            reminderRepository.deleteReminder(id)
            cancelReminderNotification(id, context)
        }
    }

    /**
     * The status write is launched in the background, but scheduling or cancelling happens at once
     * on the caller's thread, so the two are not ordered against each other.
     */
    fun updateReminderStatus(reminder: Reminder, isActive: Boolean, context: Context) {
        scope.launch { reminderRepository.updateReminderStatus(isActive, reminder.id) }
        if (isActive) addReminderNotification(reminder, reminder.id, context)
        else cancelReminderNotification(reminder.id, context)
    }

    /**
     * Persists the time that the one-shot branch of addReminderNotification rewrites.
     */
    private fun updateReminderTime(reminder: Reminder) {
        scope.launch { reminderRepository.updateReminderTime(reminder.time, reminder.id) }
    }

    private fun addReminderNotification(reminder: Reminder, reminderId: Long, context: Context) {
        val intent = Intent(context, NotificationPublisher::class.java)
            .apply {
                putExtra(NotificationPublisher.REMINDER_ID, reminderId)
                putExtra(NotificationPublisher.REMINDER_NOTE, reminder.note)
            }
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
        // request code, so rescheduling replaces the note. reminderId.toInt() keeps only the low
        // 32 bits of the id.
        val pendingIntent = PendingIntent.getBroadcast(context, reminderId.toInt(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // When no AlarmManager is returned, the as? cast yields null and every schedule call below
        // is skipped.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        // A flag of 1 marks a selected day and 0 an unselected one, and with no 1 at all the
        // reminder fires once.
        if (!reminder.getRepeatArray().contains(1)) {
            // No day selected: fire once at the next occurrence of the time
            val calendar = Calendar.getInstance(TimeZone.getDefault())
                .apply { timeInMillis = reminder.time }
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            // Builds today's date with the stored hour and minute, while seconds and milliseconds
            // keep the current values. For example, at 18:00 a stored 07:30 has passed, so it
            // moves to 07:30 tomorrow.
            val nextCalendar = Calendar.getInstance(TimeZone.getDefault()).apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }
            if (nextCalendar.time.before(Date())) {
                nextCalendar.add(Calendar.DATE, 1)
            }
            // Written back to the reminder and the database so the stored time matches the
            // scheduled one.
            reminder.time = nextCalendar.timeInMillis
            alarmManager?.setExact(AlarmManager.RTC_WAKEUP, reminder.time, pendingIntent)
            updateReminderTime(reminder)
        } else if (!reminder.getRepeatArray().contains(0)) {
            // Every day selected: repeat daily
            val repeatCalendar = Calendar.getInstance(TimeZone.getDefault())
                .apply { timeInMillis = reminder.time }
            // A stored time already past starts at its next daily occurrence.
            while (repeatCalendar.time.before(Date())) repeatCalendar.add(Calendar.DATE, 1)
            // Uses the request-code PendingIntent with no action, the same one that
            // cancelReminderNotification cancels first.
            alarmManager?.setRepeating(
                AlarmManager.RTC_WAKEUP, repeatCalendar.timeInMillis,
                AlarmManager.INTERVAL_DAY, pendingIntent)
        } else {
            // Some days selected: weekly alarm per day, index 0 is Monday and index 6 is Sunday
            for (index in 0 until reminder.getRepeatArray().size) {
                val dayFlag = reminder.getRepeatArray()[index]
                if (dayFlag != 1) continue
                val nextCalendar = Calendar.getInstance(TimeZone.getDefault())
                    .apply { timeInMillis = reminder.time }
                // Calendar.MONDAY is 2, so indexes 0 to 5 map to Monday through Saturday. Index 6
                // would give 8, which is why Sunday (1) is set separately. Setting the day can
                // land earlier in the current week, which the loop below moves forward.
                nextCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY + index)
                if (index == 6) {
                    nextCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                }
                // A day already past starts on its next weekly occurrence.
                while (nextCalendar.time.before(Date())) nextCalendar.add(Calendar.DATE, 7)
                // AlarmManager keeps one alarm per matching PendingIntent, so each day gets its
                // own through an action of its own (extras do not count in the match).
                alarmManager?.setRepeating(
                    AlarmManager.RTC_WAKEUP, nextCalendar.timeInMillis,
                    AlarmManager.INTERVAL_DAY * 7, dayIntent(context, reminderId, intent, index))
            }
        }
    }

    private fun cancelReminderNotification(reminderId: Long, context: Context) {
        val intent = Intent(context, NotificationPublisher::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context, reminderId.toInt(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        alarmManager?.cancel(pendingIntent)
        // Each day variant differs only by its action, so it must be rebuilt and cancelled on its
        // own. Cancelling a variant that has no alarm has no effect.
        for (index in 0..6) alarmManager?.cancel(dayIntent(context, reminderId, intent, index))
    }

    /**
     * Copies the base intent, keeping its component and extras, and adds the action day<index>.
     * The resulting PendingIntent then matches only that day's alarm while sharing the reminder's
     * request code.
     */
    private fun dayIntent(context: Context, reminderId: Long, intent: Intent, index: Int) =
        PendingIntent.getBroadcast(context, reminderId.toInt(), Intent(intent).setAction("day$index"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}
