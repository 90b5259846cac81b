/*
 * Navigation action to device settings, carrying two required boolean flags stored boxed in a map.
 * The getters unbox the flags, and getArguments copies each present flag into a Bundle. equals,
 * hashCode and toString work on both flags together with the fixed action id.
 */
package app.accounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowDeviceSettingsDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ShowDeviceSettingsDirections(boolean isFromStream, boolean showSensorSettings) {
        // Both keys are set here, so for instances built through this constructor the presence
        // checks in equals and getArguments always pass.
        this.arguments.put("isFromStream", isFromStream);
        this.arguments.put("showSensorSettings", showSensorSettings);
    }

    public boolean getIsFromStream() {
        return (Boolean)this.arguments.get("isFromStream");
    }

    public boolean getShowSensorSettings() {
        return (Boolean)this.arguments.get("showSensorSettings");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ShowDeviceSettingsDirections.class == object.getClass()) {
            ShowDeviceSettingsDirections that = (ShowDeviceSettingsDirections)object;
            // The presence of each key is compared first, then its value, for isFromStream and
            // then showSensorSettings.
            if (this.arguments.containsKey("isFromStream") != that.arguments.containsKey("isFromStream")) {
                return false;
            } else if (this.getIsFromStream() != that.getIsFromStream()) {
                return false;
            } else if (this.arguments.containsKey("showSensorSettings") != that.arguments.containsKey("showSensorSettings")) {
                return false;
            } else {
                return this.getShowSensorSettings() == that.getShowSensorSettings();
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // Each flag counts as 1 or 0. For example, true and false give 31 * (31 + 1) + 0 = 992,
        // and then 31 * 992 plus the action id.
        result = 31 * result + (this.getIsFromStream() ? 1 : 0);
        result = 31 * result + (this.getShowSensorSettings() ? 1 : 0);
        result = 31 * result + R.id.showDeviceSettings;
        return result;
    }

    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("isFromStream")) {
            boolean isFromStream = (Boolean)this.arguments.get("isFromStream");
            __result.putBoolean("isFromStream", isFromStream);
        }

        if (this.arguments.containsKey("showSensorSettings")) {
            boolean showSensorSettings = (Boolean)this.arguments.get("showSensorSettings");
            __result.putBoolean("showSensorSettings", showSensorSettings);
        }

        return __result;
    }

    public String toString() {
        return "ShowDeviceSettings(actionId=" + R.id.showDeviceSettings + "){" + "isFromStream=" + this.getIsFromStream() + ", " + "showSensorSettings=" + this.getShowSensorSettings() + "}";
    }

    public int getActionId() {
        return R.id.showDeviceSettings;
    }
}
