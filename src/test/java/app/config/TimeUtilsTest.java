/*
 * Runs under Robolectric with a plain Application and uses fixed-offset zones, which have no
 * daylight-saving changes, so each expected hour follows from the offset alone.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.jalbebex.android.app.ui.settings.MvrSchedule;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Schedules sent to the camera: a device-time start moved to UTC with its weekdays, and a window's length in seconds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeUtilsTest {

    /**
     * Builds a schedule with just a start time and a string of weekday digits.
     */
    private static MvrSchedule schedule(String startTime, String days) {
        MvrSchedule schedule = new MvrSchedule();
        schedule.setStart_time(startTime);
        schedule.setDays(days);
        return schedule;
    }

    @Test
    public void aScheduleCrossingMidnightMovesItsWeekdays() {
        // At UTC-5, 23:00 is 04:00 the next day, so each weekday digit moves up one with 6
        // wrapping to 0: 136 becomes 024, in ascending order.
        MvrSchedule late = TimeUtils.toUtcSchedule(DateTimeZone.forOffsetHours(-5), schedule("2300", "136"));
        assertEquals("0400", late.getStart_time());
        assertEquals("024", late.getDays());

        // At UTC+5, 01:00 is 20:00 the day before, so each digit moves down one with 0 wrapping to
        // 6: 015 becomes 046.
        MvrSchedule early = TimeUtils.toUtcSchedule(DateTimeZone.forOffsetHours(5), schedule("0100", "015"));
        assertEquals("2000", early.getStart_time());
        assertEquals("046", early.getDays());

        // 17:00 UTC is still the same day, so the days are kept.
        MvrSchedule noon = TimeUtils.toUtcSchedule(DateTimeZone.forOffsetHours(-5), schedule("1200", "15"));
        assertEquals("1700", noon.getStart_time());
        assertEquals("15", noon.getDays());
    }

    @Test
    public void aWindowEndingAtOrBeforeItsStartRunsIntoTheNextDay() {
        // 8:00 to 9:30 is 90 minutes, 5400 seconds.
        assertEquals(5400, TimeUtils.secondsUntilTime(8, 0, 9, 30));
        // 23:00 to 1:00 runs past midnight: two hours, 7200 seconds.
        assertEquals(7200, TimeUtils.secondsUntilTime(23, 0, 1, 0));
        // Equal start and end count as a full day, 86400 seconds, not zero.
        assertEquals(86400, TimeUtils.secondsUntilTime(7, 15, 7, 15));
    }
}
