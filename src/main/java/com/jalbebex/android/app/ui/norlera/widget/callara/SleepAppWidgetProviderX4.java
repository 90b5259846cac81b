/*
 * Home-screen sleep widget provider that rebuilds RemoteViews for the sleep_app_widget_x4 layout
 * in response to system widget callbacks and to its own action broadcasts. onUpdate and onReceive
 * both first fetch the user session info on an IO thread. On success or failure alike, they
 * continue on the main thread, with per-widget profile setup or with handleAction, which switches
 * on the intent action string. Widgets are tied to profiles through per-widget preference keys
 * ("widget_selected_profile" plus the widget id), and per-profile sleep state and start time are
 * kept in preferences. Subscriptions are gathered in one CompositeDisposable, which widget
 * deletion and logout dispose.
 */
package com.jalbebex.android.app.ui.norlera.widget.callara;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationManagerCompat;

import app.constants.CallbackSwitch;

import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.ui.account.CodeMatcher;
import com.jalbebex.android.app.ui.account.WidgetPreferenceReader;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.repository.NewProfileRepository;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import app.config.SubscriptionState;


import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.securestore.PlainPreferences;

import io.reactivex.Single;

import app.util.LocaleUtils;

import io.reactivex.schedulers.Schedulers;

import app.norlera.sleep.SleepDataManager;

import app.callara.JobSleepScheduler;
import app.callara.SleepSchedulerFactory;
import app.callara.CallaRaHelper;

import app.support2.AppContextHolder;

import analytics.AnalyticsEvents;

import app.norlera.widget.WidgetHelper;
import app.norlera.widget.WidgetProfileLoadCallback;
import dagger.android.AndroidInjection;

public class SleepAppWidgetProviderX4 extends AppWidgetProvider {

    @Inject
    public NewProfileRepository profileRepository;

    @Inject
    public CallaRaHelper widgetUpdater;

    @Inject
    public AccountRepository accountRepository;

    @Inject
    public WidgetHelper widgetRenderer;
    /**
     * A null planName is treated as logged out: most actions, and setUpProfile, then send the
     * logout broadcast instead of drawing.
     */
    @Inject
    public SubscriptionState sessionManager;

    @Inject
    public PlainPreferences preferences;

    @Inject
    public SleepDataManager profileHelper;

    @Inject
    public AnalyticsEvents analytics;

    /**
     * Serves as the default widget id when an intent lacks "app_widget_id", and as the idle sleep
     * state that action_view_update_time requires before drawing.
     */
    public static final int ZERO = 0;
    public final String className = SleepAppWidgetProviderX4.class.getName();

    /**
     * Once disposed by onDeleted or the logout case, RxJava's CompositeDisposable disposes
     * anything added to it later on this same instance straight away.
     */
    public CompositeDisposable disposables = new CompositeDisposable();


    /**
     * The session fetch result is not read; success and error both run setUpProfile for every id,
     * so a failed fetch still renders the widgets.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d("callaRa", "on update for ");
        // Injection must precede any use of the injected fields, which are null until then.
        AndroidInjection.inject(this, context);

        Disposable disposable = accountRepository.getUserSessionInfoData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountDataResponse -> {

                    for (int appWidgetId : appWidgetIds) {

                        setUpProfile(context, appWidgetManager, appWidgetId);
                    }

                }, throwable -> {
                    Log.w(className, throwable);
                    for (int appWidgetId : appWidgetIds) {
                        setUpProfile(context, appWidgetManager, appWidgetId);
                    }
                });
        disposables.add(disposable);

    }

    /**
     * Stops pending subscriptions, then cancels the scheduled progress job of each removed widget,
     * matching the schedule2 call made when sleep starts.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);


        if (disposables != null) {
            disposables.dispose();
        }


        for (int appWidgetId : appWidgetIds) {

            // Lazily creates the shared scheduler instance if none exists yet, so cancel2 always
            // has an object to run on.
            if (JobSleepScheduler.instance == null) {
                JobSleepScheduler.instance = new JobSleepScheduler();
            }
            final JobSleepScheduler schedulerJb = JobSleepScheduler.instance;
            schedulerJb.cancel2(appWidgetId);


        }
    }

    /**
     * Runs when the first instance is placed. analytics is already set here, because onReceive
     * injects before super.onReceive dispatches to this callback.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        Bundle bundle = new Bundle();
        bundle.putString("content_type", "sleep_default");
        analytics.logEvent("sleep_widget", bundle);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        WidgetHelper.logEnableDisableWidget();
    }

    /**
     * handleAction runs only after the IO fetch posts back to the main thread, while
     * super.onReceive runs synchronously. Standard widget broadcasts therefore reach onUpdate,
     * onDeleted and the other callbacks before handleAction sees the same intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);

        Disposable disposable = accountRepository.getUserSessionInfoData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountDataResponse -> {
                    handleAction(context, intent);
                }, throwable -> {
                    Log.w(className, throwable);
                    handleAction(context, intent);
                });
        disposables.add(disposable);
        super.onReceive(context, intent);
    }


    /**
     * Returns at once for a null intent or action. Actions matching no case, such as the standard
     * widget broadcasts, pass through the switch doing nothing.
     */
    public final void handleAction(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }


