package app.support2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Camera alert types as the server sends them (the int alert type of events and daily summaries),
 * and the check of an event query's start time.
 */
public class AlertTypes {

    public enum AlertType {
        UNKNOWN(-1),
        SOUND(1),
        TEMP_HIGH(2),
        TEMP_LOW(3),
        MOTION(4),
        // No caller names the code of baby activity; it is matched by name only.
        BABY_ACTIVITY(-2);

        public final int code;

        AlertType(int code) {
            this.code = code;
        }

        /** The type of an int alert type; an unlisted one gives UNKNOWN, never null. */
        public static AlertType fromAlertIntType(int alertType) {
            for (AlertType type : values()) {
                if (type.code == alertType) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    /** Whether an event query's after time is set and in the UTC form the screens build. */
    public static boolean isAfterTimeValid(String afterTime) {
        if (afterTime == null || afterTime.isEmpty()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        try {
            format.parse(afterTime);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** A "yyyyMMdd" date in the given pattern; "" when it is missing or not such a date. */
    public static String formatDate(String date, String pattern) {
        if (date == null || pattern == null) {
            return "";
        }
        SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        in.setLenient(false);
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(in.parse(date));
        } catch (ParseException | IllegalArgumentException e) {
            return "";
        }
    }
}
