/*
 * Robolectric tests of reservation reminders. The first follows the whole path: a reservation key
 * stored in prefs, app start, the alarm scheduled three hours before the reservation, firing that
 * alarm, and the notification it posts with its channel, permission, text and tap target. The
 * second calls NotificationUtils.scheduleNotification directly on a reservation built from JSON
 * whose start lies in the next calendar year. ShadowAlarmManager records alarms instead of setting
 * them, so the tests read the next one and can fire it by hand.
 */
package com.ralvibex.consumer.utils;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.data.model.Reservation;
import com.ralvibex.consumer.data.model.Restaurant;
import com.ralvibex.consumer.di.app.RestModule;
import com.ralvibex.consumer.ui.StartActivity;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;

import org.joda.time.LocalDateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** An upcoming reservation schedules a reminder 3 h before it; the alarm posts a notification that opens the app. */
@RunWith(RobolectricTestRunner.class)
public class ReservationReminderTest {

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void upcomingReservationSchedulesTheReminderThatPostsTheNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.setCanScheduleExactAlarms(true); // the user allowed exact alarms
        // An imported reservation (LAYLA1: Trattoria Lumen, 2 covers, in 3 days at 19:30), kept as the app keeps them.
        server.prefs().edit().putStringSet("reservation_keys", Collections.singleton("LAYLA1")).commit();
        // No alarm exists before this line; one is scheduled some time after the app starts, hence
        // the wait below.
        Steps.launchMain(server);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Rx.idleUntil(() -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The reservation is at 19:30 in three days, so three hours earlier is 16:30 that day,
        // turned into epoch ms in the default time zone; the 60 s margin allows for small
        // differences between the two clocks.
        long expected = LocalDateTime.now().plusDays(3).withTime(16, 30, 0, 0).toDate().getTime();
        assertTrue(Math.abs(alarm.getTriggerAtMs() - expected) < 60_000);

        alarms.fireAlarm(alarm);
        // Firing delivers the alarm's intent, and idling the main looper runs the work it queued,
        // so the notification is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Since Android 8, a notification posted on a channel that does not exist is not shown.
        assertNotNull("posted on a channel that exists", manager.getNotificationChannel(notification.getChannelId()));
        assertTrue("may post notifications (Android 13+)", Arrays.asList(app.getPackageManager().getPackageInfo(
                app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions).contains(POST_NOTIFICATIONS));
        // The text is built from the restaurant's name, the covers and the start in 12-hour form,
        // so 19:30 becomes 07:30 PM.
        assertEquals("Reminder: you have an upcoming reservation at Trattoria Lumen for 2 people at 07:30 PM",
                notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // Tapping the notification starts StartActivity.
        assertEquals(StartActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void reminderForAReservationInNextYearIsSetInThatYear() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The app's own Gson is used, so the JSON parses as the app parses it.
        Gson gson = new RestModule().providesGson();
        Reservation reservation = gson.fromJson("{\"id\":\"9100\",\"type\":\"reservation\",\"attributes\":{\"covers\":2,\"status\":\"confirmed\"}}",
                Reservation.class);
        reservation.restaurant(gson.fromJson("{\"id\":\"101\",\"type\":\"restaurant\",\"attributes\":{\"name\":\"Trattoria Lumen\"}}",
                Restaurant.class));
        // The start is 19:30 on 2 January of next year, so the trigger, 16:30 that day, must fall
        // in that year rather than the current one.
        LocalDateTime start = LocalDateTime.now().plusYears(1).withMonthOfYear(1).withDayOfMonth(2).withTime(19, 30, 0, 0);
        reservation.startTime(start);

        Context app = RuntimeEnvironment.getApplication();
        NotificationUtils.scheduleNotification(app, reservation);
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertNotNull("scheduled", alarm);
        // The two longs are widened to doubles here and compared within 60 s.
        assertEquals(start.minusHours(3).toDate().getTime(), alarm.getTriggerAtMs(), 60_000d);
    }
}
