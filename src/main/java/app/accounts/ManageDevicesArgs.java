/*
 * Reads the authToken argument back out of a navigation Bundle for the destination screen. The
 * constructor is private, so fromBundle is the only way to build an instance. fromBundle fails
 * fast when the key is absent or holds null. Equality, hashing and toString depend on the token
 * alone.
 */
package app.accounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.navigation.BundleUtils;

public class ManageDevicesArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private ManageDevicesArgs() {
    }

    @NonNull
    public static ManageDevicesArgs fromBundle(@NonNull Bundle bundle) {
        ManageDevicesArgs __result = new ManageDevicesArgs();
        // Checks presence before getString, so a missing key and a key set to null each get their
        // own message.
        if (!BundleUtils.hasArgument(ManageDevicesArgs.class, bundle, "authToken")) {
            throw new IllegalArgumentException("Required argument \"authToken\" is missing and does not have an android:defaultValue");
        }
        String authToken = bundle.getString("authToken");
        if (authToken == null) {
            throw new IllegalArgumentException("Argument \"authToken\" is marked as non-null but was passed a null value.");
        }
        // The map is filled only after both checks pass, so any returned instance holds a non-null
        // token.
        __result.arguments.put("authToken", authToken);
        return __result;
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
        if (object != null && ManageDevicesArgs.class == object.getClass()) {
            ManageDevicesArgs that = (ManageDevicesArgs) object;
            // Compares key presence first, then the value with a null-aware equals.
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
    public int hashCode() {
        // Unlike the matching action, mixes in no action id: a token with hash h gives 31 + h, and
        // a null token gives 31.
        return 31 + (getAuthToken() != null ? getAuthToken().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ManageDevicesFragmentArgs{authToken=" + getAuthToken() + "}";
    }
}
