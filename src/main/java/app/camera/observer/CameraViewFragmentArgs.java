/*
 * Holds the camera view fragment's navigation arguments, which fromBundle reads once from a Bundle
 * and keeps in a map. deviceRegId is required and must be non-null. type is an int that defaults
 * to 0 when the bundle lacks it. equals, hashCode and toString all read through the getters, so
 * two instances match when both values match.
 */
package app.camera.observer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class CameraViewFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; fromBundle either fills both keys or throws, so the getters
     * always find a value.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from fromBundle.
     */
    private CameraViewFragmentArgs() {
    }

    @NonNull
    public static CameraViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CameraViewFragmentArgs __result = new CameraViewFragmentArgs();
        // A missing key and a null value both throw IllegalArgumentException, so callers must
        // always pass a device id.
        if (BundleUtils.hasArgument(CameraViewFragmentArgs.class, bundle,"deviceRegId")) {
            String deviceRegId;
            deviceRegId = bundle.getString("deviceRegId");
            if (deviceRegId == null) {
                throw new IllegalArgumentException("Argument \"deviceRegId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("deviceRegId", deviceRegId);
        } else {
            throw new IllegalArgumentException("Required argument \"deviceRegId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("type")) {
            int type;
            type = bundle.getInt("type");
            __result.arguments.put("type", type);
        } else {
            // A bundle without type yields 0, the same as an explicit 0.
            __result.arguments.put("type", 0);
        }
        return __result;
    }

    @NonNull
    public String getDeviceRegId() {
        return (String) arguments.get("deviceRegId");
    }

    public int getType() {
        return (int) arguments.get("type");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        CameraViewFragmentArgs that = (CameraViewFragmentArgs) object;
        if (arguments.containsKey("deviceRegId") != that.arguments.containsKey("deviceRegId")) {
            return false;
        }
        if (getDeviceRegId() != null
                ? !getDeviceRegId().equals(that.getDeviceRegId()) : that.getDeviceRegId() != null) {
            return false;
        }
        if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        if (getType() != that.getType()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with deviceRegId hash h and type 2, the result is 31 * (31 + h) + 2.
        result = 31 * result + (getDeviceRegId() != null ? getDeviceRegId().hashCode() : 0);
        result = 31 * result + getType();
        return result;
    }

    @Override
    public String toString() {
        return "CameraViewFragmentArgs{"
                + "deviceRegId=" + getDeviceRegId()
                + ", type=" + getType()
                + "}";
    }

}
