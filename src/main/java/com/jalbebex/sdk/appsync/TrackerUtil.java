/*
 * Shared constants and static helpers for the tracker SDK: they map a ResponseType to an AppSync
 * response fetcher, check connectivity, convert ounce values to metric rounded to two decimals,
 * and manage a small on-disk cache of tracker images. Image caching runs through saveToLocal,
 * which maps the tracker-type tag with getTrackerTypeFromString, builds a bare name with
 * getFileName, turns it into a prefixed path with getFile and writes it with
 * saveTrackerImageToInternalStorage. The bare names are kept per tag in the ImageCacheNameList
 * singleton. deleteFromLocal evicts the oldest entry when the cap is reached, rebuilding both the
 * "real_" and "th_" paths from the same bare name.
 */
package com.jalbebex.sdk.appsync;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.fetcher.ResponseFetcher;
import com.jalbebex.sdk.appsync.imagetracker.ImageCacheNameList;
import com.jalbebex.sdk.model.entity.ImageTrackerData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import app.health.log.TrackerType;

public class TrackerUtil {

    public static final String METRIC = "metric";
    public static final String STANDARD = "standard";
    /**
     * English symbols force '.' as the decimal separator, so the strings formatted in the unit
     * conversions can be parsed back with Float.valueOf or Double.valueOf whatever the device
     * locale is.
     */
    public static final DecimalFormatSymbols FORMAT_SYMBOLS = new DecimalFormatSymbols(Locale.ENGLISH);
    public static final String WHO_STANDARD_LINK = "https://www.parent24.com/Baby/Development/Growth-charts-what-is-normal-20150826";
    public static final String WEIGHT_PREF = "Weight";
    public static final String VOLUME_PREF = "Volume";

    public static final String LENGTH_PREF = "Length";
    public static final String PROFILE_TAG = "profile_ID";
    public static final String IMAGE_LAST_SYNC_TIME = "image_last_sync_time";

    public static final String PROFILE_NAME = "profile_name";
    public static final String TRACKER_PROFILE_ID = "tracker_profile_id";
    public static final String TRACKER_PROFILE_ID_FEEDING = "tracker_profile_id_feeding";
    public static final String PROFILE_BABY_DOB = "profile_baby_dob";
    public static final String IS_BUMP_VIDEO_UPDATE = "is_bump_video_update";
    public static final String WEIGHT_KG = "kg";
    public static final String WEIGHT_POUND = "lb";
    /**
     * Ounces per kilogram; the ounce-to-kilogram conversion divides by this value.
     */
    public static final float WEIGHT_OUNCE_KG = 35.274f;
    public static final String VOLUME_ML = "ml";
    public static final String LENGTH_CM = "cm";
    public static final String LENGTH_INCH = "in";

    /**
     * Centimetres per inch.
     */
    public static final float LENGTH_INCH_CM = 2.54f;

    public static final String VOLUME_OUNCE = "oz";
    /**
     * Millilitres per fluid ounce; the ounce-to-millilitre conversion multiplies by this value.
     */
    public static final float VOLUME_OUNCE_ML = 29.57f;


    /**
     * Name passed to getDir by getFile and deleteFromLocal, so both resolve the same private
     * directory.
     */
    public static final String TRACKER_IMAGE_DIR = "trackerImageDir";

    public static final String IMAGE_TRACKER_NAME_DETAIL = "image_tracker_detail";
    public static final String GROWTH_NOTIFICATION_TYPE = "growth_notification_type";
    public static final String FEEDING_NOTIFICATION_TYPE = "feeding_notification_type";


    public static final int APPSYNC_GRAPH_QUERY_LIMIT = 200;
    public static final int APPSYNC_QUERY_LIMIT = 200;

    public static final int WATER_GLASS_RECOMENDED = 12;

    public enum SchedulerType {
        ALARM,
        JOBSCH,
    }

    //image type
    public static final int TYPE_THUMBNAIL = 0;
    /**
     * getFile treats TYPE_REAL_IMAGE as "real_" and any other value as "th_".
     */
    public static final int TYPE_REAL_IMAGE = 1;



