/*
 * Turns a reservation into a timed reminder and posts reminder text as a notification.
 * scheduleNotification puts the reminder text in an Intent for NotificationsService and sets an
 * exact wake-up alarm three hours before the start. cancelNotification removes that alarm by
 * rebuilding a PendingIntent with the same target and request code, the hash of the reservation
 * id. showNotification posts the given text on channel "1" and opens StartActivity on tap.
 */
package com.ralvibex.consumer.utils

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.ui.StartActivity
import com.ralvibex.consumer.utils.receivers.NotificationsService
import java.util.Calendar
import java.util.Random
import org.joda.time.DateTime

object NotificationUtils {

    /**
     * Extra key under which the reminder text travels in the alarm Intent.
     */
    const val RESERVATION_TEXT = "reservation_text"
    /**
     * Joda pattern for 12-hour time with AM/PM, so 19:05 prints as "07:05 PM".
     */
    const val FORMAT_TIME = "hh:mm aa"

    @JvmStatic
    @SuppressLint("UnspecifiedImmutableFlag")
    fun scheduleNotification(context: Context, reservation: Reservation) {

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val notificationIntent = Intent(context, NotificationsService::class.java)
        // Lets the broadcast reach the app even while it is in the stopped state.
        notificationIntent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        notificationIntent.putExtra(
            RESERVATION_TEXT,
            "Reminder: you have an upcoming reservation at " +
                    reservation.restaurant().name() + " for " +
                    reservation.covers() + " people at " +
                    reservation.startTime().toLocalTime().toString(FORMAT_TIME)
        )

        // Reminder fires three hours before the reservation starts
        val time = Calendar.getInstance()
        time[Calendar.YEAR] = reservation.startTime().year
        // Joda months run 1-12 and Calendar months run 0-11, so March (3) becomes 2.
        time[Calendar.MONTH] = reservation.startTime().monthOfYear - 1
        time[Calendar.DAY_OF_MONTH] = reservation.startTime().dayOfMonth
        // Calendar is lenient by default, so a negative hour rolls back a day. A 01:30 start gives
        // hour -2, which means 22:30 on the previous day.
        time[Calendar.HOUR_OF_DAY] = reservation.startTime().hourOfDay - 3
        time[Calendar.MINUTE] = reservation.startTime().minuteOfHour
        time.add(Calendar.SECOND, 0)

        val millis = time.timeInMillis
        // A reminder time already in the past schedules nothing, as when a table is booked two
        // hours ahead.
        if (millis < DateTime.now().millis) return
        // Using the hash of the reservation id as the request code gives one alarm slot per
        // reservation. Scheduling again updates the extras via FLAG_UPDATE_CURRENT, and setExact
        // with a matching PendingIntent replaces the earlier alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            reservation.id().hashCode(),
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // From this version on the exact alarm is set only when the app may schedule exact alarms;
        // otherwise nothing is scheduled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManagerService = ContextCompat.getSystemService(
                context,
                AlarmManager::class.java
            )
            // A null AlarmManager from ContextCompat counts as not permitted.
            if (alarmManagerService?.canScheduleExactAlarms() == true) {
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    millis,
                    pendingIntent
                )
            }
        } else {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                millis,
                pendingIntent
            )
        }
    }

    @JvmStatic
    @SuppressLint("UnspecifiedImmutableFlag")
    fun cancelNotification(context: Context, reservation: Reservation) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, NotificationsService::class.java)

        // This Intent carries no extras, but PendingIntent matching ignores extras. The same
        // component and request code therefore find the alarm set by scheduleNotification.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            reservation.id().hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        alarmManager.cancel(pendingIntent)
    }


    @JvmStatic
    @SuppressLint("UnspecifiedImmutableFlag")
    fun showNotification(context: Context, notificationText: String?) {
        // The channel id "1" here must match the one created below. Setting autoCancel to false
        // keeps the notification after it is tapped.
        val builder =
            NotificationCompat.Builder(context, "1")
                .setSmallIcon(R.drawable.ic_logo)
                .setColor(context.resources.getColor(R.color.green))
                .setContentTitle("You have an upcoming reservation!")
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
                .setAutoCancel(false)
        val intent = Intent(
            context,
            StartActivity::class.java
        )

        // The request code is fixed at 1, so every reminder shares one PendingIntent to
        // StartActivity.
        val pendingIntent = PendingIntent.getActivity(
            context,
            1,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(pendingIntent)
        val notificationManager = NotificationManagerCompat.from(context)
        // Channel "1", used above, must exist from Android 8 on or the notification is dropped.
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder("1", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("Reservation reminders").build()
        )
        // Ids fall in 0..99, and a repeated id replaces whatever notification currently holds it.
        val id = Random().nextInt(100)
        notificationManager.notify(id, builder.build())
    }
}
