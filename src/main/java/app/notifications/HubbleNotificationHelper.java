/*
 * Builds and posts the app's device, media and general notifications through
 * NotificationManagerCompat, drawing on injected preferences, DAOs, remote config and analytics.
 * getNotificationText turns a numeric alert type into localized text and is shared by
 * buildRichNotification and showSummaryNotification; for type 4 it also logs analytics and keeps a
 * list of event codes in user preferences. showSummaryNotification posts a group summary under a
 * fixed id, plus a grouped notification whose id comes from the registration id and is saved in
 * preferences. showGeneralNotification combines getTitle and getFormattedMessage, and
 * getFormattedMessage can start a sync. Image fetches in downloadBitmap block the calling thread
 * on network I/O.
 */
package app.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavDeepLinkBuilder;

import app.config.DeepLinks;
import app.config.PermissionUtils;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import logging.AppLogger;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.sync.SyncServiceStarter;
import analytics.AnalyticsEvents;
import subscription.BillingManager;

import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.notifications.HubbleNotification;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.DeviceDao;
import com.jalbebex.sdk.model.db.EventDao;
import com.jalbebex.sdk.model.db.SubscriptionDao;
import com.jalbebex.sdk.model.db.UserProfileDao;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Implements the overridden hooks of BaseNotificationHelper (rich notification, header icon, alert
 * text) and adds show methods that post notifications directly through notificationManager.
 */
public class HubbleNotificationHelper extends BaseNotificationHelper {

    /**
     * Source of resources, strings, colors, notification builders and pending intents in every
     * method.
     */
    public Context mContext;

    /**
     * User preferences: holds the comma-separated feedback event codes and the last wearable
     * notification id, both written through editorWrapper and then committed.
     */
    public UserPreferences mPrefsHolder;

    public DeviceDao mDeviceDao;

    /**
     * App settings: read only for the rich-notification toggle in buildRichNotification.
     */
    public AppPreferences mSettingsHolder;

    public SubscriptionState profileRepository;

    /**
     * Receives the type-4 analytics event in getNotificationText.
     */
    public AnalyticsEvents mAnalyticsTracker;

    /**
     * Supplies sz_feedback_time, the feedback window used in getNotificationText.
     */
    public RemoteConfigReader mRemoteConfig;

    private static final long REMOVE_USER_EVENT_TIME = TimeUnit.MINUTES.toMillis(5);

    private static final long FIVE_MIN = TimeUnit.MINUTES.toMillis(10);

    private static final long TEN_MIN = TimeUnit.MINUTES.toMillis(15);

    private static final long FIFTH_MIN = TimeUnit.MINUTES.toMillis(30);

    private static final long ONE_HOUR = TimeUnit.HOURS.toMillis(1);

    private static final long THREE_HOUR = TimeUnit.HOURS.toMillis(3);

    /**
     * Created from mContext in the constructor; every show method posts through it.
     */
    public NotificationManagerCompat notificationManager;

    public EventDao mEventDao;

    public UserProfileDao mUserProfileDao;

    public SubscriptionDao mSubscriptionDao;

    public BillingManager mSessionCache;



    /**
     * Injected constructor; notificationManager is derived from the context here, so the context
     * must be usable at injection time.
     */
    @Inject
    public HubbleNotificationHelper(Context context,
                                    UserPreferences prefsHolder,
                                    AppPreferences settingsHolder,
                                    DeviceDao deviceDao,
                                    SubscriptionState profileRepository,
                                    AnalyticsEvents analyticsTracker,
                                    RemoteConfigReader remoteConfig,
                                    SubscriptionDao subscriptionDao,
                                    EventDao eventDao, UserProfileDao userProfileDao,
                                    BillingManager sessionCache) {
        this.mContext = context;
        notificationManager = NotificationManagerCompat.from(mContext);
        this.mPrefsHolder = prefsHolder;
        this.mDeviceDao = deviceDao;
        this.mSettingsHolder = settingsHolder;
        this.profileRepository = profileRepository;
        this.mAnalyticsTracker = analyticsTracker;
        this.mRemoteConfig = remoteConfig;
        this.mSubscriptionDao = subscriptionDao;
        this.mEventDao = eventDao;
        this.mUserProfileDao = userProfileDao;
        this.mSessionCache = sessionCache;
    }