    //image tracker type
    public static final int TYPE_IMAGE_SLEEP = 0;
    /**
     * getTrackerTypeFromString returns these codes, and getFileName writes them as the leading
     * part of each cached image name.
     */
    public static final int TYPE_IMAGE_GROWTH = 1;
    public static final int TYPE_IMAGE_FEEDING = 2;
    public static final int TYPE_IMAGE_DIAPER = 3;
    public static final int TYPE_IMAGE_BUMP = 4;
    public static final int TYPE_IMAGE_THERMOMETER = 5;


    /**
     * Tracker-type strings matched in getTrackerTypeFromString and used as keys into
     * ImageCacheNameList.
     */
    public static final String TAG_DIAPER = "hubble_baby_diaper_tracker";
    public static final String TAG_SLEEP = "hubble_baby_sleep_tracker";
    public static final String TAG_FEEDING = "hubble_baby_feeding_tracker";
    public static final String TAG_GROWTH = "hubble_baby_growth_tracker";
    public static final String TAG_BUMP = "hubble_pregnancy_tracker";
    public static final String TAG_THERMOMETER = "hubble_thermometer_tracker";
    public static final int SCHEDULE_TYPE_EXACT_TIME = 1;
    public static final int SCHEDULE_TYPE_DURATION = 2;


    /**
     * Strings returned by getPrenatalStringFromTrackerType.
     */
    public static final String _TYPENAME_BUMP = "BUMP_TRACKER";
    public static final String _TYPENAME_WEIGHT = "WEIGHT_TRACKER";
    public static final String _TYPENAME_KICK = "KICK_TRACKER";
    public static final String _TYPENAME_WATER = "WATER_TRACKER";
    public static final String _TYPENAME_ROO_DEVICE = "ROO_DEVICE_TRACKER";

    public enum DBType {
       AWS, ROOM
    }

    public enum OfflineOp {
        ADD, UPDATE, DELETE, ADDUPDATE
    }


    public static final int IMAGE_SERVER_PAGE_SIZE = 100;

    /**
     * Maximum number of cached images kept per tracker type
     */
    public static final int IMAGE_SERVER_CACHE_SIZE = 20;

    public static final int DELAY_FOR_IMAGE_SYNC = 10000;


    public static final int DELAY_TO_RESET_MODIFY_FLAG = 5000;

    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms.
     */
    public static final long ONE_DAY_IN_MILLS = 86400000L;

    public static final int SWIPE_THRESHOLD = 100;


    public static final int SWIPE_VELOCITY_THRESHOLD = 100;



    public enum ResponseType {
        CACHE_ONLY, // only fetch from cache
        CACHE_FIRST, // preference cache before network, if cache miss, fallback to network
        NETWORK_ONLY, // only fetch from network
        NETWORK_FIRST, // first fetch network, if it failed (e.g network unavailable), fallback to cache
        CACHE_AND_NETWORK // first return from cache, then return from network

    }

    /**
     * Each of the five ResponseType constants maps to the AppSync fetcher of the same name, and a
     * null argument throws NullPointerException at the switch.
     */
    public static ResponseFetcher getResponseType(ResponseType responseType) {

        switch (responseType) {
            case CACHE_ONLY:
                return AppSyncResponseFetchers.CACHE_ONLY;
            case NETWORK_ONLY:
                return AppSyncResponseFetchers.NETWORK_ONLY;
            case CACHE_FIRST:
                return AppSyncResponseFetchers.CACHE_FIRST;
            case CACHE_AND_NETWORK:
                return AppSyncResponseFetchers.CACHE_AND_NETWORK;
            case NETWORK_FIRST:
                return AppSyncResponseFetchers.NETWORK_FIRST;
        }
        return AppSyncResponseFetchers.CACHE_ONLY;
    }


