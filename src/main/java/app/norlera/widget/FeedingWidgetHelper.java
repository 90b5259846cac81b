/*
 * Builds and resets the RemoteViews of the two feeding widget sizes and sends them broadcasts.
 * Static maps keyed by app widget id hold the selection, timer-start and paused-elapsed values for
 * the left side, right side and bottle, plus a general state entry. The clear methods and the show
 * methods empty these maps when a view returns to idle or error. updateWidgetViews binds every
 * button to a PendingIntent aimed at FeedingWidgetReceiver or the launch activity.
 * broadcastTimeText and requestTimeUpdate send explicit broadcasts to FeedingAppWidgetProviderX2
 * and X4. enqueueFeedingDataFetch queues a fetch on TrackerWidgetJobIntentService.
 */
package app.norlera.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.JobIntentService;

import app.securestore.PlainPreferences;
import app.support2.AppContextHolder;

import com.jalbebex.android.app.ui.account.WidgetPreferenceReader;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.util.FeedingTracker;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver;
import com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService;
import com.jalbebex.care.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FeedingWidgetHelper {

    /**
     * These static maps are shared by every widget instance in the process and are keyed by app
     * widget id. They are plain HashMaps, so callers on different threads are not synchronized.
     */
    public static Map<Integer, Integer> leftSideSelected = new HashMap<>();
    public static Map<Integer, Integer> rightSideSelected = new HashMap<>();
    public static Map<Integer, Integer> bottleSelected = new HashMap<>();
    public static Map<Integer, Long> leftTimerStart = new HashMap<>();
    public static Map<Integer, Long> rightTimerStart = new HashMap<>();
    public static Map<Integer, Long> bottleTimerStart = new HashMap<>();
    public static Map<Integer, Long> leftPausedElapsed = new HashMap<>();
    public static Map<Integer, Long> rightPausedElapsed = new HashMap<>();
    public static Map<Integer, Long> bottlePausedElapsed = new HashMap<>();
    /**
     * Both clearSideState and clearBottleState remove this entry, so clearing either kind of feed
     * resets the widget's overall state.
     */
    public static Map<Integer, Integer> feedingWidgetState = new HashMap<>();

    public FeedingTracker trackerUtils;
    public PlainPreferences preferences;
    public FeedingWidgetScheduler widgetLogger;

    static {
        new Handler();
    }

    @Inject
    public FeedingWidgetHelper(FeedingTracker trackerUtils, PlainPreferences preferences, FeedingWidgetScheduler widgetLogger) {
        this.trackerUtils = trackerUtils;
        this.preferences = preferences;
        this.widgetLogger = widgetLogger;
    }

    // padding of 0 wherever needed
    public static String padTimeUnit(long val) {
        // Only a single character gets padded: 7 becomes "07", 12 stays "12" and 123 stays "123".
        // A negative value such as -5 is already two characters long and is not padded.
        String temp;
        temp = String.valueOf(val);
        if (temp.length() == 1)
            temp = "0" + temp;
        return temp;
    }

    public static void clearBottleState(int appWidgetId){
        bottleSelected.remove(appWidgetId);
        bottleTimerStart.remove(appWidgetId);
        bottlePausedElapsed.remove(appWidgetId);
        feedingWidgetState.remove(appWidgetId);
    }

    public static void clearSideState(int appWidgetId){
        leftSideSelected.remove(appWidgetId);
        leftTimerStart.remove(appWidgetId);
        leftPausedElapsed.remove(appWidgetId);
        rightSideSelected.remove(appWidgetId);
        rightTimerStart.remove(appWidgetId);
        rightPausedElapsed.remove(appWidgetId);
        feedingWidgetState.remove(appWidgetId);
    }

    public static void requestTimeUpdate(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX2.class);
        intent.setAction("action_update_time");
        context.sendBroadcast(intent);

        Intent intent1 =new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX4.class);
        intent1.setAction("action_update_time");
        context.sendBroadcast(intent1);


    }

    /**
     * Builds the line shown under the buttons from the left and right map entries. Each value is
     * divided by 1000 and shown as minutes:seconds, so 125000 becomes 125 and then "02:05". When
     * neither widget id is present the text stays null.
     */
    public static void setTimerInfoText(RemoteViews remoteViews, int appWidgetId, int appwidgetLayoutType) {
        String leftTimerInfoText = null;
        if (leftTimerStart.containsKey(appWidgetId)) {
            long milliseconds = leftTimerStart.get(appWidgetId) / 1000;
            leftTimerInfoText = "" + padTimeUnit(milliseconds / 60) + ":" +
                    padTimeUnit(milliseconds % 60);
        }

        if (rightTimerStart.containsKey(appWidgetId)) {
            long milliseconds = rightTimerStart.get(appWidgetId) / 1000;
            String rightTimerInfoText = "" + padTimeUnit(milliseconds / 60) + ":" + padTimeUnit(milliseconds % 60);

            // With only a right entry, that text is used alone. With both, layout type 0 stacks
            // them on two lines and other layouts put them on one line with a space between, for
            // example "02:05 01:10".
            if (TextUtils.isEmpty(leftTimerInfoText)) {
                leftTimerInfoText = rightTimerInfoText;
            } else {
                if (appwidgetLayoutType == 0) {
                    leftTimerInfoText = leftTimerInfoText + "\n" + rightTimerInfoText;
                } else {
                    leftTimerInfoText = leftTimerInfoText + " " + rightTimerInfoText;
                }
            }

        }
        remoteViews.setTextViewText(R.id.left_right_timer_info, leftTimerInfoText);

    }

    /**
     * Puts the widget into an error view. The timer, profile and time views are hidden, the feed
     * buttons are greyed, their click intents are removed, and the main button and idle side
     * labels are restored.
     */
    public static void showFeedingError(RemoteViews remoteViews, int appWidgetId) {

        remoteViews.setViewVisibility(R.id.feeding_error_message, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.timer, View.GONE);
        remoteViews.setViewVisibility(R.id.timer_dummy, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_profile_name, View.GONE);
        remoteViews.setViewVisibility(R.id.left_right_timer_info, View.GONE);
        remoteViews.setViewVisibility(R.id.profile_switch, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_widget_time_text, View.GONE);

        // disabling buttons
        int switchProfileColor = AppContextHolder.context.getResources().getColor(R.color.color_divider_grey);
        remoteViews.setTextColor(R.id.feeding_left_btn, switchProfileColor);

        remoteViews.setTextColor(R.id.feeding_right_btn, switchProfileColor);

        remoteViews.setTextColor(R.id.feeding_bottle_btn, switchProfileColor);

        remoteViews.setTextColor(R.id.feeding_solid_btn, switchProfileColor);

        // Passing a null PendingIntent removes the click handler, so the greyed buttons do nothing
        // until updateWidgetViews binds them again.
        remoteViews.setOnClickPendingIntent(R.id.feeding_left_btn, null);
        remoteViews.setOnClickPendingIntent(R.id.feeding_right_btn, null);

        remoteViews.setOnClickPendingIntent(R.id.feeding_bottle_btn, null);
        remoteViews.setOnClickPendingIntent(R.id.feeding_solid_btn, null);


        // feeding menu
        remoteViews.setViewVisibility(R.id.feeding_main_button, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_bottle_button, View.GONE);
        remoteViews.setTextViewText(R.id.left_right_timer_info, "");

        // clearing state
        remoteViews.setViewVisibility(R.id.feeding_bottle_btn, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_solid_btn, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_cancel_btn, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_save_btn, View.GONE);
        remoteViews.setTextViewText(R.id.left_right_timer_info, "");
        remoteViews.setTextViewText(R.id.feeding_left_btn, AppContextHolder.context.getString(R.string.left));
        remoteViews.setTextViewText(R.id.feeding_right_btn, AppContextHolder.context.getString(R.string.right));
        // The view reset is followed by a reset of both side and bottle state, so no timer values
        // for this widget survive an error.
        clearSideState(appWidgetId);
        clearBottleState(appWidgetId);
    }

    /**
     * The extras written here are what the receiver gets back when a button is tapped. actionFrom
     * is 1 for taps bound in updateWidgetViews and 2 for broadcastFeedingAction. widgetType
     * follows the layout type, with 0 for X2 and 1 for X4 as broadcastFeedingAction maps them.
     */
    public static Intent buildWidgetIntent(Context context, String action, int appWidgetId, String profileId, int actionFrom, int widgetType) {
        Intent intent = new Intent(context, FeedingWidgetReceiver.class);
        intent.setAction(action);
        intent.putExtra("app_widget_id", appWidgetId);
        intent.putExtra("widget_selected_profile", profileId);
        intent.putExtra("feeding_action_from", actionFrom);
        intent.putExtra("tracker_widget_type", widgetType);
        return intent;
    }

    /**
     * Switches from the main button group to the bottle group, clears the timer info text and
     * shows the running chronometer in place of the placeholder.
     */
    public static void showBottleButton(RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.feeding_main_button, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_bottle_button, View.VISIBLE);
        remoteViews.setTextViewText(R.id.left_right_timer_info, "");
        remoteViews.setViewVisibility(R.id.timer, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.timer_dummy, View.GONE);


    }

    /**
     * Replaces the bottle and solid buttons with save and cancel, clears the info text and shows
     * the live timer.
     */
    public static void showSaveCancelButtons(RemoteViews remoteViews) {
        // show buttons as per state
        remoteViews.setViewVisibility(R.id.feeding_bottle_btn, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_solid_btn, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_cancel_btn, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_save_btn, View.VISIBLE);
        remoteViews.setTextViewText(R.id.left_right_timer_info, "");
        remoteViews.setViewVisibility(R.id.timer, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.timer_dummy, View.GONE);


    }

    /**
     * Returns from the bottle view to the main buttons. The bottle state is cleared first. The
     * chronometer base is then reset to the current elapsedRealtime and stopped, and the
     * placeholder is shown instead of the chronometer.
     */
    public static void showMainButtonTimer(RemoteViews remoteViews, int appWidgetId) {


        clearBottleState(appWidgetId);
        remoteViews.setViewVisibility(R.id.feeding_main_button, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_bottle_button, View.GONE);
        remoteViews.setChronometer(R.id.timer, SystemClock.elapsedRealtime(), null, false);
        remoteViews.setViewVisibility(R.id.timer, View.GONE);
        remoteViews.setViewVisibility(R.id.timer_dummy, View.VISIBLE);
        remoteViews.setTextViewText(R.id.left_right_timer_info, "");

    }

    /**
     * The idle counterpart of showSaveCancelButtons. It clears the side state, restores the bottle
     * and solid buttons and the left and right labels, and stops and hides the chronometer.
     */
    public static void showSideButtonsIdle(RemoteViews remoteViews, int appWidgetId) {


        // state cleared
        clearSideState(appWidgetId);
        remoteViews.setViewVisibility(R.id.feeding_bottle_btn, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_solid_btn, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_cancel_btn, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_save_btn, View.GONE);
        remoteViews.setTextViewText(R.id.left_right_timer_info, "");
        remoteViews.setTextViewText(R.id.feeding_left_btn, AppContextHolder.context.getString(R.string.left));
        remoteViews.setTextViewText(R.id.feeding_right_btn, AppContextHolder.context.getString(R.string.right));
        remoteViews.setChronometer(R.id.timer, SystemClock.elapsedRealtime(), null, false);
        remoteViews.setViewVisibility(R.id.timer, View.GONE);
        remoteViews.setViewVisibility(R.id.timer_dummy, View.VISIBLE);

    }


    /**
     * Looks up every placed instance of both providers and sends one broadcast per instance to
     * FeedingWidgetReceiver with actionFrom 2. X2 instances get widget type 0 and X4 instances get
     * type 1. If no widgets are placed, nothing is sent.
     */
    public void broadcastFeedingAction(Context context, String action, String profileId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int x2Widgets[] = appWidgetManager.getAppWidgetIds(new ComponentName(context, FeedingAppWidgetProviderX2.class));
        int x4Widgets[] = appWidgetManager.getAppWidgetIds(new ComponentName(context, FeedingAppWidgetProviderX4.class));
        for (int appWidgetId : x2Widgets) {
            context.sendBroadcast(buildWidgetIntent(context, action, appWidgetId, profileId, 2, 0));
        }

        for (int appWidgetId : x4Widgets) {
            context.sendBroadcast(buildWidgetIntent(context, action, appWidgetId, profileId, 2, 1));
        }
    }


    /**
     * Sends the same text and profile id to both providers with action_view_update_time.
     * FeedingDataObserver calls this after each result or error, so the provider side has to apply
     * or ignore the text per profile.
     */
    public void broadcastTimeText(Context context, String text, String profileId) {




        Intent i = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX2.class);
        i.setAction("action_view_update_time");
        i.putExtra("widget_time_text", text);
        i.putExtra("widget_profile_id_feeding", profileId);
        context.sendBroadcast(i);





        Intent j = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX4.class);
        j.setAction("action_view_update_time");
        j.putExtra("widget_time_text", text);
        j.putExtra("widget_profile_id_feeding", profileId);
        context.sendBroadcast(j);




    }


    /**
     * Rebinds one widget instance to its normal state. It reads the profile chosen for this
     * widget, which is "" when none is stored, shows the profile and time views, and resets the
     * button colors that showFeedingError greyed. Every button then gets a PendingIntent that
     * carries that profile id.
     */
    public void updateWidgetViews(Context context, final RemoteViews remoteViews, final int appWidgetId,
                                     int appwidgetLayoutType) {
        Log.d("rebootTest", "feeding widget updated start");

        // retrive the profile id for selected profile
        String selectedProfileId = WidgetPreferenceReader.getWidgetPref("widget_selected_profile", appWidgetId, preferences, "");
        remoteViews.setViewVisibility(R.id.feeding_error_message, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_profile_name, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.left_right_timer_info, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.profile_switch, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_widget_time_text, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.timer, View.GONE);
        remoteViews.setViewVisibility(R.id.timer_dummy, View.VISIBLE);

        int switchProfileColor = AppContextHolder.context.getResources().getColor(R.color.color_black_widget);

        remoteViews.setTextColor(R.id.feeding_left_btn, switchProfileColor);
        remoteViews.setTextColor(R.id.feeding_right_btn, switchProfileColor);
        remoteViews.setTextColor(R.id.feeding_bottle_btn, switchProfileColor);
        remoteViews.setTextColor(R.id.feeding_solid_btn, switchProfileColor);


        Intent leftTimerIntent = buildWidgetIntent(context, "action_view_left_timer", appWidgetId, selectedProfileId, 1, appwidgetLayoutType);
        int intentFlag;
        // FLAG_IMMUTABLE exists from API 23, so older releases use FLAG_UPDATE_CURRENT alone.
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take the new extras, such
        // as a changed profile id.
        if (Build.VERSION.SDK_INT >= 23) {
            intentFlag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            intentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // each button gets its own request code offset from the widget id
        PendingIntent leftTimerPendingIntent = PendingIntent.getBroadcast(context, (appWidgetId + 10), leftTimerIntent, intentFlag);
        // The offsets 10 to 90 give each button of this widget its own request code, so re-binding
        // one button updates its PendingIntent without changing another button's.
        remoteViews.setOnClickPendingIntent(R.id.feeding_left_btn, leftTimerPendingIntent);

        Intent rightTimerIntent = buildWidgetIntent(context, "action_view_right_timer", appWidgetId, selectedProfileId, 1, appwidgetLayoutType);
        PendingIntent rightTimerPendingIntent = PendingIntent.getBroadcast(context, (appWidgetId + 20), rightTimerIntent, intentFlag);
        remoteViews.setOnClickPendingIntent(R.id.feeding_right_btn, rightTimerPendingIntent);

        Intent bottleStartIntent = buildWidgetIntent(context, "action_view_bottle_timer", appWidgetId, selectedProfileId, 1, appwidgetLayoutType);
        PendingIntent bottleStartPendingIntent = PendingIntent.getBroadcast(context, (appWidgetId + 30), bottleStartIntent, intentFlag);
        remoteViews.setOnClickPendingIntent(R.id.feeding_bottle_btn, bottleStartPendingIntent);
        // The pause button reuses the bottle-start PendingIntent, so both taps reach the receiver
        // with action_view_bottle_timer.
        remoteViews.setOnClickPendingIntent(R.id.feeding_bottle_pause_btn, bottleStartPendingIntent);

        // Launching app
        Intent launchAppIntentSolid = new Intent(context, NorleRaLaunchActivity.class);
        launchAppIntentSolid.putExtra("go_to_screen", 6);
        launchAppIntentSolid.putExtra("show_view_type", 200);
        launchAppIntentSolid.putExtra("go_to_profile", selectedProfileId);
        launchAppIntentSolid.putExtra("selected_feeding_widget_id", appWidgetId);
        launchAppIntentSolid.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent solidTimerPendingIntent = PendingIntent.getActivity(context, (appWidgetId + 40), launchAppIntentSolid, intentFlag);
        remoteViews.setOnClickPendingIntent(R.id.feeding_solid_btn, solidTimerPendingIntent);


        Intent feedingSaveIntent = buildWidgetIntent(context, "action_view_save_breast_feed", appWidgetId, selectedProfileId, 1, appwidgetLayoutType);
        PendingIntent feedingSavePendingIntent = PendingIntent.getBroadcast(context, (appWidgetId + 50), feedingSaveIntent, intentFlag);
        remoteViews.setOnClickPendingIntent(R.id.feeding_save_btn, feedingSavePendingIntent);

        Intent feedingCancelIntent = buildWidgetIntent(context, "action_view_cancel_breast_feed", appWidgetId, selectedProfileId, 1, appwidgetLayoutType);
        PendingIntent feedingCancelPendingIntent = PendingIntent.getBroadcast(context, (appWidgetId + 60), feedingCancelIntent, intentFlag);
        remoteViews.setOnClickPendingIntent(R.id.feeding_cancel_btn, feedingCancelPendingIntent);

        Intent feedingBottleSaveIntent = buildWidgetIntent(context, "action_view_save_bottle_feed", appWidgetId, selectedProfileId, 1, appwidgetLayoutType);
        PendingIntent feedingBottleSavePendingIntent = PendingIntent.getBroadcast(context, (appWidgetId + 70), feedingBottleSaveIntent, intentFlag);
        remoteViews.setOnClickPendingIntent(R.id.feeding_bottle_save_btn, feedingBottleSavePendingIntent);

        Intent feedingBottleCancelIntent = buildWidgetIntent(context, "action_view_cancel_bottle_feed", appWidgetId, selectedProfileId, 1, appwidgetLayoutType);
        PendingIntent feedingBottleCancelPendingIntent = PendingIntent.getBroadcast(context, (appWidgetId + 80), feedingBottleCancelIntent, intentFlag);
        remoteViews.setOnClickPendingIntent(R.id.feeding_bottle_cancel_btn, feedingBottleCancelPendingIntent);

        // Launching app for logo
        Intent launchAppIntent = new Intent(context, NorleRaLaunchActivity.class);
        launchAppIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchAppIntent.putExtra("go_to_screen", 6);
        launchAppIntent.putExtra("show_view_type", 0);
        launchAppIntent.putExtra("selected_feeding_widget_id", appWidgetId);
        launchAppIntent.putExtra("go_to_profile", selectedProfileId);


        PendingIntent launchAppPendingIntent = PendingIntent.getActivity(context, (appWidgetId + 90), launchAppIntent, intentFlag);
        remoteViews.setOnClickPendingIntent(R.id.feeding_widget_logo, launchAppPendingIntent);

        // Layout type 0 clears the click handler of the middle label and type 1 clears that of the
        // top area. Any other value changes neither.
        if (appwidgetLayoutType == 0) {
            remoteViews.setOnClickPendingIntent(R.id.feeding_widget_mid_label, null);
        } else if (appwidgetLayoutType == 1) {
            remoteViews.setOnClickPendingIntent(R.id.feeding_widget_top, null);
        }
        Log.d("feedingWidget", "feeding widget updated");


    }


    /**
     * When isEnabled is true, future_baby_text is shown, the timer and time text are hidden and
     * every control, logo included, is disabled through setEnabled(false). When it is false, the
     * reverse applies and the controls are enabled.
     */
    public void setWidgetEnabled(boolean isEnabled, RemoteViews remoteviews) {
        // disable buttons
        remoteviews.setViewVisibility(R.id.future_baby_text, isEnabled ? View.VISIBLE : View.GONE);
        remoteviews.setViewVisibility(R.id.timer_dummy, isEnabled ? View.GONE : View.VISIBLE);
        remoteviews.setViewVisibility(R.id.timer, isEnabled ? View.GONE : View.VISIBLE);
        remoteviews.setBoolean(R.id.feeding_left_btn, "setEnabled", !isEnabled);
        remoteviews.setBoolean(R.id.feeding_right_btn, "setEnabled", !isEnabled);
        remoteviews.setBoolean(R.id.feeding_cancel_btn, "setEnabled", !isEnabled);
        remoteviews.setBoolean(R.id.feeding_bottle_btn, "setEnabled", !isEnabled);
        remoteviews.setBoolean(R.id.feeding_save_btn, "setEnabled", !isEnabled);
        remoteviews.setBoolean(R.id.feeding_solid_btn, "setEnabled", !isEnabled);
        remoteviews.setBoolean(R.id.feeding_widget_logo, "setEnabled", !isEnabled);
        remoteviews.setViewVisibility(R.id.feeding_widget_time_text, isEnabled ? View.GONE : View.VISIBLE);

    }

    /**
     * Queues action_fetch_feeding_data for the given profile on TrackerWidgetJobIntentService.
     * JobIntentService needs the same job id, here 9876, on every enqueue for one service class.
     */
    public void enqueueFeedingDataFetch(Context context, String profileId) {
        Intent tmpIntent = new Intent();
        tmpIntent.setAction("action_fetch_feeding_data");
        tmpIntent.putExtra("widget_profile_id_feeding", profileId);
        JobIntentService.enqueueWork(context, TrackerWidgetJobIntentService.class, 9876, tmpIntent);

    }
}
