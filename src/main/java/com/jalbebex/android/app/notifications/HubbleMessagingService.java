/*
 * Receives push data messages and token refreshes. Each message turns into some mix of local
 * notifications, app broadcasts, preference writes, EventBus posts and stored device events, or
 * into nothing at all. onMessageReceived copies the payload into a Bundle and drops ghost pushes.
 * When neither a plan name nor a session token is available, it unregisters the stored push token
 * and stops. Otherwise it builds a HubbleNotificationHelper from the injected stores and walks one
 * long if/else chain keyed mostly on the parsed alertType, where the first matching condition
 * wins. Alert types 1 to 4 are then also written to the event table. onNewToken forwards new
 * tokens, and onCreate must inject the fields before either callback reads them.
 */
package com.jalbebex.android.app.notifications;

import app.config.BackgroundRunner;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.notifications.BundleIntentExtras;
import app.notifications.FcmTokenUnregisterTask;
import app.notifications.HubbleNotificationHelper;
import app.notifications.IntentFactory;
import app.notifications.NotificationType;
import app.notifications.PendingIntentFactory;
import app.notifications.WearableNotificationHelper;
import app.device.NotificationHelper;
import app.securestore.WrappedSharedPreferences;
import app.support2.AppContextHolder;
import app.support2.AnalyticsEvent;
import analytics.AnalyticsEvents;
import analytics.EventTracker;
import subscription.BillingManager;
import app.plan.PlanTypes;
import org.greenrobot.eventbus.EventBus;
import logging.AppLogger;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.navigation.NavDeepLinkBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalbebex.android.app.feeds.FeedsActivity;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.AccountDao;
import com.jalbebex.sdk.model.db.DeviceDao;
import com.jalbebex.sdk.model.db.EventDao;
import com.jalbebex.sdk.model.db.SubscriptionDao;
import com.jalbebex.sdk.model.db.UserProfileDao;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.iterable.iterableapi.IterableFirebaseMessagingService;

import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import dagger.android.AndroidInjection;

/**
 * Firebase entry point for push data messages. Each message becomes one of: a shown notification,
 * an app broadcast, a preference or event update, or nothing, chosen by its numeric alertType and
 * a few payload fields. Fields are filled by AndroidInjection.inject in onCreate.
 */
public class HubbleMessagingService extends FirebaseMessagingService {
    /**
     * Like most injected stores below, this is handed into the HubbleNotificationHelper that is
     * built for every message except type 7. It stays null until onCreate has run injection.
     */
    @Inject
    public AnalyticsEvents analyticsEvents;
    @Inject
    public RemoteConfigReader remoteConfigReader;
    @Inject
    public UserProfileDao userProfileDao;
    @Inject
    public BillingManager billingManager;
    @Inject
    public AppPreferences appPrefs;
    @Inject
    public UserPreferences userPrefs;
    /**
     * Its planName is the first value checked in onMessageReceived. A null here sends the code to
     * the session fallback and, if that also fails, to token unregistration.
     */
    @Inject
    public SubscriptionState subscriptionState;
    /**
     * Read only by a requireNonNull in the alertType 7 path, which throws if injection left it
     * unset.
     */
    @Inject
    public NotificationType notificationType;
    @Inject
    public DeviceDao deviceDao;
    @Inject
    public EventDao eventDao;
    /**
     * Not injected. It is reassigned to the application context at the start of every message and
     * passed to the helper as its context.
     */
    public Context appContext;
    /**
     * Supplies the stored session in two places: as the fallback gate value in onMessageReceived,
     * and as the auth token that onNewToken sends along with a refreshed push token.
     */
    @Inject
    public AccountDao accountDao;
    @Inject
    public SubscriptionDao subscriptionDao;
    /**
     * Used only by onNewToken, to register a refreshed push token against the current session.
     */
    @Inject
    public AccountRepository accountRepository;

    /**
     * Handles one data message from start to finish on the calling thread. The image downloads
     * below return the bitmap directly, so they complete before anything is posted. A message
     * whose fields match no branch has no effect, apart from the event save that types 1 to 4
     * always reach once past the sign-in gate.
     */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // Handle the data message here.

