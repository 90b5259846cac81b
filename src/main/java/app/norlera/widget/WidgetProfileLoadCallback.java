/*
 * Handles a loaded profile list for one home-screen widget instance by choosing which profile it
 * shows and refreshing it. Each constructor sets mode to match the kind of widget passed in, and
 * accept casts the untyped fields by that mode. A null or empty list, or one that maps to no
 * entries, ends in a no-profile broadcast. Otherwise the stored per-widget selection is kept if it
 * is still listed, or else replaced by the first profile and saved. The feeding branches then
 * render, push the views and queue a feeding data fetch, while the sleep branch either starts a
 * progress view or pushes the views and fetches sleep data.
 */
package app.norlera.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import io.reactivex.functions.Consumer;
import app.callara.CallaRaHelper;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.android.app.ui.norlera.widget.callara.SleepAppWidgetProviderX4;
import com.jalbebex.sdk.model.entity.MideNixNameIdData;
import profile.MideNixMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shared callback for three widget kinds. The constructor overload sets mode: 0 for feeding 2x, 1
 * for feeding 4x and 2 for sleep 4x. Mode decides how the untyped target, context and remoteViews
 * fields are cast. (Mode 3, an image loader's error path, was library code merged into this class.)
 */
public final class WidgetProfileLoadCallback implements Consumer {
    /**
     * Picks the branch in accept; the constructors set only 0, 1 or 2, and any value other than 0
     * or 1 runs the sleep branch.
     */
    public final int mode;
    /**
     * Held as Object so one class serves three widget kinds; accept casts target, context and
     * remoteViews back according to mode.
     */
    public final Object target;
    public final Object context;
    public final Object remoteViews;
    /**
     * Used both as the AppWidgetManager target and as the suffix of the selection preference key,
     * so each widget instance remembers its own profile.
     */
    public final int appWidgetId;

    @Override
    public void accept(Object o) {
        switch (this.mode) {
            case 0: {
                FeedingAppWidgetProviderX2 widget = (FeedingAppWidgetProviderX2) this.target;
                Context context = (Context) this.context;
                RemoteViews remoteViews = (RemoteViews) this.remoteViews;
                int appWidgetId = this.appWidgetId;
                // The callback value must be a List or null; anything else throws
                // ClassCastException here.
                List list = (List) o;
                int flag = FeedingAppWidgetProviderX2.DEFAULT_FLAG;
                Objects.requireNonNull(widget);
                // With no profiles, send the no-profile broadcast and return without touching the
                // views.
                if (list == null || list.size() <= 0) {
                    WidgetHelper.sendNoProfileBroadcast(context);
                    return;
                }
                List<MideNixNameIdData> nameId = new MideNixMapper().toNameIdData(list);
                ArrayList<MideNixNameIdData> arrayList = (ArrayList) nameId;
                // If the mapped list is empty, control reaches the no-profile broadcast below.
                if (arrayList.size() > 0) {
                    String profileId = widget.preferences.getString("widget_selected_profile" + appWidgetId, "");
                    // Example: widget 12 stored "7" under widget_selected_profile12 and the list
                    // holds ids 3 and 7, so 7 stays. If 7 is gone, nothing is stored, or only one
                    // profile exists, the first id, 3, is chosen.
                    if (arrayList.size() == 1 || TextUtils.isEmpty(profileId) || !WidgetHelper.containsProfileId(nameId, profileId)) {
                        profileId = arrayList.get(0).getMideNixId().toString();
                        // Saving the fallback means the next callback for this widget finds it
                        // stored and keeps it for as long as it stays in the list.
                        widget.preferences.putString("widget_selected_profile" + appWidgetId, profileId);
                    }
                    Log.d("rebootTest", "before setUpfeedingwidegt");
                    // The trailing 0 is this branch's mode, passed on to the shared updater and
                    // renderer; the other branches pass 1 and 2.
                    widget.widgetUpdater.updateWidgetViews(context, remoteViews, appWidgetId, 0);
                    widget.widgetRenderer.updateWidgetProfiles(context, remoteViews, appWidgetId, profileId, nameId, 0);
                    // The views are pushed only after both calls above have filled remoteViews, so
                    // the update carries the selected profile; the fetch is queued afterwards for
                    // that same profile.
                    AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
                    widget.widgetUpdater.enqueueFeedingDataFetch(context, profileId);
                    return;
                }
                WidgetHelper.sendNoProfileBroadcast(context);
                return;
            }
            // Same steps as mode 0, for the feeding 4x widget, passing 1 to the updater and
            // renderer.
            case 1: {
                FeedingAppWidgetProviderX4 widget = (FeedingAppWidgetProviderX4) this.target;
                Context context = (Context) this.context;
                RemoteViews remoteViews = (RemoteViews) this.remoteViews;
                int appWidgetId = this.appWidgetId;
                List list = (List) o;
                int flag = FeedingAppWidgetProviderX4.DEFAULT_FLAG;
                Objects.requireNonNull(widget);
                if (list == null || list.size() <= 0) {
                    WidgetHelper.sendNoProfileBroadcast(context);
                    return;
                }
                List<MideNixNameIdData> nameId = new MideNixMapper().toNameIdData(list);
                ArrayList<MideNixNameIdData> arrayList = (ArrayList) nameId;
                if (arrayList.size() > 0) {
                    String profileId = widget.preferences.getString("widget_selected_profile" + appWidgetId, "");
                    if (arrayList.size() == 1 || TextUtils.isEmpty(profileId) || !WidgetHelper.containsProfileId(nameId, profileId)) {
                        profileId = arrayList.get(0).getMideNixId().toString();
                        widget.preferences.putString("widget_selected_profile" + appWidgetId, profileId);
                    }
                    widget.widgetUpdater.updateWidgetViews(context, remoteViews, appWidgetId, 1);
                    widget.widgetRenderer.updateWidgetProfiles(context, remoteViews, appWidgetId, profileId, nameId, 1);
                    AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
                    widget.widgetUpdater.enqueueFeedingDataFetch(context, profileId);
                    return;
                }
                WidgetHelper.sendNoProfileBroadcast(context);
                return;
            }
            // Reached for mode 2, the sleep 4x widget; the selection rules match the feeding
            // branches.
            default: {
                SleepAppWidgetProviderX4 widget = (SleepAppWidgetProviderX4) this.target;
                Context context = (Context) this.context;
                RemoteViews remoteViews = (RemoteViews) this.remoteViews;
                int appWidgetId = this.appWidgetId;
                List list = (List) o;
                int flag = SleepAppWidgetProviderX4.ZERO;
                Objects.requireNonNull(widget);
                if (list == null || list.size() <= 0) {
                    WidgetHelper.sendNoProfileBroadcast(context);
                    return;
                }
                List<MideNixNameIdData> nameId = new MideNixMapper().toNameIdData(list);
                ArrayList<MideNixNameIdData> arrayList = (ArrayList) nameId;
                if (arrayList.size() > 0) {
                    String profileId = widget.preferences.getString("widget_selected_profile" + appWidgetId, "");
                    if (arrayList.size() == 1 || TextUtils.isEmpty(profileId) || !WidgetHelper.containsProfileId(nameId, profileId)) {
                        profileId = arrayList.get(0).getMideNixId().toString();
                        widget.preferences.putString("widget_selected_profile" + appWidgetId, profileId);
                    }
                    // Sleep widgets are prepared by setupCallaRa rather than updateWidgetViews.
                    widget.widgetUpdater.setupCallaRa(context, remoteViews, appWidgetId, 2);
                    widget.widgetRenderer.updateWidgetProfiles(context, remoteViews, appWidgetId, profileId, nameId, 2);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    // Sleep state is stored per profile, not per widget. A stored 1 hands the
                    // manager to startSleepProgress and returns without pushing views here or
                    // fetching. Any other value, including the missing default 0, pushes the views
                    // and fetches sleep data.
                    if (widget.preferences.getInt("widget_sleep_state" + profileId, 0) == 1) {
                        Log.d("callaRa", " sleep in progress show progress view");
                        widget.widgetUpdater.startSleepProgress(context, remoteViews, appWidgetId, appWidgetManager, 2);
                        return;
                    }
                    Log.d("callaRa", " sleep in not in progress start fetching data");
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                    CallaRaHelper.fetchSleepData(context, profileId);
                    return;
                }
                WidgetHelper.sendNoProfileBroadcast(context);
                return;
            }
        }
    }

    /**
     * Each overload sets the mode that matches its widget type, so the casts in accept line up
     * with what was stored.
     */
    public WidgetProfileLoadCallback(FeedingAppWidgetProviderX2 feedingAppWidgetProviderX2, Context context, RemoteViews remoteViews, int appWidgetId) {
        this.mode = 0;
        this.target = feedingAppWidgetProviderX2;
        this.context = context;
        this.remoteViews = remoteViews;
        this.appWidgetId = appWidgetId;
    }

    public WidgetProfileLoadCallback(FeedingAppWidgetProviderX4 feedingAppWidgetProviderX4, Context context, RemoteViews remoteViews, int appWidgetId) {
        this.mode = 1;
        this.target = feedingAppWidgetProviderX4;
        this.context = context;
        this.remoteViews = remoteViews;
        this.appWidgetId = appWidgetId;
    }

    public WidgetProfileLoadCallback(SleepAppWidgetProviderX4 sleepAppWidgetProviderX4, Context context, RemoteViews remoteViews, int appWidgetId) {
        this.mode = 2;
        this.target = sleepAppWidgetProviderX4;
        this.context = context;
        this.remoteViews = remoteViews;
        this.appWidgetId = appWidgetId;
    }
}
