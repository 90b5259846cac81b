/*
 * Drives the sleep widget's RemoteViews and the intents behind its buttons. Per-profile state
 * lives in PlainPreferences under keys built from the profile id: "widget_sleep_state" + id, where
 * 1 selects the running layout in refreshCallaRa and 0 is written on cancel and reset, and id +
 * "sleep_start_time", held in epoch seconds. WidgetPreferenceReader maps each widget id to its
 * selected profile. The layout methods only change the RemoteViews they are given, and only
 * startSleepProgress pushes the result with updateAppWidget; it also arms a refresh through the
 * scheduler factory, which cancelSleepProgress undoes. Data loading goes through
 * TrackerWidgetJobIntentService, and other changes go to SleepAppWidgetProviderX4 as broadcasts.
 */
package app.callara;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.JobIntentService;

import app.norlera.widget.WidgetHelper;
import app.securestore.PlainPreferences;
import app.support2.AppContextHolder;

import com.jalbebex.android.app.ui.account.WidgetPreferenceReader;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService;
import com.jalbebex.android.app.ui.norlera.widget.callara.SleepAppWidgetProviderX4;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;
import com.jalbebex.sdk.model.repository.DeviceRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import logging.AppLogger;
import app.util.LocaleUtils;

public class CallaRaHelper {
    public PlainPreferences prefs;
    public WidgetHelper sleepTracker;

    @Inject
    public CallaRaHelper(PlainPreferences preferences, WidgetHelper tracker, DeviceRepository deviceRepository) {
        this.prefs = preferences;
        this.sleepTracker = tracker;
    }

    public static void cancelSleepProgress(int appWidgetId) {
        SleepSchedulerFactory.getScheduler(LocaleUtils.ReminderType.ALARM);
        // Only the scheduler returned for JOBSCH is used. Its cancel2 stops the progress refresh
        // that startSleepProgress armed for this widget through the same factory lookup.
        SleepScheduler sleepScheduler = SleepSchedulerFactory.getScheduler(LocaleUtils.ReminderType.JOBSCH);
        sleepScheduler.cancel2(appWidgetId);
    }

    public static void resetSleepViews(RemoteViews remoteViews) {
        // Sets the error state: visibility 0 is View.VISIBLE and 8 is View.GONE, so only
        // sleep_error_message stays shown. The main bar is reset to 0 of 1440, and the start, stop
        // and cancel buttons lose their click intents, so taps do nothing until setupClickHandlers
        // runs again.
        remoteViews.setViewVisibility(R.id.sleep_error_message, 0);
        remoteViews.setViewVisibility(R.id.sleep_message_one, 8);
        remoteViews.setViewVisibility(R.id.sleep_message_next_to_one, 8);
        remoteViews.setViewVisibility(R.id.sleep_message_two, 8);
        remoteViews.setViewVisibility(R.id.profile_switch, 8);
        remoteViews.setViewVisibility(R.id.sleep_start_btn, 8);
        remoteViews.setViewVisibility(R.id.sleep_stop_cancel_btn_layout, 8);
        remoteViews.setViewVisibility(R.id.circular_progressbar_two, 8);
        remoteViews.setViewVisibility(R.id.circular_progressbar_three, 8);
        remoteViews.setProgressBar(R.id.circular_progressbar_one, 1440, 0, false);
        remoteViews.setOnClickPendingIntent(R.id.sleep_start_btn, null);
        remoteViews.setOnClickPendingIntent(R.id.sleep_stop_btn, null);
        remoteViews.setOnClickPendingIntent(R.id.sleep_cancel_btn, null);
    }

