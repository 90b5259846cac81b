/*
 * Describes navigation along the showDeviceSettings action with two boolean arguments,
 * isFromStream and showSensorSettings, which the constructor puts into a map. getArguments copies
 * each present key into a Bundle with no defaults. The typed getters, equals, hashCode and
 * toString read the same map.
 */
package app.camera.observer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowDeviceSettingsDirections implements NavDirections {
    /**
     * Keyed by argument name; the constructor fills both keys, so the getters' unboxing finds
     * values unless the public map is changed.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ShowDeviceSettingsDirections(boolean isFromStream, boolean showSensorSettings, NavArgsMarker marker) {
        this.arguments.put("isFromStream", isFromStream);
        this.arguments.put("showSensorSettings", showSensorSettings);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Each key is copied only when present, so a key removed from the map is left out of the
        // Bundle rather than defaulted.
        if (arguments.containsKey("isFromStream")) {
            boolean isFromStream = (boolean) arguments.get("isFromStream");
            __result.putBoolean("isFromStream", isFromStream);
        }
        if (arguments.containsKey("showSensorSettings")) {
            boolean showSensorSettings = (boolean) arguments.get("showSensorSettings");
            __result.putBoolean("showSensorSettings", showSensorSettings);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.showDeviceSettings;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromStream() {
        return (boolean) arguments.get("isFromStream");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowSensorSettings() {
        return (boolean) arguments.get("showSensorSettings");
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

        ShowDeviceSettingsDirections that = (ShowDeviceSettingsDirections) object;
        // Key presence is compared before the value, so when only one side holds a key this
        // returns false without reading it.
        if (arguments.containsKey("isFromStream") != that.arguments.containsKey("isFromStream")) {
            return false;
        }
        if (getIsFromStream() != that.getIsFromStream()) {
            return false;
        }
        if (arguments.containsKey("showSensorSettings") != that.arguments.containsKey("showSensorSettings")) {
            return false;
        }
        if (getShowSensorSettings() != that.getShowSensorSettings()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: isFromStream true and showSensorSettings false give 31 * (31 + 1) + 0 = 992,
        // then 31 * 992 plus the action id.
        result = 31 * result + (getIsFromStream() ? 1 : 0);
        result = 31 * result + (getShowSensorSettings() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ShowDeviceSettings(actionId=" + getActionId() + "){"
                + "isFromStream=" + getIsFromStream()
                + ", showSensorSettings=" + getShowSensorSettings()
                + "}";
    }
}
