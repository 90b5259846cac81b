/*
 * Runs the feeding home-screen widget built on the feeding_app_widget_x4 layout. Broadcasts and
 * updates inject dependencies, then fetch the user session on an io thread and pass the result or
 * error to session callbacks on the main thread, built with 0 and 1. handleAction redraws every
 * placed widget according to the intent action, and setUpProfile loads profile ids and names for a
 * single widget. Subscriptions gather in one CompositeDisposable that a deletion disposes, and
 * per-widget feeding jobs are cancelled on deletion or when the last widget is removed.
 */
package com.jalbebex.android.app.ui.norlera.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;


import app.config.SubscriptionState;

import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.ui.account.WidgetPreferenceReader;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.repository.NewProfileRepository;

import app.core.AppExecutors;

import analytics.AnalyticsEvents;

import app.securestore.PlainPreferences;

import app.support2.AppContextHolder;

import app.norlera.widget.FeedingWidgetHelper;
import app.norlera.widget.FeedingWidgetScheduler;
import app.norlera.widget.FeedingX4SessionArrayCallback;
import app.norlera.widget.FeedingX4SessionCallback;
import app.norlera.widget.WidgetHelper;
import app.norlera.widget.WidgetProfileLoadCallback;

import app.callara.CallaRaHelper;


import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import dagger.android.AndroidInjection;
import androidx.core.view.inputmethod.MultiCallback;

public class FeedingAppWidgetProviderX4 extends AppWidgetProvider {
    public static final int DEFAULT_FLAG = 0;
    public final String className = FeedingAppWidgetProviderX4.class.getName();

    /**
     * Collects each Rx subscription started here so a deletion can dispose them at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public CallaRaHelper widgetConfig;

    @Inject
    public PlainPreferences preferences;

    @Inject
    public AnalyticsEvents analytics;

    @Inject
    public SubscriptionState userSession;

    @Inject
    public FeedingWidgetScheduler widgetCleaner;

    @Inject
    public FeedingWidgetHelper widgetUpdater;

    @Inject
    public AppExecutors errorHandler;

    @Inject
    public NewProfileRepository newProfileRepository;

    @Inject
    public WidgetHelper widgetRenderer;

    @Inject
    public AccountRepository accountRepository;

    /**
     * Receivers are created through this no-argument constructor, so every field stays null until
     * AndroidInjection.inject runs.
     */
    public FeedingAppWidgetProviderX4() {
    }

    /**
     * Fills every field except widgetConfig, errorHandler and accountRepository, which only field
     * injection sets.
     */
    @Inject
    public FeedingAppWidgetProviderX4(
            PlainPreferences preferences, AnalyticsEvents analytics,
            SubscriptionState userSession,
            FeedingWidgetScheduler widgetCleaner,
            FeedingWidgetHelper widgetUpdater,
            NewProfileRepository newProfileRepository,
            WidgetHelper widgetRenderer) {
        this.preferences = preferences;
        this.analytics = analytics;
        this.userSession = userSession;
        this.widgetCleaner = widgetCleaner;
        this.widgetUpdater = widgetUpdater;
        this.newProfileRepository = newProfileRepository;
        this.widgetRenderer = widgetRenderer;
    }

