/*
 * Checks Notifications and NotificationReceiver together through Robolectric's alarm and
 * notification shadows. A trigger time one minute ahead lets the tests move the clock up to it
 * step by step. The schedule helper always passes the same intent, texts and icon, so a cancel
 * call can match the alarm it set.
 */
package be.syvabex.tapcrowd.facts.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import be.syvabex.tapcrowd.facts.BaseActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Intent open = new Intent(app, BaseActivity.class);
    /**
     * One minute past the shadow clock, so the alarm is due after 60 seconds of idling.
     */
    private final long when = ShadowSystemClock.currentTimeMillis() + 60000;
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    private final ShadowNotificationManager shown = shadowOf(app.getSystemService(NotificationManager.class));

    private void schedule(String id) {
        Notifications.createNotification(app, open, id, "Keynote", "Starts soon", android.R.drawable.ic_dialog_info, when);
    }

    @Test
    public void scheduledNotificationIsShownWhenItsAlarmFires() {
        // With auto-scheduling on, advancing the main looper fires due alarms, which delivers the
        // broadcast to NotificationReceiver.
        ShadowAlarmManager.setAutoSchedule(true);
        schedule("7");
        assertEquals(when, alarms.peekNextScheduledAlarm().triggerAtTime);
        // At 59 seconds the alarm is not yet due, so nothing is shown; the next second reaches
        // when.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(0, shown.size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The notification id is the number parsed from the string id given to schedule.
        Notification notification = shown.getNotification(7);
        assertEquals("Keynote", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Starts soon", notification.extras.getString(Notification.EXTRA_TEXT));
        // filterEquals compares action, data, type, component and categories but not extras, so
        // this checks that a tap opens BaseActivity.
        assertTrue(open.filterEquals(shadowOf(notification.contentIntent).getSavedIntent()));
    }

    @Test
    public void broadcastForAnotherPackageShowsNothing() {
        // The package extra differs from the app's package, so the receiver returns before parsing
        // the id or posting anything.
        app.sendBroadcast(new Intent("be.syvabex.tapcrowd.facts.action.notify").putExtra("package", "other").putExtra("id", "7"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shown.size());
    }

    @Test
    public void cancelledNotificationLeavesNoAlarm() {
        schedule("7");
        schedule("8");
        // Cancelling takes the same arguments as scheduling to match the alarm set for id 7, and
        // the alarm for 8 stays.
        Notifications.cancelNotification(app, open, "7", "Keynote", "Starts soon", android.R.drawable.ic_dialog_info, when);

        assertEquals(1, alarms.getScheduledAlarms().size());
        // The id becomes the broadcast's request code, which tells the remaining alarm apart.
        assertEquals(8, shadowOf(alarms.getNextScheduledAlarm().operation).getRequestCode());
        // Cancelling looks up the scheduled one-shot PendingIntent and builds no other one.
        assertNull(PendingIntent.getBroadcast(app, 7, new Intent("be.syvabex.tapcrowd.facts.action.notify"), PendingIntent.FLAG_NO_CREATE));
    }
}