        AppLogger.instance.debug("Message Received :- %s ", remoteMessage.toString());
        // Refreshed on every message because the helper built below takes this as its context.
        appContext = this.getApplicationContext();
        // When getData() is null, the whole method does nothing beyond the debug log.
        if (remoteMessage.getData() != null) {

            // Defaults to false, so a message without itbl metadata, or with metadata that fails
            // to parse, is handled normally.
            boolean isGhostPush = false;

            // Every data entry is copied as a string extra. Later, this whole bundle is serialized
            // into tap intents and campaign info, so it carries every payload key, not just the
            // ones HubbleNotification parses.
            final Bundle bundle = new Bundle();
            final Map<String, String> messageData = remoteMessage.getData();

            for (final String key : messageData.keySet()) {
                bundle.putString(key, messageData.get(key));
            }

            // Throws NullPointerException if the tracker singleton does not exist yet, which
            // aborts handling before any alert field is parsed.
            Objects.requireNonNull(EventTracker.getInstance());

            // Iterable ghost pushes are not shown to the user
            if (bundle.containsKey("itbl")) {
                // The itbl value is parsed as a JSON object. optBoolean yields false when
                // isGhostPush is absent. A JSONException is only logged, so malformed metadata
                // never suppresses the message.
                final String meta = bundle.getString("itbl");
                try {
                    JSONObject jsonObject = new JSONObject(meta);
                    boolean isGhostPushBool = jsonObject.optBoolean("isGhostPush");
                    isGhostPush = isGhostPushBool;
                } catch (JSONException e) {
                    AppLogger.instance.error(e.toString());
                }
            }

            // Ghost pushes end here: no notification, no broadcast and no stored event.
            if (isGhostPush) {
                return;
            }

            // Parses the alert fields from the copied bundle. The branches below read alertType,
            // message, registrationId and the other fields from this object, and go back to the
            // raw bundle only for campaign info and JSON extras.
            final HubbleNotification notification = new HubbleNotification(bundle);

            UserSessionInfo userSessionInfo;

            // Acts as the sign-in gate. The subscription plan name is tried first; when it is
            // null, the stored session's auth token is used in its place. Example: planName null
            // with a session holding a token gives a non-null value, and processing continues.
            // With no stored session, the value stays null.
            String planName = subscriptionState.planName;
            if (planName == null) {
                userSessionInfo = accountDao.getUserSessionInfo();
                if (userSessionInfo != null && userSessionInfo.getUserSessionInfo() != null) {
                    planName = userSessionInfo.getUserSessionInfo().getAuthToken();
                }
            }
            // With neither value, the saved push token is read from preferences (null if none was
            // saved) and handed to an unregister task. The message itself is discarded.
            if (planName == null) {
                final String firebaseToken =
                        appPrefs.preferences.getString("prefs.firebase_token_id", null);
                final FcmTokenUnregisterTask unregisterTask =
                        new FcmTokenUnregisterTask(this, firebaseToken);

                // Returns right after queueing the task, so the message is dropped whatever the
                // outcome of unregistration.
                BackgroundRunner.runInBackground(unregisterTask);

                return;
            } else {
                // alertType 7 takes a separate path. The helper and the event-save block at the
                // end live only in the other branch, so type 7 never reaches them.
                final boolean isGeneralAppNotification = notification.alertType == 7;

                if (isGeneralAppNotification) {
                    // Reset the saved push notification app id
                    appPrefs.editor.delegate.putInt("prefs.push_notification_app_id", -1);
                    appPrefs.editor.commit();

                    Objects.requireNonNull(notificationType);

                    // Stops this messaging service through the application context. No
                    // notification is posted for type 7.
                    getApplicationContext()
                            .stopService(new Intent(getApplicationContext(),
                                    HubbleMessagingService.class));

                } else {

                    // A new helper is built for every non-type-7 message from all the injected
                    // stores. Every later branch reads its context, notification manager, DAOs,
                    // caches and preference holder through its fields, and the final event save
                    // uses its event DAO.
                    final HubbleNotificationHelper hubbleNotificationHelper =
                            new HubbleNotificationHelper(this.appContext, userPrefs, appPrefs
                                    , deviceDao, subscriptionState, analyticsEvents, remoteConfigReader
                                    , subscriptionDao, eventDao, userProfileDao, billingManager);

                    // Both bounds are inclusive, so 999900 and 999950 count as CRM alerts. Types
                    // in this range with no case in the switch below still get a notification,
                    // just without a tap action.
                    final boolean isCrmAlert = notification.alertType >= 999900
                            && notification.alertType <= 999950;

                    if (isCrmAlert) {
                        // Every CRM notification is posted on the general_hubble_id channel under
                        // id 8. The 888888 branch uses the same id, so a newer notification from
                        // either path replaces the one already shown.
                        final Context context    = hubbleNotificationHelper.mContext;
                        final NotificationManagerCompat  notificationManager = hubbleNotificationHelper.notificationManager;

                        String                           title               = hubbleNotificationHelper.getTitle(notification);
                        final int                        color               = hubbleNotificationHelper.getColor();
                        final Bitmap                     largeIcon           = hubbleNotificationHelper.getHeaderIcon();
                        final String                     largeImageURI       = notification.imageUrl;
                        // The raw payload message serves as both the collapsed text and the
                        // expanded big-text body.
                        final String                     bigText             = notification.message;

                        // Falls back to the app name string when the helper yields no title, so
                        // the builder never receives a null title in this branch.
                        if (title == null) {
                            title = context.getString(R.string.app_brand_application_name);
                        }

                        // Starts with a big-text style. If an image downloads, the setStyle call
                        // below replaces it with a big-picture style, because a builder keeps only
                        // the last style it was given.
                        final NotificationCompat.Builder notificationBuilder =
                                new NotificationCompat.Builder(context, "general_hubble_id")
                                        .setSmallIcon(R.drawable.ic_stat_notification)
                                        .setContentTitle(title)
                                        .setColor(color)
                                        .setContentText(bigText)
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(bigText));

                        // A null bitmap from a failed download keeps the big-text layout. In that
                        // case no large icon is set for CRM notifications.
                        if (largeImageURI != null) {
                            final Bitmap zoomedInBitmap = HubbleNotificationHelper.downloadBitmap(largeImageURI, false);
                            if (zoomedInBitmap != null) {
                                final NotificationCompat.BigPictureStyle notificationStyle =
                                        new NotificationCompat.BigPictureStyle()
                                                .bigPicture(zoomedInBitmap)
                                                .setBigContentTitle(title)
                                                .setSummaryText(bigText);

                                // The header icon is attached only here, together with the picture
                                // style. applyWearableHint receives the builder after both are
                                // set.
                                WearableNotificationHelper.applyWearableHint(true,
                                        notificationBuilder.setStyle(notificationStyle)
                                                .setLargeIcon(largeIcon));
                            }
                        }

                        // Stays null for CRM types with no case below, for example 999900 or
                        // 999902. Such a notification is then posted without any tap action.
                        PendingIntent contentIntent = null;

                        switch (notification.alertType) {
                            case 999901:
                            {
                                Bundle extras = new Bundle();
                                // Carries the exact alertType, launch_destination 4 and the
                                // campaign info as a JSON string. PendingIntentFactory then
                                // targets plansFragment on the monitor navigation graph of
                                // MainActivity.
                                extras.putInt("launch_crm_notification_fragment", notification.alertType);
                                extras.putInt("com.jalbebex.care.launch_destination", 4);
                                extras.putString("crm_tracker_notification",
                                        EventTracker.getInstance().getCampaignInfo(bundle).toString());

                                // createPendingIntent2 receives a fresh NavDeepLinkBuilder
                                // together with the component, graph, destination and extras. How
                                // it combines them is defined by PendingIntentFactory.
                                NavDeepLinkBuilder navBuilder  =  new NavDeepLinkBuilder(context);
                                contentIntent = PendingIntentFactory.createPendingIntent2(navBuilder, MainActivity.class
                                        , R.navigation.monitor_navigation_graph, R.id.plansFragment, extras);
                            }
                            break;

                            case 999911:
                            {
                                // Opens NorleRaLaunchActivity with CLEAR_TOP, go_to_screen 5, and
                                // the whole payload as JSON under crm_tracker_notification. Cases
                                // 999912 to 999916 follow the same shape with go_to_screen 1, 2,
                                // 3, 4 and 7.
                                Intent trackerIntent = IntentFactory.createIntent(context, NorleRaLaunchActivity.class, "go_to_screen", 5, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                BundleIntentExtras.putBundleAsJson(bundle, trackerIntent, "crm_tracker_notification");
                                // The CRM and 888888 content intents use request code 1000.
                                // Intents that match apart from extras resolve to one
                                // PendingIntent, and FLAG_UPDATE_CURRENT rewrites its extras with
                                // the latest message. FLAG_IMMUTABLE exists from API 23, hence the
                                // version check.
                                contentIntent = PendingIntent.getActivity(
                                        context,
                                        1000,
                                        trackerIntent,
                                        Build.VERSION.SDK_INT >= 23
                                                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                                : PendingIntent.FLAG_UPDATE_CURRENT
                                );
                            }
                            break;

                            case 999912:
                            {
                                // Built by hand rather than through IntentFactory, but it ends up
                                // with the same shape: CLEAR_TOP plus a go_to_screen extra, here
                                // 1.
                                Intent trackerIntent = new Intent(context, NorleRaLaunchActivity.class);
                                trackerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                trackerIntent.putExtra("go_to_screen", 1);
                                BundleIntentExtras.putBundleAsJson(bundle, trackerIntent, "crm_tracker_notification");
                                contentIntent = PendingIntent.getActivity(
                                        context,
                                        1000,
                                        trackerIntent,
                                        Build.VERSION.SDK_INT >= 23
                                                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                                : PendingIntent.FLAG_UPDATE_CURRENT
                                );
                            }
                            break;

                            case 999913:
                            {
                                Intent crmIntent = IntentFactory.createIntent(context, NorleRaLaunchActivity.class, "go_to_screen", 2, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                BundleIntentExtras.putBundleAsJson(bundle, crmIntent, "crm_tracker_notification");
                                final int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
                                // Unlike the sibling cases, this PendingIntent is created from
                                // AppContextHolder.context rather than the helper's context. The
                                // target component was already fixed on crmIntent with the
                                // helper's context.
                                contentIntent = PendingIntent.getActivity(AppContextHolder.context, 1000, crmIntent, flags);
                            }
                            break;

                            case 999914:
                            {
                                Intent trackerIntent = new Intent(context, NorleRaLaunchActivity.class);
                                trackerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                trackerIntent.putExtra("go_to_screen", 3);
                                BundleIntentExtras.putBundleAsJson(bundle, trackerIntent, "crm_tracker_notification");
                                contentIntent = PendingIntent.getActivity(
                                        context,
                                        1000,
                                        trackerIntent,
                                        Build.VERSION.SDK_INT >= 23
                                                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                                : PendingIntent.FLAG_UPDATE_CURRENT
                                );
                            }
                            break;

                            case 999915:
                            {
                                Intent trackerIntent = IntentFactory.createIntent(context, NorleRaLaunchActivity.class, "go_to_screen", 4, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                BundleIntentExtras.putBundleAsJson(bundle, trackerIntent, "crm_tracker_notification");
                                contentIntent = PendingIntent.getActivity(
                                        context,
                                        1000,
                                        trackerIntent,
                                        Build.VERSION.SDK_INT >= 23
                                                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                                : PendingIntent.FLAG_UPDATE_CURRENT
                                );
                            }
                            break;

                            case 999916:
                            {
                                Intent trackerIntent = IntentFactory.createIntent(context, NorleRaLaunchActivity.class, "go_to_screen", 7, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                BundleIntentExtras.putBundleAsJson(bundle, trackerIntent, "crm_tracker_notification");
                                contentIntent = PendingIntent.getActivity(
                                        context,
                                        1000,
                                        trackerIntent,
                                        Build.VERSION.SDK_INT >= 23
                                                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                                : PendingIntent.FLAG_UPDATE_CURRENT
                                );
                            }
                            break;

                            case 999921:
                            {
                                // Feed campaigns open FeedsActivity with crm_campaing_feeds 0 here
                                // and 1 for 999922. Both carry the payload JSON and use request
                                // code 1000 like the other CRM intents.
                                Intent feedIntent = IntentFactory.createIntent(context, FeedsActivity.class, "crm_campaing_feeds", 0, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                BundleIntentExtras.putBundleAsJson(bundle, feedIntent, "crm_tracker_notification");
                                contentIntent = PendingIntent.getActivity(
                                        context,
                                        1000,
                                        feedIntent,
                                        Build.VERSION.SDK_INT >= 23
                                                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                                : PendingIntent.FLAG_UPDATE_CURRENT
                                );
                            }
                            break;

                            case 999922:
                            {
                                Intent feedIntent = IntentFactory.createIntent(context, FeedsActivity.class, "crm_campaing_feeds", 1, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                BundleIntentExtras.putBundleAsJson(bundle, feedIntent, "crm_tracker_notification");
                                contentIntent = PendingIntent.getActivity(
                                        context,
                                        1000,
                                        feedIntent,
                                        Build.VERSION.SDK_INT >= 23
                                                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                                : PendingIntent.FLAG_UPDATE_CURRENT
                                );
                            }
                            break;

                            case 999935:
                            case 999936:
                            case 999937:
                            case 999938:
                            case 999939:
                            case 999940:
                            case 999941:
                            case 999942:
                            case 999943:
                            case 999944:
                            case 999945:
                                // The eleven consecutive types 999935 through 999945 share one tap
                                // target, prenatalMainFragment on the bottom navigation graph.
                                // Each passes its own alertType and the campaign info string as
                                // arguments.
                                Bundle extra = new Bundle();
                                extra.putInt("launch_crm_notification_fragment", notification.alertType);
                                extra.putString("crm_tracker_notification",
                                        EventTracker.getInstance().getCampaignInfo(bundle).toString());

                                NavDeepLinkBuilder navBuilder = new NavDeepLinkBuilder(context);
                                // Built directly with NavDeepLinkBuilder rather than through
                                // PendingIntentFactory. createPendingIntent yields a PendingIntent
                                // that opens MainActivity at the given destination with these
                                // arguments.
                                contentIntent = navBuilder
                                        .setComponentName(MainActivity.class)
                                        .setGraph(R.navigation.main_bottom_navigation_graph)
                                        .setDestination(R.id.prenatalMainFragment)
                                        .setArguments(extra)
                                        .createPendingIntent();
                                break;
                        }

                        // The tap action is set only when a case produced one. Auto-cancel applies
                        // either way, so tapping removes the notification.
                        if (contentIntent != null) {
                            notificationBuilder.setContentIntent(contentIntent);
                        }
                        notificationBuilder.setAutoCancel(true);
                        notificationManager.notify(8, notificationBuilder.build());
                    } else if (notification.alertType >= 105 && notification.alertType <= 109) {
                        // Types 105 to 109 go to the device NotificationHelper instead of the
                        // builder code used elsewhere. 105 and 106 share the breathing call, and
                        // 107 and 108 share the heart-rate text.
                        final Context context = hubbleNotificationHelper.mContext;
                        NotificationHelper notificationHelper = new NotificationHelper();
                        switch (notification.alertType) {
                            case 105:
                            case 106:
                                notificationHelper.notifyBreathingAbnormal(context);
                                break;
                            case 107:
                            case 108:
                                // The second argument, 104 here and 101 for type 109, is passed to
                                // NotificationHelper unchanged alongside the resource string.
                                notificationHelper.showNotification(context.getResources().getString(R.string.abnormal_heart_rate_notification), 104, context);
                                break;
                            case 109:
                                notificationHelper.showNotification(context.getResources().getString(R.string.out_of_alert_notification), 101, context);
                                break;
                        }

                    } else if (notification.customTitle != null) {
                        // Reached by any remaining message that has a custom title, whatever its
                        // type. Types handled further down, such as 8 or 4, therefore take this
                        // path when the title is present. The custom title becomes the content
                        // title and the helper's notification text becomes the body.
                        final String largeImageURI   = notification.imageUrl;
                        final String title           = hubbleNotificationHelper.getNotificationText(notification);

                        String bigText = notification.customTitle;
                        if (bigText == null) {
                            bigText = hubbleNotificationHelper.getTitle(notification);
                        }
                        if (bigText == null) {
                            bigText = hubbleNotificationHelper.mContext.getString(R.string.app_brand_application_name);
                        }

                        final Context context       = hubbleNotificationHelper.mContext;
                        final int color             = hubbleNotificationHelper.getColor();

                        // Posted on the device_hubble_id channel, while the other builder branches
                        // use general_hubble_id.
                        final NotificationCompat.Builder notificationBuilder =
                                new NotificationCompat.Builder(context, "device_hubble_id")
                                        .setSmallIcon(R.drawable.ic_stat_notification)
                                        .setContentTitle(bigText)
                                        .setColor(color)
                                        .setContentText(title)
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(title));

                        // The same optional image step as the CRM branch: the header icon is
                        // fetched and set only when the picture downloads.
                        if (largeImageURI != null) {
                            final Bitmap zoomedInBitmap = HubbleNotificationHelper.downloadBitmap(largeImageURI, false);
                            if (zoomedInBitmap != null) {
                                final NotificationCompat.BigPictureStyle notificationStyle =
                                        new NotificationCompat.BigPictureStyle()
                                                .bigPicture(zoomedInBitmap)
                                                .setBigContentTitle(bigText)
                                                .setSummaryText(title);

                                WearableNotificationHelper.applyWearableHint(true,
                                        notificationBuilder.setStyle(notificationStyle)
                                                .setLargeIcon(hubbleNotificationHelper.getHeaderIcon()));
                            }
                        }

                        // On Tap => Go to App.
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("com.jalbebex.care.launch_destination", 4);
                        // The tap always opens plansFragment with launch_destination 4, whatever
                        // alert type the payload carries.
                        PendingIntent pendingIntent = PendingIntentFactory.createPendingIntent2(new NavDeepLinkBuilder(hubbleNotificationHelper.mContext), MainActivity.class, R.navigation.monitor_navigation_graph, R.id.plansFragment, bundle1);

                        notificationBuilder.setContentIntent(pendingIntent);

                        notificationBuilder.setAutoCancel(true);
                        // Uses id 3, the same id as the general message in the device branch
                        // below, so the two replace each other.
                        hubbleNotificationHelper.notificationManager.notify(3, notificationBuilder.build());
                    } else if (notification.alertType == 8) {
                        // refresh camera list
                        final Intent cameraListRefreshIntent =
                                new Intent("broadcast.refresh_camera_list");
                        // Type 8 only broadcasts and shows no notification. One intent asks
                        // listeners to refresh the camera list and the other to remove the device.
                        // Both carry registrationId under extra.remove_device.
                        cameraListRefreshIntent.putExtra(
                                "extra.remove_device",
                                notification.registrationId);

                        // Each broadcast is skipped if the helper ended up without a context.
                        if (hubbleNotificationHelper.mContext != null) {
                            hubbleNotificationHelper.mContext.sendBroadcast(cameraListRefreshIntent);
                        }

                        // remove device
                        final Intent cameraRemovalIntent =
                                new Intent("broadcast.device_removal");
                        cameraRemovalIntent.putExtra(
                                "extra.remove_device", notification.registrationId);

                        if (hubbleNotificationHelper.mContext != null) {
                            hubbleNotificationHelper.mContext.sendBroadcast(cameraRemovalIntent);
                        }

                    } else if (notification.alertType == 26
                            || notification.alertType == 32
                            || notification.alertType == 33
                            || notification.alertType == 34
                            || notification.alertType == 38) {

                        // The message is rewritten before display. eventValue codes take
                        // precedence over alertType: type 32 with eventValue 203 shows the
                        // full-card text, not the removed-card text. Only when eventValue matches
                        // none of 200 to 203 does the type decide, and every type in this branch
                        // has such a fallback, so the message is always replaced.
                        if (notification.eventValue.equalsIgnoreCase("201")) {

                            notification.message =
                                    String.format(
                                            hubbleNotificationHelper.mContext.getString(
                                                    R.string.sdcard_removed_on_camera),
                                            notification.deviceName);

                        } else if (notification.eventValue.equalsIgnoreCase("200")) {
                            notification.message =
                                    String.format(
                                            hubbleNotificationHelper.mContext.getString(
                                                    R.string.sdcard_inserted_on_camera),
                                            notification.deviceName);

                        } else if (notification.eventValue.equalsIgnoreCase("203")) {
                            notification.message =
                                    String.format(
                                            hubbleNotificationHelper.mContext.getString(
                                                    R.string.sdcard_is_full_on_camera),
                                            notification.deviceName);

                        } else if (notification.eventValue.equalsIgnoreCase("202")) {
                            notification.message =
                                    String.format(
                                            hubbleNotificationHelper.mContext.getString(
                                                    R.string.sdcard_is_nearly_full_on_camera),
                                            notification.deviceName);

                        } else if (notification.alertType == 26
                                || notification.alertType == 38) {

                            // Types 26 and 38 both fall back to the inserted-card text.
                            notification.message =
                                    String.format(
                                            hubbleNotificationHelper.mContext.getString(
                                                    R.string.sdcard_inserted_on_camera),
                                            notification.deviceName);
                        } else if (notification.alertType == 32) {
                            notification.message =
                                    String.format(
                                            hubbleNotificationHelper.mContext.getString(
                                                    R.string.sdcard_removed_on_camera),
                                            notification.deviceName);
                        } else if (notification.alertType == 33) {
                            notification.message =
                                    String.format(
                                            hubbleNotificationHelper.mContext.getString(
                                                    R.string.sdcard_is_nearly_full_on_camera),
                                            notification.deviceName);
                        } else if (notification.alertType == 34) {
                            notification.message =
                                    String.format(
                                            hubbleNotificationHelper.mContext.getString(
                                                    R.string.sdcard_is_full_on_camera),
                                            notification.deviceName);
                        }

                        // Shows the rewritten message through the helper's general notification
                        // path.
                        hubbleNotificationHelper.showGeneralNotification(notification);

                    } else if (notification.alertType == 888888) {
                        // Type 888888 gets a fixed general notification. The large icon is always
                        // set, the tap carries launch_destination 4 and the payload JSON, and it
                        // shares id 8 with the CRM notifications.
                        final Context                    context            = hubbleNotificationHelper.mContext;
                        final NotificationManagerCompat  notificationManager = hubbleNotificationHelper.notificationManager;

                        final String                     title              = hubbleNotificationHelper.getTitle(notification);
                        final int                        color              = hubbleNotificationHelper.getColor();
                        final Bitmap                     largeIcon          = hubbleNotificationHelper.getHeaderIcon();
                        final String                     bigText            = notification.message;
                        final String                     largeImageURI      = notification.imageUrl;

                        final NotificationCompat.Builder notificationBuilder
                                = new NotificationCompat.Builder(context, "general_hubble_id")
                                .setSmallIcon(R.drawable.ic_stat_notification)
                                .setContentTitle(title)
                                .setColor(color)
                                .setContentText(bigText)
                                .setLargeIcon(largeIcon);

                        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(bigText));

                        if (largeImageURI != null) {
                            // The large icon is already on the builder, so a failed download here
                            // still leaves the icon in place and keeps the big-text style.
                            final Bitmap zoomedInBitmap = HubbleNotificationHelper.downloadBitmap(largeImageURI, false);
                            if (zoomedInBitmap != null) {
                                final NotificationCompat.BigPictureStyle notificationStyle =
                                        new NotificationCompat.BigPictureStyle()
                                                .bigPicture(zoomedInBitmap)
                                                .setBigContentTitle(title)
                                                .setSummaryText(bigText);

                                WearableNotificationHelper.applyWearableHint(true, notificationBuilder.setStyle(notificationStyle));
                            }
                        }

                        // makeMainActivity builds an ACTION_MAIN, CATEGORY_LAUNCHER intent for
                        // MainActivity, so the tap resolves like launching the app from its icon,
                        // with the extras added below.
                        Intent mainIntent = Intent.makeMainActivity(new ComponentName(context, MainActivity.class));
                        mainIntent.putExtra("com.jalbebex.care.launch_destination", 4);

                        BundleIntentExtras.putBundleAsJson(bundle, mainIntent, "crm_tracker_notification");
                        final int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
                        PendingIntent contentIntent = PendingIntent.getActivity(context, 1000, mainIntent, flags);
                        notificationBuilder.setContentIntent(contentIntent);
                        notificationBuilder.setAutoCancel(true);
                        notificationManager.notify(8, notificationBuilder.build());
                    } else if (notification.subscriptionOffer != null) {
                        // Any remaining message with a subscriptionOffer gets a plain notification
                        // under id 6 on the general channel. The offer value itself is read only
                        // by this null check.
                        final String title = hubbleNotificationHelper.getTitle(notification);

                        final String bigText         = notification.message;
                        final String largeImageURI   = notification.imageUrl;

                        final NotificationCompat.Builder notificationBuilder
                                = new NotificationCompat.Builder(hubbleNotificationHelper.mContext, "general_hubble_id");

                        // No big-text style is set in this branch, so without a downloaded image
                        // the body uses the builder's default layout.
                        notificationBuilder
                                .setAutoCancel(true)
                                .setSmallIcon(R.drawable.ic_stat_notification)
                                .setContentTitle(title)
                                .setColor(hubbleNotificationHelper.getColor())
                                .setContentText(notification.message)
                                .setLargeIcon(hubbleNotificationHelper.getHeaderIcon());

                        if (largeImageURI != null) {
                            final Bitmap zoomedInBitmap = HubbleNotificationHelper.downloadBitmap(largeImageURI, false);
                            if (zoomedInBitmap != null) {
                                final NotificationCompat.BigPictureStyle notificationStyle =
                                        new NotificationCompat.BigPictureStyle()
                                                .bigPicture(zoomedInBitmap)
                                                .setBigContentTitle(title)
                                                .setSummaryText(bigText);

                                WearableNotificationHelper.applyWearableHint(true, notificationBuilder.setStyle(notificationStyle));
                            }
                        }
                        // On Tap => Go to App.
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("com.jalbebex.care.launch_destination", 4);
                        // As in the custom-title branch, the tap opens plansFragment with
                        // launch_destination 4.
                        PendingIntent pendingIntent = PendingIntentFactory.createPendingIntent2(new NavDeepLinkBuilder(hubbleNotificationHelper.mContext), MainActivity.class, R.navigation.monitor_navigation_graph, R.id.plansFragment, bundle1);
                        notificationBuilder.setContentIntent(pendingIntent);
                        hubbleNotificationHelper.notificationManager.notify(6, notificationBuilder.build());
                    } else {
                        // Catch-all for everything else. A subject of "Daily summary available"
                        // (compared case-insensitively) with a non-empty device name skips
                        // everything below, so such a message can only reach the event save.
                        final String notificationQuote = notification.subject;
                        final boolean bNotificationQuote = (
                                notificationQuote != null
                                        && notificationQuote.equalsIgnoreCase("Daily summary available")
                                        && notification.deviceName != null
                                        && (!notification.deviceName.isEmpty())
                        );

                        if (!bNotificationQuote) {

                            // customTitle is always null here, because the earlier branch took
                            // every message with a custom title. The test therefore asks whether
                            // registrationId and deviceName are both present. Messages lacking
                            // either one go to the non-device handling.
                            final boolean bCommand = notification.customTitle != null
                                    ||
                                    (notification.registrationId != null && notification.deviceName != null)
                                    ;

                            if (!bCommand) {
                                // Type 8001 refreshes active purchases through the helper's
                                // session cache. When the profile repository reports active,
                                // AnalyticsEvent(10, 0) is posted on the default EventBus;
                                // otherwise a plan-changed flag is written to the helper's
                                // preference holder.
                                if (notification.alertType == 8001) {
                                    hubbleNotificationHelper.mSessionCache.queryActivePurchases();

                                    if (hubbleNotificationHelper.profileRepository.isActive) {
                                        EventBus.getDefault().post(new AnalyticsEvent(10, 0));
                                    } else {
                                        WrappedSharedPreferences    prefsHolder;
                                        prefsHolder = hubbleNotificationHelper.mPrefsHolder;
                                        // The put goes to the delegate editor and takes effect
                                        // only with the commit that follows.
                                        prefsHolder.editor.delegate.putBoolean("prefs_in_app_plan_changed", true);
                                        prefsHolder.editor.commit();
                                    }
                                } else if (notification.alertType == 0 || notification.alertType == 999999) {
                                    hubbleNotificationHelper.showGeneralNotification(notification);
                                }
                            } else {
                                final String deviceRegId = notification.registrationId;
                                final String deviceName = notification.deviceName;
                                boolean isCameraAvailableInAccount;

                                try {
                                    // The device counts as belonging to the account if either the
                                    // registration id or the name lookup finds a row.
                                    final boolean isCameraAvailableInAccount1 = hubbleNotificationHelper.mDeviceDao.getDeviceDataByRegId(deviceRegId) != null;
                                    final boolean isCameraAvailableInAccount2 = hubbleNotificationHelper.mDeviceDao.getDeviceDataByName(deviceName) != null;

                                    isCameraAvailableInAccount = (isCameraAvailableInAccount1 || isCameraAvailableInAccount2);

                                } catch (Exception ignore) {
                                    AppLogger.instance.error(Log.getStackTraceString(ignore));
                                    // Any lookup exception is logged and treated as not found, so
                                    // a DAO failure suppresses the device handling instead of
                                    // ending the callback with an exception.
                                    isCameraAvailableInAccount = false;
                                }

                                AppLogger.instance.debug("Checking isCameraAvailableInAccount: regId " + deviceRegId + ", name " + deviceName + ", isInAccount? " + isCameraAvailableInAccount);

                                // Device messages are acted on only for a known device, and only
                                // while profileRepository.isActive is false. Otherwise nothing in
                                // this block runs, though types 1 to 4 are still saved below.
                                if (isCameraAvailableInAccount && !hubbleNotificationHelper.profileRepository.isActive) {

                                    // The broadcast action is extra.remove_device, with the
                                    // registration id under extra.refresh_device_event. It is sent
                                    // for every device message that passes the check above, before
                                    // any type-specific handling.
                                    Intent intentNotify = new Intent("extra.remove_device");
                                    intentNotify.putExtra("extra.refresh_device_event", notification.registrationId);
                                    hubbleNotificationHelper.mContext.sendBroadcast(intentNotify);

                                    // Type 36 from a registration id with the prefix tested here
                                    // gets a summary notification at this point. The type chain
                                    // below then runs for it as well.
                                    if (notification.alertType == 36 && notification.registrationId.startsWith("010877")) {
                                        hubbleNotificationHelper.showSummaryNotification(notification);
                                    }

                                    if (notification.alertType == 0
                                            || notification.alertType == 999999) {

                                        // Show General Message.
                                        final String title         = hubbleNotificationHelper.getTitle(notification);
                                        // Both the title and the body come from the helper rather
                                        // than from raw payload fields.
                                        final String bigText       = hubbleNotificationHelper.getNotificationText(notification);
                                        final String largeImageURI = notification.imageUrl;

                                        // Posted on general_hubble_id with the helper's header
                                        // icon always set. The big-text style is replaced only if
                                        // the image downloads.
                                        final NotificationCompat.Builder notificationBuilder =
                                                new NotificationCompat.Builder(hubbleNotificationHelper.mContext, "general_hubble_id")
                                                        .setSmallIcon(R.drawable.ic_stat_notification)
                                                        .setContentTitle(title)
                                                        .setColor(hubbleNotificationHelper.getColor())
                                                        .setContentText(bigText)
                                                        .setLargeIcon(hubbleNotificationHelper.getHeaderIcon());

                                        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(bigText));

                                        if (largeImageURI != null) {
                                            final Bitmap zoomedInBitmap = HubbleNotificationHelper.downloadBitmap(largeImageURI, false);
                                            if (zoomedInBitmap != null) {
                                                final NotificationCompat.BigPictureStyle notificationStyle =
                                                        new NotificationCompat.BigPictureStyle()
                                                                .bigPicture(zoomedInBitmap)
                                                                .setBigContentTitle(title)
                                                                .setSummaryText(bigText);

                                                WearableNotificationHelper.applyWearableHint(true, notificationBuilder.setStyle(notificationStyle));
                                            }
                                        }

                                        // The tap opens MainActivity as a launcher intent with no
                                        // extras. Request code 3 keeps this PendingIntent separate
                                        // from the request-code-1000 intents of the CRM and 888888
                                        // paths.
                                        Intent mainIntent =
                                                Intent.makeMainActivity(
                                                        new ComponentName(hubbleNotificationHelper.mContext,
                                                                MainActivity.class));

                                        // Assign the PendingIntent to the click in the notification.
                                        final int flags = Build.VERSION.SDK_INT >= 23
                                                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                                : PendingIntent.FLAG_UPDATE_CURRENT;
                                        PendingIntent contentIntent = PendingIntent.getActivity(hubbleNotificationHelper.mContext, 3, mainIntent, flags);
                                        notificationBuilder.setContentIntent(contentIntent);

                                        notificationBuilder.setAutoCancel(true);

                                        // Id 3 is shared with the custom-title branch, so either
                                        // notification replaces the other.
                                        hubbleNotificationHelper.notificationManager.notify(3, notificationBuilder.build());

                                    } else if (notification.alertType == 4) {
                                        // The device is looked up by macAddress. The plan counts
                                        // as free unless the device, its plan id and the matching
                                        // plan info are all found. Example: device found but no
                                        // stored plan info gives isFreePlan true.
                                        final DeviceList.DeviceData deviceData =
                                                hubbleNotificationHelper.mDeviceDao.getDeviceDataByRegIdOrMac(notification.macAddress);
                                        SubscriptionPlanInfo subscriptionPlanInfo;
                                        final boolean isFreePlan;
                                        if (deviceData != null
                                                && deviceData.getPlanId() != null
                                                && (subscriptionPlanInfo = hubbleNotificationHelper.mSubscriptionDao.getSubscriptionPlanInfo(deviceData.getPlanId()))
                                                != null) {
                                            // Only when every lookup succeeds does PlanTypes
                                            // decide from the plan's type.
                                            isFreePlan = PlanTypes.isFree(subscriptionPlanInfo.getSubPlanType());
                                        } else {
                                            isFreePlan = true;
                                        }

                                        final String alertData = notification.alertData;
                                        // The tap goes to eventsFragment with launch_destination
                                        // 3, plus the event id, registration id and free-plan flag
                                        // as arguments.
                                        Bundle eventArgs = new Bundle();
                                        eventArgs.putInt("com.jalbebex.care.launch_destination", 3);
                                        eventArgs.putString("com.jalbebex.care.event_id", notification.eventId);
                                        eventArgs.putString("com.jalbebex.care.reg_id", notification.registrationId);
                                        eventArgs.putBoolean("com.jalbebex.care.is_free_plan", isFreePlan);
                                        PendingIntent eventsIntent = PendingIntentFactory.createPendingIntent2(new NavDeepLinkBuilder(hubbleNotificationHelper.mContext),
                                                MainActivity.class, R.navigation.monitor_navigation_graph,
                                                R.id.eventsFragment, eventArgs);
                                        try {
                                            // Builds a rich notification from the event tap intent
                                            // and the raw alertData. Any exception from building,
                                            // the audio lookup or posting is logged, and nothing
                                            // is shown.
                                            Notification alertNotification = hubbleNotificationHelper.buildRichNotification(notification, eventsIntent, alertData);
                                            AudioManager audioManager = (AudioManager) hubbleNotificationHelper.mContext.getApplicationContext()
                                                    .getSystemService(Context.AUDIO_SERVICE);
                                            // Vibrate unless a call is in progress
                                            if (!(audioManager != null && audioManager.getMode() == AudioManager.MODE_IN_CALL)) {
                                                // Adds vibration to the built notification's
                                                // defaults. It is left out only when the audio mode
                                                // reports a call in progress; a missing AudioManager
                                                // counts as no call.
                                                alertNotification.defaults |= Notification.DEFAULT_VIBRATE;
                                            }
                                            // Every type 4 alert uses id 5, so only one is shown
                                            // at a time. The previous one is cancelled before the
                                            // new one is posted.
                                            hubbleNotificationHelper.notificationManager.cancel(5);
                                            hubbleNotificationHelper.notificationManager.notify(5, alertNotification);
                                        } catch (Exception ignored) {
                                            AppLogger.instance.error(Log.getStackTraceString(ignored));
                                        }
                                    } else if (notification.alertType == 54) {
                                        // Types 54 and 55 both go to the helper's media
                                        // notification.
                                        hubbleNotificationHelper.showMediaNotification(notification);
                                    } else if (notification.alertType == 55) {
                                        hubbleNotificationHelper.showMediaNotification(notification);
                                    } else if (notification.alertType == 23) {
                                        // Sensor pairing results are broadcast, not shown. The id
                                        // sent under extra.registration_id comes from eventValue,
                                        // not from registrationId; type 24 does the same with the
                                        // not-paired action.
                                        Intent intentCvr = new Intent("broadcast.sensor_pair_event");
                                        intentCvr.putExtra("extra.registration_id", notification.eventValue);
                                        hubbleNotificationHelper.mContext.sendBroadcast(intentCvr);
                                    } else if (notification.alertType == 24) {
                                        Intent intentCvr = new Intent("broadcast.sensor_not_pair_event");
                                        intentCvr.putExtra("extra.registration_id", notification.eventValue);
                                        hubbleNotificationHelper.mContext.sendBroadcast(intentCvr);
                                    } else {
                                        // Any other device type falls through to the helper's
                                        // summary notification.
                                        hubbleNotificationHelper.showSummaryNotification(notification);
                                    }
                                }
                            }
                        }
                    }

                    // Save the push alerts to DB
                    if (notification.alertType >= 1 && notification.alertType <= 4) {

                        // Runs after whichever branch handled the message, for types 1 to 4 only.
                        // It runs even when nothing was shown, for example for an unknown device
                        // or a daily-summary subject. The row is filled from the parsed fields and
                        // inserted through the helper's event DAO.
                        DeviceEventList.Events mDeviceEvents = new DeviceEventList.Events();
                        mDeviceEvents.setId(notification.id);
                        mDeviceEvents.setAlertType(notification.alertType);
                        mDeviceEvents.setEventValue(notification.eventValue);
                        mDeviceEvents.setEventTime(notification.eventTime);
                        mDeviceEvents.setDeviceRegistrationID(notification.registrationId);
                        mDeviceEvents.setDefaultSnap(notification.defaultSnap);

                        hubbleNotificationHelper.mEventDao.insert(mDeviceEvents);

                        if (notification.alertType == 4) {
                            // Type 4 additionally posts AnalyticsEvent(8196, registrationId,
                            // eventId) on the default EventBus once the row is inserted.
                            EventBus.getDefault().post(new AnalyticsEvent(8196, notification.registrationId, notification.eventId));
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers a refreshed push token with the backend only when a stored session exists. Without
     * one, the token is not sent there, but the tracker refresh below still runs.
     */
    @Override
    public void onNewToken(final String newToken) {
        final UserSessionInfo userSessionInfo = accountDao.getUserSessionInfo();
        if (userSessionInfo != null && userSessionInfo.getUserSessionInfo() != null) {
            // The session's auth token is sent as the session id together with the new push token.
            final String sessionId = userSessionInfo.getUserSessionInfo().getAuthToken();
            accountRepository.enableNotification(newToken, sessionId);
        }

        // Throws if the tracker singleton is missing, in which case handleTokenRefresh is never
        // reached.
        Objects.requireNonNull(EventTracker.getInstance());
        // Lets the Iterable SDK pick up the new token as well.
        IterableFirebaseMessagingService.handleTokenRefresh();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate and before any message or token callback, because
        // every @Inject field above stays null until it has run.
        AndroidInjection.inject(this);
        super.onCreate();
    }
}
