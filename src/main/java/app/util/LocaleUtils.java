package app.util;

import com.apollographql.apollo.fetcher.ResponseFetcher;
import com.jalbebex.sdk.appsync.TrackerUtil;

import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.support2.AppContextHolder;

/**
 * The trackers' helpers: fetch policies, offline operations, reminder schedulers, image cache names,
 * unit conversions, the device country and the monthly birthday reminder time. Where a member is one
 * of TrackerUtil's under another name, it hands on to TrackerUtil.
 */
public class LocaleUtils {

    /** English symbols, so that formatted numbers parse back with '.' as the decimal separator. */
    public static final DecimalFormatSymbols DECIMAL_FORMAT_SYMBOLS = TrackerUtil.FORMAT_SYMBOLS;
    public static final DecimalFormatSymbols decimalFormatSymbols = TrackerUtil.FORMAT_SYMBOLS;

    /** How a query reads the AppSync cache and the network (TrackerUtil.ResponseType). */
    public enum CacheOption {
        CACHE_ONLY, CACHE_FIRST, NETWORK_ONLY, NETWORK_FIRST;

        TrackerUtil.ResponseType toResponseType() {
            return TrackerUtil.ResponseType.valueOf(name());
        }
    }

    /** The change that an offline record carries (TrackerUtil.OfflineOp). */
    public enum OperationType {
        ADD, UPDATE, DELETE, ADDUPDATE
    }

    /** How a reminder is scheduled: an exact alarm or a scheduled job (TrackerUtil.SchedulerType). */
    public enum ReminderType {
        ALARM, JOBSCH
    }

    /** Where the tracker records are kept (TrackerUtil.DBType). */
    public enum TrackerType {
        AWS, ROOM
    }

    public static ResponseFetcher toResponseFetcher(CacheOption cacheOption) {
        return TrackerUtil.getResponseType(cacheOption.toResponseType());
    }

    public static ResponseFetcher toFetcher(CacheOption cacheOption) {
        return toResponseFetcher(cacheOption);
    }

    // Cached image names: "<trackerType>_<first 4 chars of profile>_<epoch>.jpeg".
    public static String getImageName(String profileId, int epoch, int trackerType) {
        return TrackerUtil.getFileName(profileId, epoch, trackerType);
    }

    public static String getImageFileName(String profileId, int epoch, int trackerType) {
        return TrackerUtil.getFileName(profileId, epoch, trackerType);
    }

    public static String getThumbnailKey(String profileId, int epoch, int trackerType) {
        return TrackerUtil.getFileName(profileId, epoch, trackerType);
    }

    public static String buildCacheName(String profileId, int epoch, int trackerType) {
        return TrackerUtil.getFileName(profileId, epoch, trackerType);
    }

    public static String buildMediaName(String profileId, int epoch, int trackerType) {
        return TrackerUtil.getFileName(profileId, epoch, trackerType);
    }

    public static String cacheKey(String profileId, int epoch, int trackerType) {
        return TrackerUtil.getFileName(profileId, epoch, trackerType);
    }

    /** Deletes the cached image and thumbnail of fileName and drops the name from the tracker's list. */
    public static void removeCache(String fileName, List<String> cacheNames) {
        TrackerUtil.deleteFromLocal(AppContextHolder.context, fileName, cacheNames);
    }

    public static void removeCacheName(String fileName, List<String> cacheNames) {
        removeCache(fileName, cacheNames);
    }

    public static void removeFromCache(String fileName, List<String> cacheNames) {
        removeCache(fileName, cacheNames);
    }

    public static void deleteCachedFile(String fileName, List<String> cacheNames) {
        removeCache(fileName, cacheNames);
    }

    public static boolean isNetworkAvailable() {
        return TrackerUtil.isInternetAvailable(AppContextHolder.context);
    }

    public static boolean isOnline() {
        return isNetworkAvailable();
    }

    /** True while online: then a cached result waits for the network's answer. */
    public static boolean g() {
        return isNetworkAvailable();
    }

    /** The device's country (ISO code, "US" in the United States), which picks the units and clock shown. */
    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static String getCountry() {
        return getCountryCode();
    }

    public static String getCurrentCountry() {
        return getCountryCode();
    }

    /** The baby-content feeds, and the growth and sleep info pages, are part of this app. */
    public static boolean isFeatureEnabled() {
        return true;
    }

    public static boolean isInfoMenuEnabled() {
        return isFeatureEnabled();
    }

    public static boolean isGrowthEnabled() {
        return isFeatureEnabled();
    }

    /** The profile name as a chart legend shows it: first letter upper case, "" for none. */
    public static String formatName(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        return name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1);
    }

    public static String toDisplayName(String name) {
        return formatName(name);
    }

    /** An amount typed or stored as text; 0 when it is not a number. */
    public static float parseFloat(String value) {
        try {
            return Float.parseFloat(value.trim().replace(',', '.'));
        } catch (NumberFormatException | NullPointerException e) {
            return 0f;
        }
    }

    /**
     * The time of the next monthly birthday after now, for a birth date "yyyy-MM-dd": the growth reminder
     * fires on that day of each month. Now, when the date does not parse.
     */
    public static long getNextMonthlyBirthday(String birthDate) {
        Calendar now = Calendar.getInstance();
        Date dob;
        try {
            dob = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(birthDate);
        } catch (ParseException | NullPointerException e) {
            return now.getTimeInMillis();
        }
        Calendar next = Calendar.getInstance();
        next.setTime(dob);
        for (int months = 1; !next.after(now); months++) {
            next.setTime(dob);
            next.add(Calendar.MONTH, months);
        }
        return next.getTimeInMillis();
    }

    public static long getReminderTime(String birthDate) {
        return getNextMonthlyBirthday(birthDate);
    }

    public static long nextBirthdayAlarmTime(String birthDate) {
        return getNextMonthlyBirthday(birthDate);
    }

    public static long parseDateMillis(String birthDate) {
        return getNextMonthlyBirthday(birthDate);
    }

    public static long parseDateToMillis(String birthDate) {
        return getNextMonthlyBirthday(birthDate);
    }
}
