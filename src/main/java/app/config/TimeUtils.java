/*
 * Converts and formats clock times, weekday strings and time zones for device schedules and
 * do-not-disturb sessions. Times come as four-digit "HHmm" strings, as hour and minute ints, or as
 * "HH:mm" text. The helpers split the strings with substrings, parse them with English
 * SimpleDateFormat, shift them by offsets on a Calendar and pass the hour and minute to
 * formatClock for display. Weekdays are strings of the digits 0 to 6, which shiftDaysBack and
 * shiftDaysForward move by one day when toUtcSchedule sees a time cross midnight. Every method is
 * static and no state is kept.
 */
package app.config;

import android.util.Log;

import com.jalbebex.android.app.ui.settings.MvrSchedule;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import logging.AppLogger;

public class TimeUtils {
    public TimeUtils() {
    }

    /**
     * Moves each weekday digit back one, with 0 wrapping to 6, then sorts the result. Example:
     * "016" gives '6', '0', '5' and returns "056". Duplicates are kept, and an empty string
     * returns empty.
     */
    public static String shiftDaysBack(String days) {
        char[] daysInChar = days.toCharArray();
        List<Character> daysList = new ArrayList<>();
        for (char c : daysInChar) {
            if (c == '0')
                daysList.add('6');
            else
                daysList.add(String.valueOf(Character.getNumericValue(c) - 1).charAt(0));
        }
        Collections.sort(daysList);
        StringBuilder newDaysBuilder = new StringBuilder();
        for (char day : daysList) {
            newDaysBuilder.append(day);
        }
        return newDaysBuilder.toString();
    }

    /**
     * The mirror of shiftDaysBack: each digit moves forward one, with 6 wrapping to 0, then sorts.
     * Example: "016" gives '1', '2', '0' and returns "012".
     */
    public static String shiftDaysForward(String days) {
        char[] daysInChar = days.toCharArray();
        List<Character> daysList = new ArrayList<>();
        for (char c : daysInChar) {
            if (c == '6')
                daysList.add('0');
            else
                daysList.add(String.valueOf(Character.getNumericValue(c) + 1).charAt(0));
        }
        Collections.sort(daysList);
        StringBuilder newDaysBuilder = new StringBuilder();
        for (char day : daysList) {
            newDaysBuilder.append(day);
        }
        return newDaysBuilder.toString();
    }

