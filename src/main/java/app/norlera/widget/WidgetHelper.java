/*
 * Keeps the feeding and sleep home-screen widgets in step with the account's profiles. A
 * profile-list fetch runs on the IO scheduler, and FeedingWidgetUpdater receives the result on the
 * main thread. updateWidgetProfiles then draws the chosen profile and up to two alternates into
 * RemoteViews. Per-widget choices are kept in PlainPreferences under keys built from the widget
 * id: widgetId+1000 holds the shown profile, and widgetId+4000 and widgetId+5000 hold the
 * alternate slots. updateWidgetProfiles writes these keys and switchProfile swaps them. Static
 * helpers send update, no-profile and logout broadcasts to the widget providers.
 */
package app.norlera.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import app.config.SubscriptionState;
import app.constants.CallbackSwitch;
import app.securestore.PlainPreferences;
import app.callara.CallaRaHelper;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver;
import com.jalbebex.android.app.ui.norlera.widget.callara.SleepAppWidgetProviderX4;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNixNameIdData;
import com.jalbebex.sdk.model.repository.NewProfileRepository;

import java.util.List;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class WidgetHelper {


    /**
     * Static, so one reference is shared by every instance. Each loadProfilesAndRender call
     * overwrites it, and cancelProfileDisposable disposes only the subscription stored by the
     * latest call.
     */
    public static Disposable profileDisposable;

    public PlainPreferences preferences;
    public FeedingWidgetHelper widgetStore;

    static {
        new Handler();
    }

    public NewProfileRepository profileRepository;

    @Inject
    public WidgetHelper(SubscriptionState subscriptionState,
                 PlainPreferences preferences,
                 NewProfileRepository profileRepository,
                 FeedingWidgetHelper widgetStore,
                 FeedingWidgetScheduler stateUtils) {
        this.preferences = preferences;
        this.profileRepository = profileRepository;
        this.widgetStore = widgetStore;

    }

    /**
     * Log the enabled or disabled action on the widget.
     */
    public static void logEnableDisableWidget() {
        Timber.e("enableDisableWidget", new Object[0]);
    }

    public static void cancelProfileDisposable() {
        if (profileDisposable != null) {
            profileDisposable.dispose();
        }
    }

    /**
     * Converts size from dp to pixels with the system display density, then draws the whole source
     * into a square of that size clipped to a circle. For example, size 55 at density 2.0 gives a
     * 110×110 ARGB_8888 bitmap whose corners stay transparent.
     */
    public static Bitmap toCircleBitmap(Bitmap source, int size) {
        size = (int) (size * Resources.getSystem().getDisplayMetrics().density);
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Rect rect = new Rect(0, 0, source.getWidth(),            source.getHeight());
        Path path = new Path();
        // For a 110 px output the radius is 55.0 and the centre is (109)/2 = 54.5 on both axes.
        float radius = (Math.min(size, size) / 2.0f);
        path.addCircle(((float) size - 1) / 2,
                ((float) size - 1) / 2,
                radius,
                Path.Direction.CCW);

        canvas.clipPath(path);
        // The full source rectangle is scaled into the square destination, so a non-square source
        // is stretched rather than cropped before clipping.
        canvas.drawBitmap(source, rect, new Rect(0, 0, size, size), null);
        return output;
    }

    /**
     * Retreives the stored profile id from the preferences based on the invoking widgetID.
     *
     * @param key invoking widget ID.
     * @return stored profileId from the Preferences.
     */
    public String getStoredProfileId(int key) {
        // Returns "" when nothing has been stored under that key, so callers cannot tell an unset
        // slot from a stored empty id.
        return preferences.getString(String.valueOf(key), "");
    }

    public void refreshWidget(Context context,
                       RemoteViews rv,
                       int widgetId,
                       int trackerWidgetType, CallaRaHelper callaRaHelper) {
        // Starts the asynchronous profile load with forced set to false and one retry attempt.
        // refreshWidgetForced below differs only in passing forced as true.
        loadProfiles(context, rv, widgetId, trackerWidgetType, false, 1,callaRaHelper);
    }

    public void refreshWidgetForced(Context context,
                             RemoteViews rv,
                             int widgetId,
                             int trackerWidgetType, CallaRaHelper callaRaHelper) {
        loadProfiles(context, rv, widgetId, trackerWidgetType, true, 1,callaRaHelper);

    }

    public void storeProfileId(int key, String profileId) {
        preferences.putString(String.valueOf(key), profileId);
    }

    /**
     * Request Widget update for the two widgets created.
     *
     * @param context current context.
     */
    public void requestWidgetUpdate(Context context) {
        // Throws a NullPointerException if the injected widgetStore is null, before any broadcast
        // is sent.
        widgetStore.getClass();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        Intent featuringIntent = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX2.class);
        featuringIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        // Collects every placed instance of this provider so that a single broadcast refreshes all
        // of them. The array is empty when none are placed.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, FeedingAppWidgetProviderX2.class));
        featuringIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);

        context.sendBroadcast(featuringIntent);

        // Only the X2 and X4 feeding providers are refreshed here. SleepAppWidgetProviderX4
        // receives no update broadcast from this method.
        Intent featuringIntentX4 = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX4.class);
        featuringIntentX4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        int[] appWidgetIdsX4 = appWidgetManager.getAppWidgetIds(new ComponentName(context, FeedingAppWidgetProviderX4.class));
        featuringIntentX4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIdsX4);

        context.sendBroadcast(featuringIntentX4);
    }

    /**
     * Load the available profiles for the user and render widgetUI for the available baby profiles.
     *
     * @param context      of the widget.
     * @param rv           remoteViews of the widget.
     * @param widgetId     of the invoking widget.
     */
    public synchronized void loadProfiles(final Context context,
                                          final RemoteViews rv,
                                          final int widgetId,
                                          final int trackerWidgetType,
                                          final boolean forced,
                                          final int retryAttempts, final CallaRaHelper widgetStore) {
        // Passes -1 as the event type.
        loadProfilesAndRender(context, rv, widgetId, trackerWidgetType, forced, retryAttempts, -1 ,widgetStore);
    }

    public synchronized void loadProfilesAndRender(final Context context,
                                 final RemoteViews rv,
                                 final int widgetId,
                                 final int trackerWidgetType,
                                 final boolean forced, final int retryAttempts, final int tlEventType , final CallaRaHelper widgetStore) {

        // The repository call runs on Schedulers.io() and its result is delivered on the Android
        // main thread. Success goes to a new FeedingWidgetUpdater carrying all the render
        // arguments, and errors go to the shared FEEDING_DATA_ERROR_LOGGER. The method is
        // synchronized, but that covers only creating and storing the subscription, not the
        // asynchronous work. In this method, widgetStore is the CallaRaHelper parameter, not the
        // field.
        profileDisposable = profileRepository.getAllProfileIdName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedingWidgetUpdater(this, context, rv, widgetId, trackerWidgetType, forced, retryAttempts, tlEventType , widgetStore), CallbackSwitch.FEEDING_DATA_ERROR_LOGGER);

    }


    public void updateWidgetProfiles(final Context context,
                              final RemoteViews rv,
                              final int widgetId,
                              final String forceProfileId,
                              List<MideNixNameIdData> liveDataValue,
                              final int trackerWidgetType) {
        // Avatar size in dp, later passed to toCircleBitmap. The value is 70 for tracker type 1
        // and 55 for every other type.
        int size = 55;
        if (trackerWidgetType == 1) {
            Log.d("feedingWidget", "FEEDING_LARGE_WIDGET size is 55");
            size = 70;
        }

        // With an empty list, neither the RemoteViews nor the preferences are touched.
        if (liveDataValue.size() > 0) {

            // Records the shown profile, for example under key "1007" for widget 7. The main
            // avatar is drawn from forceProfileId, even if that id is absent from the list.
            storeProfileId(widgetId + 1000, forceProfileId);

            setProfileImage(rv, R.id.baby_profile_image, forceProfileId, size, trackerWidgetType);
            // Ids are compared as strings produced by toString(), so forceProfileId must use the
            // same textual form.
            String firstPRofileId = liveDataValue.get(0).getMideNixId().toString();
            switch (liveDataValue.size()) {
                case 1:
                    rv.setViewVisibility(R.id.baby_profile_image1, View.GONE);
                    rv.setViewVisibility(R.id.baby_profile_image2, View.GONE);
                    break;
                case 2:

                    rv.setViewVisibility(R.id.baby_profile_image1, View.VISIBLE);
                    rv.setViewVisibility(R.id.baby_profile_image2, View.GONE);
                    String secondPRofileId = liveDataValue.get(1).getMideNixId().toString();

                    // With two profiles the single alternate slot gets whichever entry is not the
                    // shown one. If forceProfileId matches neither entry, the slot falls back to
                    // the first entry.
                    if (firstPRofileId.equals(forceProfileId)) {
                        firstPRofileId = secondPRofileId;
                    }
                    storeProfileId(widgetId+4000,firstPRofileId);
                    setProfileImage(rv, R.id.baby_profile_image1, firstPRofileId, size, trackerWidgetType);
                    setSwitchClickIntent(rv, context, widgetId, "action_view_switch_profile_one", 100, R.id.baby_profile_image1, trackerWidgetType);
                    break;
                default:
                    rv.setViewVisibility(R.id.baby_profile_image1, View.VISIBLE);
                    rv.setViewVisibility(R.id.baby_profile_image2, View.VISIBLE);
                    secondPRofileId = liveDataValue.get(1).getMideNixId().toString();
                    String thirdPRofileId = liveDataValue.get(2).getMideNixId().toString();

                    // With three or more profiles, only the first three entries are considered.
                    // The two slots get the pair that excludes the shown profile. For example,
                    // with list [A,B,C] and forced B, slot 4000 gets A and slot 5000 gets C. If
                    // the forced id is none of the first two, the slots get A and B.
                    if (firstPRofileId.equals(forceProfileId)) {
                        storeProfileId(widgetId+4000,secondPRofileId);
                        storeProfileId(widgetId+5000,thirdPRofileId);
                        setProfileImage(rv, R.id.baby_profile_image1, secondPRofileId, size, trackerWidgetType);
                        setProfileImage(rv, R.id.baby_profile_image2, thirdPRofileId, size, trackerWidgetType);
                    }else if (secondPRofileId.equals(forceProfileId)){
                        storeProfileId(widgetId+4000,firstPRofileId);
                        storeProfileId(widgetId+5000,thirdPRofileId);
                        setProfileImage(rv, R.id.baby_profile_image1, firstPRofileId, size, trackerWidgetType);
                        setProfileImage(rv, R.id.baby_profile_image2, thirdPRofileId, size, trackerWidgetType);
                    } else {
                        storeProfileId(widgetId+4000,firstPRofileId);
                        storeProfileId(widgetId+5000,secondPRofileId);
                        setProfileImage(rv, R.id.baby_profile_image1, firstPRofileId, size, trackerWidgetType);
                        setProfileImage(rv, R.id.baby_profile_image2, secondPRofileId, size, trackerWidgetType);
                    }
                    // The two tap targets use request-code offsets 100 and 110 and different
                    // actions, so their PendingIntents stay distinct for the same widget.
                    setSwitchClickIntent(rv, context, widgetId, "action_view_switch_profile_one", 100, R.id.baby_profile_image1, trackerWidgetType);
                    setSwitchClickIntent(rv, context, widgetId, "action_view_switch_profile_two", 110, R.id.baby_profile_image2, trackerWidgetType);

            }

            int trackerEventTextId ;
            // Tracker type 2 writes the name into the sleep message view, and every other type
            // writes it into the feeding name view.
            if(trackerWidgetType==2){
                trackerEventTextId = R.id.sleep_message_one;
            }else{
                trackerEventTextId = R.id.feeding_profile_name;
            }

            setBabyName(liveDataValue, forceProfileId, rv, trackerEventTextId);
        }
    }



    /**
     * Matches ids case-insensitively, unlike setBabyName, which uses exact equals. Returns false
     * for an empty list, and throws if forceProfileId is null.
     */
    public static boolean containsProfileId(List<MideNixNameIdData> liveDataValue, String forceProfileId) {

        for (MideNixNameIdData nameIdData : liveDataValue) {
            if (forceProfileId.equalsIgnoreCase(nameIdData.getMideNixId().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the name of each entry whose id exactly equals forceProfileId, so with duplicate ids
     * the last match wins. With no match, the view keeps its previous text and visibility.
     */
    public static void setBabyName(List<MideNixNameIdData> liveDataValue, String forceProfileId, RemoteViews rv, int viewLateId) {
        for (MideNixNameIdData listValue : liveDataValue) {
            if (forceProfileId.equals(listValue.getMideNixId().toString())) {
                Log.d("feedingWidget", "setBaby name");
                rv.setViewVisibility(viewLateId, View.VISIBLE);
                rv.setTextViewText(viewLateId, listValue.getName());
            }
        }
    }

    /**
     * Uses the stored profile picture cropped to a circle when NorleRaUtils returns one. Otherwise
     * it falls back to the sleep baby icon for tracker type 2 and the plain baby icon for every
     * other type.
     */
    public static void setProfileImage(RemoteViews rv, int baby_profile_image, String forceProfileId, int size, int trackerWidgetType) {
        Bitmap babyBitmap = NorleRaUtils.loadProfileImage(forceProfileId);
        if (babyBitmap != null)
            rv.setImageViewBitmap(baby_profile_image, toCircleBitmap(babyBitmap, size));
        else {
            if(trackerWidgetType==2){
                rv.setImageViewResource(baby_profile_image, R.drawable.ic_sleep_baby);
            }else {
                rv.setImageViewResource(baby_profile_image, R.drawable.ic_baby);
            }
        }
    }

    /**
     * Builds a broadcast to SleepAppWidgetProviderX4 for tracker type 2 and to
     * FeedingWidgetReceiver otherwise. The broadcast carries the widget id and tracker type. The
     * request code is widgetId plus the given offset, for example 7 + 100 = 107.
     */
    public static void setSwitchClickIntent(RemoteViews rv,
                                             Context context,
                                             int widgetId,
                                             String viewActionSwitchProfile,
                                             int codeSwitchProfileOne,
                                             int mideNixImage,
                                             int trackerType) {

        Class<?> clazz = trackerType == 2 ?SleepAppWidgetProviderX4.class: FeedingWidgetReceiver.class;
        Intent switchProfile = new Intent(context, clazz);
        switchProfile.setAction(viewActionSwitchProfile);
        switchProfile.putExtra("app_widget_id", widgetId);
        switchProfile.putExtra("tracker_widget_type", trackerType);
       // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent that already exists.
       // FLAG_IMMUTABLE is added only on API 23 and above, where it exists.
       PendingIntent switchProfileOne = PendingIntent.getBroadcast(context,
                widgetId + codeSwitchProfileOne,
                switchProfile,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT);

        rv.setOnClickPendingIntent(mideNixImage, switchProfileOne);
    }


    /**
     * Swaps the shown profile (key widgetId+1000) with the alternate slot named by requestCodeBase
     * and records the new choice under "widget_selected_profile"+widgetId. For example, for widget
     * 7 with "1007"=A and "4007"=B, case 4000 leaves "1007"=B, "4007"=A and
     * "widget_selected_profile7"=B. Any value other than 4000 or 5000 changes nothing.
     */
    public void switchProfile(int requestCodeBase, int widgetId) {
        final String profileId1 = getStoredProfileId(widgetId+1000);
        switch (requestCodeBase) {
            case 5000:
                String secondProfileId = getStoredProfileId(widgetId+5000);
                preferences.putString("widget_selected_profile" + widgetId, secondProfileId);
                storeProfileId(widgetId+1000,secondProfileId);
                storeProfileId(widgetId+5000,profileId1);
                break;
            case 4000:
                String firstProfileId = getStoredProfileId(widgetId+4000);
                preferences.putString("widget_selected_profile" + widgetId, firstProfileId);
                storeProfileId(widgetId+1000,firstProfileId);
                storeProfileId(widgetId+4000,profileId1);
                break;
        }

    }

    /**
     * Sends explicit broadcasts to all three providers, both feeding sizes and the sleep widget,
     * each built from the application context.
     */
    public static void sendNoProfileBroadcast(Context context) {
        Intent widgetViewChange = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX2.class);
        widgetViewChange.setAction("action_view_no_profile");
        context.sendBroadcast(widgetViewChange);

        Intent widgetViewChangeX4 = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX4.class);
        widgetViewChangeX4.setAction("action_view_no_profile");
        context.sendBroadcast(widgetViewChangeX4);

        Intent widgetViewChangeSleep = new Intent(context.getApplicationContext(), SleepAppWidgetProviderX4.class);
        widgetViewChangeSleep.setAction("action_view_no_profile");
        context.sendBroadcast(widgetViewChangeSleep);
    }

    public static void sendLogoutBroadcast(Context context) {
        Timber.e("Line Number 236", new Object[0]);
        // Sends the same three-provider fan-out as sendNoProfileBroadcast, with the logout action.
        Intent widgetViewChange = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX2.class);
        widgetViewChange.setAction("action_view_logout");
        context.sendBroadcast(widgetViewChange);

        Intent widgetViewChangeX4 = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX4.class);
        widgetViewChangeX4.setAction("action_view_logout");
        context.sendBroadcast(widgetViewChangeX4);

        Intent widgetViewChangeSleep = new Intent(context.getApplicationContext(), SleepAppWidgetProviderX4.class);
        widgetViewChangeSleep.setAction("action_view_logout");
        context.sendBroadcast(widgetViewChangeSleep);
    }


}
