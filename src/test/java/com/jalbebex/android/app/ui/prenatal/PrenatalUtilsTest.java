/*
 * Checks the prenatal helpers under Robolectric. Dates parsed in UTC become a due date and a list
 * of week ranges, second counts become clock text, and ounces become lb/oz or kg text through the
 * app context. The baby-arrived prompt is decided from a timestamp each test writes and commits
 * before asking.
 */
package com.jalbebex.android.app.ui.prenatal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.prefs.AppPreferences;
import app.prenatal.IntPair;

/**
 * The prenatal tracker: weeks counted from the last period, the kick timer's durations, the mother's
 * weight as lb/oz or kg and the baby-arrived question's interval.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrenatalUtilsTest {

    @Test
    public void weeksRunFromTheLastPeriodPastTheDueDate() {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        // UTC keeps the parsed millis, and so every week boundary, the same whatever the host's
        // time zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long lastPeriod = PrenatalUtils.parseDateMillis("01/01/2024", format);
        String dueDate = PrenatalUtils.formatDueDate(lastPeriod, format);
        // 7 Oct 2024 is 280 days (40 weeks) after 1 Jan in the leap year 2024.
        assertEquals("07/10/2024", dueDate);

        List<IntPair> weeks = PrenatalUtils.buildWeeksUtc("01/01/2024", dueDate, format);
        // 41 entries, one more than the 40 weeks up to the due date.
        assertEquals(41, weeks.size());
        int start = weeks.get(0).first;
        // Week starts are int seconds, so the parsed millis are divided by 1000.
        assertEquals(lastPeriod / 1000, start);
        // The weeks are contiguous: each one ends one second before the next begins.
        assertEquals(weeks.get(1).first - 1, weeks.get(0).second);
        // Indexes are 1-based: the first second gives 1, and 15 days later (1,296,000 s) is day
        // 16, which falls in days 15 to 21, week 3.
        assertEquals(1, PrenatalUtils.findWeekIndex(weeks, start));
        assertEquals(3, PrenatalUtils.findWeekIndex(weeks, start + 15 * 86400));
        // 1 Dec 2023 to 1 Jan 2024 is 31 days, which is 4 whole weeks with 3 days left over.
        assertEquals(4, PrenatalUtils.weeksBetween("01/01/2024", "01/12/2023", format));
    }

    @Test
    public void timerDurationsReadAsHoursMinutesSeconds() {
        assertEquals("00:00:59", PrenatalUtils.formatDuration(59));
        assertEquals("00:02:05", PrenatalUtils.formatDuration(125));
        // 3725 s = 3600 + 120 + 5, each field padded to two digits.
        assertEquals("01:02:05", PrenatalUtils.formatDuration(3725));
    }

    @Test
    public void weightReadsInPoundsAndOuncesOrKilograms() {
        Context context = RuntimeEnvironment.getApplication();
        // 7 lb is 112 oz, which leaves 8.9 oz shown as 08, so the ounces are cut rather than
        // rounded.
        assertEquals("7 lb 08 oz", PrenatalUtils.formatWeightLbOz(120.9, context));
        // 3.46 is rounded to one decimal.
        assertEquals("3.5 kg", PrenatalUtils.formatWeightKg(3.46, context));
        // With a delta of 0 the result must be exactly 2.83, about 2.835 kg kept to two decimals.
        assertEquals(2.83, PrenatalUtils.ouncesToKg(100), 0);
    }

    @Test
    public void babyArrivedQuestionComesBackAfterWholeDays() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        long day = 24L * 60 * 60 * 1000;
        // The timestamp is backdated 30 days and committed before the check so the helper reads
        // it.
        prefs.editor.delegate.putLong("prefs.user.baby_arrived_dialog_time", System.currentTimeMillis() - 30 * day);
        prefs.editor.commit();
        // from week 38 it is asked every 3 days: a month later it is asked again
        assertTrue(PrenatalUtils.shouldShowBabyArrivedDialog(38, prefs));
        prefs.editor.delegate.putLong("prefs.user.baby_arrived_dialog_time", System.currentTimeMillis() - day);
        prefs.editor.commit();
        // Only one day has passed since the last ask, fewer than three, so the question stays
        // hidden.
        assertFalse(PrenatalUtils.shouldShowBabyArrivedDialog(38, prefs));
    }
}
