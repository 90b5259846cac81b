package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.securestore.SecureSharedPreferences;

/** The user's devices saved as waiting for a time zone: a deleted device leaves that list, and the last one clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceUtilTest {

    @Test
    public void aDeletedDeviceLeavesTheSavedList() {
        SecureSharedPreferences prefs = new SecureSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.putString("prefs.app.time_zone_not_set_u1", "010877AA,010877BB");

        DeviceUtil.removeDeviceLocally("010877AA", "u1", prefs);
        DeviceUtil.removeDeviceLocally("010877AA", "u2", prefs);
        assertEquals(Arrays.asList("010877BB"), DeviceUtil.getDevicesWithoutTimeZone("u1", prefs));

        DeviceUtil.removeDeviceLocally("010877BB", "u1", prefs);
        assertTrue(DeviceUtil.getDevicesWithoutTimeZone("u1", prefs).isEmpty());
        assertTrue(!prefs.contains("prefs.app.time_zone_not_set_u1"));
    }
}
