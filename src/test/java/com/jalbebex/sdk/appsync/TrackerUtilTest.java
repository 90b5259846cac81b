package com.jalbebex.sdk.appsync;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Amounts entered in ounces are kept in millilitres and kilograms, to two decimals. */
public class TrackerUtilTest {

    @Test
    public void ouncesConvertToMillilitresAndKilograms() {
        assertEquals(118.28f, TrackerUtil.unitConversionVolume("4"), 0);
        assertEquals(0f, TrackerUtil.unitConversionVolume("four"), 0);
        assertEquals(2.83, TrackerUtil.unitConversionWeightOuncetoKg(100), 0);
    }
}
