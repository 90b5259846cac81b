/*
 * Checks the age calculation and the duration and rounding helpers with fixed inputs. Dates are
 * built at UTC midnight, so results do not depend on the machine's time zone.
 */
package com.jalbebex.android.app.ui.norlera.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

/** The baby trackers' rules: the child's age, durations typed as hours and minutes, amounts rounded to fives. */
public class NorleRaUtilsTest {

    @Test
    public void ageBorrowsDaysFromTheMonthAndMonthsFromTheYear() {
        assertAge(20, 4, 2023, 25, 6, 2023, 5, 2, 0);
        // From 20 Jan to 20 Feb is one month. February 2023 has 28 days, so 20 Feb to 10 Mar is 28
        // - 20 + 10 = 18 days.
        assertAge(20, 1, 2023, 10, 3, 2023, 18, 1, 0);
        // The borrowed month is February 2024, which has 29 days: 29 - 20 + 10 = 19 days, and 11
        // months.
        assertAge(20, 3, 2023, 10, 3, 2024, 19, 11, 0);
        assertAge(20, 5, 2023, 10, 3, 2024, 19, 9, 0);
    }

    @Test
    public void entriesKeepDurationsInHoursAndMinutesAndAmountsInFives() {
        assertArrayEquals(new String[] {"02", "05"}, NorleRaUtils.splitHoursAndMinutes(125));
        assertEquals(125, NorleRaUtils.toTotalMinutes("02", "05"));
        // An hours field that is not a number counts as zero, so only the 5 minutes remain.
        assertEquals(5, NorleRaUtils.toTotalMinutes("x", "5"));
        assertEquals(5f, NorleRaUtils.roundToNearestFive(7f), 0);
        // 7 rounds down to 5 and 8 rounds up to 10.
        assertEquals(10f, NorleRaUtils.roundToNearestFive(8f), 0);
    }

    private static void assertAge(int bornDay, int bornMonth, int bornYear, int day, int month, int year,
            int days, int months, int years) {
        ChildAge age = NorleRaUtils.calculateAge(utc(bornDay, bornMonth, bornYear).getTime(),
                utc(day, month, year).getTimeInMillis() / 1000);
        // Comparing one joined string shows days, months and years together on failure.
        assertEquals(days + "d " + months + "m " + years + "y", age.days + "d " + age.months + "m " + age.years + "y");
    }

    private static Calendar utc(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Clears the time fields so the date lands on midnight.
        calendar.clear();
        // Calendar months are zero-based.
        calendar.set(year, month - 1, day);
        return calendar;
    }
}
