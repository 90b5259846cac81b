/*
 * Navigation directions for the device setup guide action, carrying one boolean argument,
 * isFromSetup, which is copied into a Bundle for navigation and also decides equality, hashing and
 * the debug string.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;
import app.camera.observer.NavArgsMarker;

import java.util.HashMap;

public class ShowDeviceSetupGuideDirections2 implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor always stores isFromSetup, so every
     * containsKey check below is true for instances built here.
     */
    public final HashMap arguments = new HashMap();

    public ShowDeviceSetupGuideDirections2(boolean isFromSetup, NavArgsMarker marker) {
        this.arguments.put("isFromSetup", isFromSetup);
    }

    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("isFromSetup")) {
            __result.putBoolean("isFromSetup", (boolean)((Boolean)this.arguments.get("isFromSetup")));
        }

        return __result;
    }

    public int getActionId() {
        return R.id.showDeviceSetupGuide;
    }

    public boolean isFromSetup() {
        // Unboxes the stored Boolean; this relies on the constructor having put the key.
        return (boolean)((Boolean)this.arguments.get("isFromSetup"));
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ShowDeviceSetupGuideDirections2.class == object.getClass()) {
            ShowDeviceSetupGuideDirections2 that = (ShowDeviceSetupGuideDirections2)object;
            // Both instances share the same action, so they can differ only through isFromSetup.
            if (this.arguments.containsKey("isFromSetup") != that.arguments.containsKey("isFromSetup")) {
                return false;
            } else {
                return this.isFromSetup() == that.isFromSetup();
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.isFromSetup() ? 1 : 0);
        // Adds a fixed constant after the flag, so two instances with the same flag hash equally,
        // consistent with equals.
        result = 31 * result + 2131364510;
        return result;
    }

    public String toString() {
        return "ShowDeviceSetupGuide(actionId=" + R.id.showDeviceSetupGuide + "){isFromSetup=" + this.isFromSetup() + "}";
    }
}