    /**
     * An intent without an action is ignored and an unknown action changes nothing; widget ids are
     * fetched once for every branch.
     */
    public final void handleAction(final Context context, final Intent intent) {
        if (intent == null || intent.getAction() == null) return;

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds =
                appWidgetManager.getAppWidgetIds(
                        new ComponentName(context, FeedingAppWidgetProviderX4.class));

        switch (intent.getAction()) {
            case "action_view_update_image":
                // All branches except logout require a non-null planName and otherwise send the
                // logout broadcast and leave the widgets as they are.
                if (userSession.planName == null) {
                    WidgetHelper.sendLogoutBroadcast(context);
                    return;
                }

                for (int appWidgetId : appWidgetIds) {
                    RemoteViews remoteViews =
                            new RemoteViews(
                                    context.getPackageName(),
                                    R.layout.feeding_app_widget_x4);

                    // Passes 1 to the shared renderer where the X2 provider passes 0 for the same
                    // call.
                    widgetRenderer.refreshWidget(
                            context,
                            remoteViews,
                            appWidgetId,
                            1,
                            widgetConfig);

                    // Changes reach the home screen only through this manager update.
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                }
                break;

            case "action_update_time":
                if (userSession.planName == null) {
                    WidgetHelper.sendLogoutBroadcast(context);
                    return;
                }

                for (int appWidgetId : appWidgetIds) {
                    // The base key goes to WidgetPreferenceReader with the widget id, whereas
                    // action_view_update_time appends the id to the key directly.
                    String profileKey = "widget_selected_profile";
                    String profileId =
                            WidgetPreferenceReader.getWidgetPref(
                                    profileKey,
                                    appWidgetId,
                                    preferences,
                                    "");

                    // No fetch is queued for a widget without a selected profile.
                    if (!TextUtils.isEmpty(profileId)) {
                        widgetUpdater.enqueueFeedingDataFetch(context, profileId);
                    }
                }
                break;

            case "action_view_update_time":
                if (userSession.planName == null) {
                    WidgetHelper.sendLogoutBroadcast(context);
                    return;
                }

                String timeText = intent.getStringExtra("widget_time_text");
                String selectedProfileId =
                        intent.getStringExtra("widget_profile_id_feeding");

                // An empty or missing profile extra skips every widget.
                if (!TextUtils.isEmpty(selectedProfileId)) {
                    for (int appWidgetId : appWidgetIds) {
                        // Widget 12, for example, is looked up under widget_selected_profile12.
                        String profileKey = "widget_selected_profile" + appWidgetId;

                        String profileId = preferences.getString(profileKey, "");

                        // Only widgets whose stored profile matches, ignoring case, get the new
                        // time.
                        if (profileId.equalsIgnoreCase(selectedProfileId)) {
                            RemoteViews remoteViews =
                                    new RemoteViews(
                                            context.getPackageName(),
                                            R.layout.feeding_app_widget_x4);

                            // Hides timer and timer_dummy before the time text is shown, a step
                            // the X2 branch doesn't take.
                            remoteViews.setViewVisibility(R.id.timer, View.GONE);
                            remoteViews.setViewVisibility(R.id.timer_dummy, View.GONE);

                            remoteViews.setViewVisibility(
                                    R.id.feeding_widget_time_text,
                                    View.VISIBLE);

                            remoteViews.setTextViewText(
                                    R.id.feeding_widget_time_text,
                                    timeText);

                            widgetRenderer.refreshWidgetForced(
                                    context,
                                    remoteViews,
                                    appWidgetId,
                                    1,
                                    widgetConfig);

                            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                        }
                    }
                }
                break;

            case "action_view_no_profile":
                if (userSession.planName == null) {
                    WidgetHelper.sendLogoutBroadcast(context);
                    return;
                }

                for (int widgetId : appWidgetIds) {
                    RemoteViews remoteViews =
                            new RemoteViews(
                                    context.getPackageName(),
                                    R.layout.feeding_app_widget_x4);

                    // The error state comes from showFeedingError; message text and tap targets
                    // are added after it.
                    FeedingWidgetHelper.showFeedingError(remoteViews, widgetId);

                    remoteViews.setTextViewText(
                            R.id.feeding_error_message,
                            AppContextHolder.context
                                    .getString(R.string.feeding_widget_baby_tracker_msg));

                    Intent openActivityIntent =
                            new Intent(context, NorleRaLaunchActivity.class);

                    // With CLEAR_TOP an existing launch screen in the task is brought forward by
                    // closing activities above it.
                    openActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // Adding 90 to the widget id gives each widget its own PendingIntent, so
                    // updating widget 3's (code 93) leaves widget 4's (code 94) alone; API 23 and
                    // later also get FLAG_IMMUTABLE, which older versions lack.
                    PendingIntent openIntent =
                            PendingIntent.getActivity(
                                    context,
                                    widgetId + 90,
                                    openActivityIntent,
                                    Build.VERSION.SDK_INT >= 23
                                    ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                                    : PendingIntent.FLAG_UPDATE_CURRENT);

                    // In this layout the launch intent is bound to the top area, logo and tracking
                    // time views.
                    remoteViews.setOnClickPendingIntent(R.id.feeding_widget_top, openIntent);

                    remoteViews.setOnClickPendingIntent(R.id.feeding_widget_logo, openIntent);

                    remoteViews.setOnClickPendingIntent(
                            R.id.feeding_widget_tracking_time,
                            openIntent);

                    appWidgetManager.updateAppWidget(widgetId, remoteViews);
                }
                break;

            case "action_view_logout":
                // This branch alone runs without the planName check.
                for (int widgetId : appWidgetIds) {
                    RemoteViews remoteViews =
                            new RemoteViews(
                                    context.getPackageName(),
                                    R.layout.feeding_app_widget_x4);

                    FeedingWidgetHelper.showFeedingError(remoteViews, widgetId);

                    remoteViews.setTextViewText(
                            R.id.feeding_error_message,
                            AppContextHolder.context
                                    .getString(R.string.feeding_widget_login_msg));

                    int pendingFlag =
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                            : PendingIntent.FLAG_UPDATE_CURRENT;

                    Intent openActivityIntent = new Intent(context, StartActivity.class);

                    openActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // Request code widgetId + 120 keeps the sign-in intents apart from the +90
                    // launch ones, for example 123 for widget 3.
                    PendingIntent openIntent =
                            PendingIntent.getActivity(
                                    context,
                                    widgetId + 120,
                                    openActivityIntent,
                                    pendingFlag);

                    remoteViews.setOnClickPendingIntent(R.id.feeding_widget_top, openIntent);

                    remoteViews.setOnClickPendingIntent(R.id.feeding_widget_logo, openIntent);

                    remoteViews.setOnClickPendingIntent(
                            R.id.feeding_widget_tracking_time,
                            openIntent);

                    appWidgetManager.updateAppWidget(widgetId, remoteViews);
                }
                break;
        }
    }

