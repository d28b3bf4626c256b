/*
 * Rebuilds a notification from broadcast extras alone, so everything it shows has to travel in the
 * intent that set the alarm.
 */
package be.syvabex.tapcrowd.facts.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "notify" broadcast that Notifications.createNotification schedules and shows its
 * notification. Tapping the notification starts the "intent" extra.
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context c, Intent intent) {
        // A missing package extra also fails this equals check, so such a broadcast shows nothing
        // too.
        if (!c.getPackageName().equals(intent.getStringExtra("package")))
            return;
        // The id comes as a string and is parsed here; the same number keys both the pending
        // intent and the notification, so a second alarm with the same id replaces the earlier
        // notification and its tap intent.
        int id = Integer.parseInt(intent.getStringExtra("id"));
        Intent open = intent.getParcelableExtra("intent");
        // Auto-cancel removes the notification once it is tapped.
        Notification notification = new Notification.Builder(c)
                .setSmallIcon(intent.getIntExtra("icon", 0))
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("message"))
                .setContentIntent(PendingIntent.getActivity(c, id, open, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .build();
        NotificationManager manager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
    }
}
