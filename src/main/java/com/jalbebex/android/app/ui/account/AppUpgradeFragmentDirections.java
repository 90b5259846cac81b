/*
 * Navigation directions that carry two boolean flags to the app upgrade destination. The
 * constructor stores both flags in a map, and getArguments copies them into the Bundle that the
 * NavController hands on. equals, hashCode and toString read the flags back through the typed
 * getters, so two directions holding the same flags compare equal.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class AppUpgradeFragmentDirections implements NavDirections {

    /**
     * Keyed by the same names used in the Bundle, with boxed Boolean values.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Both keys are written here, so the containsKey checks below find them for any instance built
     * through this constructor, unless the public map is changed later.
     */
    public AppUpgradeFragmentDirections(boolean showDashboard, boolean forceUpgrade, EmptyArgs emptyArgs) {
        this.arguments.put("showDashboard", showDashboard);
        this.arguments.put("forceUpgrade", forceUpgrade);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Only keys present in the map reach the Bundle, and each Boolean is unboxed before
        // putBoolean.
        if (arguments.containsKey("showDashboard")) {
            boolean showDashboard = (boolean) arguments.get("showDashboard");
            __result.putBoolean("showDashboard", showDashboard);
        }
        if (arguments.containsKey("forceUpgrade")) {
            boolean forceUpgrade = (boolean) arguments.get("forceUpgrade");
            __result.putBoolean("forceUpgrade", forceUpgrade);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // The id is that of the upgrade destination, which the NavController navigates to with the
        // Bundle above.
        return R.id.appUpgradeFragment;
    }

    public boolean isShowDashboard() {
        return (boolean) arguments.get("showDashboard");
    }

    public boolean isForceUpgrade() {
        return (boolean) arguments.get("forceUpgrade");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || AppUpgradeFragmentDirections.class != object.getClass()) return false;
        AppUpgradeFragmentDirections that = (AppUpgradeFragmentDirections) object;
        if (arguments.containsKey("showDashboard") != that.arguments.containsKey("showDashboard"))
            return false;
        if (isShowDashboard() != that.isShowDashboard()) return false;
        if (arguments.containsKey("forceUpgrade") != that.arguments.containsKey("forceUpgrade"))
            return false;
        if (isForceUpgrade() != that.isForceUpgrade()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folding with factor 31 gives 29791 + 961·showDashboard + 31·forceUpgrade plus the fixed
        // final term, so flipping showDashboard moves the hash by 961 and flipping forceUpgrade
        // moves it by 31.
        int result = 1;
        result = 31 * result + (isShowDashboard() ? 1 : 0);
        result = 31 * result + (isForceUpgrade() ? 1 : 0);
        result = 31 * result + 2131361987;
        return result;
    }

    @Override
    public String toString() {
        return "AppUpgradeFragment(actionId=" + R.id.appUpgradeFragment + "){"
                + "showDashboard=" + isShowDashboard()
                + ", forceUpgrade=" + isForceUpgrade()
                + "}";
    }
}