    /**
     * Builds "<tType>_<first four chars of profileId>_<epoch>.jpeg", e.g. tType 1, profile
     * "abcd1234", epoch 1700 gives "1_abcd_1700.jpeg". A profileId shorter than four characters
     * throws StringIndexOutOfBoundsException. The name carries no thumbnail or real prefix, so the
     * same name serves both.
     */
    public static String getFileName(String profileId, int imageEpochId, int tType) {
        StringBuilder builder = new StringBuilder().append(tType);
        builder.append("_");
        builder.append(profileId.substring(0, 4)).append("_");
        builder.append(imageEpochId).append(".jpeg");
        return builder.toString();
    }

    /**
     * Prefixes the bare name with "real" or "th" inside the private tracker image directory, so
     * "1_abcd_1700.jpeg" as a thumbnail becomes "th_1_abcd_1700.jpeg".
     */
    public static File getFile(Context context, int imageType, String fileName) {
        File dir = new ContextWrapper(context).getDir(TRACKER_IMAGE_DIR, Context.MODE_PRIVATE);
        String prefix = (imageType == TYPE_REAL_IMAGE) ? "real" : "th";
        return new File(dir, prefix + "_" + fileName);
    }

    /**
     * Any exception while opening or compressing is only printed, not rethrown, so callers cannot
     * tell whether the file was written. The stream is closed in finally even when compress fails.
     */
    public static void saveTrackerImageToInternalStorage(Bitmap image, File toFile, int quality) {

        Log.d("testBug", "sdk image save " + toFile.getAbsolutePath());
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(toFile);
            image.compress(Bitmap.CompressFormat.JPEG, quality, fOut);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps at most IMAGE_SERVER_CACHE_SIZE names per tracker tag. When the list is full, one
     * oldest entry and its files are evicted before the new thumbnail is written and its name
     * appended. The list is written back even when it is null or when bitmap is null.
     */
    public static void saveToLocal(Context context, ImageTrackerData item, Bitmap bitmap) {
        List<String> tagList = ImageCacheNameList.getInstance().getListFromTag(item.getTracker_type());
        if (tagList != null) {
            if (tagList.size() >= IMAGE_SERVER_CACHE_SIZE) {
                Log.d("testPic", "Cache size is more than 20 delete one entry");
                // Names are appended at the end, so index 0 holds the oldest cached image.
                String oldTail = tagList.get(0);
                deleteFromLocal(context, oldTail, tagList);
            }
            if (bitmap != null) {
                // An unrecognised tag yields -1, giving names such as "-1_abcd_1700.jpeg".
                int tType = getTrackerTypeFromString(item.getTracker_type());
                // Scales and centre-crops the bitmap to 45×45 before it is saved at JPEG quality
                // 100.
                Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 45, 45);
                if (thumbnail != null) {
                    File f = getFile(context, TYPE_THUMBNAIL, getFileName(item.getProfile_id().toString(),
                            Integer.valueOf(item.getImage_epoch_id()), tType));
                    saveTrackerImageToInternalStorage(thumbnail, f, 100);
                }
                // The name is appended even if thumbnail extraction returned null, so the list can
                // name a file that was never written.
                tagList.add(getFileName(item.getProfile_id().toString(),
                        Integer.valueOf(item.getImage_epoch_id()), tType));
            }
        }
        ImageCacheNameList.getInstance().setListFromTag(item.getTracker_type(), tagList);
    }

    /**
     * Deletes both the real and thumbnail files for the bare name, ignoring files that are absent
     * and the delete results. It then removes the name from the caller's list in place, which is
     * how saveToLocal shrinks its list.
     */
    public static void deleteFromLocal(Context context, String oldTail, List<String> tagList) {
        File directory = new ContextWrapper(context).
                getDir(TRACKER_IMAGE_DIR, Context.MODE_PRIVATE);
        File f = new File(directory, "real_" + oldTail);
        File th = new File(directory, "th_" + oldTail);

        if (f.exists()) {
            //noinspection ResultOfMethodCallIgnored
            f.delete();
        }
        if (th.exists()) {
            //noinspection ResultOfMethodCallIgnored
            th.delete();
        }
        tagList.remove(oldTail);
    }

