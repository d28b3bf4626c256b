/*
 * Schedules and cancels a device-waking alarm that later sends a broadcast with the notify action.
 * The broadcast carries the intent to open, plus the id, title, message and icon, as extras. The
 * id string also serves as the PendingIntent request code, so it must parse as an int, and
 * cancelling needs the same id.
 */
package be.syvabex.tapcrowd.facts.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class Notifications {

    public static void createNotification(Context c, Intent intent, String id, String title, String message, int icon, long when){
        Intent broadcastintent = new Intent();
        broadcastintent.setAction("be.syvabex.tapcrowd.facts.action.notify");
        broadcastintent.putExtra("package", c.getPackageName());
        broadcastintent.putExtra("intent", intent);
        broadcastintent.putExtra("id", id);
        broadcastintent.putExtra("title", title);
        broadcastintent.putExtra("message", message);
        broadcastintent.putExtra("icon", icon);
        // Integer.parseInt throws NumberFormatException for a non-numeric id before anything is
        // scheduled. Scheduling again with an id that is still pending replaces the earlier alarm,
        // because it matches the same PendingIntent.
        PendingIntent pIntent = PendingIntent.getBroadcast(c, Integer.parseInt(id), broadcastintent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarm = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        // when is wall-clock time in milliseconds since the epoch.
        alarm.set(AlarmManager.RTC_WAKEUP, when, pIntent);
    }

    /**
     * Cancelling matches the alarm by action, request code and the one-shot flag that
     * createNotification uses. Intent matching ignores extras, so the missing "package" extra does
     * not matter and title, message, icon and when have no effect.
     */
    public static void cancelNotification(Context c, Intent intent, String id, String title, String message, int icon, long when){
        Intent broadcastintent = new Intent();
        broadcastintent.setAction("be.syvabex.tapcrowd.facts.action.notify");
        broadcastintent.putExtra("intent", intent);
        broadcastintent.putExtra("id", id);
        broadcastintent.putExtra("title", title);
        broadcastintent.putExtra("message", message);
        broadcastintent.putExtra("icon", icon);
        PendingIntent pIntent = PendingIntent.getBroadcast(c, Integer.parseInt(id), broadcastintent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarm = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(pIntent);
    }
}
