/*
 * Static helpers for the prenatal screens, falling into three groups. Date and time helpers turn a
 * last-period date string into 604800-second week ranges (buildWeeks or buildWeeksUtc), which
 * findWeekIndex and buildBumpData then read, and they also format durations, relative times and
 * weights. toRegisterProfile and applyRegistrationResponse map a MotherProfile to and from a
 * string settings map using the same keys. The file helpers watermark photos, save a view
 * screenshot and download bump images with Ion into the videos directory, then share them through
 * the app's FileProvider. Shared static state is the three SimpleDateFormat constants,
 * pendingFile, savedImageFile, downloadCount and progressDialog, and showProgressDialog must run
 * before dismissProgressDialog can close anything.
 */
package com.jalbebex.android.app.ui.prenatal;

import android.animation.Animator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import analytics.AnalyticsEvents;


import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.prenatal.BumpData;
import com.jalbebex.sdk.appsync.prenatal.BumpDetailData;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import app.config.DeepLinks;
import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.config.RemoteConfigReader;
import app.config.TimeUtils;

import app.feed.UrlsResponse;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import logging.AppLogger;

import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;

import app.prenatal.FileSaveCallback;
import app.prenatal.ImageSaveCallback;
import app.prenatal.IntPair;
import app.prenatal.MotherProfile;
import app.prenatal.RatingHelper;

import app.rating.AppRatingDialog;
import app.rating.FeedbackSource;

import app.storage.ScopedStorageViewModel;

import app.support2.AppContextHolder;


