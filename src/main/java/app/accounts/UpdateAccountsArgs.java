/*
 * Typed arguments for the update accounts screen, read from the Bundle the navigation component
 * delivers. fromBundle requires a non-null authToken and stores it in a map. getAuthToken reads it
 * back, and equals, hashCode and toString work on that single value.
 */
package app.accounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class UpdateAccountsArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from fromBundle, which sets authToken before returning.
     */
    private UpdateAccountsArgs() {
    }

    @NonNull
    public static UpdateAccountsArgs fromBundle(@NonNull Bundle bundle) {
        UpdateAccountsArgs __result = new UpdateAccountsArgs();
        // BundleUtils.hasArgument decides whether the key counts as present. A missing key and a
        // null value raise separate IllegalArgumentExceptions, so fromBundle never returns an
        // instance without a token.
        if (BundleUtils.hasArgument(UpdateAccountsArgs.class, bundle, "authToken")) {
            String authToken;
            authToken = bundle.getString("authToken");
            if (authToken == null) {
                throw new IllegalArgumentException("Argument \"authToken\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("authToken", authToken);
                return __result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"authToken\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public String getAuthToken() {
        return (String)this.arguments.get("authToken");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && UpdateAccountsArgs.class == object.getClass()) {
            UpdateAccountsArgs that = (UpdateAccountsArgs)object;
            // The key's presence is compared before the values; two absent keys or two equal
            // tokens make the instances equal.
            if (this.arguments.containsKey("authToken") != that.arguments.containsKey("authToken")) {
                return false;
            } else {
                if (this.getAuthToken() != null) {
                    if (!this.getAuthToken().equals(that.getAuthToken())) {
                        return false;
                    }
                } else if (that.getAuthToken() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // Starts from 1, so a null token hashes to 31 and any other token to 31 plus its string
        // hash.
        result = 31 * result + (this.getAuthToken() != null ? this.getAuthToken().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "UpdateAccountsFragmentArgs{authToken=" + this.getAuthToken() + "}";
    }
}
