/*
 * Holds the two boolean navigation arguments of an upgrade screen, showDashboard and forceUpgrade,
 * in a map that only fromBundle fills. fromBundle rejects a bundle lacking either key. The getters
 * unbox values from that map, and equals, hashCode and toString read both values through the
 * getters, so they all rely on fromBundle having stored both keys first.
 */
package app.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public class AppUpgradeFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names and values are boxed Booleans. The getters cast each lookup
     * straight to boolean, so callers depend on both keys being present.
     */
    public final java.util.HashMap arguments = new java.util.HashMap();

    /**
     * Private, so instances come only from fromBundle, which either stores both entries or throws.
     */
    private AppUpgradeFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static AppUpgradeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AppUpgradeFragmentArgs __result = new AppUpgradeFragmentArgs();
        // The helper sets the bundle's class loader to this class's loader before checking the
        // key. A missing key throws rather than falling back, since neither argument has a default
        // value.
        if (app.navigation.BundleUtils.hasArgument(app.navigation.AppUpgradeFragmentArgs.class, bundle, "showDashboard")) {
            boolean showDashboard = (boolean) bundle.getBoolean("showDashboard");
            __result.arguments.put("showDashboard", showDashboard);
        } else {
            throw new IllegalArgumentException("Required argument \"showDashboard\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("forceUpgrade")) {
            boolean forceUpgrade = (boolean) bundle.getBoolean("forceUpgrade");
            __result.arguments.put("forceUpgrade", forceUpgrade);
        } else {
            throw new IllegalArgumentException("Required argument \"forceUpgrade\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getForceUpgrade() {
        return (boolean) arguments.get("forceUpgrade");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowDashboard() {
        return (boolean) arguments.get("showDashboard");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        app.navigation.AppUpgradeFragmentArgs that = (app.navigation.AppUpgradeFragmentArgs) object;
        // Presence is compared before the values, although fromBundle only returns an instance
        // holding both keys.
        if (arguments.containsKey("showDashboard") != that.arguments.containsKey("showDashboard")) {
            return false;
        }
        if (getShowDashboard() != that.getShowDashboard()) {
            return false;
        }
        if (arguments.containsKey("forceUpgrade") != that.arguments.containsKey("forceUpgrade")) {
            return false;
        }
        if (getForceUpgrade() != that.getForceUpgrade()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: showDashboard true and forceUpgrade false give 31*1+1 = 32, then 31*32+0 = 992.
        result = 31 * result + (getShowDashboard() ? 1 : 0);
        result = 31 * result + (getForceUpgrade() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppUpgradeFragmentArgs{" +
            "showDashboard=" + getShowDashboard() +
            ", forceUpgrade=" + getForceUpgrade() +
            "}";
    }
}
