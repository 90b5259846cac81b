/*
 * Navigation directions for the manageDevices action, carrying one required authToken string. The
 * token is kept in the arguments map and copied into a Bundle by getArguments. Equality, hashing
 * and toString all use it.
 */
package app.accounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ManageDevicesAction implements NavDirections {
    /**
     * Raw map keyed by argument name; within this class only the constructor writes to it.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Rejects null with IllegalArgumentException, because the annotation by itself does not stop a
     * null from arriving at runtime.
     */
    public ManageDevicesAction(@NonNull String authToken) {
        if (authToken != null) {
            this.arguments.put("authToken", authToken);
            return;
        }
        throw new IllegalArgumentException("Argument \"authToken\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public String getAuthToken() {
        return (String) this.arguments.get("authToken");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ManageDevicesAction.class == object.getClass()) {
            ManageDevicesAction that = (ManageDevicesAction) object;
            // Compares key presence before the value, so a missing key and a key holding null are
            // told apart.
            if (this.arguments.containsKey("authToken") != that.arguments.containsKey("authToken")) {
                return false;
            }
            if (getAuthToken() != null ? !getAuthToken().equals(that.getAuthToken()) : that.getAuthToken() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("authToken")) {
            __outBundle.putString("authToken", (String) this.arguments.get("authToken"));
        }
        return __outBundle;
    }

    @Override
    public int hashCode() {
        // Computes ((h + 31) * 31) + actionId from the token hash h; a null token counts as 0,
        // which gives 961 + actionId.
        return (((getAuthToken() != null ? getAuthToken().hashCode() : 0) + 31) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ManageDevices(actionId=" + getActionId() + "){authToken=" + getAuthToken() + "}";
    }

    @Override
    public int getActionId() {
        // Resource id of the navigation action; hashCode and toString also use it.
        return R.id.manageDevices;
    }
}