    /**
     * Fetches the image twice: the first request only reads its bounds to pick a power-of-two
     * sample size, the second decodes the pixels with that size. Returns null for a null or empty
     * URL, on any exception, or when decoding yields no bitmap, so callers must null-check.
     */
    public static Bitmap downloadBitmap(String url, boolean scale) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        try {
            URL urlImage = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) urlImage.openConnection();
            // Stays 1 unless scale is true, so an unscaled call decodes at full size.
            int scaleFactor = 1;
            conn.setDoInput(true);
            conn.connect();
            InputStream input = conn.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decode fills outHeight without allocating pixels but consumes the
            // stream, which is why a second connection is opened below.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, options);
            input.close();
            if (scale) {
                // Calculate inSampleSize
                int targetHeight = 200;
                // Images at or under 200 px high keep scaleFactor 1.
                if (options.outHeight > targetHeight) {
                    // Double the sample size until the scaled height is at most the target height
                    while ((options.outHeight / scaleFactor) > targetHeight) {
                        // For an image 1000 px high: 1000/1, 1000/2=500, 1000/4=250 are all over
                        // 200, 1000/8=125 is not, so the loop stops at 8 and the bitmap is about
                        // 125 px high.
                        scaleFactor *= 2;
                    }
                }
            }
            options.inSampleSize = scaleFactor;
            // The first connection is no longer needed once the bounds are known.
            conn.disconnect();
            // Decode bitmap with inSampleSize set and download
            HttpURLConnection conn2 = (HttpURLConnection) urlImage.openConnection();
            InputStream input2 = conn2.getInputStream();
            // Must be reset, otherwise the second decode would again return only bounds and no
            // bitmap.
            options.inJustDecodeBounds = false;
            try {
                return BitmapFactory.decodeStream(input2, null, options);
            } finally {
                // Released in finally so the stream and connection close even when decoding
                // throws; the outer catch then turns that exception into null.
                input2.close();
                conn2.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds, without posting, the notification for a device alert: the title is the device name
     * and the text comes from getNotificationText. A big picture is added only when a URL is
     * given, skipBigPicture is false, rich notifications are enabled and the download succeeds; in
     * every other case a plain notification results.
     */
    @Override
    public final Notification buildRichNotification(HubbleNotification hubbleNotification, PendingIntent pendingIntent, String URL) {
        String title = hubbleNotification.deviceName;
        String message = getNotificationText(hubbleNotification);
        // A missing preference counts as enabled.
        boolean enableRichNotification = mSettingsHolder.sharedPreferences.getBoolean("prefs.enable_rich_notification", true);

        // Uses the device channel id; on Android O and later the notification is shown only if a
        // channel with this id exists.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, "device_hubble_id");
        notificationBuilder.setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setTicker(message + " on " + title)
                .setColor(getColor())
                .setOnlyAlertOnce(true);
        if (URL != null && !hubbleNotification.skipBigPicture && enableRichNotification) {
            // Scaled download, so the picture is decoded at most 200 px high.
            Bitmap remote_picture = downloadBitmap(URL, true);
            if (remote_picture != null) {
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(remote_picture)
                        .setBigContentTitle(title)
                        .setSummaryText(message));
            }
        }
        // Title and text apply to the collapsed layout in both cases; the big picture's own title
        // and summary show only when expanded.
        notificationBuilder.setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent);
        return notificationBuilder.build();
    }

    /**
     * Decodes the drawable on each call; used as the large icon of the summary notification.
     */
    @Override
    public final Bitmap getHeaderIcon() {
        return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_notification_header_icon);
    }

    /**
     * Maps alertType to a localized message, with the generic alert string for any unlisted type.
     * Types 2 and 3 add the event value as a temperature in the account's scale, type 4 parses a
     * level and may log analytics and store a feedback code before asking PermissionUtils for the
     * text, and types 82 and 83 pass the event value into the string.
     */
    @Override
    public final String getNotificationText(HubbleNotification message) {
        String msg = mContext.getString(R.string.alert);
        int eventType = message.alertType;
        if (eventType == 1) {
            msg = mContext.getString(R.string.sound_detected);
        } else if (eventType == 2) {
            // Profiles are read from the DAO on every call; the event value is treated as Celsius
            // and converted only when the account does not use Celsius.
            boolean useScaleCelsius = usesCelsius();
            String tempCelsius = message.eventValue;
            if (tempCelsius != null && tempCelsius.length() > 0) {
                // With eventValue "30" and a Celsius account the text is "30" plus the celsius
                // suffix; otherwise PermissionUtils.toFahrenheit converts the value first and the
                // fahrenheit suffix is added.
                String temperature = useScaleCelsius ? tempCelsius.concat(mContext.getResources().getString(R.string.celsius)) :
                        PermissionUtils.toFahrenheit(tempCelsius).concat(mContext.getResources().getString(R.string.fahrenheit));
                msg = String.format(mContext.getString(R.string.temperature_to_high_with_temp), temperature);
            } else {
                // Null or empty value: the message without a number is used.
                msg = mContext.getString(R.string.temperature_to_high);
            }
        } else if (eventType == 3) {
            // Same steps as type 2, but with the too-low strings.
            boolean useScaleCelsius = usesCelsius();
            String tempCelsius = message.eventValue;
            if (tempCelsius != null && tempCelsius.length() > 0) {
                String temperature = useScaleCelsius ? tempCelsius.concat(mContext.getResources().getString(R.string.celsius)) :
                        PermissionUtils.toFahrenheit(tempCelsius).concat(mContext.getResources().getString(R.string.fahrenheit));
                msg = String.format(mContext.getString(R.string.temperature_to_low_with_temp), temperature);
            } else {
                msg = mContext.getString(R.string.temperature_to_low);
            }
        } else if (eventType == 4) {
            // Level defaults to 0 and extra to an empty string, so getEvriVoMessage never receives
            // a null text.
            int mSZLevel = 0;String mSZMsg = message.extra != null?message.extra:"";
            try {
                try {
                    // A null or non-numeric eventValue throws NumberFormatException and leaves
                    // level 0, which skips the analytics block below.
                    mSZLevel = Integer.parseInt(message.eventValue);
                } catch (NumberFormatException e) {
                    AppLogger.logger.e(Log.getStackTraceString(e));
                    mSZLevel = 0;
                }
                // Only levels 2 to 32 inclusive log analytics and feedback codes; the message
                // below is built for every level.
                if (mSZLevel >= 2 && mSZLevel <= 32) {
                    try {
                        // Any DAO, time or parse failure in this block is logged and ignored, so
                        // the notification text is still produced.
                        DeviceList.DeviceData deviceData = mDeviceDao.getDeviceDataByRegId(message.registrationId);
                        String device_name = PermissionUtils.getModelName(message.registrationId);
                        String schedule_id = message.eventCode;
                        if (deviceData != null) {
                            // Event time is computed in the device's time zone; -1 means it could
                            // not be found and skips analytics and feedback.
                            long startTime = message.getEventTime(deviceData.getTimeZone());
                            String deviceVersion = deviceData.getFirmwareVersion();
                            String macAddress = deviceData.getMacAddress();
                            if (startTime != -1) {
                                // The third argument is the delay in milliseconds from the event
                                // to now, both as epoch millis.
                                mAnalyticsTracker.logEvriVo(device_name, deviceVersion, DateTime.now(DateTimeZone.UTC).getMillis() - startTime, mSZLevel, macAddress, schedule_id, deviceData.getPlanId());
                                // The config value is added to an epoch-millis time, so it is read
                                // as milliseconds; a non-numeric value throws and the catch below
                                // skips the feedback record.
                                long feedback_time = Long.valueOf(mRemoteConfig.getString("sz_feedback_time"));
                                // Codes are stored only inside the feedback window; with startTime
                                // 1,000,000 and a window of 600,000 a code is stored while the
                                // clock is below 1,600,000.
                                if (System.currentTimeMillis() < startTime + feedback_time) {
                                    if (mPrefsHolder.sharedPreferences.contains("sz_event_code_feedback")) {
                                        String scheduleCodes = mPrefsHolder.sharedPreferences.getString("sz_event_code_feedback", "");
                                        String[] source = scheduleCodes.split(",");
                                        // The list is trimmed only past 100 codes, down to its
                                        // first 50; with 101 stored codes, 50 are kept and the new
                                        // code is prepended, giving 51.
                                        if (source.length > 100) {
                                            try {
                                                scheduleCodes = TextUtils.join(",", Arrays.copyOfRange(source, 0, 50));
                                            } catch (Exception e) {
                                                AppLogger.logger.e(Log.getStackTraceString(e));
                                            }
                                        }
                                        // The new code goes first, so the list stays newest-first
                                        // and trimming keeps the most recent codes.
                                        schedule_id = schedule_id.concat(",") + scheduleCodes;
                                    }
                                    // Written even when no list exists yet, so the first code
                                    // becomes a one-entry list.
                                    mPrefsHolder.editorWrapper.editor.putString("sz_event_code_feedback", schedule_id);
                                    mPrefsHolder.editorWrapper.commit();
                                }
                            }
                        }
                    } catch (Exception e) {
                        AppLogger.logger.e(Log.getStackTraceString(e));
                    }
                }
            } catch (Exception e) {
                AppLogger.logger.e(Log.getStackTraceString(e));
            }
            // Runs for every type-4 alert, even when parsing failed; a null result falls back to
            // the motion string.
            msg = PermissionUtils.getEvriVoMessage(mContext, mSZLevel, mSZMsg);
            if (msg == null) {
                msg = mContext.getString(R.string.motion_detected);
            }
        } else if (eventType == 21) {
            msg = mContext.getString(R.string.sensor_motion_detected);
        } else if (eventType == 22) {
            msg = mContext.getString(R.string.sensor_presence_detected);
        } else if (eventType == 28) {
            msg = mContext.getString(R.string.sensor_left_detected);
        } else if (eventType == 23) {
            msg = mContext.getString(R.string.sensor_paired_event);
        } else if (eventType == 0) {
            msg = mContext.getString(R.string.info);
        } else if (eventType == 999999) {
            // Types 0 and 999999 share the info string.
            msg = mContext.getString(R.string.info);
        } else if (eventType == 31) {
            // Types 31, 27 and 16 all use the battery string.
            msg = mContext.getString(R.string.battery);
        } else if (eventType == 29) {
            msg = mContext.getString(R.string.open_door);
        } else if (eventType == 30) {
            msg = mContext.getString(R.string.close_door);
        } else if (eventType == 27) {
            msg = mContext.getString(R.string.battery);
        } else if (eventType == 16) {
            msg = mContext.getString(R.string.battery);
        } else if (eventType == 35) {
            msg = mContext.getString(R.string.baby_smile_detection);
        } else if (eventType == 36) {
            msg = mContext.getString(R.string.baby_sleeping_care);
        } else if (eventType == 69) {
            msg = mContext.getString(R.string.people_movement_detected);
        } else if (eventType == 70) {
            msg = mContext.getString(R.string.object_movement_detected);
        }  else if (eventType == 71) {
            msg = mContext.getString(R.string.low_memory_space_detected);
        } else if (eventType == 72) {
            msg = mContext.getString(R.string.overheated_device);
        } else if (eventType == 73) {
            msg = mContext.getString(R.string.shutdown_device);
        } else if (eventType == 57) {
            msg = mContext.getString(R.string.high_humidity_detected);
        }  else if (eventType == 59) {
            msg = mContext.getString(R.string.low_humidity_detected);
        } else if (eventType == 81) {
            msg = mContext.getString(R.string.human_detect_event_on);
        }  else if (eventType == 82) {
            // The event value is passed as the only format argument; type 83 below does the same.
            msg = String.format(mContext.getString(R.string.known_face_detect_event_on),
                    message.eventValue);
        }  else if (eventType == 83) {
            msg = String.format(mContext.getString(R.string.unknown_face_detect_event_on),
                    message.eventValue);
        }
        else if (eventType == 67) {
            msg = mContext.getString(R.string.baby_is_not_detected);
        }

        // For types 22 and 28 the chosen string is used as a format and receives formatArg; every
        // other message is returned unformatted, so a percent sign in it is not parsed.
        boolean sensor = (eventType == 28 ||
                eventType == 22);

        return sensor ? String.format(msg, message.formatArg) : msg;
    }

    /**
     * Falls back from displayName to deviceName to the app name, so the result is never null; an
     * empty string is not treated as missing.
     */
    public final String getTitle(HubbleNotification message) {
        String title = message.displayName;
        if (title == null) {
            title = message.deviceName;
        }
        if (title == null) {
            title = mContext.getString(R.string.app_brand_application_name);
        }
        return title;
    }

    /**
     * Accent color for every notification built here.
     */
    public final int getColor() {
        return ContextCompat.getColor(mContext, R.color.colorPrimary);
    }

    /**
     * Returns true (Celsius) unless the first profile whose settings contain IS_ACCOUNT_PROFILE
     * has an account_settings_temperature value other than "1", compared ignoring case. No
     * profiles, no account profile or no temperature key all give Celsius.
     */
    public final boolean usesCelsius() {
        List<ProfileRegistrationResponse> mProfileList = mUserProfileDao.getAllUserRegisterProfile();
        ProfileRegistrationResponse mProfileData = null;
        if (mProfileList != null && mProfileList.size() > 0) {
            for (ProfileRegistrationResponse profile : mProfileList) {
                if (profile != null && profile.getProfileSettings() != null
                        && profile.getProfileSettings().containsKey("IS_ACCOUNT_PROFILE")) {
                    // Only the first matching profile is used.
                    mProfileData = profile;
                    break;
                }
            }
            if (mProfileData != null) {
                HashMap<String, String> settings = mProfileData.getProfileSettings();
                if (settings == null) {
                    return true;
                }
                if (settings.containsKey("account_settings_temperature")) {
                    return settings.get("account_settings_temperature").equalsIgnoreCase("1");
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }

    }

    /**
     * Posts two notifications for one alert: a group summary with default sound and vibration
     * under the fixed id 4, and a grouped notification on the general channel whose id is derived
     * from the registration id. Both open the events screen through the same pending intent.
     */
    public final void showSummaryNotification(HubbleNotification hubbleNotification) {

        // Arguments for the events destination: launch destination 3 and the device's regId.
        Bundle bundle = new Bundle(); bundle.putInt("com.jalbebex.care.launch_destination", 3);
        bundle.putString("com.jalbebex.care.reg_id", hubbleNotification.registrationId);

        NavDeepLinkBuilder builder = new NavDeepLinkBuilder(mContext);
          // The pending intent targets MainActivity, the monitor graph and the events fragment
          // with these arguments.
          PendingIntent contentIntent = PendingIntentFactory.createPendingIntent2(builder, MainActivity.class, R.navigation.monitor_navigation_graph, R.id.eventsFragment, bundle);


        // Built without a channel id, so the channel is set below only on O and later, where one
        // is required.
        NotificationCompat.Builder builder1 = new NotificationCompat.Builder(mContext);
        builder1.setSmallIcon(R.drawable.ic_stat_notification)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setColor(getColor())
                .setDeleteIntent(null)
                .setLargeIcon(getHeaderIcon())
                .setOnlyAlertOnce(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder1.setChannelId("device_hubble_id");
        }
        String notificationText = getNotificationText(hubbleNotification);
        builder1.setAutoCancel(true)
                .setContentTitle(hubbleNotification.deviceName)
                .setContentText(notificationText)
                .setGroupSummary(true);

            // Same group key as the per-device notification below, so the system nests that
            // notification under this summary.
            builder1.setGroup("Hubble");

        try {
            Notification phoneNotification = builder1.build();
            // Default sound and vibration are ORed into the built notification; on O and later the
            // channel's settings decide what actually plays.
            phoneNotification.defaults |= (Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            // Fixed id 4, so each new summary replaces the previous one.
            notificationManager.notify(4, phoneNotification);
        } catch (Exception e) {
            // A build or notify failure is only logged; the per-device notification is still
            // posted.
            AppLogger.logger.e(Log.getStackTraceString(e));
        }


        // Same text and intent as the summary, but on the general channel and with no default
        // sound or vibration added.
        NotificationCompat.Builder mBuilderWear = new NotificationCompat.Builder(mContext, "general_hubble_id")
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setAutoCancel(true)
                .setContentTitle(hubbleNotification.deviceName)
                .setContentText(notificationText)
                .setContentIntent(contentIntent)
                .setColor(getColor())
                .setGroup("Hubble")
                .setDeleteIntent(null)
                .setOnlyAlertOnce(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilderWear.setChannelId("general_hubble_id");
        }
        Notification wearNotification = mBuilderWear.build();
        String id;
        if (hubbleNotification.registrationId != null){
            // The notification id comes from the regId digits. For example, "AB12-3456789" gives
            // "123456789", then key "56789", then id 56789. The same digit tail always gives the
            // same id, so a newer notification for that device replaces the older one. A null
            // regId, or one with fewer than five digits, falls back to the fixed digits, which
            // gives id 56789.
            id = hubbleNotification.registrationId.replaceAll("\\D+","");
        }else {
            id = "123456789";
        }
        if (id.length() < 5) {
            id = "123456789";
        }
        String key = id.substring(id.length() - 5);
        // Five digits are at most 99999 and always fit in an int; the stored id replaces any
        // earlier value.
        mPrefsHolder.editorWrapper.editor.putInt("prefs.wearable_notification_key", Integer.valueOf(key));
        mPrefsHolder.editorWrapper.commit();
        notificationManager.notify(Integer.valueOf(key), wearNotification);


    }

    /**
     * Posts the result of a media action for types 54 and 55, reading eventValue as
     * "status;name;..." with at least three parts. Status "0" picks the success strings and any
     * other status the failure strings; for example type 54 with "0;clip.mp4;x" gives the download
     * success text naming clip.mp4 and the device. Any other type, or a value without ';' or with
     * fewer parts, posts nothing.
     */
    public final void showMediaNotification(HubbleNotification hubbleNotification) {
        int eventType = hubbleNotification.alertType;
        String value = hubbleNotification.eventValue;
        String title = "";
        String message = "";
        if (value.contains(";")) {
            String[] res = value.split(";");
            // Requires at least three parts though only parts 0 and 1 are read, so "0;clip" posts
            // nothing.
            if (res.length > 2) {
                String mediaName = res[1];
                if ("0".equals(res[0])) {
                    if (eventType == 54) {
                        title = mContext.getString(R.string.media_download);
                        message = mContext.getString(R.string.download_media_success, mediaName, hubbleNotification.deviceName);
                    } else if (eventType == 55) {
                        title = mContext.getString(R.string.media_delete);
                        message = mContext.getString(R.string.delete_media_success, mediaName, hubbleNotification.deviceName);
                    }
                } else {
                    if (eventType == 54) {
                        title = mContext.getString(R.string.media_download);
                        message = mContext.getString(R.string.download_media_fail, mediaName, hubbleNotification.deviceName);
                    } else if (eventType == 55) {
                        title = mContext.getString(R.string.media_delete);
                        message = mContext.getString(R.string.delete_media_failure, mediaName, hubbleNotification.deviceName);
                    }
                }
            }
        }

        // An empty title means no case matched, so nothing is posted.
        if (!"".equals(title)) {
            try {
                // Tapping opens the devices screen in MainActivity.
                PendingIntent contentIntentForward = new NavDeepLinkBuilder(mContext)
                        .setComponentName(MainActivity.class)
                        .setGraph(R.navigation.monitor_navigation_graph)
                        .setDestination(R.id.devicesFragment)
                        .createPendingIntent();
                Notification notification = new NotificationCompat.Builder(mContext,
                        "device_hubble_id")
                        .setSmallIcon(R.drawable.ic_stat_notification)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setColor(getColor())
                        .setContentIntent(contentIntentForward)
                        .setAutoCancel(true).build();
                // Fixed id 9, so a newer media result replaces the previous one.
                notificationManager.notify(9, notification);
            } catch (Exception e) {
                AppLogger.logger.e(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Posts a text notification, optionally with a full-size image, under the fixed id 3. With a
     * target URL it opens that URL through ACTION_VIEW; without one it opens StartActivity.
     */
    public final void showGeneralNotification(HubbleNotification hubbleNotification) {
        String title = getTitle(hubbleNotification);
        String message = getFormattedMessage(hubbleNotification);
        String targetUrl = hubbleNotification.url;
        String imageUrl = hubbleNotification.imageUrl;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, "device_hubble_id");
        mBuilder.setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(title)
                .setColor(getColor())
                .setContentText(message)
                .setOnlyAlertOnce(true);
        // Big text is the default expanded style; a downloaded image replaces it.
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        if (imageUrl != null) {
            // Unscaled download, so the image keeps its full resolution.
            Bitmap remote_picture = downloadBitmap(imageUrl, false);
            if (remote_picture != null) {
                mBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(remote_picture)
                        .setBigContentTitle(title)
                        .setSummaryText(message));
            }
        }
        PendingIntent pendingIntent = null;
        if (targetUrl != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
            String promoDeepLink = DeepLinks.getPromoDeepLink(Uri.parse(targetUrl));

            if (promoDeepLink != null) {
                // Limits the view intent to the given package when DeepLinks finds a promo link,
                // so no other app can handle it.
                intent.setPackage("com.jalbebex.care");
            }

            int pendingIntentFlags;
            // FLAG_IMMUTABLE exists only from API 23 (M), so it is added only there; Android 12
            // and later require a mutability flag.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
            } else {
                pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            }
            pendingIntent =
                    PendingIntent.getActivity(mContext, 1000, intent, pendingIntentFlags);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setAutoCancel(true);
            // Id 3 is shared by both branches, so any general notification replaces the previous
            // one.
            notificationManager.notify(3, mBuilder.build());
        } else {
            int pendingIntentFlags;
            Intent startActivity = new Intent(mContext, StartActivity.class);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
            } else {
                pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            }
            pendingIntent = PendingIntent.getActivity(mContext, 1003, startActivity, pendingIntentFlags);
            mBuilder.setContentIntent(pendingIntent);
            notificationManager.notify(3, mBuilder.build());
        }
    }

    /**
     * Returns the raw message unless the type is one of seven trial or subscription types, in
     * which case a localized string is formatted with the device name and, where used, the expiry
     * text or plan name. The three subscription types also start a sync each time this runs. The
     * device name comes from the local device record if it is non-empty, else from the
     * notification, else a generic camera string.
     */
    public final String getFormattedMessage(HubbleNotification hubbleNotification) {
        DeviceList.DeviceData deviceData = null;
        try {
            String regId = hubbleNotification.registrationId;
            // Only 26-character regIds are looked up; other ids, and lookup failures, fall back to
            // the notification's own device name.
            if (regId != null && regId.length() == 26) {
                deviceData = mDeviceDao.getDeviceDataByRegId(hubbleNotification.registrationId);
            }
        } catch (Exception e) {

        }

        String message = hubbleNotification.message;
        String notificationType = hubbleNotification.type;
        String expiryDate = hubbleNotification.expiryText;
        String device = null;
        if (deviceData != null && !deviceData.getName().isEmpty()) {
            device = deviceData.getName();
        } else {
            device = hubbleNotification.deviceName != null ? hubbleNotification.deviceName : mContext.getString(R.string.your_camera);
        }

        String planName = hubbleNotification.planName;
        if (notificationType != null) {
            switch (notificationType) {
                case "free trial applied":
                    message = String.format(mContext.getString(R.string.free_trial_applied), device);
                    break;
                case "free trial available":
                    message = String.format(mContext.getString(R.string.free_trial_available), device);
                    break;
                case "free trial expiry pending":
                    message = String.format(mContext.getString(R.string.free_trial_expiry_pending), expiryDate, device);
                    break;
                case "subscription applied":
                    SyncServiceStarter.startSync(mContext);
                    message = String.format(mContext.getString(R.string.subscription_applied), planName, device);
                    break;
                case "subscription cancelled":
                    SyncServiceStarter.startSync(mContext);
                    message = String.format(mContext.getString(R.string.subscription_cancelled), planName, device);
                    break;
                case "subscription disabled":
                    SyncServiceStarter.startSync(mContext);
                    message = String.format(mContext.getString(R.string.subscription_disabled), planName, device);
                    break;
                case "free trial expired":
                    message = String.format(mContext.getString(R.string.free_trial_expired), device);
                    break;
            }
        }

        // A null or unknown type returns the notification's message unchanged, which may be null.
        return message;
    }
}