    // Progress bars span one day in minutes (1440); times are in epoch seconds.
    public static void updateProgressBars(RemoteViews remoteViews, int startTime, int endTime) {
        // The bars are cleared only when both times are zero; a single zero falls through and is
        // measured against its own day base.
        if (startTime == 0 && endTime == 0) {
            remoteViews.setViewVisibility(R.id.circular_progressbar_two, 8);
            remoteViews.setViewVisibility(R.id.circular_progressbar_three, 8);
            remoteViews.setProgressBar(R.id.circular_progressbar_one, 1440, 0, false);
            return;
        }
        // Each time is passed in milliseconds, and the returned base is in seconds, since it is
        // subtracted from the time and divided by 60. Equal bases for start and end choose the
        // one-day layout. Any other pair, including a span over several days, takes the two-day
        // layout below.
        int midNiteTimeOfDateLocalSecond = SleepUtil.getMidNiteTimeOfDateLocalSecond(((long) startTime) * 1000);
        int midNiteTimeOfDateLocalSecond2 = SleepUtil.getMidNiteTimeOfDateLocalSecond(((long) endTime) * 1000);
        if (midNiteTimeOfDateLocalSecond == midNiteTimeOfDateLocalSecond2) {
            // Example: with base B, start B+5400 and end B+27000 give startMinutes 90 and
            // endMinutes 450. Bar one then shows 450 of 1440, bar two shows 90, and bar three
            // stays hidden.
            int endMinutes = (endTime - midNiteTimeOfDateLocalSecond2) / 60;
            int startMinutes = (startTime - midNiteTimeOfDateLocalSecond) / 60;
            Log.d("sleep Widget", "startTime in progress " + startMinutes + " endTime" + endMinutes);
            remoteViews.setViewVisibility(R.id.circular_progressbar_three, 8);
            remoteViews.setViewVisibility(R.id.circular_progressbar_one, 0);
            remoteViews.setViewVisibility(R.id.circular_progressbar_two, 0);
            remoteViews.setProgressBar(R.id.circular_progressbar_one, 1440, endMinutes, false);
            remoteViews.setProgressBar(R.id.circular_progressbar_two, 1440, startMinutes, false);
            return;
        }
        int endMinutes = (endTime - midNiteTimeOfDateLocalSecond2) / 60;
        int startMinutes = (startTime - midNiteTimeOfDateLocalSecond) / 60;
        remoteViews.setViewVisibility(R.id.circular_progressbar_three, 0);
        remoteViews.setViewVisibility(R.id.circular_progressbar_one, 0);
        remoteViews.setViewVisibility(R.id.circular_progressbar_two, 0);
        // When the base changes, bar one is filled to 1440, bar two holds the start minutes within
        // the first day, and bar three holds the end minutes within the later day. A start at its
        // base+82800 and an end at its base+21600 give 1380 and 360.
        remoteViews.setProgressBar(R.id.circular_progressbar_one, 1440, 1440, false);
        remoteViews.setProgressBar(R.id.circular_progressbar_two, 1440, startMinutes, false);
        remoteViews.setProgressBar(R.id.circular_progressbar_three, 1440, endMinutes, false);
    }

    public static void fetchSleepData(Context context, String profileId) {
        Intent intent = new Intent();
        intent.setAction("action_fetch_sleep_data");
        intent.putExtra("widget_profile_id_sleep", profileId);
        // 9876 is the job id. JobIntentService expects every piece of work enqueued to the same
        // service class to use one id, so other callers for TrackerWidgetJobIntentService must
        // reuse it.
        JobIntentService.enqueueWork(context, TrackerWidgetJobIntentService.class, 9876, intent);
    }

    public void sendUpdateTimeBroadcast(Context context) {
        // The explicit component means only SleepAppWidgetProviderX4 receives action_update_time.
        Intent intent = new Intent(context.getApplicationContext(), SleepAppWidgetProviderX4.class);
        intent.setAction("action_update_time");
        context.sendBroadcast(intent);
    }

    public void cancelSleep(Context context, String profileId) {
        // The state is written before the broadcast is sent, so anything that reads this key while
        // handling the cancel action sees 0 for this profile.
        this.prefs.putInt("widget_sleep_state" + profileId, 0);
        Intent intent = new Intent(context.getApplicationContext(), SleepAppWidgetProviderX4.class);
        intent.setAction("action_view_cancel_sleep_app");
        intent.putExtra("widget_profile_id_sleep", profileId);
        context.sendBroadcast(intent);
    }

