/*
 * Navigation directions for the edit-profile action, which carries one optional boolean,
 * isEditProfile. No constructor ever puts that key, so the map starts empty, and both getArguments
 * and isEditProfile then fall back to true.
 */
package app.prenatal.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowEditProfileDirections implements NavDirections {
    public final HashMap arguments;

    private ShowEditProfileDirections() {
        this.arguments = new HashMap();
    }

    /**
     * The only public constructor; it delegates to the private one, which creates an empty
     * argument map.
     */
    public ShowEditProfileDirections(PrenatalPlaceholderA access) {
        this();
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("isEditProfile")) {
            __result.putBoolean("isEditProfile", ((Boolean) this.arguments.get("isEditProfile")).booleanValue());
        } else {
            // The default is written explicitly, so the receiving screen always finds the key in
            // the Bundle.
            __result.putBoolean("isEditProfile", true);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.showEditProfile;
    }

    public boolean isEditProfile() {
        if (!this.arguments.containsKey("isEditProfile")) {
            return true;
        }
        return ((Boolean) this.arguments.get("isEditProfile")).booleanValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ShowEditProfileDirections.class != object.getClass()) {
            return false;
        }
        ShowEditProfileDirections that = (ShowEditProfileDirections) object;
        // Key presence and value must both match, so an absent key and an explicit true are not
        // equal.
        if (this.arguments.containsKey("isEditProfile") != that.arguments.containsKey("isEditProfile") || isEditProfile() != that.isEditProfile()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For true this gives (1+31)*31 = 992 and for false 961, each plus the same fixed
        // constant.
        return (((isEditProfile() ? 1 : 0) + 31) * 31) + 2131364514;
    }

    public String toString() {
        return "ShowEditProfile(actionId=" + getActionId() + "){isEditProfile=" + isEditProfile() + "}";
    }
}
