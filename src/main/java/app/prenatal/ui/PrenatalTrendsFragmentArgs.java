/*
 * Navigation argument holder for the trends screen with one required boolean, isQuickLink, which
 * fromBundle copies into the arguments map or rejects with IllegalArgumentException when absent.
 * The private constructor leaves fromBundle as the only way to create an instance, so the key is
 * present and isQuickLink can unbox it.
 */
package app.prenatal.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class PrenatalTrendsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PrenatalTrendsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PrenatalTrendsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PrenatalTrendsFragmentArgs returnValue = new PrenatalTrendsFragmentArgs();
        if (BundleUtils.hasArgument(PrenatalTrendsFragmentArgs.class, bundle, "isQuickLink")) {
            // getBoolean gives false if the stored value is not a boolean.
            boolean isQuickLink = bundle.getBoolean("isQuickLink");
            returnValue.arguments.put("isQuickLink", isQuickLink);
        } else {
            throw new IllegalArgumentException("Required argument \"isQuickLink\" is missing and does not have an android:defaultValue");
        }
        return returnValue;
    }

    @SuppressWarnings("unchecked")
    public boolean isQuickLink() {
        return (boolean) arguments.get("isQuickLink");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PrenatalTrendsFragmentArgs that = (PrenatalTrendsFragmentArgs) object;
        // Instances from fromBundle always hold the key, so this check only differs when the
        // public map has been changed directly.
        if (arguments.containsKey("isQuickLink") != that.arguments.containsKey("isQuickLink")) {
            return false;
        }
        if (isQuickLink() != that.isQuickLink()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The flag maps to 1 or 0, giving 32 for true and 31 for false.
        result = 31 * result + (isQuickLink() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("PrenatalTrendsFragmentArgs{isQuickLink=").append(isQuickLink())
                .append("}").toString();
    }
}
