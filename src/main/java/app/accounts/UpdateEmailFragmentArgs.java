/*
 * Holds the navigation arguments of a destination that needs one authToken string, read from a
 * Bundle. The constructor is private, so fromBundle is the only way to build one from outside, and
 * it throws IllegalArgumentException when the key is missing or its value is null, so a built
 * instance always holds a non-null token. equals, hashCode and toString depend only on that token.
 */
package app.accounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class UpdateEmailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private UpdateEmailFragmentArgs() {
    }

    @NonNull
    public static UpdateEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        UpdateEmailFragmentArgs __result = new UpdateEmailFragmentArgs();
        // The key is checked before reading so that a missing key and a null value each give their
        // own error message.
        if (BundleUtils.hasArgument(UpdateEmailFragmentArgs.class, bundle, "authToken")) {
            String authToken;
            authToken = bundle.getString("authToken");
            if (authToken == null) {
                throw new IllegalArgumentException("Argument \"authToken\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("authToken", authToken);
        } else {
            throw new IllegalArgumentException("Required argument \"authToken\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getAuthToken() {
        return (String) arguments.get("authToken");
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
        UpdateEmailFragmentArgs that = (UpdateEmailFragmentArgs) object;
        if (arguments.containsKey("authToken") != that.arguments.containsKey("authToken")) {
            return false;
        }
        // Written null-safe, though fromBundle never stores a null token.
        if (getAuthToken() != null ? !getAuthToken().equals(that.getAuthToken()) : that.getAuthToken() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With result starting at 1, this gives 31 plus the token's hash, or 31 when the token is
        // null.
        result = 31 * result + (getAuthToken() != null ? getAuthToken().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpdateEmailFragmentArgs{"
                + "authToken=" + getAuthToken()
                + "}";
    }
}