    public void broadcastWidgetUpdate(Context context) {
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        Intent intent = new Intent(context.getApplicationContext(), SleepAppWidgetProviderX4.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        // "appWidgetIds" is the AppWidgetManager.EXTRA_APPWIDGET_IDS key. Sending every id of this
        // provider makes its update run for all of its placed widgets, and the array is empty when
        // none are placed.
        intent.putExtra("appWidgetIds", instance.getAppWidgetIds(new ComponentName(context, SleepAppWidgetProviderX4.class)));
        context.sendBroadcast(intent);
    }

    public final void setupClickHandlers(Context context, RemoteViews remoteViews, int appWidgetId, int widgetType) {
        AppLogger.logger.log("Call Setup Clicks", new Object[0]);
        // The profile is read once with default "", so the start and logo intents carry an empty
        // profile when none is stored for this widget.
        String widgetPref = WidgetPreferenceReader.getWidgetPref("widget_selected_profile", appWidgetId, this.prefs, "");
        Intent intent = new Intent(context, SleepAppWidgetProviderX4.class);
        intent.setAction("action_view_start_sleep");
        intent.putExtra("app_widget_id", appWidgetId);
        intent.putExtra("tracker_widget_type", widgetType);
        intent.putExtra("widget_selected_profile", widgetPref);
        intent.putExtra("sleep_action_from", 1);
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE on API 23+, else FLAG_UPDATE_CURRENT
        int flags = Build.VERSION.SDK_INT >= 23 ? 201326592 : 134217728;
        // Request codes are appWidgetId plus 98, 88, 78 or 68, one offset per button, so each
        // widget's buttons get PendingIntents of their own. FLAG_UPDATE_CURRENT replaces the
        // extras of an existing one, so a later call refreshes the stored profile.
        remoteViews.setOnClickPendingIntent(R.id.sleep_start_btn, PendingIntent.getBroadcast(context, appWidgetId + 98, intent, flags));
        Intent intent2 = new Intent(context, SleepAppWidgetProviderX4.class);
        intent2.setAction("action_view_stop_sleep");
        intent2.putExtra("app_widget_id", appWidgetId);
        intent2.putExtra("tracker_widget_type", widgetType);
        remoteViews.setOnClickPendingIntent(R.id.sleep_stop_btn, PendingIntent.getBroadcast(context, appWidgetId + 88, intent2, flags));
        Intent intent3 = new Intent(context, SleepAppWidgetProviderX4.class);
        intent3.setAction("action_view_cancel_sleep");
        intent3.putExtra("app_widget_id", appWidgetId);
        intent3.putExtra("tracker_widget_type", widgetType);
        remoteViews.setOnClickPendingIntent(R.id.sleep_cancel_btn, PendingIntent.getBroadcast(context, appWidgetId + 78, intent3, flags));
        // The logo opens the launch activity instead of sending a broadcast. With CLEAR_TOP, an
        // existing instance in the task is brought forward and the activities above it are closed.
        Intent intent4 = new Intent(context, NorleRaLaunchActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP
        intent4.setFlags(67108864);
        intent4.putExtra("go_to_screen", 9);
        intent4.putExtra("sleep_tracker_action_key", 300);
        intent4.putExtra("selected_sleep_widget_id", appWidgetId);
        intent4.putExtra("go_to_profile", widgetPref);
        remoteViews.setOnClickPendingIntent(R.id.sleep_widget_logo, PendingIntent.getActivity(context, appWidgetId + 68, intent4, flags));
    }

    /**
     * Sets the idle layout with the start button visible. Its callers have just stored the widget's
     * profile, which the start and logo intents carry.
     */
    public void setupCallaRa(Context context, RemoteViews remoteViews, int appWidgetId, int widgetType) {
        remoteViews.setViewVisibility(R.id.sleep_error_message, 8);
        remoteViews.setViewVisibility(R.id.sleep_message_one, 0);
        remoteViews.setViewVisibility(R.id.sleep_message_two, 0);
        remoteViews.setViewVisibility(R.id.sleep_stop_cancel_btn_layout, 8);
        remoteViews.setViewVisibility(R.id.profile_switch, 0);
        remoteViews.setViewVisibility(R.id.sleep_start_btn, 0);
        Log.e("setupCallaRa", "Call sleep");
        remoteViews.setViewVisibility(R.id.sleep_start_btn, 0);
        remoteViews.setTextColor(R.id.sleep_message_one, AppContextHolder.context.getResources().getColor(R.color.color_orange_widget));
        // Nothing here pushes the views. The caller must pass them to updateAppWidget for the
        // layout and the new click intents to appear.
        setupClickHandlers(context, remoteViews, appWidgetId, widgetType);
    }

    public void toggleWidgetState(boolean showFutureBaby, RemoteViews remoteViews) {
        // True leaves only future_baby_text shown among these views and disables the logo through
        // its setEnabled method. False restores the start button and both messages, including
        // sleep_message_next_to_one. Click intents are left unchanged.
        remoteViews.setViewVisibility(R.id.sleep_start_btn, showFutureBaby ? 8 : 0);
        remoteViews.setViewVisibility(R.id.sleep_message_one, showFutureBaby ? 8 : 0);
        remoteViews.setViewVisibility(R.id.sleep_message_next_to_one, showFutureBaby ? 8 : 0);
        remoteViews.setViewVisibility(R.id.future_baby_text, showFutureBaby ? 0 : 8);
        remoteViews.setViewVisibility(R.id.sleep_message_two, !showFutureBaby ? 0 : 8);
        remoteViews.setBoolean(R.id.sleep_widget_logo, "setEnabled", !showFutureBaby);
    }

    public void refreshCallaRa(Context context, RemoteViews remoteViews, int appWidgetId, AppWidgetManager appWidgetManager, int widgetType, int profileIndex, CallaRaHelper callaRaHelper) {
        // The profile is read after switchProfile, so the branch below works on whatever profile
        // is stored for this widget once that call returns.
        this.sleepTracker.switchProfile(profileIndex, appWidgetId);
        String widgetPref = WidgetPreferenceReader.getWidgetPref("widget_selected_profile", appWidgetId, this.prefs, "");
        int startTime = this.prefs.getInt(widgetPref + "sleep_start_time", 0);
        int sleepState = this.prefs.getInt("widget_sleep_state" + widgetPref, 0);
        // A zero state or a missing start time queues a data reload instead of drawing. State 1
        // draws the running layout, and any other state leaves the views untouched.
        if (sleepState == 0 || startTime == 0) {
            fetchSleepData(context, widgetPref);
        } else if (sleepState == 1) {
            remoteViews.setViewVisibility(R.id.sleep_start_btn, 8);
            remoteViews.setViewVisibility(R.id.sleep_stop_cancel_btn_layout, 0);
            remoteViews.setViewVisibility(R.id.sleep_error_message, 8);
            remoteViews.setViewVisibility(R.id.sleep_message_one, 0);
            remoteViews.setViewVisibility(R.id.sleep_message_two, 0);
            remoteViews.setViewVisibility(R.id.sleep_image, 0);
            // Locale.ENGLISH keeps the digits and the AM/PM marker fixed whatever the device
            // language. The 12-hour pattern is used when the device is not set to 24-hour time,
            // and the stored seconds are multiplied by 1000 for Date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            if (!DateFormat.is24HourFormat(AppContextHolder.context)) {
                simpleDateFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            }
            setupClickHandlers(context, remoteViews, appWidgetId, widgetType);
            remoteViews.setTextViewText(R.id.sleep_message_two, AppContextHolder.context.getString(R.string.sleep_start, simpleDateFormat.format(new Date(((long) startTime) * 1000))));
            remoteViews.setTextColor(R.id.sleep_message_one, AppContextHolder.context.getResources().getColor(R.color.color_black_widget));
            remoteViews.setTextColor(R.id.sleep_message_two, AppContextHolder.context.getResources().getColor(R.color.color_text_gray));
            // Unlike startSleepProgress, this branch sets no progress bars, arms no refresh and
            // makes no updateAppWidget call.
            this.sleepTracker.loadProfiles(context, remoteViews, appWidgetId, widgetType, false, 2, callaRaHelper);
        }
    }

    public void showStartState(Context context, RemoteViews remoteViews, String profileId) {
        remoteViews.setViewVisibility(R.id.sleep_start_btn, 0);
        remoteViews.setViewVisibility(R.id.sleep_stop_cancel_btn_layout, 8);
        remoteViews.setTextColor(R.id.sleep_message_one, AppContextHolder.context.getResources().getColor(R.color.color_orange_widget));
        remoteViews.setTextColor(R.id.sleep_message_two, AppContextHolder.context.getResources().getColor(R.color.color_black_widget));
        // Clears the start-time text left by the running layout.
        remoteViews.setTextViewText(R.id.sleep_message_two, "");
        // With an empty profile the layout still switches to the start state, but no state is
        // written and no data fetch is queued.
        if (!TextUtils.isEmpty(profileId)) {
            this.prefs.putInt("widget_sleep_state" + profileId, 0);
            fetchSleepData(context, profileId);
        }
    }

    public void startSleepProgress(Context context, RemoteViews remoteViews, int appWidgetId, AppWidgetManager appWidgetManager, int widgetType) {
        // Nothing is drawn or scheduled unless the widget has a profile and that profile has a
        // non-zero start time. Otherwise the widget is not updated at all.
        String widgetPref = WidgetPreferenceReader.getWidgetPref("widget_selected_profile", appWidgetId, this.prefs, "");
        if (!TextUtils.isEmpty(widgetPref)) {
            int startTime = this.prefs.getInt(widgetPref + "sleep_start_time", 0);
            if (startTime != 0) {
                // This is the current time in epoch seconds, the same unit as the stored start
                // time that updateProgressBars compares it with.
                int currentTimeMillis = (int) (System.currentTimeMillis() / 1000);
                remoteViews.setViewVisibility(R.id.sleep_start_btn, 8);
                remoteViews.setViewVisibility(R.id.sleep_stop_cancel_btn_layout, 0);
                remoteViews.setViewVisibility(R.id.sleep_error_message, 8);
                remoteViews.setViewVisibility(R.id.sleep_message_one, 0);
                remoteViews.setViewVisibility(R.id.sleep_message_two, 0);
                setupClickHandlers(context, remoteViews, appWidgetId, widgetType);
                remoteViews.setViewVisibility(R.id.sleep_message_next_to_one, 8);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                if (!DateFormat.is24HourFormat(AppContextHolder.context)) {
                    simpleDateFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                }
                updateProgressBars(remoteViews, startTime, currentTimeMillis);
                remoteViews.setTextViewText(R.id.sleep_message_two, AppContextHolder.context.getString(R.string.sleep_start, simpleDateFormat.format(new Date(((long) startTime) * 1000))));
                remoteViews.setTextColor(R.id.sleep_message_one, AppContextHolder.context.getResources().getColor(R.color.color_black_widget));
                remoteViews.setTextColor(R.id.sleep_message_two, AppContextHolder.context.getResources().getColor(R.color.color_text_gray));
                SleepSchedulerFactory.getScheduler(LocaleUtils.ReminderType.ALARM);
                SleepScheduler scheduler2 = SleepSchedulerFactory.getScheduler(LocaleUtils.ReminderType.JOBSCH);
                // Arms the next progress refresh for this widget; cancelSleepProgress stops it
                // with the same factory lookup.
                scheduler2.schedule2(appWidgetId);
                // All of the changes above reach the home screen in this single update.
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        }
    }
}
