/*
 * Builds per-UTC-day minute arrays, sets the default time zone five hours behind UTC, and checks
 * that SleepUtil's chart for a local day starts at local midnight within the first UTC day and
 * ends within the next. Sleep states use byte arrays and heart rate uses int arrays; both are cut
 * the same way.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sleep tracker keeps a minute-by-minute array per UTC day; a local day's chart is cut from the UTC days it spans. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SleepUtilTest {
    /**
     * The zone in force before the test, put back afterwards because each test changes the
     * process-wide default.
     */
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void aLocalDayTakesItsMinutesFromBothUtcDays() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        // 1699920000 is a multiple of 86400, so it is a UTC midnight; local midnight at GMT-05:00
        // falls 300 minutes later.
        int day = 1699920000;
        byte[] first = minutes(300);
        byte[] next = minutes(299, 300);
        // The days are listed newest first, so the right day has to be found by date rather than
        // by list order.
        List<SleepData> stored = Arrays.asList(new SleepData("p", day + 86400, next), new SleepData("p", day, first));
        // 17:00 UTC on that day is local noon at GMT-05:00.
        Date localNoon = new Date((day + 17 * 3600) * 1000L);

        byte[] chart = SleepUtil.getByteArrayForDay(stored, localNoon, SleepUtil.SLEEP).get(0);
        // Local minute 0 is UTC minute 300 of the first day, and local minute 1439 is UTC minute
        // 299 of the next; those are the only two asleep minutes.
        assertEquals(SleepUtil.BABY_ASLEEP, chart[0]);
        assertEquals(SleepUtil.BABY_ASLEEP, chart[1439]);
        assertEquals(2, asleep(chart));

        // Three days later no day is stored, and the chart holds no asleep minute.
        byte[] noData = SleepUtil.getByteArrayForDay(stored, new Date(localNoon.getTime() + 3 * 86400000L), SleepUtil.SLEEP).get(0);
        assertEquals(0, asleep(noData));
        assertEquals(SleepUtil.BABY_AWAKE, noData[700]);
    }

    @Test
    public void aLocalDaysHeartRateStartsWithTheEveningOfTheFirstUtcDay() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        int day = 1699920000;
        SleepData first = new SleepData("p", day);
        first.setHeartRate(new int[SleepUtil.SLEEP_ARRAY_SIZE]);
        first.getHeartRate()[300] = 120;
        SleepData next = new SleepData("p", day + 86400);
        next.setHeartRate(new int[SleepUtil.SLEEP_ARRAY_SIZE]);
        next.getHeartRate()[299] = 130;

        int[] chart = SleepUtil.getIntArrayForDay(Arrays.asList(next, first),
                new Date((day + 17 * 3600) * 1000L), SleepUtil.HEART_RATE).get(0);
        // The same cut as for sleep: 120 sits at first-day minute 300 and 130 at next-day minute
        // 299.
        assertEquals(120, chart[0]);
        assertEquals(130, chart[1439]);
    }

    private static byte[] minutes(int... asleep) {
        byte[] day = new byte[SleepUtil.SLEEP_ARRAY_SIZE];
        Arrays.fill(day, SleepUtil.BABY_AWAKE);
        for (int minute : asleep) {
            day[minute] = SleepUtil.BABY_ASLEEP;
        }
        return day;
    }

    private static int asleep(byte[] chart) {
        int count = 0;
        for (byte minute : chart) {
            if (minute == SleepUtil.BABY_ASLEEP) count++;
        }
        return count;
    }
}
