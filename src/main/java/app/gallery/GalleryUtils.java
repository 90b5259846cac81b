/*
 * Turns gallery file names into display date strings and sends an image to other apps. The date
 * parser takes the text after the first '@' and strips known suffixes. It then picks a format by
 * the text's shape: strings containing 'T' go through MediaHelper, eight-character strings on .mp4
 * names go through AlertTypes, and anything else is read as epoch milliseconds. Failures give an
 * empty string instead of an exception.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.config.MediaHelper;

import app.support2.AlertTypes;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import timber.log.Timber;

public class GalleryUtils {

    public static final int NONE = 0;

    static {
        new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
    }

    /**
     * Returns an empty string when the name has no '@', when any step throws, or when the epoch
     * branch cannot read a number.
     */
    public static String parseDateFromFilename(String originalFileName) {

        String parsedDate = "";

        try {
            String[] fileNameArray = originalFileName.split("@");
            if (fileNameArray.length >= 2) {
                String dateStr = fileNameArray[1];
                // Cutting at the first "_p" also drops any extension after it, so the example
                // above becomes "1600000000000" before the .png check runs.
                if (dateStr.contains("_p")) {
                    dateStr = dateStr.split("_p")[0];
                }

                if (dateStr.endsWith(".png")) {
                    dateStr = dateStr.substring(0, dateStr.length()-4);
                }

                if (dateStr.contains("_record")) {
                    dateStr = dateStr.split("_record")[0];
                }

                //add ":" to dateStr if not already present
                if(!dateStr.contains(":") && dateStr.contains("T")) {
                    // Drops everything from the first '.' and splits at 'T'. Underscores become
                    // '-' in the date half and ':' in the time half. If nothing follows the 'T',
                    // index 1 throws and the outer catch returns the empty string.
                    String dateTime = dateStr.split("\\.")[0];
                    String date = dateTime.split("T")[0].replace("_", "-");
                    String time = dateTime.split("T")[1].replace("_", ":");
                    dateStr = date + "T" + time;
                }

                Timber.d("date string:" + dateStr);
                if (dateStr.contains("T")) {
                    // ISO-style text is converted using the device's default time zone.
                    parsedDate = MediaHelper.getLocalEventTime(dateStr, false, TimeZone.getDefault());
                }
                else if(dateStr.contains("T")) {
                }
                else if (dateStr.length() == 8 && originalFileName.endsWith(".mp4")) {
                    // Eight-character text takes this path only for .mp4 names; on any other
                    // extension it falls through to the epoch branch.
                    parsedDate = AlertTypes.formatDate(dateStr, "dd MMM,yyyy");
                }
                else {
                    // assume it to be an epoch timestamp
                    try {
                        // Formats as a 12-hour time with AM/PM marker, then day, abbreviated month
                        // and year, in the default locale. Non-numeric text is caught and leaves
                        // the result empty.
                        DateFormat mediaLabelDateFormat = new SimpleDateFormat("hh:mm:ss a, dd MMM yyyy", Locale.getDefault());
                        Date date = new Date(Long.parseLong(dateStr));
                        parsedDate = mediaLabelDateFormat.format(date);
                    }catch (NumberFormatException ignore){
                    }
                }
            }
        } catch (Exception e) {
            Timber.d("exception while parsing date from filename in gallery" + e.getStackTrace());
        }
        return parsedDate;
    }

    public static void shareImage(Context context, Uri uri) {
        Intent shareIntent = new Intent();

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");

        // Add the read permission flag, this provides the permission to read thru the contentResolver.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        // Launch sharing for image
        context.startActivity(shareIntent);
    }
}
