/*
 * Reads the device list screen's single required argument, an int device type, from a navigation
 * Bundle and exposes it with value equality. The constructor is private, so instances are made
 * only through fromBundle.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DeviceListFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private DeviceListFragmentArgs() {
    }

    @NonNull
    public static DeviceListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        int deviceType;
        DeviceListFragmentArgs __result = new DeviceListFragmentArgs();
        // Sets the bundle's class loader to this class's loader before any value is read, so that
        // app-defined Parcelable values in it can be unmarshalled.
        bundle.setClassLoader(DeviceListFragmentArgs.class.getClassLoader());
        // device_type has no default, so a missing key throws instead of silently reading 0.
        if (bundle.containsKey("device_type")) {
            deviceType = bundle.getInt("device_type");
        } else {
            throw new IllegalArgumentException("Required argument \"device_type\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("device_type", Integer.valueOf(deviceType));
        return __result;
    }

    public int getDeviceType() {
        // Unboxes the stored Integer. fromBundle always stores it, so this never meets a missing
        // key.
        return ((Integer) this.arguments.get("device_type")).intValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || DeviceListFragmentArgs.class != object.getClass()) {
            return false;
        }
        DeviceListFragmentArgs that = (DeviceListFragmentArgs) object;
        if (this.arguments.containsKey("device_type") != that.arguments.containsKey("device_type") || getDeviceType() != that.getDeviceType()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: device type 2 hashes to 31 + 2 = 33. Equal types give equal hashes, which
        // matches equals.
        return 31 + getDeviceType();
    }

    public String toString() {
        return "DeviceListFragmentArgs{deviceType=" + getDeviceType() + "}";
    }
}
