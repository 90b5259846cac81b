/*
 * Checks that ThermometerNotificationScheduler.getTimeInMillis turns a date and a clock time into
 * the same instant whether the device clock is set to 24-hour or 12-hour, reading a plain "12:30"
 * in the first case and a time with an AM/PM marker in the second.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.notification;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A medication reminder's date and time are read in the device's own clock format. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThermometerNotificationSchedulerTest {

    @Test
    public void reminderTimeFollowsTheDeviceClock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ThermometerNotificationScheduler scheduler = new ThermometerNotificationScheduler(app);
        // The expected instant is parsed in the JVM's default time zone, so the two assertions
        // hold only if the scheduler reads the text in that zone too; 12:30 and 12:30 PM are both
        // half past noon.
        long halfPastNoon = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).parse("15/03/2026 12:30").getTime();

        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        assertEquals(halfPastNoon, scheduler.getTimeInMillis(app, "15/03/2026", "12:30"));

        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        assertEquals(halfPastNoon, scheduler.getTimeInMillis(app, "15/03/2026", "12:30 PM"));
    }
}
