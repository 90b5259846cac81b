/*
 * Turns the detail screen's Bundle into a map-backed argument object with value-based equals,
 * hashCode and toString, all read through isCallDirectly().
 */
package app.pelrerex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

/**
 * Navigation arguments for the Pelrerex detail screen. The only argument is isCallDirectly, and it
 * defaults to true when absent.
 */
public class PelrerexDetailFragmentArgs implements NavArgs {
    /**
     * fromBundle writes isCallDirectly on both of its branches, so isCallDirectly() can unbox it
     * straight after construction.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from fromBundle, which fills the map.
     */
    private PelrerexDetailFragmentArgs() {
    }

    @NonNull
    public static PelrerexDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PelrerexDetailFragmentArgs __result = new PelrerexDetailFragmentArgs();
        // Presence is checked first, so a bundle without the key gives true rather than the false
        // that getBoolean returns for a missing key.
        if (BundleUtils.hasArgument(PelrerexDetailFragmentArgs.class, bundle, "isCallDirectly")) {
            boolean isCallDirectly;
            isCallDirectly = bundle.getBoolean("isCallDirectly");
            __result.arguments.put("isCallDirectly", isCallDirectly);
        } else {
            __result.arguments.put("isCallDirectly", Boolean.TRUE);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean isCallDirectly() {
        return (boolean) arguments.get("isCallDirectly");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PelrerexDetailFragmentArgs.class != object.getClass()) {
            return false;
        }
        PelrerexDetailFragmentArgs that = (PelrerexDetailFragmentArgs) object;
        // Key presence is compared first, then the flag value itself.
        if (arguments.containsKey("isCallDirectly") != that.arguments.containsKey("isCallDirectly")) {
            return false;
        }
        if (isCallDirectly() != that.isCallDirectly()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash depends only on the flag: 31 * 1 + 1 = 32 for true and 31 for false.
        result = 31 * result + (isCallDirectly() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PelrerexDetailFragmentArgs{"
                + "isCallDirectly=" + isCallDirectly()
                + "}";
    }
}
