package app.config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The days and start of a do-not-disturb schedule, written as the schedule string the server
 * keeps: "minute hour day-of-month month days-of-week" (cron form, UTC), days 0 (Sunday) to 6.
 * DndScheduleParser reads the same form back. day1 is Sunday and day7 Saturday, as
 * Calendar.DAY_OF_WEEK counts them.
 */
public class DndDaySelection {

    public boolean day1;
    public boolean day2;
    public boolean day3;
    public boolean day4;
    public boolean day5;
    public boolean day6;
    public boolean day7;
    /** An explicit days-of-week field ("1,3,5"); used when no single day is ticked. */
    public String days;
    /** Start "HH:mm" of a repeating schedule. */
    public String startTime;
    /** Date ("dd-MMM-yyyy") and time ("HH:mm") of a one-off schedule that starts now. */
    public String date;
    public String time;

    public boolean hasSelection() {
        return day1 || day2 || day3 || day4 || day5 || day6 || day7;
    }

    public String getSchedule() {
        String clock = startTime != null ? startTime : time;
        String[] hm = clock == null ? new String[]{"0", "0"} : clock.split(":");
        String minute = String.valueOf(Integer.parseInt(hm[1].trim()));
        String hour = String.valueOf(Integer.parseInt(hm[0].trim()));
        String dayOfMonth = "*";
        String month = "*";
        String dayList;
        if (hasSelection()) {
            boolean[] selected = {day1, day2, day3, day4, day5, day6, day7};
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selected.length; i++) {
                if (selected[i]) {
                    if (builder.length() > 0) {
                        builder.append(',');
                    }
                    builder.append(i);
                }
            }
            dayList = builder.toString();
        } else if (days != null) {
            dayList = days;
        } else {
            dayList = "*";
            if (date != null && startTime == null) {
                // A one-off schedule fires on its own date only.
                SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
                    calendar.setTime(format.parse(date));
                    dayOfMonth = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                    month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                } catch (ParseException e) {
                    // an unreadable date leaves the schedule daily
                }
            }
        }
        return minute + " " + hour + " " + dayOfMonth + " " + month + " " + dayList;
    }
}
