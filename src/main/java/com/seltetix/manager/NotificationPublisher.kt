/*
 * Handles a broadcast that carries a reminder id and note, and posts a sound-making notification
 * that opens HomeActivity when tapped. On API 26 and later it first creates the
 * "seltetix_reminder" channel with the default notification sound, because the builder posts to
 * that channel. The reminder id becomes the notification id, so a broadcast with the same id
 * replaces the earlier notification.
 */
package com.seltetix.manager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.seltetix.R
import com.seltetix.ui.home.HomeActivity

class NotificationPublisher : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra gives 0.
        val id: Long = intent.getLongExtra(REMINDER_ID, 0)
        // A null note leaves the notification without body text.
        val note: String? = intent.getStringExtra(REMINDER_NOTE)

        val intentActivity = Intent(context, HomeActivity::class.java).apply {
            // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TASK
            // removes activities already in that task, so HomeActivity starts at the root.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // Request code 0 is the same for every reminder, so all reminders reuse one PendingIntent
        // for the same activity intent.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intentActivity, PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(context, "seltetix_reminder")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Reminder")
            .setContentText(note)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_SOUND)

        // The channel is needed from API 26 only; the reminder is posted on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val name = "SelteTix_Reminder"
            // This runs on each broadcast. If the channel already exists, the system keeps its
            // existing sound and importance.
            val channel = NotificationChannel("seltetix_reminder", name, importance)
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes)
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // toInt keeps only the low 32 bits of the Long id, so ids that differ only above those
        // bits replace each other.
        NotificationManagerCompat.from(context).notify(id.toInt(), builder.build())
    }

    companion object {
        /**
         * A sender must put the extras under these keys.
         */
        const val REMINDER_ID = "reminder_id"
        const val REMINDER_NOTE = "reminder_note"
    }
}
