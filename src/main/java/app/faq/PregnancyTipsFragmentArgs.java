/*
 * Reads a fragment's navigation arguments from a Bundle into a map and fills defaults for missing
 * keys: isWellness true, destination 0, showBackArrow true. Because fromBundle stores all three
 * keys, the getters can unbox their values. equals, hashCode and toString compare or print those
 * three values.
 */
package app.faq;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.navigation.BundleUtils;

public class PregnancyTipsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from fromBundle, which stores every key that the getters
     * unbox.
     */
    private PregnancyTipsFragmentArgs() {
    }

    @NonNull
    public static PregnancyTipsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PregnancyTipsFragmentArgs __result = new PregnancyTipsFragmentArgs();
        // isWellness is checked through BundleUtils.hasArgument with this class; the other two
        // keys use Bundle.containsKey directly.
        if (BundleUtils.hasArgument(PregnancyTipsFragmentArgs.class, bundle, "isWellness")) {
            boolean isWellness;
            isWellness = bundle.getBoolean("isWellness");
            __result.arguments.put("isWellness", isWellness);
        } else {
            __result.arguments.put("isWellness", true);
        }
        if (bundle.containsKey("destination")) {
            int destination;
            destination = bundle.getInt("destination");
            __result.arguments.put("destination", destination);
        } else {
            __result.arguments.put("destination", 0);
        }
        if (bundle.containsKey("showBackArrow")) {
            boolean showBackArrow;
            showBackArrow = bundle.getBoolean("showBackArrow");
            __result.arguments.put("showBackArrow", showBackArrow);
        } else {
            __result.arguments.put("showBackArrow", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getDestination() {
        // Unboxing cast. A missing key would yield null and throw NullPointerException, which
        // fromBundle prevents by storing every key.
        return (int) arguments.get("destination");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsWellness() {
        return (boolean) arguments.get("isWellness");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowBackArrow() {
        return (boolean) arguments.get("showBackArrow");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            PregnancyTipsFragmentArgs that = (PregnancyTipsFragmentArgs) object;
            // Key presence is compared before each value, in the order isWellness, destination,
            // showBackArrow.
            if (arguments.containsKey("isWellness")
                    != that.arguments.containsKey("isWellness")) {
                return false;
            }
            if (getIsWellness() != that.getIsWellness()) {
                return false;
            }
            if (arguments.containsKey("destination")
                    != that.arguments.containsKey("destination")) {
                return false;
            }
            if (getDestination() != that.getDestination()) {
                return false;
            }
            if (arguments.containsKey("showBackArrow")
                    != that.arguments.containsKey("showBackArrow")) {
                return false;
            }
            if (getShowBackArrow() != that.getShowBackArrow()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result;
        result = 1;
        // Booleans count as 1 or 0. The defaults true, 0, true give 31 * (31 * (31 + 1) + 0) + 1 =
        // 30753.
        result = 31 * result + (getIsWellness() ? 1 : 0);
        result = 31 * result + getDestination();
        result = 31 * result + (getShowBackArrow() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PregnancyTipsFragmentArgs{"
                + "isWellness=" + getIsWellness()
                + ", destination=" + getDestination()
                + ", showBackArrow=" + getShowBackArrow()
                + "}";
    }
}
