/*
 * Reads the goToScreen integer from a navigation Bundle into a map, defaulting to 0 when
 * BundleUtils reports the key absent. It exposes the value with value-based equality and hashing.
 */
package prenatal.tracker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class ToolsFragmentArgs implements NavArgs {
    public final HashMap values;

    /**
     * Private, so instances come only from fromBundle, which always stores goToScreen;
     * getGoToScreen therefore never unboxes a missing value.
     */
    private ToolsFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static ToolsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ToolsFragmentArgs __result = new ToolsFragmentArgs();
        int goToScreen;
        if (BundleUtils.hasArgument(ToolsFragmentArgs.class, bundle, "goToScreen")) {
            goToScreen = bundle.getInt("goToScreen");
        } else {
            goToScreen = 0;
        }
        __result.values.put("goToScreen", (int) goToScreen);
        return __result;
    }

    public int getGoToScreen() {
        return (Integer) this.values.get("goToScreen");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToolsFragmentArgs that = (ToolsFragmentArgs) object;
        if (this.values.containsKey("goToScreen") != that.values.containsKey("goToScreen") || getGoToScreen() != that.getGoToScreen()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A goToScreen of 2 hashes to 33, and 0 hashes to 31.
        return 31 + getGoToScreen();
    }

    @Override
    public String toString() {
        return "PrenatalTrackerToolsFragmentArgs{"
                + "goToScreen=" + getGoToScreen()
                + "}";
    }
}
