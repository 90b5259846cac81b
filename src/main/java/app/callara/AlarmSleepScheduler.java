/*
 * Keeps one pending alarm per sleep widget that broadcasts a progress-update action to the sleep
 * widget provider five minutes later. schedule2 and cancel2 each build the PendingIntent from the
 * same component, action and request code (widgetId + 2901). PendingIntent matching ignores
 * extras, so cancel2 finds the alarm that schedule2 set even though its intent has no widget-id
 * extra. Both methods read the shared application context from AppContextHolder, which must be set
 * before either one runs.
 */
package app.callara;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.support2.AppContextHolder;

import com.jalbebex.android.app.ui.norlera.widget.callara.SleepAppWidgetProviderX4;

public class AlarmSleepScheduler implements SleepScheduler {
    public static AlarmSleepScheduler instance;
    public final String tag = JobSleepScheduler.class.getName();

    @Override
    public void cancel2(int widgetId) {
        PendingIntent pendingIntent;
        Intent intent = new Intent(AppContextHolder.context, SleepAppWidgetProviderX4.class);
        intent.setAction("action_view_update_progress_sleep");
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE on API 23+, else FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getBroadcast(AppContextHolder.context, widgetId + 2901, intent, 201326592);
        } else {
            pendingIntent = PendingIntent.getBroadcast(AppContextHolder.context, widgetId + 2901, intent, 134217728);
        }
        Log.d(this.tag, "Canceling sleep progress alarm");
        if (pendingIntent != null) {
            // "alarm" is the alarm service name, and the cancel removes any alarm that uses this
            // PendingIntent.
            AlarmManager alarmManager = (AlarmManager) AppContextHolder.context.getSystemService("alarm");
            alarmManager.cancel(pendingIntent);
            return;
        }
        Log.d(this.tag, "No sleep progress alarm for ");
    }

    @Override
    public void schedule2(int widgetId) {
        PendingIntent pendingIntent;
        Intent intent = new Intent(AppContextHolder.context, SleepAppWidgetProviderX4.class);
        intent.setAction("action_view_update_progress_sleep");
        intent.putExtra("selected_sleep_widget_id", widgetId);
        Log.d(this.tag, "Setting sleep progress update alarm ");
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getBroadcast(AppContextHolder.context, widgetId + 2901, intent, 201326592);
        } else {
            pendingIntent = PendingIntent.getBroadcast(AppContextHolder.context, widgetId + 2901, intent, 134217728);
        }
        AlarmManager alarmManager = (AlarmManager) AppContextHolder.context.getSystemService("alarm");
        // Cancelling before setting means a repeated call replaces the pending alarm instead of
        // adding a second one.
        alarmManager.cancel(pendingIntent);
        if (Build.VERSION.SDK_INT >= 23) {
            // Type 0 is RTC_WAKEUP, which uses wall-clock time and wakes the device; 300000 ms is
            // 5 minutes from now. Allow-while-idle lets the alarm fire during Doze on API 23+. The
            // alarm fires once, and nothing in this class sets it again.
            alarmManager.setExactAndAllowWhileIdle(0, System.currentTimeMillis() + 300000, pendingIntent);
            Log.d(this.tag, "Set sleep progress alarm exact while idle");
            return;
        }
        alarmManager.setExact(0, System.currentTimeMillis() + 300000, pendingIntent);
        Log.d(this.tag, "Set sleep progress alarm exact");
    }
}