import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class PrenatalUtils {

    /**
     * Shared, mutable formatter instances: SimpleDateFormat keeps internal state while formatting,
     * so concurrent use from several threads can corrupt output. buildWeeksUtc switches whatever
     * format it receives to UTC for good, so passing one of these constants there changes it for
     * every later caller.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat TIME_FORMAT_24H = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    public static final SimpleDateFormat TIME_FORMAT_12H = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);

    /**
     * Both file references are cleared only by clearPendingFile and clearSavedImageFile, and only
     * after the file is actually deleted. saveScreenshot assigns savedImageFile on each run after
     * deleting the previous one.
     */
    public static File pendingFile = null;
    public static File savedImageFile = null;

    /**
     * Set by downloadBumpImages to the number of Ion requests it is about to start, before any of
     * them is issued, so the callback shared by those requests can see how many to expect.
     */
    public static int downloadCount = 0;

    /**
     * Mood names stored as strings; the helpers below always go through toMoodType, so stored
     * values must match a constant name exactly, including case.
     */
    public enum Mood {
        Usual, Happy, Excited, Tired, Surprised;

        /**
         * valueOf throws NullPointerException for null and IllegalArgumentException for an unknown
         * or differently cased name such as "happy". Both are caught, so any such input maps to
         * Happy and the method never returns null.
         */
        public static Mood toMoodType(String mood) {
            try {
                return valueOf(mood);
            } catch (Exception ex) {
                // For error cases
                return Happy;
            }
        }
    }

    /**
     * time is epoch seconds. Each unit is a truncated count of the same difference, and the first
     * range that fits wins: under a minute, then minutes, hours, days under 30, 30-day months and
     * 12-month (360-day) years. A time in the future or exactly now leaves diff at zero or below,
     * fails every test and yields the empty string.
     */
    public static String timeAgo(Context context, int time) {
        int now = (int) (System.currentTimeMillis() / 1000L);
        int diff = (int) (now - time);
        int diffSeconds = diff;
        int diffMinutes = (int) TimeUnit.SECONDS.toMinutes(diff);
        int diffHours = (int) TimeUnit.SECONDS.toHours(diff);
        int diffDays = (int) TimeUnit.SECONDS.toDays(diff);
        // Months and years are approximations. A diff of 400 days gives diffMonths 13, which fails
        // the months range, and diffYears 1, so the result is the singular "year" form.
        int diffMonths = diffDays / 30;
        int diffYears = diffMonths / 12;
        if (diffSeconds > 0 && diffSeconds < 60) {
            // R.string.seconds is a format string that receives the count, unlike the later
            // branches, which put the number in front of the unit themselves.
            String seconds = context.getString(R.string.seconds, String.valueOf(diffSeconds));
            return new StringBuilder().append(seconds).append(" ").append(context.getString(R.string.ago)).toString();
        }

        if (diffMinutes > 0 && diffMinutes < 60) {
            String min, mins;
            mins = context.getString(R.string.mins);
            min = (diffMinutes == 1) ? context.getString(R.string.min) : mins;
            // The count and the unit are appended with no space between them, so the minutes form
            // relies on the mins/min strings to carry any spacing.
            return new StringBuilder().append(diffMinutes).append(min).append(" ").append(context.getString(R.string.ago)).toString();

        }
        if (diffHours > 0 && diffHours < 24) {

            String hours, hour;
            hours = context.getString(R.string.hours);
            String mins, min;
            mins = context.getString(R.string.mins);
            // Hours and the remaining minutes both come from diffMinutes. For a diff of 5400
            // seconds, diffMinutes is 90 (not under 60) and diffHours is 1, so this branch gives
            // hrs 1 and remMins 30: the singular hour string, 30 and the plural mins string,
            // followed by "ago".
            int hrs = diffMinutes / 60;
            int remMins = diffMinutes % 60;
            hour = (hrs == 1) ? context.getString(R.string.hour) : hours;
            min = (remMins == 1) ? context.getString(R.string.min) : mins;
            StringBuilder timeStr = new StringBuilder();
            timeStr.append(hrs).append(" ").append(hour).append(" ").append(remMins).append(" ").append(min).append(" ");

            timeStr.append(context.getString(R.string.ago));
            return timeStr.toString();
        }
        if (diffDays > 0 && diffDays < 30) {
            // The singular "day_small" string is picked only for exactly one day. Any other count
            // from 2 to 29 uses the plural "days".
            if (1 == diffDays) {
                return String.valueOf(diffDays) + " " + context.getString(R.string.day_small) + " " + context.getString(R.string.ago);
            }
            return String.valueOf(diffDays) + " " + context.getString(R.string.days) + " " + context.getString(R.string.ago);
        }
        if (diffMonths > 0 && diffMonths < 12) {
            if (1 == diffMonths) {
                return String.valueOf(diffMonths) + " " + context.getString(R.string.month) + " " + context.getString(R.string.ago);
            }
            return String.valueOf(diffMonths) + " " + context.getString(R.string.months) + " " + context.getString(R.string.ago);
        }
        if (diffYears > 0) {
            if (1 == diffYears) {
                return String.valueOf(diffYears) + " " + context.getString(R.string.year) + " " + context.getString(R.string.ago);
            }
            return String.valueOf(diffYears) + " " + context.getString(R.string.years) + " " + context.getString(R.string.ago);
        }
        // Reached only when the difference is zero or negative, because a positive diff always
        // lands in one of the ranges above.
        return "";
    }

    /**
     * Number of weeks between the two dates; a non-positive result becomes 4
     * and a result below 4 is raised by 4.
     */
    public static int weeksBetween(String lastPeriod, String dueDate, SimpleDateFormat dateFormat) {

        // parseDateMillis returns 0 for a null or unparseable string, so a bad date silently
        // measures from the epoch instead of failing.
        long lastPeriodTimeMillis = parseDateMillis(lastPeriod, dateFormat);
        long dueDateTimeMillis = parseDateMillis(dueDate, dateFormat);

        long diffMillis = dueDateTimeMillis - lastPeriodTimeMillis;
        // 86,400,000 still fits in an int. The millisecond difference is truncated toward zero, so
        // a span a few hours short of a full day counts one day less.
        int diffDays = (int) ((diffMillis / (1000 * 60 * 60 * 24)));
        // Adding one counts both end days. A partial week rounds up: 280 days becomes 281, which
        // is 40 weeks and 1 day, so 41 weeks. 20 days becomes 21, exactly 3 weeks, which is under
        // 4 and is raised to 7.
        int weeks = (diffDays + 1) / 7;
        int dayOffset = (diffDays + 1) % 7;
        if (dayOffset > 0) {
            weeks++;
        }
        if (weeks <= 0) {
            weeks = 4;
        } else if (weeks < 4) {
            weeks += 4;
        }
        return weeks;
    }


    /**
     * Compares only the day-of-month numbers of two epoch-second values, formatted with a fresh
     * "dd" format in the device's default time zone, and returns their absolute difference. Month
     * and year are ignored. A day 28 and a day 3 of the following month give 25, and two moments
     * exactly one calendar month apart on the same day give 0.
     */
    public static int dayOfMonthDifference(int date1, int date2) {

        String dowStart = formatUtc(date1, new SimpleDateFormat("dd", Locale.ENGLISH));
        String dowEnd = formatUtc(date2, new SimpleDateFormat("dd", Locale.ENGLISH));
        int diff = 0;
        if (Integer.parseInt(dowStart) > Integer.parseInt(dowEnd)) {
            diff = Integer.parseInt(dowStart) - Integer.parseInt(dowEnd);
        } else {
            diff = Integer.parseInt(dowEnd) - Integer.parseInt(dowStart);
        }
        return diff;
    }

    /**
     * Midnight in the device's default time zone of the day containing timeMillis, as epoch
     * seconds. Milliseconds are not cleared, but the division by 1000 truncates them away. The int
     * cast holds only while epoch seconds fit in 32 bits.
     */
    public static int startOfDaySeconds(long timeMillis) {
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        c.setTimeInMillis(timeMillis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        int unixTime = (int) (c.getTimeInMillis() / 1000L);
        return unixTime;
    }

    /**
     * Same local-midnight calculation as startOfDaySeconds, then 10 seconds are added, so the
     * result falls inside the first day's range rather than on its boundary.
     */
    public static int startOfDayWithOffset(long timeMillis) {
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        c.setTimeInMillis(timeMillis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        int unixTime = (int) (c.getTimeInMillis() / 1000L) + 10;
        return unixTime;
    }

    /**
     * Returns null when the last-period date is empty or cannot be parsed. The week count is 43
     * when there is no due date, otherwise weeksBetween. Each week is a fixed 604800-second range
     * with an inclusive end, starting at local midnight of the last-period day: [S, S+604799],
     * then [S+604800, S+1209599], and so on. Because ranges are fixed lengths of seconds, later
     * boundaries stay exactly 7×86400 seconds apart even across a daylight-saving change.
     */
    public static List<IntPair> buildWeeks(String lastPeriod, String dueDate, SimpleDateFormat dateFormat) {
        if (TextUtils.isEmpty(lastPeriod)) {
            return null;
        }
        // 43 is used whenever no due date is given; with a due date the count can be lower,
        // including the minimum of 4 from weeksBetween.
        final int NUM_WEEKS = 43;
        int numWeeks = NUM_WEEKS;
        if (!TextUtils.isEmpty(dueDate)) {
            numWeeks = weeksBetween(lastPeriod, dueDate, dateFormat);
        }

        Date date = null;
        int WEEK_IN_SECONDS = 7 * 24 * 60 * 60;
        try {
            date = dateFormat.parse(lastPeriod);
            long lastPeriodTimeMillis = date.getTime();
            int startTime = startOfDaySeconds(lastPeriodTimeMillis);

            List<IntPair> weekTimes = new ArrayList<IntPair>();
            for (int i = 0; i < numWeeks; ++i) {
                int endTime = ((startTime + WEEK_IN_SECONDS) - 1);
                weekTimes.add(new IntPair(startTime, endTime));
                //Week end time +1 second would be start time of next week
                startTime = (endTime + 1);
            }
            return weekTimes;
        } catch (ParseException e) {
        }
        return null;
    }

    /**
     * Same week ranges as buildWeeks, except that both the parse and the midnight are in UTC. The
     * setTimeZone call below changes the caller's format permanently, and weeksBetween is called
     * before it, so the week count is still computed in the format's previous zone.
     */
    public static List<IntPair> buildWeeksUtc(String lastPeriod, String dueDate, SimpleDateFormat dateFormat) {
        if (TextUtils.isEmpty(lastPeriod)) {
            return null;
        }
        final int NUM_WEEKS = 43;
        int numWeeks = NUM_WEEKS;
        if (!TextUtils.isEmpty(dueDate)) {
            numWeeks = weeksBetween(lastPeriod, dueDate, dateFormat);
        }

        Date date = null;
        int WEEK_IN_SECONDS = 7 * 24 * 60 * 60;
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            date = dateFormat.parse(lastPeriod);
            long lastPeriodTimeMillis = date.getTime();
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
            c.setTimeInMillis(lastPeriodTimeMillis);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            int startTime = (int) (c.getTimeInMillis() / 1000L);

            List<IntPair> weekTimes = new ArrayList<IntPair>();
            for (int i = 0; i < numWeeks; ++i) {
                int endTime = ((startTime + WEEK_IN_SECONDS) - 1);
                weekTimes.add(new IntPair(startTime, endTime));
                //Week end time +1 second would be start time of next week
                startTime = (endTime + 1);
            }
            return weekTimes;
        } catch (ParseException e) {
        }
        return null;
    }

    /**
     * Returns the 1-based number of the range containing kicksTime, ends included. With a 41-range
     * list starting at S, kicksTime S+604800 matches index 1, so the result is week 2. A null list
     * gives 4. A time outside every range, earlier or later, gives the list size, and an empty
     * list gives 0.
     */
    public static int findWeekIndex(List<IntPair> weeksTime, int kicksTime) {
        if (weeksTime == null) {
            return 4;
        }
        int numWeeks = weeksTime.size();
        for (int i = 0; i < numWeeks; ++i) {
            int startTime = weeksTime.get(i).first;
            int endTime = weeksTime.get(i).second;
            if (kicksTime >= startTime && kicksTime <= endTime) {
                int weekNumber = (i + 1);
                if (weekNumber > numWeeks) {
                    //Limit to max number of weeks.
                    weekNumber = numWeeks;
                }
                return weekNumber;
            }
        }
        return numWeeks;
    }

    /**
     * Resolves the stored name through toMoodType, so null or unknown strings get the Happy label.
     * The label text comes from string resources and follows the device language.
     */
    public static String getMoodLabel(String mood, Context context) {
        switch (Mood.toMoodType(mood)) {
            case Usual:
                return context.getResources().getString(R.string.usual);
            case Happy:
                return context.getResources().getString(R.string.happy);
            case Excited:
                return context.getResources().getString(R.string.excited);
            case Tired:
                return context.getResources().getString(R.string.tired);
            case Surprised:
                return context.getResources().getString(R.string.surprised);
        }
        return context.getResources().getString(R.string.happy);
    }

    /**
     * Same mapping as getMoodLabel, but to smiley drawables; unknown or null names fall back to
     * the happy smiley.
     */
    public static Drawable getMoodDrawable(String mood, Context context) {
        switch (Mood.toMoodType(mood)) {
            case Usual:
                return context.getResources().getDrawable(R.drawable.ic_usual_smiley);
            case Happy:
                return context.getResources().getDrawable(R.drawable.ic_happy_smiley);
            case Excited:
                return context.getResources().getDrawable(R.drawable.ic_excited_smiley);
            case Tired:
                return context.getResources().getDrawable(R.drawable.ic_tired_smiley);
            case Surprised:
                return context.getResources().getDrawable(R.drawable.ic_surprised_smiley);
        }
        return context.getResources().getDrawable(R.drawable.ic_happy_smiley);
    }

    /**
     * The preference holds milliseconds; when it is missing, the current time is used, so the
     * result is 0. The value is converted to seconds and compared with dayOfMonthDifference, so
     * the result is the gap between day-of-month numbers, not elapsed days: stored on the 10th and
     * read on the 25th gives 15.
     */
    public static int daysSincePregnancyFacts(AppPreferences appPreferences) {
        long currentTime = System.currentTimeMillis();
        Long time = appPreferences.preferences.getLong("PREGNANCY_FACTS_TIME", currentTime);
        time = TimeUnit.MILLISECONDS.toSeconds(time);
        int diff = dayOfMonthDifference((int) (System.currentTimeMillis() / 1000L), time.intValue());
        return diff;
    }

    /**
     * Turns compact times into HH:MM form: "0930" becomes "09:30" and "930" becomes "09:30".
     * Strings of any other length, including an already formatted "09:30", are returned unchanged,
     * so applying this twice gives the same result. A null value throws on length().
     */
    public static String insertColon(String value) {
        if (value.length() == 4) {
            StringBuilder sb = new StringBuilder();
            sb.append(value, 0, 2).append(":").append(value.substring(2));
            value = sb.toString();
        } else if (value.length() == 3) {
            StringBuilder sb = new StringBuilder();
            sb.append("0").append(value, 0, 1).append(":").append(value.substring(1));
            value = sb.toString();
        }
        return value;
    }

    /**
     * Uses the device's default locale, so digits and separators follow the device language.
     */
    public static String formatInt(String format, int value) {
        return String.format(format, value);
    }

    /**
     * The seconds are multiplied by 1000L, so the product is a long and cannot overflow an int.
     * The Calendar only carries the instant into a Date; the time zone of the output is the one
     * set on dateFormat, not the Calendar's UTC.
     */
    public static String formatUtc(int unixSeconds, SimpleDateFormat dateFormat) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        c.setTimeInMillis(unixSeconds * 1000L);
        String date = dateFormat.format(c.getTime());
        return date;
    }

    /**
     * Produces the same output as formatUtc for the same format, because the Date passed to format
     * has no zone of its own and the format's zone decides the text.
     */
    public static String formatLocal(int unixSeconds, SimpleDateFormat dateFormat) {
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        c.setTimeInMillis(unixSeconds * 1000L);
        String date = dateFormat.format(c.getTime());
        return date;
    }

    /**
     * Picks the shared 24-hour or 12-hour constant from the device's clock setting. The result is
     * in whatever time zone that constant currently holds.
     */
    public static String formatTimeForLocale(int unixSeconds, Context context) {
        SimpleDateFormat timeFormat = TIME_FORMAT_12H;
        if (DateFormat.is24HourFormat(context)) {
            timeFormat = TIME_FORMAT_24H;
        }
        return formatUtc(unixSeconds, timeFormat);
    }

    /**
     * Formats seconds as HH:MM:SS. Examples: 42 gives "00:00:42", 75 gives minutes 1 and so
     * "00:01:15", and 3725 gives hours 1 and so "01:02:05". Zero and negative inputs go to the
     * first branch, because it tests only seconds < 60.
     */
    public static String formatDuration(int elapsedTime) {
        int seconds = elapsedTime;
        int minutes = (int) TimeUnit.SECONDS.toMinutes(seconds);
        int hours = (int) TimeUnit.SECONDS.toHours(seconds);
        if (seconds < 60) {
            return "00:00:" + String.format(Locale.ENGLISH, "%02d", elapsedTime);
        } else if (minutes > 0 && minutes < 60) {
            return "00:" + String.format(Locale.ENGLISH, "%02d", minutes) + ":" + String.format(Locale.ENGLISH, "%02d", (elapsedTime % 60));
        } else if (hours > 0) {
            // The hours field here is formatted without an explicit locale, unlike the minutes and
            // seconds, so the device locale decides its digits.
            return String.format("%02d", hours) + ":" + String.format(Locale.ENGLISH, "%02d", (minutes % 60)) + ":" + String.format(Locale.ENGLISH, "%02d", (elapsedTime % 60));
        } else {
            return "00:00:00";
        }

    }

    /**
     * Parses a yyyy-MM-dd date as local midnight and adds 30 days. The 30L makes the offset a
     * long, because 2,592,000,000 ms is larger than the int range. A parse failure returns 0.
     */
    public static long lmpPlus30DaysMillis(String lastPeriod) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = null;
        long lastPeriodTimeMillis = 0;
        try {
            date = dateFormat.parse(lastPeriod);
            long daysOffset = 30L * 24 * 60 * 60 * 1000;
            lastPeriodTimeMillis = date.getTime() + daysOffset;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return lastPeriodTimeMillis;
    }

    /**
     * Returns epoch milliseconds, or 0 when the string is null or fails to parse. Callers such as
     * weeksBetween cannot tell 0 apart from a real date at the epoch.
     */
    public static long parseDateMillis(String lastPeriod, SimpleDateFormat dateFormat) {
        long lastPeriodTimeMillis = 0;
        try {
            if (lastPeriod != null) {
                //This parse can return null for invalid formats...
                Date date = dateFormat.parse(lastPeriod);
                if (date != null) {
                    lastPeriodTimeMillis = date.getTime();
                }
            }
        } catch (ParseException e) {
        }
        return lastPeriodTimeMillis;
    }

    /**
     * Adds 280 days. As seconds, 24,192,000 still fits in an int, and it is widened to
     * milliseconds with 1000L before being added. applyRegistrationResponse uses this to fill in a
     * missing due date.
     */
    public static String formatDueDate(long lastPeriodTimeMillis, SimpleDateFormat dateFormat) {
        long daysOffset = 280 * 24 * 60 * 60;
        Date dueDate = new Date(lastPeriodTimeMillis + daysOffset * 1000L);
        String dueDateStr = dateFormat.format(dueDate);
        return dueDateStr;
    }

    /**
     * Same HH:MM:SS layout as formatDuration, but the fraction is truncated first, so 59.9 gives
     * "00:00:59". Here zero falls through to the final "00:00:00" branch, because the first test
     * requires seconds > 0.
     */
    public static String formatElapsed(double timeTaken) {
        int seconds = (int) timeTaken;
        int minutes = (int) TimeUnit.SECONDS.toMinutes(seconds);
        int hours = (int) TimeUnit.SECONDS.toHours(seconds);
        if (seconds > 0 && seconds < 60) {
            return "00:00:" + String.format(Locale.ENGLISH, "%02d", seconds);
        } else if (minutes > 0 && minutes < 60) {
            return "00:" + String.format(Locale.ENGLISH, "%02d", minutes) +
                    ":" + String.format(Locale.ENGLISH, "%02d", (seconds % 60));
        } else if (hours > 0) {
            return String.format(Locale.ENGLISH, "%02d", hours) +
                    ":" + String.format(Locale.ENGLISH, "%02d", (minutes % 60)) +
                    ":" + String.format(Locale.ENGLISH, "%02d", (seconds % 60));
        } else {
            return "00:00:00";
        }
    }

    /**
     * Builds one BumpData per week range, with a 1-based week number and an empty detail list, and
     * stops right after the range that contains the current time. If now is in the third range,
     * three entries are returned; if now falls outside every range, every week is included.
     */
    public static List<BumpData> buildBumpData(List<IntPair> weeksTime) {
        int now = (int) (System.currentTimeMillis() / 1000L);
        List<BumpData> bumpData = new ArrayList<>();
        for (int i = 0; i < weeksTime.size(); ++i) {
            int startTime = weeksTime.get(i).first;
            int endTime = weeksTime.get(i).second;
            int weekNumber = (i + 1);
            BumpData data = new BumpData(startTime, weekNumber);
            data.setBumpDetailData(new ArrayList<>());
            bumpData.add(data);
            if (now >= startTime && now <= endTime) {
                break;
            }
        }
        return bumpData;
    }

    /**
     * Draws the logo from the application's logo file path onto a copy of the photo and writes it
     * to watermarkFilePath as a quality-100 JPEG. If the logo file is missing, or decodes to null,
     * nothing is written. The return value is 0 in every case, so callers check whether the output
     * file exists instead.
     */
    public static int addWatermark(String photoPath, String watermarkFilePath) {
        String watermarkPath = HubbleApplication.getLogoFilePath();
        AppLogger.log.info("watermark watermark file %s", watermarkPath);
        File wm = new File(watermarkPath);
        Canvas canvas = null;
        if (wm.exists()) {
            Bitmap image = BitmapFactory.decodeFile(photoPath);
            Bitmap resultBitmap = null;
            //Set the watermark inSampleSize based on image size.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The logo is decoded with a sample size that falls as the photo gets wider. An
            // 800-pixel-wide photo gets inSampleSize 3, so the logo is decoded at roughly one
            // third of its size; photos 2040 pixels or wider get it at full size.
            if (image.getWidth() < 510) {
                options.inSampleSize = 5;
            } else if (image.getWidth() < 1020) {
                options.inSampleSize = 3;
            } else if (image.getWidth() < 2040) {
                options.inSampleSize = 2;
            } else {
                options.inSampleSize = 1;
            }
            Bitmap watermark = BitmapFactory.decodeFile(watermarkPath, options);
            if (watermark != null) {
                int w = 0, h = 0;
                w = image.getWidth();
                h = image.getHeight();
                resultBitmap = Bitmap.createBitmap(w, h, image.getConfig());
                canvas = new Canvas(resultBitmap);
                canvas.drawBitmap(image, 0, 0, null);
                // The logo's bottom-right corner sits 15 pixels from the right edge and 10 pixels
                // from the bottom edge of the photo.
                canvas.drawBitmap(watermark, w - watermark.getWidth() - 15, h - watermark.getHeight() - 10, null);
            }
            if (resultBitmap != null) {
                File pictureFile = new File(watermarkFilePath);
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(pictureFile);
                    resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.close();
                } catch (FileNotFoundException e) {
                    AppLogger.log.error("ImageShare File not found: %s", e.getMessage());
                } catch (IOException e) {
                    AppLogger.log.error("ImageShare Error accessing file: %s ", e.getMessage());
                }
            }
        }
        return 0;
    }

    /**
     * Builds media dir / first six characters of the folder name / "HBV". The converted name must
     * be at least six characters long, or substring throws. mkdir creates a single level and its
     * result is not checked, so the media directory itself must already exist.
     */
    public static File getHbvFolder(String folderName, MediaStorage mediaStorage) {
        File outVideo = null;
        File dir = mediaStorage.getMediaDir();
        File baseDir = new File(dir, PermissionUtils.toFolderName(folderName).substring(0, 6));
        if (!baseDir.exists()) {
            baseDir.mkdir();
        }
        outVideo = new File(baseDir, "HBV");
        if (!outVideo.exists()) {
            outVideo.mkdir();
        }
        return outVideo;
    }

    /**
     * Starts asking from week 32, repeats every 7 days, and from week 38 every 3 days. The stored
     * time is in milliseconds and is compared by elapsed whole days. Never having saved a time
     * always shows the dialog.
     */
    public static boolean shouldShowBabyArrivedDialog(int currentWeek, AppPreferences appPreferences) {
        boolean ret = false;
        if (currentWeek >= 32) {
            long lastSavedTime = appPreferences.preferences.getLong("prefs.user.baby_arrived_dialog_time", 0L);
            int daysOffset = 7;

            if (currentWeek >= 38) {
                daysOffset = 3;
            }

            if (lastSavedTime > 0) {
                // The stored milliseconds are turned into seconds and the gap is truncated to
                // whole days. A save 4 days ago does not show the dialog in week 36, where 7 days
                // are needed, but does show it in week 39, where 3 are enough.
                lastSavedTime = (lastSavedTime / 1000);
                int diff = (int) TimeUnit.SECONDS.toDays(
                        (System.currentTimeMillis() / 1000L) - lastSavedTime);
                if (daysOffset <= diff) {
                    ret = true;
                }
            } else {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * The dialog cannot be cancelled, so the user has to press one of the two buttons, which call
     * the listeners passed in. The button colours are set after show(), because
     * AlertDialog.getButton returns null until the dialog has been created.
     */
    public static void showBabyArrivedDialog(Context context,
                                             DialogInterface.OnClickListener createProfileListener,
                                             DialogInterface.OnClickListener notYetListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.baby_arrived_dialog, null);
        builder.setView(view);
        AppCompatTextView tv = (AppCompatTextView) view.findViewById(R.id.message_text);
        String message = context.getString(R.string.due_date_passed_msg);
        tv.setText(message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.create_profile, createProfileListener);
        builder.setNegativeButton(R.string.not_yet, notYetListener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (nbutton != null) {
            nbutton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (nbutton != null) {
            nbutton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Replaces the static progressDialog without closing any dialog already stored there, so
     * dismissProgressDialog can reach only the most recent one. The caller's context must be able
     * to host a dialog.
     */
    public static void showProgressDialog(Context context, String message) {
        progressDialog = new Dialog(context);
        progressDialog.setContentView(R.layout.horizontal_progress_dialog);
        TextView progressText = (TextView) progressDialog.findViewById(R.id.progress_text);
        progressText.setText(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Parses the JSON into UrlsResponse and starts from its "default" entry. If a non-empty locale
     * is given and the map has that exact key, that entry is used instead. An empty input, or a
     * JSON error during parsing, returns null; a missing default key also gives null when no
     * locale entry replaces it.
     */
    public static String getUrlForKey(String urlString, String locale) {
        if (TextUtils.isEmpty(urlString)) {
            return null;
        }
        String url = null;
        Gson gson = new Gson();
        Map urls = null;
        try {
            UrlsResponse response = gson.fromJson(urlString, UrlsResponse.class);
            urls = response.getUrls();
            url = (String) urls.get("default");
        } catch (IllegalStateException | JsonSyntaxException ex) {
            AppLogger.log.error(Log.getStackTraceString(ex));
            return url;
        }
        try {
            if (!TextUtils.isEmpty(locale)) {
                if (urls.containsKey(locale)) {
                    url = (String) urls.get(locale);
                }
            }
        } catch (IllegalStateException | JsonSyntaxException ex) {
            AppLogger.log.error(Log.getStackTraceString(ex));
        }
        return url;
    }

    /**
     * Linear, case-insensitive scan of the set. A null fileName matches nothing and gives false,
     * while a null set throws.
     */
    public static Boolean containsIgnoreCase(Set<String> fileList, String fileName) {
        boolean result = false;

        for (String str : fileList) {
            if (str.equalsIgnoreCase(fileName)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * A null view is a no-op. The window token of the view passed in decides which window's
     * keyboard is hidden.
     */
    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The URL is always passed under "URL", and "custom_title" is added only when a title is
     * given. No new-task flag is set, so the context is expected to be an Activity.
     */
    public static void openWebView(String url, String title, Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("custom_title", title);
        }
        context.startActivity(intent);
    }


    public static void shareImage(Context context, File file, File wmFile) {
        File takenPhotoUri = file;
        if (wmFile != null) {
            // The old watermarked file is deleted first so that the exists() check below reflects
            // only this call's addWatermark output and never a leftover copy.
            wmFile.delete();
            addWatermark(file.getAbsolutePath(), wmFile.getAbsolutePath());
        }
        // Without the logo no watermarked copy is written, and the photo itself is shared.
        takenPhotoUri = (wmFile != null && wmFile.exists()) ? wmFile : file;
        // The authority must match the FileProvider declared for the app, and the file must lie
        // under one of that provider's configured paths, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.jalbebex.care.fileprovider", takenPhotoUri);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share_image_using)));
    }

    /**
     * wmFiles is read by the same index as files, so when it is given it must be at least as long.
     * Each image falls back to its original file when no watermarked copy was written, and all the
     * resulting URIs go into one ACTION_SEND_MULTIPLE chooser.
     */
    public static void shareImages(Context context, List<File> files, List<File> wmFiles) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            File wmFile = null;
            if (wmFiles != null) {
                wmFile = wmFiles.get(i);
                wmFile.delete();
                addWatermark(file.getAbsolutePath(), wmFile.getAbsolutePath());
            }
            wmFile = (wmFile != null && wmFile.exists()) ? wmFile : file;
            Uri uri = FileProvider.getUriForFile(context, "com.jalbebex.care.fileprovider", wmFile);
            uris.add(uri);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share_image_using)));
    }


    /**
     * Shares a single video through the FileProvider and adds FLAG_GRANT_READ_URI_PERMISSION, so
     * the receiving app may read the content URI.
     */
    public static void shareVideo(Context context, File file) {
        File takenPhotoUri = file;
        Uri uri = FileProvider.getUriForFile(context, "com.jalbebex.care.fileprovider", takenPhotoUri);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share_video_using)));

    }

    /**
     * Shows a full-screen, cancelable dialog holding a Lottie animation. Only onAnimationEnd acts:
     * it dismisses the dialog and then calls showRatingDialog, which opens the rating dialog only
     * when one of its thresholds is met. Start, cancel and repeat events are only logged.
     */
    public static void showTargetAchieved(Context context,
                                          final UserPreferences userPreferences,
                                          final AnalyticsEvents analyticsEvents,
                                          final RemoteConfigReader remoteConfig,
                                          final BackupPreferences backUpPreferences
    ) {
        final Dialog dialog = new Dialog(context, R.style.full_screen_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.setContentView(R.layout.target_achieve);
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.copyFrom(dialog.getWindow().getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(wlp);
        dialog.setCancelable(true);
        dialog.show();
        LottieAnimationView animationView = dialog.findViewById(R.id.target_achieve_animation);
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                AppLogger.log.info("Animation: start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AppLogger.log.info("Animation: end");
                dialog.dismiss();
                showRatingDialog(userPreferences, analyticsEvents, remoteConfig, backUpPreferences,context);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                AppLogger.log.info("Animation: cancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                AppLogger.log.info("Animation: repeat");
            }
        };
        animationView.addAnimatorListener(listener);
    }

    /**
     * Closes only the dialog most recently stored by showProgressDialog, and only if it is still
     * showing; when none was ever shown, the field is null and nothing happens.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public static Dialog progressDialog;

    /**
     * Does nothing when the file is missing. On API 24 and later, it opens a FileProvider content
     * URI with a read grant. On older versions, it builds a chooser from a URI parsed from the raw
     * path, typed as application/pdf, and adds FLAG_ACTIVITY_NEW_TASK. When no app can handle the
     * intent, a snackbar is shown instead.
     */
    public static void openPdf(Context context, File file) {
        if (file.exists()) //Checking if the file exists or not
        {
            Intent intent = new Intent();
            Uri uri = FileProvider.getUriForFile(context, "com.jalbebex.care.fileprovider", file);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                Intent target = new Intent(Intent.ACTION_VIEW);
                target.setDataAndType(Uri.parse(file.getAbsolutePath()), "application/pdf");
                intent = Intent.createChooser(target, "Open File");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                SnackbarUtils.showSnackbar(context, R.string.no_pdf_reader_available, 1);
            }
        }

    }

    public static void saveScreenshot(Context context,
                                      View view, String name,
                                      ScopedStorageViewModel svm,
                                      MediaStorage mediaStorage,
                                      boolean bulkDownload,
                                      boolean isShare) {
        // In the name pattern, hh is the 12-hour field and there is no AM/PM marker, so two
        // captures exactly 12 hours apart in the same second get the same file name.
        CharSequence currentDateandTime = DateFormat.format("yyyy_MM_dd_hh_mm_ss", new Date());
        String filename = PermissionUtils.toFolderName(name) + "_" + currentDateandTime + ".jpeg";
        String msg = "filename" + filename;
        AppLogger.log.info(msg);
        File dir = mediaStorage.getMediaDir();
        File baseDir = new File(dir, PermissionUtils.toFolderName(name));
        // Deletes the previous screenshot before savedImageFile is pointed at the new file; this
        // file keeps only the latest capture.
        clearSavedImageFile();
        if (!baseDir.exists()) {
            baseDir.mkdir();
        }
        savedImageFile = new File(baseDir, filename);
        try {
            view.setDrawingCacheEnabled(true);
            Bitmap bm = view.getDrawingCache();
            FileOutputStream fos = new FileOutputStream(savedImageFile);
            try {
                // Trim the bitmap to even dimensions before compressing
                int width = bm.getWidth();
                int height = bm.getHeight();
                if (width % 2 != 0) {
                    width = width - 1;
                }
                if (height % 2 != 0) {
                    height = height - 1;
                }
                Bitmap.createBitmap(bm, 0, 0, width, height).compress(Bitmap.CompressFormat.JPEG, 100, fos);

                fos.flush();
            } finally {
                fos.close();
            }
            // bulkDownload only copies the file into shared storage through the view model and
            // shows a success snackbar. isShare only shares the local file. With neither flag set,
            // the image is both saved and shared.
            if (bulkDownload) {
                svm.saveImageFromFile(savedImageFile, false,
                        PermissionUtils.toFolderName(name), Bitmap.CompressFormat.JPEG, false);
                SnackbarUtils.showSnackbar(context, R.string.download_success, 0);
            } else if (isShare) {
                PrenatalUtils.shareImage(context, savedImageFile, null);
            } else {
                svm.saveImageFromFile(savedImageFile, false, PermissionUtils.toFolderName(name), Bitmap.CompressFormat.JPEG, false);
                PrenatalUtils.shareImage(context, savedImageFile, null);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * The reference is cleared only when the file exists and is deleted. If the file is already
     * gone, the stale reference stays until saveScreenshot replaces it.
     */
    public static void clearSavedImageFile() {
        if (savedImageFile != null) {
            if (savedImageFile.exists() && savedImageFile.delete()) {
                savedImageFile = null;
            }
        }
    }

    public static void clearPendingFile() {
        if (pendingFile != null) {
            if (pendingFile.exists() && pendingFile.delete()) {
                pendingFile = null;
            }
        }
    }

    /**
     * Deletes every entry directly in the media directory whose name contains "compressed.mp3" and
     * logs each result. listFiles returns null when the directory is missing or unreadable, so the
     * directory must exist.
     */
    public static void deleteInternalAudioFiles(MediaStorage mediaStorage) {
        File dir = mediaStorage.getMediaDir();
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            String resourceId = files[i].getName();
            if (resourceId.contains("compressed.mp3")) {
                boolean del = files[i].delete();
                AppLogger.log.info("internal audio file deleted = %s", del);
            }
        }
    }

    /**
     * Removes files whose names contain ".pdf" anywhere, looking only at the top level of the
     * named folder. A missing folder is skipped.
     */
    public static void deletePdfs(MediaStorage mediaStorage, String folderName) {
        File dir = mediaStorage.getMediaDir();
        File baseDir = new File(dir, folderName);
        if (baseDir.exists()) {
            File[] files = baseDir.listFiles();
            for (int i = 0; i < files.length; i++) {
                String pdfFile = files[i].getName();
                if (pdfFile.contains(".pdf")) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * Copies profile fields into RegisterProfile and a string settings map, under the same keys
     * that applyRegistrationResponse reads back. Booleans are stored as "1" or "0". bloodGroup and
     * email fill restrict_start and restrict_end, falling back to DeepLinks.CODE_PREFIX when
     * empty, and both pass through insertColon so that "930" is stored as "09:30".
     */
    public static RegisterProfile toRegisterProfile(MotherProfile motherProfile) {
        RegisterProfile profile = new RegisterProfile();
        profile.setName(motherProfile.name);
        profile.setGender("female");
        profile.setDOB(motherProfile.partnerName);
        HashMap<String, String> profileSettings = new HashMap<>();
        profileSettings.put("IS_MOTHER_PROFILE", String.valueOf(1));
        profileSettings.put("pregStartDate", motherProfile.lastPeriodDate);
        profileSettings.put("pregDueDate", motherProfile.dueDate);
        profileSettings.put("prePregWeight", String.valueOf(motherProfile.weight));
        profileSettings.put("isStandard", String.valueOf((motherProfile.notifyEnabled) ? 1 : 0));
        profileSettings.put("isRooDeviceAdded", String.valueOf((motherProfile.hasTwins) ? 1 : 0));
        profileSettings.put("rooDeviceName", motherProfile.profileId);
        profileSettings.put("isLMPSelected", String.valueOf((motherProfile.smokes) ? 1 : 0));
        profileSettings.put("hasBabyArrived", String.valueOf((motherProfile.drinks) ? 1 : 0));
        profileSettings.put("waterReminderInterval", String.valueOf((motherProfile.age)));
        profileSettings.put("rooPromoSubcribed", String.valueOf((motherProfile.exercises) ? 1 : 0));
        // The reverse mapping uses DeepLinks.DEFAULT_TIME, not CODE_PREFIX, when restrict_end is
        // missing, so an empty email does not round-trip to the same value.
        String restrict_start = DeepLinks.CODE_PREFIX;
        if (!TextUtils.isEmpty(motherProfile.bloodGroup)) {
            restrict_start = motherProfile.bloodGroup;
        }
        String restrict_end = DeepLinks.CODE_PREFIX;
        if (!TextUtils.isEmpty(motherProfile.email)) {
            restrict_end = motherProfile.email;
        }
        restrict_start = insertColon(restrict_start);
        restrict_end = insertColon(restrict_end);
        profileSettings.put("restrict_start", restrict_start);
        profileSettings.put("restrict_end", restrict_end);
        profile.setProfileSettings(profileSettings);
        return profile;
    }

    /**
     * isLMPSelected, isRooDeviceAdded, isStandard and prePregWeight must be present and numeric; a
     * missing key reaches Integer.valueOf or Double.valueOf as null and throws. hasBabyArrived and
     * rooPromoSubcribed default to false when absent, and waterReminderInterval defaults to 7200.
     * The updated profile is saved at the end.
     */
    public static void applyRegistrationResponse(MotherProfile motherProfile,
                                                 ProfileRegistrationResponse response) {
        motherProfile.partnerName = response.getDOB();
        motherProfile.name = response.getName();
        motherProfile.doctorName = response.getID();
        Map<String, String> profileSettings = response.getProfileSettings();
        motherProfile.smokes = (Integer.valueOf(profileSettings.get("isLMPSelected")) == 1);
        motherProfile.setProfileId((profileSettings.get("rooDeviceName")));
        motherProfile.hasTwins = (Integer.valueOf(profileSettings.get("isRooDeviceAdded")) == 1);
        motherProfile.notifyEnabled = (Integer.valueOf(profileSettings.get("isStandard")) == 1);
        motherProfile.weight = (Double.valueOf(profileSettings.get("prePregWeight")));
        motherProfile.setLastPeriodDate((profileSettings.get("pregStartDate")));
        String pregDueDate = null;
        if (profileSettings.containsKey("pregDueDate")) {
            pregDueDate = profileSettings.get("pregDueDate");
        }
        // This reads motherProfile.lastPeriodDate, so it must run after setLastPeriodDate above.
        // The due date becomes the last-period date plus 280 days, written as yyyy-MM-dd.
        if (TextUtils.isEmpty(pregDueDate)) {
            //Auto calculate the due date from the last period date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            pregDueDate = formatDueDate(TimeUtils.parseTimeMillis(motherProfile.lastPeriodDate, "yyyy-MM-dd"), dateFormat);
        }
        motherProfile.setDueDate(pregDueDate);
        motherProfile.drinks = profileSettings.containsKey("hasBabyArrived") && (Integer.valueOf(profileSettings.get("hasBabyArrived")) == 1);
        motherProfile.exercises = profileSettings.containsKey("rooPromoSubcribed") && (Integer.valueOf(profileSettings.get("rooPromoSubcribed")) == 1);
        motherProfile.age = profileSettings.containsKey("waterReminderInterval") ? Integer.valueOf(profileSettings.get("waterReminderInterval")) : 2 * 60 * 60;

        String restrict_start = (profileSettings.containsKey("restrict_start") && !TextUtils.isEmpty(profileSettings.get("restrict_start"))) ? profileSettings.get("restrict_start") : DeepLinks.CODE_PREFIX;
        String restrict_end = (profileSettings.containsKey("restrict_end") && !TextUtils.isEmpty(profileSettings.get("restrict_end"))) ? profileSettings.get("restrict_end") : DeepLinks.DEFAULT_TIME;
        restrict_start = insertColon(restrict_start);
        restrict_end = insertColon(restrict_end);
        motherProfile.bloodGroup = restrict_start;
        motherProfile.email = restrict_end;
        motherProfile.save(motherProfile);
    }

    public static File getBumpDir(String folderName, Context context) {
        ContextWrapper cw = new ContextWrapper(context);
        // At most the first six characters of the name are used. getDir creates the directory
        // under app-private storage if needed.
        String dirName = folderName.substring(0, Math.min(6, folderName.length()));
        // Context.getDir stores the directory in app-private storage under a name prefixed with
        // "app_".
        File directory = cw.getDir(dirName, Context.MODE_PRIVATE);
        return directory;
    }


    public static String downloadBumpImage(final Context context,
                                           final String name, final String id, final String imageId, final String url, final int shareAction,
                                           MediaStorage mediaStorage,
                                           ScopedStorageViewModel svm,
                                           Set<String> fileList,
                                           ArrayList<Media> mediaList) {
        AppLogger.log.error("ProfileID: %s ImageID: %s", id, imageId);
        String filename = new StringBuilder().append(id, 0, 4).append("_").append(4).append("@").
                append(imageId.substring(0, 4)).append(".jpg").toString();
        String wmFilename = new StringBuilder().append(id, 0, 4).append("_").append(4).append("@").
                append(imageId.substring(0, 4)).append("_WM").append(".jpg").toString();
        AppLogger.log.info("filename" + filename);
        File dir = mediaStorage.getVideosDir();
        File baseDir = new File(dir, PermissionUtils.toFolderName(name));
        if (!baseDir.exists()) {
            baseDir.mkdir();
        }
        String outputFilePath = PermissionUtils.toFolderName(name);
        File pathName = new File(baseDir, filename);
        File wmPathName = new File(baseDir, wmFilename);
        if (!baseDir.exists()) {
            baseDir.mkdir();
        }
        AppLogger.log.info("imageTest pathName %s", pathName.getAbsolutePath());
        // When the file is already in the list (case-insensitively), nothing is downloaded. Action
        // 0 shows a snackbar, and action 1 copies each matching media entry to an external file
        // and shares it with a watermark. The empty return value tells the caller that no download
        // was started.
        if (containsIgnoreCase(fileList, filename)) {
            if (shareAction == 0) {
                SnackbarUtils.showSnackbar(context, R.string.image_already_exist, 0);
            } else if (shareAction == 1) {
                for (Media media : mediaList) {
                    if (media.getName().equalsIgnoreCase(filename)) {
                        File nativePath = mediaStorage.copyUriToExternalFile(media.getUri(),
                                media.getName(), mediaStorage);
                        PrenatalUtils.shareImage(context, nativePath, wmPathName);
                    }
                }
            }
            filename = "";
        } else {
            PrenatalUtils.showProgressDialog(context, context.getString(R.string.downloading));
            // The download is asynchronous: Ion writes to pathName with a 90-second timeout and
            // then calls FileSaveCallback. The returned filename names a file that may not exist
            // yet when this method returns.
            FileSaveCallback callback = new FileSaveCallback(context, shareAction, svm, outputFilePath, wmPathName);
            Builders.Any.B httpRequest = Ion.with(context).load("GET", url);
            httpRequest.setTimeout(90 * 1000);
            httpRequest.setLogging("BumpTracker", 2);
            httpRequest.write(pathName).setCallback(callback::onCompleted);
        }
        return filename;
    }

    /**
     * @param context     context
     * @param name        folder name
     * @param id          profile id
     * @param actionType  0 => download, 1 => share
     */
    public static ArrayList<String> downloadBumpImages(final Context context,
                                                       final String name, final String id,
                                                       final List<BumpDetailData> bumpDetails, final int actionType,
                                                       MediaStorage mediaStorage,
                                                       ScopedStorageViewModel svm,
                                                       Set<String> fileList,
                                                       ArrayList<Media> mediaList) {
        File dir = mediaStorage.getVideosDir();
        File baseDir = new File(dir, PermissionUtils.toFolderName(name));
        if (!baseDir.exists()) {
            baseDir.mkdir();
        }
        final ArrayList<String> imageList = new ArrayList<>();
        ArrayList<File> pendingImagesNames = new ArrayList<>();
        ArrayList<File> imagesNames = new ArrayList<>();
        ArrayList<String> pendingImagesUrls = new ArrayList<>();
        ArrayList<File> wmNames = new ArrayList<>();
        // Every detail gets a destination name and a watermark name in imagesNames and wmNames.
        // Only files not already in fileList are queued, and the pending name and URL lists stay
        // aligned by index for the request loop below.
        for (BumpDetailData bumpDetailData : bumpDetails) {
            String filename = new StringBuilder().append(id, 0, 4).append("_").append(4).append("@").
                    append(bumpDetailData.getImageId().toString().substring(0, 4)).append(".jpg").toString();
            String wmFilename = new StringBuilder().append(id, 0, 4).append("_").append(4).append("@").
                    append(bumpDetailData.getImageId().toString().substring(0, 4)).append("_WM").append(".jpg").toString();
            File destFile = new File(baseDir, filename);
            if (!containsIgnoreCase(fileList, destFile.getName())) {
                pendingImagesNames.add(destFile);
                pendingImagesUrls.add(bumpDetailData.getImagePath());
            }
            imagesNames.add(destFile);
            wmNames.add(new File(baseDir, wmFilename));
        }
        // One callback instance is shared by all requests. It receives imageList, which this
        // method returns before any download has finished.
        ImageSaveCallback imageSaveCallback = new ImageSaveCallback(actionType, context, imageList, svm, name, imagesNames, wmNames);
        downloadCount = pendingImagesNames.size();
        if (downloadCount > 0) {
            PrenatalUtils.showProgressDialog(context, context.getString(R.string.downloading));
            for (int i = 0; i < downloadCount; i++) {
                String url = pendingImagesUrls.get(i);
                Builders.Any.B httpRequest = Ion.with(context).load("GET", url);
                httpRequest.setTimeout(90 * 1000);
                httpRequest.setLogging("BumpTracker", 2);
                httpRequest.write(pendingImagesNames.get(i)).setCallback(imageSaveCallback::onCompleted);
            }
        } else if (actionType == 0) {
            SnackbarUtils.showSnackbar(context, R.string.images_already_exist, 0);
        } else if (actionType == 1) {
            // natvPaths holds only images found in mediaList, while wmNames holds an entry for
            // every detail. shareImages pairs them by index, so each file gets the right watermark
            // target only when every image was found, in the same order.
            ArrayList<File> natvPaths = new ArrayList<>();
            for (File path : imagesNames) {
                for (Media media : mediaList) {
                    if (path.getName().equalsIgnoreCase(media.getName())) {
                        File nativePath = mediaStorage.copyUriToExternalFile(media.getUri(),
                                media.getName(), mediaStorage);
                        natvPaths.add(nativePath);
                    }
                }
            }
            PrenatalUtils.shareImages(context, natvPaths, wmNames);
        }
        return imageList;
    }

    /**
     * Formats the date in UTC at one-second precision and parses it back, so the result is the
     * date's epoch time truncated to whole seconds: a Date 123 ms past a second maps to that
     * second. The result is cast to int, and a parse failure returns 0.
     */
    public static int toUtcEpochSeconds(Date dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd'T'HHmmssZz");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateUtcStr = formatter.format(dateStr);
        long unixTime = 0;
        try {
            Date date = formatter.parse(dateUtcStr);
            unixTime = (int) (date.getTime() / 1000L);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (int) unixTime;
    }

    /**
     * Returns a path relative to name, ending in the fixed file name bumpvideo.mp4.
     */
    public static String getBumpVideoPath(String name) {
        return name + File.separator + "bumpvideo.mp4";
    }

    /**
     * 35.274f is a float literal, so the divisor is the float closest to it, widened to double.
     * The ".##" format rounds half-even to at most two decimals: 100 oz gives 2.8349…, which
     * becomes "2.83" and then 2.83. Double.valueOf accepts only '.' as the decimal separator, so
     * the symbols passed in must produce one.
     */
    public static double ouncesToKg(double weightInOunces) {
        final DecimalFormat ounceNumberFormat = new DecimalFormat(".##", TrackerUtil.FORMAT_SYMBOLS);
        double weightKg = weightInOunces / 35.274f;
        double kg = Double.valueOf(ounceNumberFormat.format(weightKg));
        BigDecimal m = BigDecimal.valueOf(kg);
        // a BigDecimal with kg digits after '.' -> two digits here
        int digitsForRound = 2;
        // If more than two decimals are left, the value is floored to two, for example 2.837
        // becomes 2.83 rather than 2.84.
        if (m.scale() > digitsForRound) {
            //Use rounddown.
            double temp = Math.floor(kg * 100) / 100;
            kg = temp;
        }
        return kg;
    }

    /**
     * The cast binds before the division, so fractional ounces are dropped first. 130.7 oz becomes
     * 130, which is 8 lb and 2 oz, giving "8 lb 02 oz". The one-digit ounce value is padded, so
     * the text always ends in " lb NN oz" and the span offsets len-8 to len-6 fall on "lb".
     */
    public static String formatWeightLbOz(double weightInOunces, Context context) {
        int pounds = (int) weightInOunces / 16;
        int ounces = (int) weightInOunces % 16;
        String ozStr = String.valueOf(ounces);
        if (ozStr.length() == 1) {
            ozStr = "0" + ozStr;
        }
        String str = pounds + " lb " + ozStr + " oz";
        SpannableString span = new SpannableString(str);
        int len = str.length();
        span.setSpan(new RelativeSizeSpan(0.5f), len - 2, len, 0);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimaryDark)), len - 2, len, 0);
        span.setSpan(new RelativeSizeSpan(0.5f), len - 8, len - 6, 0);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimaryDark)), len - 8, len - 6, 0);
        // SpannableString.toString returns plain text, so the size and colour spans set above do
        // not reach the caller.
        return span.toString();
    }

    /**
     * The value is formatted directly as kilograms without any ounce conversion. ".#" rounds
     * half-even to one decimal, so 62.38 becomes 62.4 and the result is "62.4 kg". A whole number
     * such as 62.0 formats as "62" and prints as "62.0 kg". The floor step cuts any value left
     * with more than one decimal.
     */
    public static String formatWeightKg(double weightInOunces, Context context) {
        final DecimalFormat ounceNumberFormat = new DecimalFormat(".#", TrackerUtil.FORMAT_SYMBOLS);
        double weightKg = Double.valueOf(ounceNumberFormat.format(weightInOunces));
        BigDecimal m = BigDecimal.valueOf(weightKg);
        // a BigDecimal with kg digits after '.' -> one digit here
        int digitsForRound = 1;
        if (m.scale() > digitsForRound) {
            //Use rounddown.
            double temp = Math.floor(weightKg * 10) / 10;
            weightKg = temp;
        }
        String str = weightKg + " kg";
        SpannableString span = new SpannableString(str);
        int len = str.length();
        span.setSpan(new RelativeSizeSpan(0.5f), len - 2, len, 0);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimaryDark)), len - 2, len, 0);
        return span.toString();
    }

    public static void showRatingDialog(final UserPreferences userPreferences,
                                        final AnalyticsEvents analyticsEvents,
                                        final RemoteConfigReader remoteConfig,
                                        final BackupPreferences backUpPreferences, Context context){
        RatingHelper rh = new RatingHelper(context, userPreferences, remoteConfig,analyticsEvents,backUpPreferences);
        // The dialog opens when any one of the nine stored counters is at or above its
        // remote-config threshold and the helper holds a context. Counters that were never stored
        // count as 0.
        if ((rh.userPrefs.preferences.getLong("prefs.user.feedback_bump_image_upload", 0L) >= rh.remoteConfig.getLong("feedback_bump_image_upload") ||
                rh.userPrefs.preferences.getLong("prefs.user.feedback_bump_video_share", 0L) >= rh.remoteConfig.getLong("feedback_bump_video_share") ||
                rh.userPrefs.preferences.getLong("prefs.user.feedback_faq_download", 0L) >= rh.remoteConfig.getLong("feedback_faq_download") ||
                rh.userPrefs.preferences.getLong("prefs.user.feedback_heart_rate_count", 0L) >= rh.remoteConfig.getLong("feedback_heart_rate_count") ||
                rh.userPrefs.preferences.getLong("prefs.user.feedback_heart_rate_share", 0L) >= rh.remoteConfig.getLong("feedback_heart_rate_share") ||
                rh.userPrefs.preferences.getLong("prefs.user.feedback_tips_view", 0L) >= rh.remoteConfig.getLong("feedback_tips_view") ||
                rh.userPrefs.preferences.getLong("prefs.user.feedback_youtube_video_view", 0L) >= rh.remoteConfig.getLong("feedback_youtube_video_view") ||
                rh.userPrefs.preferences.getLong("prefs.user.feedback_kick_count", 0L) >= rh.remoteConfig.getLong("feedback_kick_count") ||
                rh.userPrefs.preferences.getLong("prefs.user.feedback_water_target", 0L) >= rh.remoteConfig.getLong("feedback_water_target")) &&
                rh.context != null) {
            Context ratingContext = rh.context;
            String appName = ratingContext.getString(R.string.roo);
            // The title is read from the global AppContextHolder context, while the app name and
            // the dialog itself use the helper's context.
            String ratingTitle = AppContextHolder.context.getString(R.string.feedback_rating_title);
            HashMap<String, String> feedbackTypes;
            if (rh.context == null) {
                feedbackTypes = null;
            } else {
                // Maps the feedback option labels to the keys that AppRatingDialog receives
                // together with the helper's preferences, analytics and remote config.
                feedbackTypes = new HashMap<>();
                feedbackTypes.put("Heartbeat accuracy", "heartbeat_accuracy");
                feedbackTypes.put("Pregnancy tools", "pregnancy_tools");
                feedbackTypes.put("Inadequate features", "inadequate_features");
                feedbackTypes.put("Usability", "usability");
            }
            new AppRatingDialog(ratingContext, appName, rh.backupPrefs, ratingTitle, true, feedbackTypes,
                    rh.analytics, rh.userPrefs, "support@mail.example", rh.remoteConfig, FeedbackSource.ROO, rh).show();
        }
    }
}
