/*
 * Checks that DevicePreferences keeps each value under both a device id and a setting name. It
 * checks that a second instance over the same application reads what the first wrote, and that
 * removing one device's setting leaves other devices' settings alone.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Settings kept per camera: a value written for one device is read back for it only, and removed for it only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevicePreferencesTest {

    @Test
    public void aDevicesValueStaysWithThatDevice() {
        DevicePreferences prefs = new DevicePreferences(RuntimeEnvironment.getApplication());
        prefs.setDeviceLong("cam1", "fw", 42L);
        prefs.setDeviceString("cam2", "fw", "1.0");

        // A fresh instance must see the write, so the value has to come from the application's
        // storage and not from the first object.
        DevicePreferences reopened = new DevicePreferences(RuntimeEnvironment.getApplication());
        assertEquals(42L, reopened.getDeviceLong("cam1", "fw", 0L));
        // Nothing was written for cam3, so the caller's default of 0 comes back.
        assertEquals(0L, reopened.getDeviceLong("cam3", "fw", 0L));

        reopened.removeDevice("cam2", "fw");
        // The removal went through the other instance and is still seen here, while cam1's value
        // under the same setting name survives.
        assertEquals("none", prefs.getDeviceString("cam2", "fw", "none"));
        assertEquals(42L, prefs.getDeviceLong("cam1", "fw", 0L));
    }
}
