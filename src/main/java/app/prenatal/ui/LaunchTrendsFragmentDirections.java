/*
 * A navigation action that opens the trends screen with one boolean, isQuickLink, which
 * getArguments copies into a Bundle under the same key.
 */
package app.prenatal.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class LaunchTrendsFragmentDirections implements NavDirections {
    public final HashMap arguments;

    /**
     * The flag is always stored, so isQuickLink and getArguments always find it.
     */
    public LaunchTrendsFragmentDirections(boolean isQuickLink, PrenatalPlaceholderA access) {
        this.arguments = new HashMap();
        this.arguments.put("isQuickLink", Boolean.valueOf(isQuickLink));
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("isQuickLink")) {
            // Unboxed before writing because the map holds a Boolean.
            __result.putBoolean("isQuickLink", ((Boolean) this.arguments.get("isQuickLink")).booleanValue());
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.launchTrendsFragment;
    }

    public boolean isQuickLink() {
        // Unboxes the stored flag; this relies on the constructor having put it.
        return ((Boolean) this.arguments.get("isQuickLink")).booleanValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LaunchTrendsFragmentDirections.class != object.getClass()) {
            return false;
        }
        LaunchTrendsFragmentDirections that = (LaunchTrendsFragmentDirections) object;
        // Unequal if only one side has the key or the flags differ.
        if (this.arguments.containsKey("isQuickLink") != that.arguments.containsKey("isQuickLink") || isQuickLink() != that.isQuickLink()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The flag contributes 1 or 0, so true gives (1+31)*31 = 992 and false gives 961, each
        // plus the same fixed constant.
        return (((isQuickLink() ? 1 : 0) + 31) * 31) + 2131363383;
    }

    public String toString() {
        return "LaunchTrendsFragment(actionId=" + getActionId() + "){isQuickLink=" + isQuickLink() + "}";
    }
}