    public final void setUpProfile(final Context context, final int appWidgetId) {
        // A missing plan sends the logout broadcast and stops before profiles are loaded.
        if (userSession.planName == null) {
            WidgetHelper.sendLogoutBroadcast(context);
            return;
        }

        final RemoteViews remoteViews =
                new RemoteViews(
                        context.getPackageName(),
                        R.layout.feeding_app_widget_x4);

        // Profiles load on an io thread; WidgetProfileLoadCallback receives them on the main
        // thread with this provider, the views and the widget id, while MultiCallback takes any
        // error.
        final Disposable disposable =
                newProfileRepository.getAllProfileIdName()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new WidgetProfileLoadCallback(
                                        this,
                                        context,
                                        remoteViews,
                                        appWidgetId),
                                new MultiCallback(this));

        // Stored so a pending load is cancelled if the widget is deleted.
        disposables.add(disposable);
    }

    @Override
    public void onDeleted(final Context context, final int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Cancels the scheduled feeding job of every removed widget before disposing
        // subscriptions.
        for (int appWidgetId : appWidgetIds) {
            widgetCleaner.cancelFeedingJob(appWidgetId);
        }

        if (disposables != null) {
            // Once disposed, this CompositeDisposable also disposes anything added to it
            // afterwards.
            disposables.dispose();
        }
    }

    @Override
    public void onDisabled(final Context context) {
        super.onDisabled(context);

        // Called after the last widget of this provider is removed; any ids still reported have
        // their jobs cancelled, then the change is logged.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds =
                appWidgetManager.getAppWidgetIds(
                        new ComponentName(context, FeedingAppWidgetProviderX4.class));

        for (int appWidgetId : appWidgetIds) {
            widgetCleaner.cancelFeedingJob(appWidgetId);
        }

        WidgetHelper.logEnableDisableWidget();
    }

    @Override
    public void onEnabled(final Context context) {
        super.onEnabled(context);

        Bundle bundle = new Bundle();
        // Logs this widget type's first placement with content_type large, where the X2 provider
        // sends default.
        bundle.putString("content_type", "large");
        analytics.logEvent("feeding_widget", bundle);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Injects before anything else because the fields start null and accountRepository is
        // needed right away.
        AndroidInjection.inject(this, context);

        // Fetches the session on an io thread; the 0 callback handles the result and the 1
        // callback an error, each on the main thread with this intent.
        Disposable disposable =
                accountRepository
                        .getUserSessionInfoData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new FeedingX4SessionCallback(
                                        this,
                                        context,
                                        intent,
                                        0),
                                new FeedingX4SessionCallback(
                                        this,
                                        context,
                                        intent,
                                        1));

        disposables.add(disposable);

        // Dispatch to onUpdate, onDeleted, onEnabled and onDisabled happens here, after the
        // subscription is added, so a deletion disposes it before it can deliver and an update
        // triggers a second session fetch from onUpdate.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(
            final Context context,
            final AppWidgetManager appWidgetManager,
            final int[] appWidgetIds) {
        AndroidInjection.inject(this, context);

        // Repeats the session fetch with array callbacks that receive this update's ids and
        // manager instead of an intent.
        Disposable disposable =
                accountRepository
                        .getUserSessionInfoData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new FeedingX4SessionArrayCallback(
                                        this,
                                        appWidgetIds,
                                        context,
                                        appWidgetManager,
                                        0),
                                new FeedingX4SessionArrayCallback(
                                        this,
                                        appWidgetIds,
                                        context,
                                        appWidgetManager,
                                        1));

        disposables.add(disposable);
    }
}
