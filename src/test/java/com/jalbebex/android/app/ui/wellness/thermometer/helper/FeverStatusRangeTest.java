package com.jalbebex.android.app.ui.wellness.thermometer.helper;

import static org.junit.Assert.assertEquals;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;

import org.junit.Test;

/** The thermometer's fever gauge: a reading's place on the 0-100 scale by the child's age band, and a place back to a temperature. */
public class FeverStatusRangeTest {

    private final FeverStatusRange range = new FeverStatusRange();

    @Test
    public void oneReadingSitsInEachAgeBandsOwnPlace() {
        // 38.0 °C is 100.4 °F: fever under 3 months, the start of home care up to 3 years.
        assertEquals(50, range.getProgress(new ChildAge(0, 2, 0), true, 38.0));
        assertEquals(33, range.getProgress(new ChildAge(0, 0, 1), true, 38.0));
        assertEquals(38, range.getProgress(new ChildAge(0, 0, 5), false, 100.4));
        assertEquals(47, range.getProgress(new ChildAge(0, 0, 12), false, 100.4));
        assertEquals(0, range.getProgress(new ChildAge(0, 0, 12), false, null));
    }

    @Test
    public void aGaugePlaceReadsBackAsTheBandsTemperature() {
        assertEquals("99.7", range.getTemperatureConversion(new ChildAge(0, 0, 12), false, 25));
        assertEquals("37.6", range.getTemperatureConversion(new ChildAge(0, 0, 12), true, 25));
        assertEquals("38.0", range.getTemperatureConversion(new ChildAge(0, 2, 0), true, 50));
        assertEquals(41.0, range.getMaxTemperature(true, new ChildAge(0, 0, 4)), 0);
    }

    /** A reading in hundredths between two bands, 99.65 °F at 6 years, sits where the upper band starts. */
    @Test
    public void aReadingBetweenTwoBandsSitsWhereTheUpperOneStarts() {
        assertEquals(25, range.getProgress(new ChildAge(0, 0, 6), false, 99.65));
    }

    /** At 3 months a baby leaves the two-band gauge: its readings go up to the under-3-years band's 105.8 °F. */
    @Test
    public void aThreeMonthOldsGaugeEndsWhereItsBandsEnd() {
        assertEquals(105.8, range.getMaxTemperature(false, new ChildAge(0, 3, 0)), 0);
    }
}