    /**
     * Returns -1 for any string that matches no TAG_ constant; a null string throws
     * NullPointerException in the string switch.
     */
    public static int getTrackerTypeFromString(String tType) {
        int trackerType = -1;

        //noinspection ConstantConditions
        switch (tType) {

            case TAG_GROWTH:
                trackerType = TYPE_IMAGE_GROWTH;
                break;
            case TAG_FEEDING:
                trackerType = TYPE_IMAGE_FEEDING;
                break;
            case TAG_DIAPER:
                trackerType = TYPE_IMAGE_DIAPER;
                break;
            case TAG_SLEEP:
                trackerType = TYPE_IMAGE_SLEEP;
                break;
            case TAG_BUMP:
                trackerType = TYPE_IMAGE_BUMP;
                break;
            case TAG_THERMOMETER:
                trackerType = TYPE_IMAGE_THERMOMETER;
                break;
        }
        return trackerType;
    }


    // check Internet availability
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A network that is still connecting counts as available, and no active network (null)
        // gives false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }


    // convert ounce to ml
    public static float unitConversionVolume(String value) {
        // Only NumberFormatException is caught, so unparsable text returns 0 while a null string
        // still throws NullPointerException from Float.valueOf.
        float val = 0;
        try {
            val = unitConversionVolumeOunceToMl(Float.valueOf(value));
        } catch (NumberFormatException e) {
            return val; //return default value set
        }
        return val;
    }

    // convert ounce to ml
    public static float unitConversionVolumeOunceToMl(float value) {
        // Example: 3 oz × 29.57 = 88.71 ml. The ".##" pattern rounds half-even to at most two
        // decimals and omits a leading zero, so 0.01 oz gives 0.2957, which formats as ".3" and
        // parses back to 0.3.
        float val = 0;
        DecimalFormat df = new DecimalFormat(".##", FORMAT_SYMBOLS);
        float moz = Float.valueOf(value);
        float mml = moz * VOLUME_OUNCE_ML;
        val = Float.valueOf((df.format(mml)));
        // BigDecimal.valueOf widens the float to double, so 0.3f appears as 0.30000001192092896
        // with a scale above 2. This branch therefore runs for most values and floors to two
        // decimal places, rounding toward negative infinity.
        int scale = BigDecimal.valueOf(val).scale();
        if (scale > 2) {
            val = (float) Math.floor(val * 100) / 100;
        }
        return val;
    }

    // convert oz to kg
    public static double unitConversionWeightOuncetoKg(double value) {
        // Example: 16 oz / 35.274 ≈ 0.4536, formatted half-even to ".45" and parsed to 0.45 kg.
        // BigDecimal.valueOf(double) uses the double's shortest decimal form, so the floor branch
        // runs only when the parsed value still has more than two decimals.
        double val = 0;
        DecimalFormat df = new DecimalFormat(".##", FORMAT_SYMBOLS);
        double lb = Double.valueOf(value);
        double kg = lb / WEIGHT_OUNCE_KG;
        val = Double.valueOf((df.format(kg)));
        int scale = BigDecimal.valueOf(val).scale();
        if (scale > 2) {
            val = Math.floor(val * 100) / 100;
        }
        return val;
    }


    public static final String UNIT_PREF = "unit_pref";



    public static  String getPrenatalStringFromTrackerType(TrackerType trackerType)
    {
        // Any TrackerType other than WEIGHT, WATER or KICK keeps this default, which equals
        // _TYPENAME_ROO_DEVICE; a null trackerType throws NullPointerException at the switch.
        String trackerTypeEnum = "ROO_DEVICE_TRACKER";
        switch (trackerType) {

            case WEIGHT_TRACKER:
                trackerTypeEnum = _TYPENAME_WEIGHT;
                break;
            case WATER_TRACKER:
                trackerTypeEnum = _TYPENAME_WATER;
                break;

            case KICK_TRACKER:
                trackerTypeEnum = _TYPENAME_KICK;
                break;

        }
        return trackerTypeEnum;
    }
}