        String profileId = "";
        String widgetProfileId;
        AppWidgetManager wm = AppWidgetManager.getInstance(context);
        // Lists every placed instance of this provider; most cases loop over it and filter by the
        // profile stored for each id.
        int[] widgetIds = wm.getAppWidgetIds(new ComponentName(context, SleepAppWidgetProviderX4.class));
        // Widget id from the intent; missing extras give 0, which is AppWidgetManager's invalid
        // id.
        int intWidgetId = intent.getIntExtra("app_widget_id", ZERO);
        int deviceType = intent.getIntExtra("tracker_widget_type", 2);
        // One RemoteViews is shared by several cases; in loops, the same object is mutated and
        // pushed for each matching widget.
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.sleep_app_widget_x4);
         Single<List<ProfileRegistrationResponse>> observableProfile;


        switch (Objects.requireNonNull(intent.getAction())) {


            case "action_view_update_image":
                if (sessionManager.planName == null) {
                    WidgetHelper.sendLogoutBroadcast(context);
                    break;
                }
                // Each widget gets a fresh RemoteViews, so no state leaks between widgets in this
                // case.
                for (int appWidgetId : widgetIds) {

                    final RemoteViews refreshView = new RemoteViews(context.getPackageName(), R.layout.sleep_app_widget_x4);
                    widgetRenderer.refreshWidget(context, refreshView, appWidgetId, 2, widgetUpdater);
                    wm.updateAppWidget(appWidgetId, refreshView);
                }
                break;

            // Redraws only widgets whose stored profile equals the intent's profile (ignoring
            // case), and only while that profile's sleep state is 0. Action_view_start_sleep sets
            // the state to 1, so running sessions are not overwritten here.
            case "action_view_update_time":


                if (sessionManager.planName == null) {
                    WidgetHelper.sendLogoutBroadcast(context);
                    break;
                }
                widgetProfileId = intent.getStringExtra("widget_time_text");

                profileId = intent.getStringExtra("widget_profile_id_sleep");
                // A missing or empty profile id ends the case without touching any widget.
                if (TextUtils.isEmpty(profileId)) {
                    break;
                }

                for (int appWidgetId : widgetIds) {

                    String widgetsprofileId = preferences.getString("widget_selected_profile" + appWidgetId, "");
                    if (widgetsprofileId.equalsIgnoreCase(profileId)) {
                        int widgetState = preferences.getInt("widget_sleep_state" + profileId, 0);

                        if (widgetState == ZERO) {
                            int startTime = intent.getIntExtra("widget_start_progress", 0);
                            int endTime = intent.getIntExtra("widget_end_progress", 0);


                            views.setViewVisibility(R.id.sleep_message_two, View.VISIBLE);
                            views.setTextViewText(R.id.sleep_message_two, widgetProfileId);
                            // A start of 0 means no range, so the adjacent message is hidden and
                            // the bars are zeroed. Otherwise, for example, start 100 and end 160,
                            // the bars span that range.
                            if (startTime == ZERO) {
                                views.setViewVisibility(R.id.sleep_message_next_to_one, View.GONE);
                                CallaRaHelper.updateProgressBars(views, 0, 0);
                            } else {
                                views.setViewVisibility(R.id.sleep_message_next_to_one, View.VISIBLE);
                                CallaRaHelper.updateProgressBars(views, startTime, endTime);
                            }
                            widgetRenderer.refreshWidgetForced(context, views, appWidgetId, 2, widgetUpdater);
                            wm.updateAppWidget(appWidgetId, views);
                        }
                    }
                }

                break;


            // Clears progress for the intent's widget, then resets every widget showing the
            // intent's profile to its start state. The update is pushed to the id carried in the
            // intent, not to the loop's id.
            case "action_view_cancel_sleep_app":
                CallaRaHelper.cancelSleepProgress(intWidgetId);
                String sleepProfileId = intent.getStringExtra("widget_profile_id_sleep");

                if (!TextUtils.isEmpty(sleepProfileId)) {

                    for (int appWidgetId : widgetIds) {
                        String widgetsprofileId = WidgetPreferenceReader.getWidgetPref("widget_selected_profile", appWidgetId, preferences, "");

                        if (TextUtils.isEmpty(widgetsprofileId)) {
                            continue;
                        }


                        if (sleepProfileId.equalsIgnoreCase(widgetsprofileId)) {

                            widgetUpdater.showStartState(context, views, widgetsprofileId);
                            int id = intent.getIntExtra("app_widget_id", 0);
                            wm.updateAppWidget(id, views);

                        }


                    }
                }


                break;

            // Asks the helper to fetch sleep data for each widget that has a profile. Two widgets
            // on the same profile trigger two fetches.
            case "action_update_time":

                if (sessionManager.planName == null) {
                    WidgetHelper.sendLogoutBroadcast(context);
                    break;
                }
                for (int appWidgetId : widgetIds) {

                    String widgetsprofileId = WidgetPreferenceReader.getWidgetPref("widget_selected_profile", appWidgetId, preferences, "");

                    if (TextUtils.isEmpty(widgetsprofileId)) {
                        continue;
                    }

                    CallaRaHelper.fetchSleepData(context, widgetsprofileId);
                }

                break;


            // Resets every widget to show the tracker message; a tap opens NorleRaLaunchActivity.
            case "action_view_no_profile":

                if (sessionManager.planName == null) {
                    WidgetHelper.sendLogoutBroadcast(context);
                    break;
                }
                for (int appWidgetId : widgetIds) {
                    final RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.sleep_app_widget_x4);

                    CallaRaHelper.resetSleepViews(rv);

                    rv.setTextViewText(R.id.sleep_error_message, AppContextHolder.context.getString(R.string.sleep_widget_baby_tracker_msg));


                    Intent intentSleep = new Intent(context, NorleRaLaunchActivity.class);

                    intentSleep.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The request code 68 plus the widget id keeps each widget's PendingIntent
                    // distinct. FLAG_IMMUTABLE is only added from API 23, where it exists.
                    PendingIntent pi = PendingIntent.getActivity(context, 68 + appWidgetId, intentSleep, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                    rv.setOnClickPendingIntent(R.id.sleep_parent_layout, pi);


                    wm.updateAppWidget(appWidgetId, rv);

                }
                break;


            // Sleep profiles are reset on an IO thread through a subscription that is not added to
            // disposables. Every widget is then cleared and shows the login message.
            case "action_view_logout":

                observableProfile = profileHelper.profileRepository.getAllProfileIdName();

                observableProfile.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(profileHelper::resetSleepProfiles, CallbackSwitch.SLEEP_ERROR_LOGGER);

                for (int appWidgetId : widgetIds) {


                    // Progress is cancelled for each placed widget, not just the intent's one.
                    CallaRaHelper.cancelSleepProgress(appWidgetId);


                    final RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.sleep_app_widget_x4);

                    CallaRaHelper.resetSleepViews(rv);

                    rv.setTextViewText(R.id.sleep_error_message, AppContextHolder.context.getString(R.string.sleep_widget_login_msg));


                    Intent intentSleep = new Intent(context, StartActivity.class);

                    intentSleep.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Request code 120 plus the widget id separates these PendingIntents from the
                    // 68-based ones of the no-profile case.
                    PendingIntent pi = PendingIntent.getActivity(context, 120 + appWidgetId, intentSleep, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

                    rv.setOnClickPendingIntent(R.id.sleep_parent_layout, pi);


                    wm.updateAppWidget(appWidgetId, rv);


                    // Only the first pass disposes anything; later passes over an already disposed
                    // container do nothing.
                    if (disposables != null) {
                        disposables.dispose();
                    }


                }
                break;

            // For each widget whose stored profile matches the intent's, switches to the running
            // layout. It records the start time and state 1 for that profile, draws a one-minute
            // progress window, and schedules the periodic progress job.
            case "action_view_start_sleep":

                Log.d("sleep Widget", "on start sleep ");
                String widgetSelectedProfile = intent.getStringExtra("widget_selected_profile");
                int sleepSourceAction = intent.getIntExtra("sleep_action_from", 1);
                for (int appWidgetId : widgetIds) {

                    // The comparison against the stored "widget_selected_profile" value is
                    // delegated to CodeMatcher.
                    if (CodeMatcher.isCodeValid("widget_selected_profile", appWidgetId, preferences, "", widgetSelectedProfile)) {

                        views.setViewVisibility(R.id.sleep_start_btn, View.GONE);
                        views.setViewVisibility(R.id.sleep_stop_cancel_btn_layout, View.VISIBLE);

                        views.setViewVisibility(R.id.sleep_error_message, View.GONE);

                        views.setViewVisibility(R.id.sleep_message_one, View.VISIBLE);
                        views.setViewVisibility(R.id.sleep_message_two, View.VISIBLE);

                        widgetUpdater.setupClickHandlers(context, views, appWidgetId, deviceType);

                        views.setViewVisibility(R.id.sleep_message_next_to_one, View.GONE);


                        // Start time is shown in 24h or 12h form, following the device setting
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

                        if (!DateFormat.is24HourFormat(AppContextHolder.context)) {
                            sdf = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                        }

                        // Epoch seconds fit in an int; 1,700,000,000,500 ms becomes 1,700,000,000.
                        int currentTime = (int) (System.currentTimeMillis() / 1000L);

                        // The initial bar spans 60 seconds from now, for example 1,700,000,000 to
                        // 1,700,000,060.
                        final int endTimeSlot = currentTime + 60;
                        CallaRaHelper.updateProgressBars(views, currentTime, endTimeSlot);

                        String widgetProfile = WidgetPreferenceReader.getWidgetPref("widget_selected_profile", appWidgetId, widgetUpdater.prefs, "");

                        widgetUpdater.prefs.putInt(widgetProfile + "sleep_start_time", currentTime);

                        // State 1 marks the profile as sleeping, which makes
                        // action_view_update_time skip its widgets.
                        widgetUpdater.prefs.putInt("widget_sleep_state" + widgetProfile, 1);
                        // Multiplying by the long 1000L avoids int overflow; 1,700,000,000 times
                        // 1000 exceeds the int range.
                        views.setTextViewText(R.id.sleep_message_two, AppContextHolder.context.getString(R.string.sleep_start, sdf.format(new Date(currentTime * 1000L))));
                        views.setTextColor(R.id.sleep_message_one, AppContextHolder.context.getResources().getColor(R.color.color_black_widget));
                        views.setTextColor(R.id.sleep_message_two, AppContextHolder.context.getResources().getColor(R.color.color_text_gray));


                        widgetUpdater.sleepTracker.loadProfilesAndRender(context, views, appWidgetId, deviceType, false, 2, sleepSourceAction, widgetUpdater);
                        SleepSchedulerFactory.getScheduler(LocaleUtils.ReminderType.ALARM);

                        // Schedules the progress job for this widget id; onDeleted cancels the
                        // same id with cancel2.
                        SleepSchedulerFactory.getScheduler(LocaleUtils.ReminderType.JOBSCH).schedule2(appWidgetId);

                    }
                }

                break;
            // Cancels progress and opens the launch activity, passing screen 9, the widget's
            // profile, action key 100 and the widget id. The widget then returns to its start
            // state.
            case "action_view_stop_sleep":

                Log.d("sleep Widget", "on stop sleep ");
                CallaRaHelper.cancelSleepProgress(intWidgetId);
                Intent mainIntent = new Intent(context, NorleRaLaunchActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                String widgetProfile = WidgetPreferenceReader.getWidgetPref("widget_selected_profile", intWidgetId, preferences, "");

                // A receiver is not an activity context, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent.putExtra("go_to_screen", 9);
                mainIntent.putExtra("go_to_profile", widgetProfile);
                mainIntent.putExtra("sleep_tracker_action_key", 100);
                mainIntent.putExtra("selected_sleep_widget_id", intWidgetId);
                context.startActivity(mainIntent);
                widgetUpdater.showStartState(context, views, widgetProfile);
                int id = intent.getIntExtra("app_widget_id", 0);
                wm.updateAppWidget(id, views);

                break;


            // Cancels progress for the intent's widget. If the widget has a stored profile, it
            // shows the start state, removes that profile's notification and zeroes the stored
            // start and end times.
            case "action_view_cancel_sleep":

                CallaRaHelper.cancelSleepProgress(intWidgetId);


                String profileIdNew = WidgetPreferenceReader.getWidgetPref("widget_selected_profile", intWidgetId, preferences, "");

                // A widget with no stored profile stops here, before the UUID parse below.
                if (TextUtils.isEmpty(profileIdNew)) {
                    break;
                }

                widgetUpdater.showStartState(context, views, profileIdNew);
                id = intent.getIntExtra("app_widget_id", 0);
                wm.updateAppWidget(id, views);


                // The notification id is the profile UUID's hashCode plus 1092. UUID.fromString
                // throws IllegalArgumentException if the stored id is not in UUID form.
                NotificationManagerCompat.from(AppContextHolder.context).cancel(UUID.fromString(profileIdNew).hashCode() + 1092);


                preferences.putInt(profileIdNew + "sleep_start_time", 0);
                preferences.putInt(profileIdNew + "sleep_end_time", 0);

                break;
            // Sent by SleepProgressJobService. Only the widget whose id equals
            // "selected_sleep_widget_id" is advanced; an id not among the placed widgets,
            // including 0, updates nothing.
            case "action_view_update_progress_sleep":
                Log.d("sleep Widget", "on update of progress");

                if (sessionManager.planName == null) {
                    WidgetHelper.sendLogoutBroadcast(context);
                    break;
                }

                int selctedWidgetId = intent.getIntExtra("selected_sleep_widget_id", 0);
                Log.d("sleep Widget", "selctedWidgetId");
                for (int appWidget : widgetIds) {

                    if (selctedWidgetId == appWidget) {
                        Log.d("sleep Widget", "selctedWidgetId match");
                        widgetUpdater.startSleepProgress(context, views, selctedWidgetId, wm, deviceType);
                    }
                }
                break;

            // The two switch-profile cases differ only in the constant passed to refreshCallaRa:
            // 4000 here, 5000 below. The result is pushed to the intent's widget id.
            case "action_view_switch_profile_one":

                widgetUpdater.refreshCallaRa(context, views, intWidgetId, wm, deviceType, 4000, widgetUpdater);
                int intWidgetIdUpdate = intent.getIntExtra("app_widget_id", ZERO);
                wm.updateAppWidget(intWidgetIdUpdate, views);


                break;

            case "action_view_switch_profile_two":
                Log.d("sleep Widget", "switch profile two ");
                widgetUpdater.refreshCallaRa(context, views, intWidgetId, wm, deviceType, 5000, widgetUpdater);
                int intWidgetId2 = intent.getIntExtra("app_widget_id", ZERO);
                wm.updateAppWidget(intWidgetId2, views);

                break;

        }


    }


    /**
     * Shows the bare layout at once, then loads all profiles on an IO thread. The list goes to
     * WidgetProfileLoadCallback together with this provider, the same RemoteViews and the widget
     * id; load errors are only logged.
     */
    public final void setUpProfile(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        Log.d("callaRa", "before setUpProfile");
        if (sessionManager.planName == null) {
            WidgetHelper.sendLogoutBroadcast(context);
            return;
        }


        final RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.sleep_app_widget_x4);


        appWidgetManager.updateAppWidget(appWidgetId, rv);


        Disposable disposable = profileRepository.getAllProfileIdName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WidgetProfileLoadCallback(this, context, rv, appWidgetId)
                        , throwable -> Log.w(className, throwable));
        disposables.add(disposable);
    }

}
