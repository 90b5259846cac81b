/*
 * Reads the settings screen's two required navigation arguments from a Bundle into a map and
 * exposes them as booleans. fromBundle is the only way to create an instance. It throws
 * IllegalArgumentException unless both isFromStream and showSensorSettings are present, so the
 * getters can unbox without a null check.
 */
package app.devicesettings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.navigation.BundleUtils;

public class DeviceSettingsFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    private DeviceSettingsFragmentArgs() {
    }

    @NonNull
    public static DeviceSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DeviceSettingsFragmentArgs deviceSettingsFragmentArgs = new DeviceSettingsFragmentArgs();
        // isFromStream presence is checked through BundleUtils.hasArgument, and showSensorSettings
        // presence through containsKey.
        if (BundleUtils.hasArgument(DeviceSettingsFragmentArgs.class, bundle, "isFromStream")) {
            deviceSettingsFragmentArgs.values.put("isFromStream", Boolean.valueOf(bundle.getBoolean("isFromStream")));
        } else {
            throw new IllegalArgumentException("Required argument \"isFromStream\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("showSensorSettings")) {
            deviceSettingsFragmentArgs.values.put("showSensorSettings", Boolean.valueOf(bundle.getBoolean("showSensorSettings")));
        } else {
            throw new IllegalArgumentException("Required argument \"showSensorSettings\" is missing and does not have an android:defaultValue");
        }
        return deviceSettingsFragmentArgs;
    }

    public boolean getIsFromStream() {
        return ((Boolean) this.values.get("isFromStream")).booleanValue();
    }

    public boolean getShowSensorSettings() {
        return ((Boolean) this.values.get("showSensorSettings")).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DeviceSettingsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        DeviceSettingsFragmentArgs deviceSettingsFragmentArgs = (DeviceSettingsFragmentArgs) obj;
        // Two instances are equal when each key's presence and value match.
        return this.values.containsKey("isFromStream") == deviceSettingsFragmentArgs.values.containsKey("isFromStream") && getIsFromStream() == deviceSettingsFragmentArgs.getIsFromStream() && this.values.containsKey("showSensorSettings") == deviceSettingsFragmentArgs.values.containsKey("showSensorSettings") && getShowSensorSettings() == deviceSettingsFragmentArgs.getShowSensorSettings();
    }

    @Override
    public int hashCode() {
        // Example: both true gives (1+31)*31+1 = 993, true and false gives 992, and both false
        // gives 961.
        return (((getIsFromStream() ? 1 : 0) + 31) * 31) + (getShowSensorSettings() ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("DeviceSettingsFragmentArgs{isFromStream=").append(getIsFromStream()).append(", showSensorSettings=").append(getShowSensorSettings()).append("}").toString();
    }
}
