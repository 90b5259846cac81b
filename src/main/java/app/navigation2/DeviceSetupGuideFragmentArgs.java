/*
 * Holds the single boolean navigation argument isFromSetup for the setup guide screen. The
 * constructor is private, so instances come only from fromBundle, which throws
 * IllegalArgumentException when the argument is absent. equals, hashCode and toString all depend
 * on that one value.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class DeviceSetupGuideFragmentArgs implements NavArgs {
    public final HashMap values;

    private DeviceSetupGuideFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static DeviceSetupGuideFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DeviceSetupGuideFragmentArgs deviceSetupGuideFragmentArgs = new DeviceSetupGuideFragmentArgs();
        if (BundleUtils.hasArgument(DeviceSetupGuideFragmentArgs.class, bundle, "isFromSetup")) {
            // Bundle.getBoolean returns false when the stored value is not a boolean, so the map
            // always receives a non-null Boolean.
            deviceSetupGuideFragmentArgs.values.put("isFromSetup", Boolean.valueOf(bundle.getBoolean("isFromSetup")));
            return deviceSetupGuideFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"isFromSetup\" is missing and does not have an android:defaultValue");
    }

    public boolean isFromSetup() {
        // Unboxing never meets null, because the private constructor is reached only through
        // fromBundle, which always stores this key.
        return ((Boolean) this.values.get("isFromSetup")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DeviceSetupGuideFragmentArgs.class != obj.getClass()) {
            return false;
        }
        DeviceSetupGuideFragmentArgs deviceSetupGuideFragmentArgs = (DeviceSetupGuideFragmentArgs) obj;
        if (this.values.containsKey("isFromSetup") != deviceSetupGuideFragmentArgs.values.containsKey("isFromSetup")) {
            return false;
        }
        return isFromSetup() == deviceSetupGuideFragmentArgs.isFromSetup();
    }

    public int hashCode() {
        boolean fromSetup;
        // The result is 31 plus 1 for true, so it is 32 when isFromSetup is true and 31 when it is
        // false.
        int result = (1 * 31) + 0;
        if (isFromSetup()) {
            fromSetup = true;
        } else {
            fromSetup = false;
        }
        return result + (fromSetup ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DeviceSetupGuideFragmentArgs{isFromSetup=");
        builder.append(isFromSetup());
        builder.append("}");
        return builder.toString();
    }
}