    public static int toUnixSeconds(Date date) {
        // The 'Z' is quoted text, so the UTC zone comes from setTimeZone and not from the pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateInString = dateFormat.format(date);
        try {
            // Formatting to whole seconds and parsing back drops the milliseconds before the
            // division by 1000; a parse failure returns 0.
            date = dateFormat.parse(dateInString);
            if (date != null) {
                return (int) (date.getTime() / 1000L);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Parses date with the caller's pattern and rewrites it as yyyyMMdd. Text that cannot be
     * parsed is logged and returns null.
     */
    public static String toCompactDate(String date, String inputFormat) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        SimpleDateFormat sdf2 = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
        try {
            date = sdf1.format(sdf2.parse(date));
        } catch (ParseException e) {
            AppLogger.logger.error(Log.getStackTraceString(e));
            return null;
        }
        return date;
    }

    public static int getClockField(String time, int clockField) {
        try {
            // Expects four digits "HHmm", so "0930" becomes "09:30". A string under two characters
            // throws from substring, which this catch does not cover.
            time = time.substring(0, 2) + ":" + time.substring(2);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Date clock = sdf.parse(time);
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTime(clock);
            // clockField is a Calendar field constant: for "0930", HOUR_OF_DAY gives 9 and MINUTE
            // gives 30. A parse failure gives -1.
            return calendar.get(clockField);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Builds a custom zone ID from an offset in hours, writing the fractional digits as minute
     * text: 3.0 gives "GMT+3:00" and -5.45 gives "GMT-5:45".
     */
    public static String formatGmtOffset(double gmtOffset) {
        String offset = "GMT+";
        if (gmtOffset < 0) {
            offset = "GMT-";
            gmtOffset = -gmtOffset;
        }
        String gmtOffsetString = String.valueOf(gmtOffset);
        if (gmtOffsetString.contains(".")) {
            String[] values = gmtOffsetString.split("\\.");
            String main = values[0];
            // A single fractional digit gets a trailing zero; two digits are kept, and longer
            // fractions pass through unchanged.
            if (values[1].length() == 2)
                gmtOffsetString = main + ":" + values[1];
            else
                gmtOffsetString = main + ":" + values[1] + "0";
        }
        gmtOffsetString = offset + gmtOffsetString;
        return gmtOffsetString;
    }

    /**
     * Parses in the default time zone and returns epoch milliseconds, or 0 when parsing fails.
     */
    public static long parseTimeMillis(String time, String format) {
        long timeInMilliSec = 0;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
            timeInMilliSec = formatter.parse(time).getTime();
            return timeInMilliSec;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInMilliSec;
    }

    public static String formatClockString(String timeString, boolean is24hour) {
        try {
            // Uses the same "HHmm" splitting as getClockField. Example: "1730" with is24hour false
            // gives "05:30 PM"; text that cannot be parsed gives null.
            timeString = timeString.substring(0, 2) + ":" + timeString.substring(2);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Date clock = sdf.parse(timeString);
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTime(clock);
            return formatClock(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24hour);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static DateTimeZone getDeviceTimeZone(Device device) {
        // A stored zone ID wins; otherwise the numeric offset becomes a "GMT±h:mm" ID.
        // TimeZone.getTimeZone falls back to GMT for any ID it cannot read.
        if (device.getDeviceData().getTimeZoneId() != null)
            return DateTimeZone.forTimeZone(TimeZone.getTimeZone(device.getDeviceData().getTimeZoneId()));
        else {
            return DateTimeZone.forTimeZone(TimeZone.getTimeZone(TimeUtils.formatGmtOffset(device.getDeviceData().getTimeZone())));
        }
    }

    public static String formatClockWithOffset(String timeString, long offset, boolean is24hour) {
        try {
            timeString = timeString.substring(0, 2) + ":" + timeString.substring(2);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Date clock = sdf.parse(timeString);
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTime(clock);
            // offset is in minutes, and Java's remainder keeps the sign, so 90 adds 1 h 30 min and
            // -90 takes both off. Example: "2300" plus 90 shows "00:30" in 24-hour mode.
            int hour = (int) offset / 60;
            int minute = (int) offset % 60;
            calendar.add(Calendar.HOUR_OF_DAY, hour);
            calendar.add(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return formatClock(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24hour);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * hour and minute are taken as UTC on today's date, offset is in seconds, and the result shows
     * in the default zone. Example: 10:00 with offset 3600 is 11:00 UTC, shown as 13:00 in a zone
     * two hours ahead of UTC.
     */
    public static String formatUtcClockWithOffset(int hour, int minute, long offset, boolean is24hour) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int offsetHour = (int) offset / (60 * 60);
        int offsetMinute = (int) (offset % (60 * 60)) / 60;
        calendar.add(Calendar.HOUR_OF_DAY, offsetHour);
        calendar.add(Calendar.MINUTE, offsetMinute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Calendar localCalendar = Calendar.getInstance(Locale.ENGLISH);
        localCalendar.setTime(calendar.getTime());
        return formatClock(localCalendar.get(Calendar.HOUR_OF_DAY), localCalendar.get(Calendar.MINUTE), is24hour);
    }

    public static String formatHhmm(int hour, int minute) {
        // Zero-pads both parts into the four-digit form the parsers split, so (9, 5) gives "0905".
        return String.format(Locale.ENGLISH, "%02d%02d", hour, minute);
    }

    /**
     * Builds today's time in the default zone, which the formatter also uses, so 24-hour mode
     * returns the same digits. The lenient Calendar rolls large values over: (25, 0) gives
     * "01:00". In 12-hour mode (0, 15) gives "12:15 AM".
     */
    public static String formatClock(int hour, int minute, boolean is24hour) {
        String dateFormatEnglish = is24hour ? "HH:mm" : "hh:mm aa";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatEnglish, Locale.ENGLISH);
        Calendar calendarLocal = Calendar.getInstance();
        calendarLocal.set(Calendar.HOUR_OF_DAY, hour);
        calendarLocal.set(Calendar.MINUTE, minute);
        calendarLocal.set(Calendar.SECOND, 0);
        calendarLocal.set(Calendar.MILLISECOND, 0);
        return sdf.format(calendarLocal.getTime());
    }

    /**
     * Parses "HH:mm" or "hh:mm aa" text. The Calendar holds the parsed hour and minute on the
     * formatter's base day, not on today. Any exception, null input included, returns null.
     */
    public static Calendar parseClockTime(String timeString, boolean is24hour) {
        try {
            String dateFormatEnglish = is24hour ? "HH:mm" : "hh:mm aa";
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormatEnglish, Locale.ENGLISH);
            Date clock = sdf.parse(timeString);
            Calendar cl = Calendar.getInstance(Locale.ENGLISH);
            cl.setTime(clock);
            return cl;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Counts the do-not-disturb sessions that are active now. A session counts when it has a
     * schedule, is enabled and has the flag for today set, and when the current time lies from its
     * start to start plus duration, both ends included. A null or empty array gives 0.
     */
    public static int countActiveDndSessions(DndSessionInfo[] dndSessionInfo) {
        int count = 0;
        if (dndSessionInfo != null && dndSessionInfo.length > 0) {
            for (DndSessionInfo session : dndSessionInfo) {
                if (session.getDndData() != null && session.getDndData().getSchedule() != null) {
                    DndScheduleParser dndScheduleParser = new DndScheduleParser();
                    dndScheduleParser.parse(session.getDndData().getSchedule());
                    Calendar c = Calendar.getInstance(Locale.ENGLISH);
                    int day = c.get(Calendar.DAY_OF_WEEK);
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                    // The parsed hour and minute are UTC, turned into local "HH:mm" before they
                    // are compared with the local current time.
                    String startTime = formatUtcClock(dndScheduleParser.hour, dndScheduleParser.minute, true);
                    String currentTime = TimeUtils.formatClock(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
                    Date startTimeDate = null;
                    Date currentTimeDate = null;
                    try {
                        // The same formatter parses both strings, so they land on one base day and
                        // compare as times of day only.
                        startTimeDate = formatter.parse(startTime);
                        currentTimeDate = formatter.parse(currentTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar startTimeCal = Calendar.getInstance(Locale.ENGLISH);
                    startTimeCal.setTime(startTimeDate);
                    long startTimeEpochSeconds = startTimeCal.getTimeInMillis() / 1000;
                    c.setTime(currentTimeDate);
                    long currentTimeEpochSeconds = c.getTimeInMillis() / 1000;
                    long startTimeEpoch = startTimeCal.getTimeInMillis() / 1000;
                    // The duration is added straight to seconds, so it counts as seconds: a start
                    // of 22:00 with 3600 expires at 23:00.
                    long expiryTimeEpoch = startTimeEpoch + session.getDndData().getDuration();

                    boolean sessionActive = false;
                    if (session.getDndData().isEnabled()) {
                        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matched here to
                        // the parser's day flags.
                        switch (day) {
                            case 1:
                                sessionActive = dndScheduleParser.sunday;
                                break;
                            case 2:
                                sessionActive = dndScheduleParser.monday;
                                break;
                            case 3:
                                sessionActive = dndScheduleParser.tuesday;
                                break;
                            case 4:
                                sessionActive = dndScheduleParser.wednesday;
                                break;
                            case 5:
                                sessionActive = dndScheduleParser.thursday;
                                break;
                            case 6:
                                sessionActive = dndScheduleParser.friday;
                                break;
                            case 7:
                                sessionActive = dndScheduleParser.saturday;
                                break;
                        }
                        if (sessionActive && (currentTimeEpochSeconds >= startTimeEpochSeconds && currentTimeEpochSeconds <= expiryTimeEpoch)) {
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Reads hour and minute as UTC today and shows them in the default zone: 22:00 in a zone five
     * hours behind UTC gives 17:00.
     */
    public static String formatUtcClock(int hour, int minute, boolean is24hour) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Calendar localCalendar = Calendar.getInstance(Locale.ENGLISH);
        localCalendar.setTime(calendar.getTime());
        return TimeUtils.formatClock(localCalendar.get(Calendar.HOUR_OF_DAY), localCalendar.get(Calendar.MINUTE), is24hour);
    }

    /**
     * The inverse of formatUtcClock, always in 24-hour form: 17:00 local in a zone five hours
     * behind UTC gives "22:00".
     */
    public static String localToUtcDisplay(int hour, int minute) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcCalendar.setTime(calendar.getTime());
        return formatClock(utcCalendar.get(Calendar.HOUR_OF_DAY), utcCalendar.get(Calendar.MINUTE), true);
    }

    /**
     * Subtracts the default zone's offset from the instant. Example: a zone at UTC+5:30 has an
     * offset of 19,800,000 ms, so 5 hours and 30 minutes are taken off.
     */
    public static long toUtcMillis(long time) {
        AppLogger.logger.debug("Time=" + time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        TimeZone timeZone = calendar.getTimeZone();
        int offset = timeZone.getRawOffset();
        // The daylight saving amount is added when the present moment, not the given time, falls
        // in daylight time.
        if (timeZone.inDaylightTime(new Date())) {
            offset = offset + timeZone.getDSTSavings();
        }
        int offsetHrs = offset / 1000 / 60 / 60;
        int offsetMins = offset / 1000 / 60 % 60;
        calendar.add(Calendar.HOUR_OF_DAY, -offsetHrs);
        calendar.add(Calendar.MINUTE, -offsetMins);
        AppLogger.logger.debug("Time converted= " + calendar.getTime().getTime());
        return calendar.getTime().getTime();
    }

    /**
     * Shows the UTC time in the default zone, adds offsetSeconds and returns true when the
     * original local time is at or after the shifted one. That holds for a zero shift and for a
     * forward shift that wraps past midnight. Example: local 23:00 plus 7200 gives 01:00, so true;
     * 10:00 plus 3600 gives 11:00, so false.
     */
    public static boolean isUtcTimeAfterOffset(int utcHour, int utcMinute, long offsetSeconds) {
        Calendar utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcCal.set(Calendar.HOUR_OF_DAY, utcHour);
        utcCal.set(Calendar.MINUTE, utcMinute);
        utcCal.set(Calendar.SECOND, 0);
        utcCal.set(Calendar.MILLISECOND, 0);
        Calendar localCal = Calendar.getInstance(Locale.ENGLISH);
        localCal.setTime(utcCal.getTime());
        int origHour = localCal.get(Calendar.HOUR_OF_DAY);
        int origMinute = localCal.get(Calendar.MINUTE);
        int offsetHour = (int) offsetSeconds / (60 * 60);
        int offsetMinute = (int) (offsetSeconds % (60 * 60)) / 60;
        localCal.add(Calendar.HOUR_OF_DAY, offsetHour);
        localCal.add(Calendar.MINUTE, offsetMinute);
        localCal.set(Calendar.SECOND, 0);
        localCal.set(Calendar.MILLISECOND, 0);
        Calendar convertedCal = Calendar.getInstance(Locale.ENGLISH);
        convertedCal.setTime(localCal.getTime());
        int convertedHour = convertedCal.get(Calendar.HOUR_OF_DAY);
        int convertedMinute = convertedCal.get(Calendar.MINUTE);
        return isTimeAtOrAfter(origHour, origMinute, convertedHour, convertedMinute);
    }

    /**
     * Runs the same test on an "HHmm" string with the offset in minutes: "2300" plus 120 gives
     * 01:00, so true. A parse failure returns false.
     */
    public static boolean isClockTimeAfterOffset(String clockTime, long offsetMinutes) {
        try {
            clockTime = clockTime.substring(0, 2) + ":" + clockTime.substring(2);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Date clock = sdf.parse(clockTime);
            Calendar localCal = Calendar.getInstance(Locale.ENGLISH);
            localCal.setTime(clock);
            int origHour = localCal.get(Calendar.HOUR_OF_DAY);
            int origMinute = localCal.get(Calendar.MINUTE);
            int offsetHour = (int) offsetMinutes / 60;
            int offsetMinute = (int) offsetMinutes % 60;
            localCal.add(Calendar.HOUR_OF_DAY, offsetHour);
            localCal.add(Calendar.MINUTE, offsetMinute);
            localCal.set(Calendar.SECOND, 0);
            localCal.set(Calendar.MILLISECOND, 0);
            int convertedHour = localCal.get(Calendar.HOUR_OF_DAY);
            int convertedMinute = localCal.get(Calendar.MINUTE);
            return isTimeAtOrAfter(origHour, origMinute, convertedHour, convertedMinute);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Compares the hour first, then the minute: (10, 30, 10, 15) and (11, 0, 10, 59) are true, (9,
     * 59, 10, 0) is false, and equal times are true.
     */
    public static boolean isTimeAtOrAfter(int hour1, int minute1, int hour2, int minute2) {
        if (hour1 == hour2 && minute1 >= minute2) {
            return true;
        }
        return hour1 > hour2;
    }

    /**
     * Both times are set on today's UTC date, and a target at or before now moves to the next day.
     * For hours 0 to 23 and minutes 0 to 59 the result runs from 60 to 86,400. Example: now 23:00
     * and target 01:00 give 7,200, and equal times give 86,400.
     */
    public static long secondsUntilTime(int nowHour, int nowMinute, int targetHour, int targetMinute) {
        Calendar calendarLocal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendarLocal.set(Calendar.HOUR_OF_DAY, nowHour);
        calendarLocal.set(Calendar.MINUTE, nowMinute);
        calendarLocal.set(Calendar.SECOND, 0);
        calendarLocal.set(Calendar.MILLISECOND, 0);
        Calendar target = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        target.set(Calendar.HOUR_OF_DAY, targetHour);
        target.set(Calendar.MINUTE, targetMinute);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);
        if (nowHour > targetHour || (nowHour == targetHour && nowMinute >= targetMinute)) {
            target.add(Calendar.DATE, 1);
        }
        return (int) ((target.getTimeInMillis() - calendarLocal.getTimeInMillis()) / 1000);
    }

    /**
     * Rewrites schedule in place from the device's zone to UTC and returns the same object.
     * start_time becomes the UTC "HHmm", and days shift by one when the UTC date differs from the
     * device date. A null zone or schedule, or a start that is not numeric, gives null.
     */
    public static MvrSchedule toUtcSchedule(DateTimeZone deviceTimeZone, MvrSchedule schedule) {
        if (deviceTimeZone == null || schedule == null) {
            return null;
        }
        AppLogger.logger.debug("toUTC.. received schedule:" + schedule.getStart_time() + ".." + schedule.getDays());
        int deviceHour, deviceMinute;
        String utc;
        try {
            // start_time is four digits "HHmm". A value shorter than two characters throws from
            // substring, which is not caught.
            deviceHour = Integer.parseInt(schedule.getStart_time().substring(0, 2));
            deviceMinute = Integer.parseInt(schedule.getStart_time().substring(2));

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, deviceHour);
            calendar.set(Calendar.MINUTE, deviceMinute);
            calendar.set(Calendar.SECOND, 0);
            calendar.setTimeZone(deviceTimeZone.toTimeZone());
            DateTime dateTime = new DateTime(calendar.getTime(), deviceTimeZone);
            DateTime utcDateTime = dateTime.toDateTime(DateTimeZone.UTC);
            AppLogger.logger.debug("joda...device time:" + dateTime.toString() + " utc:" + utcDateTime.toString());
            int hourOfDay = utcDateTime.getHourOfDay();
            int minuteOfHour = utcDateTime.getMinuteOfHour();
            utc = formatHhmm(hourOfDay, minuteOfHour);
            // These two weekdays are only logged; the date comparison below decides the shift.
            int fromDay = dateTime.getDayOfWeek();
            int toDay = utcDateTime.getDayOfWeek();
            AppLogger.logger.debug("fromDay:" + fromDay + "toDay:" + toDay);

            String days;
            // Example: a start that lands at 2300 UTC on the day before the device date moves days
            // "135" to "024".
            if (utcDateTime.toLocalDate().isBefore(dateTime.toLocalDate())) {
                days = shiftDaysBack(schedule.getDays());
            } else if (utcDateTime.toLocalDate().isAfter(dateTime.toLocalDate())) {
                days = shiftDaysForward(schedule.getDays());
            } else {
                days = schedule.getDays();
            }

            schedule.setStart_time(utc);
            schedule.setDays(days);
            AppLogger.logger.debug("toUTCTime... converted schedule:" + schedule.getStart_time() + ".." + schedule.getDays());
            return schedule;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Accepts hours 0 to 23 with one or two digits and minutes with exactly two: "9:05" and
     * "23:59" match, while "24:00" and "0930" do not. The whole string must match.
     */
    public static boolean isValidClockTime(String timeString) {
        String regex = "([01]?[0-9]|2[0-3]):[0-5][0-9]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(timeString);
        return m.matches();
    }
}
