/*
 * Static helpers shared by the tracker screens: child-age and epoch-second date maths, relative
 * "ago" and day labels, feeding amount conversions and rounding, profile image files, reminder
 * jobs and notifications keyed by profile id, and small UI helpers for snackbars, the progress
 * dialog and fragment swaps. Most methods are static and reach the application context through
 * AppContextHolder.context, so that holder must be set before they run. The shared static state is
 * the lazily built country list and map, plus one progress dialog that the show and dismiss
 * helpers replace and clear. An injected instance carries the content preferences that
 * checkBabyFacts reads to decide when to download fresh facts.
 */
package com.jalbebex.android.app.ui.norlera.util;

import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.support2.AppContextHolder;
import app.config2.AppConfig;
import app.faq.ContentPrefs;
import profile.ResourceTextAppender;
import app.image.BitmapLoader;
import app.util.LocaleUtils;
import logging.AppLogger;
import app.reminder.ReminderAlarm;
import app.reminder.ReminderAlarmFactory;
import app.prefs.UserPreferences;
import app.securestore.PlainPreferences;
import app.norlera.widget.FeedingWidgetScheduler;
import app.norlera.widget.WidgetHelper;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.notification.FeedingReceiver;
import com.jalbebex.android.app.ui.norlera.notification.FeedingTrackerJobService;
import com.jalbebex.android.app.ui.norlera.notification.SleepCancelReceiver;
import com.jalbebex.android.app.ui.norlera.notification.TrackerJobService;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.model.entity.MideNix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class NorleRaUtils {


    /**
     * Country display names with duplicates dropped, sorted case-insensitively; built by
     * loadCountries, which getCountryNames calls when this is null or empty.
     */
    public static ArrayList<String> countryNames;

    /**
     * Maps each name in countryNames to its locale's country code; only the first locale met for a
     * display name is recorded.
     */
    public static HashMap<String, String> countryCodes;

    /**
     * The single progress dialog in use; showProgressDialog overwrites it with a new dialog and
     * dismissProgressDialog sets it back to null.
     */
    public static Dialog mProgressDialog;


    public FeedingWidgetScheduler dataManager;
    public ContentPrefs appPrefs;

    /**
     * Keeps the widget scheduler and the content preferences for the instance methods;
     * checkBabyFacts and fetchBabyFacts both work through appPrefs.
     */
    @Inject
    public NorleRaUtils(PlainPreferences appSyncPrefs, FeedingWidgetScheduler appDataManager, ContentPrefs appPrefs) {
        this.dataManager = appDataManager;
        this.appPrefs = appPrefs;
    }


    /**
     * Returns null for a null date or a negative time, then delegates with two fresh UTC calendars
     * so the birth date and the current time are split into fields in the same zone.
     */
    public static ChildAge calculateAge(Date date, long currentUTCInSecondsSinceEpoch) {
        if (date != null && currentUTCInSecondsSinceEpoch >= 0) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            Calendar calendarCurrentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            return calculateAge(date, currentUTCInSecondsSinceEpoch, calendar, calendarCurrentDate);
        }
        return null;
    }

    /**
     * Splits both instants into calendar fields and subtracts years, months and days, borrowing a
     * year when the month difference is negative and a month when the day of month has not been
     * reached. The caller's calendars are overwritten, and date must be non-null because only the
     * time is checked here. Example: birth month 3 day 20, current month 5 day 10, three years
     * later: year 3, month 2; since 10 < 20 the current calendar steps back to month 4 (30 days),
     * month becomes 1 and day = 30 - 20 + 10 = 20, giving 3 years, 1 month, 20 days.
     */
    public static ChildAge calculateAge(Date date, long currentUTCInSecondsSinceEpoch, Calendar calendar, Calendar calendarCurrentDate) {

        if (currentUTCInSecondsSinceEpoch < 0) {
            return null;
        }

        int year = 0, month = 0, day = 0;
        calendar.setTimeInMillis(date.getTime());
        // The current time arrives in seconds, so it is scaled to milliseconds for the calendar.
        calendarCurrentDate.setTimeInMillis(currentUTCInSecondsSinceEpoch * 1000);

        year = calendarCurrentDate.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);

        int currentMonth = calendarCurrentDate.get(Calendar.MONTH) + 1;
        int birthMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDate = calendarCurrentDate.get(Calendar.DATE);
        int birthDate = calendar.get(Calendar.DATE);

        // A negative difference means this year's birthday month is still ahead, so a year is
        // borrowed and months are counted across the year end: birth month 11 and current month 2
        // give 12 - 11 + 2 = 3. In the same month with an earlier day, the year is borrowed here
        // and the day branch below turns month 0 into 11.
        month = currentMonth - birthMonth;
        if (month < 0) {
            year--;
            month = 12 - birthMonth + currentMonth;
        } else if (month == 0 && (currentDate < birthDate)) {
            year--;
        }

        // The day count is the plain difference when the current day of month is later than the
        // birth day.
        if (calendarCurrentDate.get(Calendar.DATE) > calendar.get(Calendar.DATE)) {
            day = calendarCurrentDate.get(Calendar.DATE) - calendar.get(Calendar.DATE);
        } else if (calendarCurrentDate.get(Calendar.DATE) < calendar.get(Calendar.DATE)) {
            int tempDate = calendarCurrentDate.get(Calendar.DATE);
            // Stepping back one month lets getActualMaximum return the length of the previous
            // month, which the borrowed days are counted against.
            calendarCurrentDate.add(Calendar.MONTH, -1);
            if (month == 0) {
                month = 11;
            } else {
                month--;
            }
            day = (calendarCurrentDate.getActualMaximum(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DATE)) + tempDate;
        } else {
            if (month == 12) {
                year++;
                month = 0;
            }
        }

        return new ChildAge(day, month, year);
    }

    /**
     * Parses yyyy-MM-dd and measures age up to now with default-zone calendars, not the UTC ones
     * the two-argument overload uses. Text that fails to parse yields null.
     */
    public static ChildAge calculateAgeFromBirthDate(String birthDateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        try {
            Date birthDate = dateFormat.parse(birthDateString);
            Calendar calendarCurrentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            long currentUTCInSecondsSinceEpoch = calendarCurrentDate.getTime().getTime() / 1000;
            if (birthDate != null && currentUTCInSecondsSinceEpoch >= 0) {
                return calculateAge(birthDate, currentUTCInSecondsSinceEpoch, Calendar.getInstance(), Calendar.getInstance());
            }
        } catch (ParseException e) {
        }
        return null;
    }

    /**
     * Hides the soft keyboard of the window that holds view, using the application context's input
     * method service; a null view does nothing.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager im = (InputMethodManager)
                AppContextHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (view != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns null for null or unparseable text, logging the parse message; a parsed value is
     * midnight of that day in the device's default time zone.
     */
    public static Date parseBirthDate(String birthDateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            if (birthDateString != null)
                return dateFormat.parse(birthDateString);
        } catch (ParseException e) {
            Log.e("", "" + e.getMessage());
        }
        return null;
    }

    /**
     * Takes epoch seconds; multiplying by 1000L widens to long before the product could overflow
     * an int. The output zone is whatever zone dateFormat carries, not the calendar's UTC.
     */
    public static String formatEpochSeconds(int epochSeconds, SimpleDateFormat dateFormat) {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        calendar.setTimeInMillis(epochSeconds * 1000L);

        return dateFormat.format(calendar.getTime());
    }

    /**
     * Compares now with midnight of the parsed day in the default zone, so today itself is not in
     * the future; text that fails to parse gives false.
     */
    public static boolean isFutureDate(String date) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date in = sd.parse(date);
            return System.currentTimeMillis() < in.getTime();
        } catch (ParseException e) {
        }
        return false;
    }

    /*To filter images that need to be downloaded via Baby list*/
    public static List<MideNix> filterUpdatedProfiles(UserPreferences preferenceStore, List<MideNix> mideNixList) {
        // Compares each profile's updatedAt with the value last recorded for its id in the
        // "profile_images_update" preference, a Gson-encoded map from id to updatedAt. New
        // profiles and profiles whose updatedAt changed are returned, and their new values are
        // merged into the map. Example: stored {A: t1}, list A with t1 and B with t2, returns [B]
        // and stores {A: t1, B: t2}. Entries for ids absent from the list stay in the map.
        List<MideNix> updateFilteredList = new ArrayList<>();
        Gson gson = new Gson();
        String profileList_Json;
        HashMap<UUID, String> myMap = new HashMap<UUID, String>();
        profileList_Json = preferenceStore.preferences.getString("profile_images_update", null);
        if (profileList_Json != null) {
            // The anonymous TypeToken keeps the generic type so Gson rebuilds the keys as UUIDs
            // instead of strings.
            Type type = new TypeToken<HashMap<UUID, String>>() {
            }.getType();
            myMap = gson.fromJson(profileList_Json, type);
        }

        for (MideNix mideNix : mideNixList) {
            if (myMap != null && myMap.containsKey(mideNix.getMideNixId())) {
                if (!myMap.get(mideNix.getMideNixId()).equals(mideNix.getUpdatedAt())) {
                    myMap.put(mideNix.getMideNixId(), mideNix.getUpdatedAt());
                    updateFilteredList.add(mideNix);
                }
            } else {
                myMap.put(mideNix.getMideNixId(), mideNix.getUpdatedAt());
                updateFilteredList.add(mideNix);
            }
        }

        // The merged map is committed before returning, so the profiles returned now count as
        // current on the next call whether or not their images were fetched.
        String json = gson.toJson(myMap);
        preferenceStore.editorHolder.editor.putString("profile_images_update", json);
        preferenceStore.editorHolder.commit();
        return updateFilteredList;
    }

    /**
     * Reads the file that saveProfileImage writes, using the same private directory and
     * <id>_profile.png name; the caller here treats a null result as having no saved image.
     */
    public static Bitmap loadProfileImage(String profileId) {
        Bitmap srcBitmap;
        ContextWrapper cw = new ContextWrapper(AppContextHolder.context);
        File directory = cw.getDir("internalImage", Context.MODE_PRIVATE);

        File myImageFile = new File(directory, profileId + "_profile" + ".png");
        srcBitmap = BitmapLoader.decodeSampledBitmap(myImageFile.getAbsolutePath());
        return srcBitmap;
    }

    /**
     * Takes a timestamp in milliseconds, unlike formatEpochSeconds; the output zone is the one set
     * on dateFormat.
     */
    public static String formatTimestamp(long timestamp, SimpleDateFormat dateFormat) {

        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * True only when a dialog exists and is currently showing.
     */
    public static boolean isProgressDialogShowing() {
        if (mProgressDialog == null || mProgressDialog != null && !mProgressDialog.isShowing())
            return false;
        return true;
    }

    /**
     * Reports connected only when an active network exists and that network says it is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The timestamp is in seconds and is compared with now in seconds; 0 is treated as unset and
     * returns false. Setting UTC on the calendar does not change getTimeInMillis, which is
     * zone-free.
     */
    public static boolean isPastTimestamp(long timestamp) {
        Calendar calendar = null;
        if (timestamp != 0) {
            calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

            long currentTimeInSecond = calendar.getTimeInMillis() / 1000;
            if (timestamp <= currentTimeInSecond) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Builds a custom sleep notification: the profile picture, or a fallback drawable, cropped to
     * a circle, two text lines, a stop button that opens the launch activity and a cancel button
     * that broadcasts to SleepCancelReceiver. profileId must be a UUID string, since
     * UUID.fromString throws otherwise. The same profile hash plus a different constant gives the
     * stop request, the cancel request and the notification id, so each profile's PendingIntents
     * stay apart, and posting again for one profile replaces its notification.
     */
    public static void showSleepNotification(Context mContext, String profileId, String lastDiaperChange, String lastSleepStart) {
        RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.sleep_progress_notification);
        Bitmap bitmap = loadProfileImage(profileId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(AppContextHolder.context.getResources(),
                    R.drawable.ic_sleep_baby);
        }
        // When even the fallback resource decodes to null, the image view is given the drawable
        // resource directly.
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.baby_profile_image,
                    WidgetHelper.toCircleBitmap(bitmap, 35));
        } else {
            remoteViews.setImageViewResource(R.id.baby_profile_image, R.drawable.ic_sleep_baby);
        }

        remoteViews.setTextViewText(R.id.sleep_text, lastDiaperChange);
        remoteViews.setTextViewText(R.id.sleep_start_text, lastSleepStart);
        // The extras tell the launch activity which screen and profile to open and which sleep
        // tracker action to take; FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance, removing
        // activities above it.
        Intent stopIntent = new Intent(AppContextHolder.context, NorleRaLaunchActivity.class);
        stopIntent.putExtra("go_to_screen", 8);
        stopIntent.putExtra("go_to_profile", profileId);
        stopIntent.putExtra("sleep_tracker_action_key", 100);
        stopIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT lets a repeat call refresh the extras of an existing PendingIntent
        // with the same request code; FLAG_IMMUTABLE is only defined from API 23, hence the
        // version check.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags | PendingIntent.FLAG_IMMUTABLE;
        }
        remoteViews.setOnClickPendingIntent(R.id.sleep_notification_stop,
                PendingIntent.getActivity(AppContextHolder.context,
                        UUID.fromString(profileId).hashCode() + 1308, stopIntent, flags));

        Intent cancelIntent = new Intent(AppContextHolder.context, SleepCancelReceiver.class);
        cancelIntent.putExtra("go_to_profile", profileId);
        remoteViews.setOnClickPendingIntent(R.id.sleep_notification_cancel,
                PendingIntent.getBroadcast(AppContextHolder.context,
                        UUID.fromString(profileId).hashCode() + 1328, cancelIntent, flags));

        // setAutoCancel removes the notification when its body is tapped.
        Notification notification = new NotificationCompat.Builder(mContext,
                "baby_tracker_hubble_id")
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setCustomContentView(remoteViews)
                .setColor(ContextCompat.getColor(AppContextHolder.context,
                        R.color.colorPrimary))
                .setAutoCancel(true)
                .build();

        NotificationManagerCompat.from(AppContextHolder.context).notify(
                UUID.fromString(profileId).hashCode() + 1092, notification);
    }

    /**
     * Cancels the profile's three tracker jobs, clears the notification whose id is the bare
     * profile hash, and drops the id from the comma-separated "tracker_profile_id" list. profileId
     * must parse as a UUID.
     */
    public static void cancelTrackerNotifications(String profileId) {

        ReminderAlarmFactory.create(LocaleUtils.ReminderType.ALARM);
        ReminderAlarm jobSchedulerManager =
                ReminderAlarmFactory.create(LocaleUtils.ReminderType.JOBSCH);
        jobSchedulerManager.cancel(TrackerJobService.class, profileId, 5024);
        jobSchedulerManager.cancel(TrackerJobService.class, profileId, 5010);
        jobSchedulerManager.cancel(TrackerJobService.class, profileId, 5030);

        NotificationManagerCompat.from(AppContextHolder.context).cancel(
                UUID.fromString(profileId).hashCode());
        removePreferenceValue("tracker_profile_id", profileId);
    }

    /**
     * Schedules one feeding reminder job; interval and timeOfLastFeeding are in milliseconds,
     * matching System.currentTimeMillis. Example with a 3 h interval: a feeding 1 h ago gives 3 -
     * 1 = 2 h; a feeding 7 h ago gives a negative remainder, so the delay becomes 3 - (7 mod 3) =
     * 2 h, the next multiple of the interval after that feeding. A feeding older than 24 h keeps
     * the full interval.
     */
    public static void scheduleFeedingAlarm(long interval, long timeOfLastFeeding,
                                            String title, String message) {
        long duration = interval;
        ReminderAlarmFactory.create(LocaleUtils.ReminderType.ALARM);
        ReminderAlarm jobSchedulerManager =
                ReminderAlarmFactory.create(LocaleUtils.ReminderType.JOBSCH);
        long currentTime = System.currentTimeMillis();
        // Only a feeding within the last 24 hours shortens the delay to the next reminder
        if (timeOfLastFeeding > (currentTime - 86400000L)) {
            long timeElapsedSinceLastFeeding = currentTime - timeOfLastFeeding;
            // A feeding less than a minute ago leaves the full interval as the delay.
            if (timeElapsedSinceLastFeeding > 60 * 1000) {
                long remaining = interval - timeElapsedSinceLastFeeding;
                if (remaining < 0) {
                    // A zero interval would make the modulo divide by zero, so it is skipped and
                    // duration keeps its initial copy of 0.
                    if (interval != 0) {
                        try {
                            duration = interval - (timeElapsedSinceLastFeeding % interval);
                        } catch (ArithmeticException e) {
                            duration = 0;
                        }
                    }
                } else {
                    duration = remaining;
                }
            }
            // Clamps a negative delay, which only a negative interval can produce here.
            if (duration < 0) {
                duration = 0;
            }
        }
        // Scheduled under the code 6030, the same code cancelFeedingReminder passes when
        // cancelling.
        jobSchedulerManager.schedule(FeedingTrackerJobService.class,
                title, message, 6030, duration, 1);
    }

    /**
     * title must be a UUID string; its hash plus 6030 is the notification id cleared here, and the
     * value is also dropped from the "tracker_profile_id_feeding" list.
     */
    public static void cancelFeedingReminder(String title) {
        ReminderAlarmFactory.create(LocaleUtils.ReminderType.ALARM);
        ReminderAlarm jobSchedulerManager =
                ReminderAlarmFactory.create(LocaleUtils.ReminderType.JOBSCH);
        NotificationManagerCompat.from(AppContextHolder.context).cancel(
                UUID.fromString(title).hashCode() + 6030);
        jobSchedulerManager.cancel(FeedingReceiver.class,
                title, 6030);
        removePreferenceValue("tracker_profile_id_feeding", title);
    }

    /**
     * Rebuilds a comma-separated list in the SDK preferences without any entry equal to value,
     * ignoring case, and writes the rest back; when nothing remains the key is removed. Example:
     * "a,b,A" minus "a" leaves "b", and "a" minus "a" removes the key.
     */
    public static void removePreferenceValue(String key, String value) {
        String storedValues = SDKSharedPreferenceHelper.getInstance().getString(key, "");
        String remainingValues = null;
        if (!TextUtils.isEmpty(storedValues)) {
            String[] values = storedValues.split(",");
            if (values != null) {
                for (int i = 0; i < values.length; i++) {
                    if (!values[i].equalsIgnoreCase(value)) {
                        if (TextUtils.isEmpty(remainingValues)) {
                            remainingValues = values[i];
                        } else {
                            remainingValues = remainingValues + "," + values[i];
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(remainingValues)) {
            SDKSharedPreferenceHelper.getInstance().putString(key, remainingValues);
        } else {
            SDKSharedPreferenceHelper.getInstance().remove(key);
        }
    }

    /**
     * Truncates toward zero, then rounds to the nearest multiple of 5, with remainders 3 and 4
     * rounding up: 12.9 becomes 12, then 10; 13 becomes 15.
     */
    public static float roundToNearestFive(Float number) {
        int temp = number.intValue();
        int remainder = temp % 5;
        if (remainder > 2) {
            return temp + 5 - remainder;
        } else {
            return temp - remainder;
        }
    }

    /**
     * Rounds to the nearest 0.25: 1.13 times 4 is 4.52, rounded to 5, over 4 gives 1.25. The
     * division is done in float and then widened to double.
     */
    public static double roundDoubleToQuarter(double value) {
        return (float) Math.round(value * 4) / 4;
    }

    public static float roundFloatToQuarter(float value) {
        return (float) Math.round(value * 4) / 4;
    }

    /**
     * Writes the bitmap as PNG, which is lossless so the quality argument has no effect, to
     * <id>_profile.png in the private "internalImage" directory, replacing any earlier file.
     * Exceptions are printed and the path is returned either way.
     */
    public static String saveProfileImage(String profileId, Bitmap bitmap) {

        ContextWrapper cw = new ContextWrapper(AppContextHolder.context);
        File directory = cw.getDir("internalImage", Context.MODE_PRIVATE);

        File myImageFile = new File(directory, profileId + "_profile" + ".png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(myImageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return myImageFile.getAbsolutePath();
    }


    /**
     * Creates a new non-cancelable dialog showing text and keeps it in the static field for
     * dismissProgressDialog; the context has to be able to host a window, such as an Activity.
     */
    public static void showProgressDialog(Context context, String text) {
        mProgressDialog = new Dialog(context);
        mProgressDialog.setContentView(R.layout.horizontal_progress_dialog);
        TextView progressText = mProgressDialog.findViewById(R.id.progress_text);
        progressText.setText(text);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * cancel runs any cancel listener and then dismisses; the field is cleared even when nothing
     * was showing.
     */
    public static void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            ((Dialog) mProgressDialog).cancel();
        }
        mProgressDialog = null;
    }

    /**
     * Shows a short snackbar with white, start-aligned text and the normal colours; the action is
     * added only when both its name and listener are given, and a null context or view shows
     * nothing.
     */
    public static void showSnackbar(Context context, View view, String snackbarText,
                                    String actionName, View.OnClickListener listener) {
        if (context == null || view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, snackbarText, Snackbar.LENGTH_SHORT);
        TextView snackbarTextView =
                (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setTextColor(context.getResources().getColor(R.color.white));
        snackbarTextView.setGravity(Gravity.START);
        snackbar.getView().setBackgroundColor(
                context.getResources().getColor(R.color.snackbar_normal_color));
        snackbar.setActionTextColor(
                context.getResources().getColor(R.color.snackbar_normal_action_color));
        snackbarTextView.setCompoundDrawablePadding(10);

        if (actionName != null && listener != null) {
            snackbar.setAction(actionName, listener);
        }
        snackbar.show();
    }

    /**
     * Like showSnackbar but with centred text and no action: negative picks the negative colour
     * and icon, otherwise the positive ones. actionName and listener are not applied.
     */
    public static void showStatusSnackbar(Context context, boolean negative,
                                          View view, String snackbarText, String actionName,
                                          View.OnClickListener listener) {
        if (context == null || view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, snackbarText, Snackbar.LENGTH_SHORT);
        TextView snackbarTextView =
                (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setTextColor(context.getResources().getColor(R.color.white));
        snackbarTextView.setGravity(Gravity.CENTER);
        if (negative) {
            snackbar.getView().setBackgroundColor(
                    context.getResources().getColor(
                            R.color.snackbar_negative_color));
            snackbarTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.snackbar_negative_icon, 0, 0, 0);
            snackbarTextView.setCompoundDrawablePadding(10);

        } else {
            snackbar.getView().setBackgroundColor(
                    context.getResources().getColor(
                            R.color.snackbar_positive_color));
            snackbarTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.snackbar_positive_icon, 0, 0, 0);
            snackbarTextView.setCompoundDrawablePadding(10);
        }
        snackbar.show();
    }

    /**
     * Converts density-independent pixels using the display metrics and truncates: 10 dp at
     * density 2.625 is 26.25, returned as 26.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }


    /**
     * Locales with no country, such as language-only ones, have an empty display name and are
     * skipped, and a name already listed is not added again. Names are in the device language, and
     * sorting reorders only the list, not the map.
     */
    public static void loadCountries() {
        Locale[] locales = Locale.getAvailableLocales();
        countryNames = new ArrayList<String>();
        countryCodes = new HashMap<>();
        for (Locale l : locales) {
            String name;
            name = l.getDisplayCountry();
            String countryCode = l.getCountry();
            if (name.length() > 0 && !countryNames.contains(name)) {
                countryNames.add(name);
                countryCodes.put(name, countryCode);
            }
        }
        Collections.sort(countryNames, String.CASE_INSENSITIVE_ORDER);
    }

    /**
     * Formats the date in UTC to whole seconds and parses it back, which drops the milliseconds,
     * then returns epoch seconds as an int; a parse failure returns 0. Example: 12:00:00.750 comes
     * back as 12:00:00.
     */
    public static int toEpochSeconds(Date time) {
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        dateFormat1.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateInString1 = dateFormat1.format(time);
        Date date = null;
        int value = 0;
        try {
            date = dateFormat1.parse(dateInString1);
            AppLogger.instance.log("testImage.. value " + date.getTime());
            value = (int) (date.getTime() / 1000);
            AppLogger.instance.log("testImage.. value epoch " + value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Instance form of toEpochSeconds with the same format, round trip and result.
     */
    public int toEpochSecondsInstance(Date time) {
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        dateFormat1.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateInString1 = dateFormat1.format(time);
        Date date = null;
        int value = 0;
        try {
            date = dateFormat1.parse(dateInString1);
            AppLogger.instance.log("testImage.. value " + date.getTime());
            value = (int) (date.getTime() / 1000);
            AppLogger.instance.log("testImage.. value epoch " + value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Downloads facts when no time is stored (-1) or the stored time is more than 7 days old,
     * which is 604,800,000 ms and fits in an int. This method only reads the time.
     */
    public void checkBabyFacts() {
        long time = appPrefs.preferences.getLong("BABY_FACTS_TIME", -1);
        if (time == -1) {
            fetchBabyFacts();
        } else if ((System.currentTimeMillis() - time) > 7 * 24 * 60 * 60 * 1000) {
            fetchBabyFacts();
        }
    }

    /**
     * Picks the production or non-production endpoint from AppConfig and hands it to a new
     * FactDownloadTask that holds appPrefs.
     */
    public void fetchBabyFacts() {
        String url = "https://baby-facts.tracker.example/baby-facts/babyfacts.json";
        if (AppConfig.isProduction()) {
            url = "https://facts.tracker.example/baby-facts/babyfacts.json";
        }
        FactDownloadTask factDownloadTask = new FactDownloadTask(appPrefs);
        factDownloadTask.execute(url);
    }

    /**
     * Builds the list on first use or when it is empty; getCountryCodes follows the same rule and
     * shares the same build.
     */
    public static ArrayList<String> getCountryNames() {
        if (countryNames == null || countryNames.size() == 0) {
            loadCountries();
        }
        return countryNames;
    }

    public static HashMap<String, String> getCountryCodes() {
        if (countryCodes == null || countryCodes.size() == 0) {
            loadCountries();
        }
        return countryCodes;
    }

    /**
     * First pops the back stack back to the entry named tag, keeping that entry, and does nothing
     * when fragment is null. With addToBackStack the fragment replaces the container's content
     * without a tag and an unnamed back-stack entry is added; otherwise it is added when the
     * container is empty or replaces the current fragment, tagged in both cases. commit runs the
     * transaction later, not immediately.
     */
    public static void replaceFragment(FragmentManager supportFragmentManager, Fragment fragment,
                                       String tag, int contaienrId, boolean addToBackStack) {
        if (fragment != null) {
            supportFragmentManager.popBackStackImmediate(tag, 0);
            Fragment currentFragment =
                    supportFragmentManager.findFragmentById(contaienrId);
            FragmentTransaction fragmentTransaction =
                    supportFragmentManager.beginTransaction();
            if (addToBackStack) {
                fragmentTransaction.replace(contaienrId, fragment);
                fragmentTransaction.addToBackStack(null);
            } else {
                if (currentFragment == null) {
                    fragmentTransaction.add(contaienrId, fragment, tag);
                } else {
                    fragmentTransaction.replace(contaienrId, fragment, tag);
                }
            }
            fragmentTransaction.commit();
        }
    }

    /**
     * Parses with fromPattern and formats with resultPattern, both in English and the default
     * zone; returns null when parsing fails. Example: "14:05" from "HH:mm" to "hh:mm a" gives
     * "02:05 PM".
     */
    public static String reformatDate(String dateTime, String fromPattern, String resultPattern) {

        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(dateTime);
            SimpleDateFormat formatter = new SimpleDateFormat(resultPattern, Locale.ENGLISH);
            return formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps a stored enum name to its localized label; names toSolidFoodType does not know become
     * Other and show the others label.
     */
    public static String getFoodTypeLabel(String foodTypeValue) {
        String name = "Others";
        switch (NorleRaUtils.SolidFoodType.toSolidFoodType(foodTypeValue)) {
            case Fruits:
                name = AppContextHolder.context.getResources().getString
                        (R.string.fruits);
                break;
            case Cereals:
                name = AppContextHolder.context.getResources().getString
                        (R.string.cereals);
                break;
            case Veggies:
                name = AppContextHolder.context.getResources().getString
                        (R.string.vegetable);
                break;
            case Meat:
                name = AppContextHolder.context.getResources().getString
                        (R.string.meat);
                break;
            case Rice:
                name = AppContextHolder.context.getResources().getString
                        (R.string.rice);
                break;
            case Juice:
                name = AppContextHolder.context.getResources().getString
                        (R.string.juice);
                break;
            case Bread:
                name = AppContextHolder.context.getResources().getString
                        (R.string.bread);
                break;
            case Dairy:
                name = AppContextHolder.context.getResources().getString
                        (R.string.dairy);
                break;
            case FormulaMilk:
                name = AppContextHolder.context.getResources().getString
                        (R.string.formula);
                break;
            case BreastMilk:
                name = AppContextHolder.context.getResources().getString
                        (R.string.breast_milk);
                break;
            case Fish:
                name = AppContextHolder.context.getResources().getString
                        (R.string.fish);
                break;
            case Other:
                name = AppContextHolder.context.getResources().getString
                        (R.string.others);
                break;
        }
        return name;
    }

    /**
     * Labels each comma-separated name and joins the labels with ", ", e.g. "Fruits,Fish" becomes
     * the fruits label, a comma, then the fish label. StringTokenizer skips empty tokens, so input
     * such as "," yields no labels and falls back to the others label.
     */
    public static String getFoodTypeNames(String foodTypeValue) {
        String unitName = null;
        if (foodTypeValue.contains(",")) {
            StringTokenizer stringTokenizer = new StringTokenizer(foodTypeValue,
                    ",");
            while (stringTokenizer.hasMoreTokens()) {
                if (!TextUtils.isEmpty(unitName)) {
                    unitName = unitName + ", "
                            + getFoodTypeLabel(stringTokenizer.nextToken());
                } else {
                    unitName = getFoodTypeLabel(stringTokenizer.nextToken());
                }
            }
            if (TextUtils.isEmpty(unitName)) {
                unitName = AppContextHolder.context.getResources().getString
                        (R.string.others);
            }
        } else {
            unitName = getFoodTypeLabel(foodTypeValue);
        }
        return unitName;
    }

    /**
     * Splits minutes into zero-padded hour and minute strings: 125 gives "02" and "05". Hours are
     * not capped, so 6000 gives "100".
     */
    public static String[] splitHoursAndMinutes(int minutesInNumber) {
        String[] hoursAndMinutes = new String[2];
        hoursAndMinutes[0] = String.valueOf(minutesInNumber / 60);
        hoursAndMinutes[1] = String.valueOf(minutesInNumber % 60);
        if (hoursAndMinutes[0].length() == 1) {
            hoursAndMinutes[0] = "0" + hoursAndMinutes[0];
        }
        if (hoursAndMinutes[1].length() == 1) {
            hoursAndMinutes[1] = "0" + hoursAndMinutes[1];
        }
        return hoursAndMinutes;
    }

    /**
     * An empty or unparseable part counts as 0, with the error logged: "1" and "30" give 90, ""
     * and "45" give 45.
     */
    public static int toTotalMinutes(String hours, String minutes) {
        int totalMinutes = 0;

        int hoursCount = 0;
        int minutesCount = 0;

        if (!TextUtils.isEmpty(hours)) {
            try {
                hoursCount = Integer.parseInt(hours);
            } catch (Exception e) {
                AppLogger.instance.log(Log.getStackTraceString(e));
            }
        }

        if (!TextUtils.isEmpty(minutes)) {

            try {
                minutesCount = Integer.parseInt(minutes);

            } catch (Exception e) {
                AppLogger.instance.log(Log.getStackTraceString(e));
            }

        }
        totalMinutes = (hoursCount * 60) + minutesCount;
        return totalMinutes;
    }

    /** Fluid ounces, as the trackers store amounts, to millilitres (29.57 ml to the ounce). */
    public static float toMillilitres(float ounces) {
        return ounces * 29.57f;
    }

    /**
     * Reads the unit preference, "standard" by default. In metric mode it divides by 29.57, the
     * inverse of toMillilitres, and keeps two decimals through DecimalFormat, e.g. 100 gives
     * 3.3818 and then 3.38; otherwise the value is returned unchanged.
     */
    public static float toFluidOunces(float value) {
        String unit = SDKSharedPreferenceHelper.getInstance().getString("unit_pref",
                "standard");
        if (unit.equalsIgnoreCase("metric")) {
            DecimalFormat value1 = new DecimalFormat(".##", TrackerUtil.FORMAT_SYMBOLS);

            return Float.valueOf(value1.format(value / 29.57f));
        } else {
            return value;

        }
    }

    /**
     * Shrinks the last two characters to half size, which covers the whole unit when it has two
     * letters: 12.5 with "ml" gives "12.5 ml" with "ml" small. The value uses Float's text form,
     * so 12 is shown as "12.0".
     */
    public static SpannableString spanWithUnit(float value, String unit) {

        String resultString = value + " " + unit;
        SpannableString spannableString = new SpannableString(resultString);
        int totalLength = resultString.length();
        spannableString.setSpan(new RelativeSizeSpan(0.5f),
                totalLength - 2, totalLength, 0); // set size
        return spannableString;
    }

    /**
     * Takes milliseconds and formats in the default zone, since the formatter carries its own
     * zone; it uses "HH:mm" or, when the device is not set to 24-hour time, "hh:mm aa".
     */
    public static String formatTime(long timestamp) {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault());
        calendar.setTimeInMillis(timestamp);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        if (!DateFormat.is24HourFormat(AppContextHolder.context)) {
            dateFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        }
        return dateFormat.format(calendar.getTime());
    }


    /**
     * Takes epoch seconds; value * 1000 is long arithmetic, and the result is in the default zone.
     */
    public static DateTime toDateTime(long value) {
        return new DateTime(value * 1000, DateTimeZone.getDefault());
    }

    /**
     * Counts whole 24-hour periods elapsed, not calendar days, so 23 hours ago across midnight is
     * still today and 30 hours ago is yesterday. A gap of 2 to 6 fills the days-ago text with the
     * count, and 7 or more shows "dd MMM"; a future timestamp gives a negative count and stays
     * today. A null context returns null.
     */
    public static String getRelativeDay(Context context, long timeStamp) {
        Date now = null;
        if (context == null) {
            return null;
        }
        now = new Date();
        Date input = null;
        long diff = 0;
        try {
            input = new Date(timeStamp);
            long time = now.getTime();
            long forDate = input.getTime();
            diff = (time - forDate) / (1000 * 60 * 60 * 24);
        } catch (Exception e) {
            AppLogger.instance.logError(e.getMessage() + "");
        }
        String day = context.getResources().getString(R.string.today);
        if (diff == 1) {
            day = context.getResources().getString(R.string.yesterday);
        } else if (diff > 1 && diff < 7) {
            day = String.format(context.getResources().getString(R.string.days_ago),
                    String.valueOf(diff));
        } else if (diff >= 7) {
            try {
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
                day = outputFormat.format(input);
            } catch (Exception e) {
                AppLogger.instance.logError(e.getMessage() + "");
                day = context.getResources().getString(R.string.empty);
            }
        }
        return day;
    }

    /**
     * Picks the largest unit under its limit: 1 to 59 seconds, 1 to 59 minutes, 1 to 23 hours, 1
     * to 29 days, months of 30 days up to 11, then years of 12 such months. Example: a gap of
     * 11,220 s is 187 minutes and 3 hours, shown as "3 hours 7 mins ago"; 400 days is 13 months,
     * shown as 1 year. With showToday, any gap under a day shows the today text, and a gap of zero
     * or less returns an empty string.
     */
    public static String getTimeAgo(int epochSeconds, boolean showToday) {
        Calendar calendarCurrentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int currentUTCInSecondsSinceEpoch = (int) (calendarCurrentDate.getTimeInMillis() / 1000);
        int diffSeconds = currentUTCInSecondsSinceEpoch - epochSeconds;
        int diffMinutes = (int) TimeUnit.SECONDS.toMinutes(diffSeconds);
        int diffHours = (int) TimeUnit.SECONDS.toHours(diffSeconds);
        int diffDays = (int) TimeUnit.SECONDS.toDays(diffSeconds);
        int diffMonth = diffDays / 30;
        int diffYear = diffMonth / 12;

        String soFarMessage = "";

        if (diffSeconds > 0 && diffSeconds < 60) {
            if (showToday) {
                soFarMessage = AppContextHolder.context.getString(R.string.today);
            } else {
                StringBuilder builder = new StringBuilder()
                        .append(AppContextHolder.context.getString(R.string.video_recording_duration_time, String.valueOf(diffSeconds)))
                        .append(" ");
                soFarMessage = app.feeding3.ResourceTextAppender.appendString(AppContextHolder.context, R.string.ago, builder);
            }
        } else if (diffMinutes > 0 && diffMinutes < 60) {
            if (showToday) {
                soFarMessage = AppContextHolder.context.getString(R.string.today);
            } else {
                String minsText = AppContextHolder.context.getString(R.string.mins);
                if (1 == diffMinutes) {
                    minsText = AppContextHolder.context.getString(R.string.min);
                }
                StringBuilder builder = new StringBuilder().append(diffMinutes).append(" ")
                        .append(minsText).append(" ");
                soFarMessage = app.feeding3.ResourceTextAppender.appendString(AppContextHolder.context, R.string.ago, builder);
            }
        } else if (diffHours > 0 && diffHours < 24) {
            if (showToday) {
                soFarMessage = AppContextHolder.context.getString(R.string.today);
            } else {
                // Hours and leftover minutes come from the total minutes, so 187 gives 3 and 7,
                // each with singular or plural text.
                int hours = diffMinutes / 60;
                int minutes = diffMinutes % 60;
                String hoursText = AppContextHolder.context.getString(R.string.hours);
                String minutesText = AppContextHolder.context.getString(R.string.mins);
                if (1 == hours) {
                    hoursText = AppContextHolder.context.getString(R.string.hour);
                }
                if (1 == minutes) {
                    minutesText = AppContextHolder.context.getString(R.string.min);
                }
                StringBuilder builder = new StringBuilder();
                builder.append(hours).append(" ").append(hoursText).append(" ")
                        .append(minutes).append(" ").append(minutesText).append(" ");
                soFarMessage = app.feeding3.ResourceTextAppender.appendString(AppContextHolder.context, R.string.ago, builder);
            }
        } else if (diffDays > 0 && diffDays < 30) {
            // The singular resource is used for exactly one day, and the same pattern applies to
            // months and years.
            if (1 == diffDays) {
                StringBuilder builder = new StringBuilder();
                builder.append(diffDays).append(" ");
                ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.day, builder, "");
                soFarMessage = app.feeding3.ResourceTextAppender.appendString(AppContextHolder.context, R.string.ago, builder);
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(diffDays).append(" ");
                ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.days, builder, "");
                soFarMessage = app.feeding3.ResourceTextAppender.appendString(AppContextHolder.context, R.string.ago, builder);
            }
        } else if (diffMonth > 0 && diffMonth < 12) {
            if (1 == diffMonth) {
                StringBuilder builder = new StringBuilder();
                builder.append(diffMonth).append(" ");
                ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.month, builder, "");
                soFarMessage = app.feeding3.ResourceTextAppender.appendString(AppContextHolder.context, R.string.ago, builder);
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(diffMonth).append(" ");
                ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.months, builder, "");
                soFarMessage = app.feeding3.ResourceTextAppender.appendString(AppContextHolder.context, R.string.ago, builder);
            }

        } else if (diffYear > 0) {
            if (1 == diffYear) {
                StringBuilder builder = new StringBuilder();
                builder.append(diffYear).append(" ");
                ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.year, builder, "");
                soFarMessage = app.feeding3.ResourceTextAppender.appendString(AppContextHolder.context, R.string.ago, builder);
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(diffYear).append(" ");
                ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.years, builder, "");
                soFarMessage = app.feeding3.ResourceTextAppender.appendString(AppContextHolder.context, R.string.ago, builder);
            }

        }
        return soFarMessage;
    }


    public enum FeedingType {
        MOTHER_MILK, BOTTLE, SOLID, NONE;
    }

    public enum BreastSide {
        Both, Left, Right, NONE;

        /**
         * Enum.valueOf is case-sensitive and throws on null or unknown names; both cases return
         * NONE.
         */
        public static BreastSide toSide(String breastSide) {
            try {
                return BreastSide.valueOf(breastSide);
            } catch (Exception e) {
                return (NONE);
            }
        }
    }

    public enum SolidFoodType {
        Fruits, Cereals, Veggies, Meat, Rice, Juice, Bread, Dairy, Fish, Other, BreastMilk, FormulaMilk;

        /**
         * Null or unknown names fall back to Other rather than throwing.
         */
        public static SolidFoodType toSolidFoodType(String solidFoodType) {
            try {
                return SolidFoodType.valueOf(solidFoodType);
            } catch (Exception e) {
                return (SolidFoodType.Other);
            }
        }
    }

    public enum FeedingCategory {
        Breast, Bottle, Solid, NONE;

        /**
         * Null or unknown names fall back to NONE rather than throwing.
         */
        public static FeedingCategory toFoodType(String feedingCategory) {
            try {
                return FeedingCategory.valueOf(feedingCategory);
            } catch (Exception e) {
                return NONE;
            }
        }
    }
}
