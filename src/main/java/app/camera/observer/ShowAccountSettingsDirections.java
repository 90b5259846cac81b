/*
 * Navigation directions for the showAccountSettings action, holding one optional boolean argument,
 * isShow, in the arguments map. When isShow is unset, getArguments and getIsShow both report true.
 * equals compares both whether isShow is set and its effective value, while hashCode uses only the
 * effective value and the action id, so equal objects hash alike.
 */
package app.camera.observer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowAccountSettingsDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The marker is ignored and may be null; the arguments map starts empty.
     */
    public ShowAccountSettingsDirections(NavArgsMarker marker) {
        this();
    }

    private ShowAccountSettingsDirections() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("isShow")) {
            boolean isShow = (boolean) arguments.get("isShow");
            __result.putBoolean("isShow", isShow);
        } else {
            __result.putBoolean("isShow", true);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.showAccountSettings;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShow() {
        // Falls back to the same true default that getArguments applies when isShow is unset.
        return arguments.containsKey("isShow") ? (boolean) arguments.get("isShow") : true;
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

        ShowAccountSettingsDirections that = (ShowAccountSettingsDirections) object;
        // An explicit true and an unset isShow give the same getIsShow result, so this check keeps
        // them unequal even though they hash the same.
        if (arguments.containsKey("isShow") != that.arguments.containsKey("isShow")) {
            return false;
        }
        if (getIsShow() != that.getIsShow()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with isShow unset, result goes from 1 to 31 * 1 + 1 = 32, then becomes 32 * 31
        // plus the action id.
        result = 31 * result + (getIsShow() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ShowAccountSettings(actionId=" + getActionId() + "){"
                + "isShow=" + getIsShow()
                + "}";
    }
}
