/*
 * Reads the phone number update screen's arguments from a Bundle: a non-null auth token and an
 * is_primary flag, both required. Instances come only from fromBundle, which throws on bad input.
 * The getters, equals, hashCode and toString read the stored map.
 */
package app.accounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class UpdatePhoneNumberFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    private UpdatePhoneNumberFragmentArgs() {
    }

    @NonNull
    public static UpdatePhoneNumberFragmentArgs fromBundle(@NonNull Bundle bundle) {
        UpdatePhoneNumberFragmentArgs updatePhoneNumberFragmentArgs = new UpdatePhoneNumberFragmentArgs();
        // Checks run in order: a missing authToken, then a null authToken, then a missing
        // is_primary each throw IllegalArgumentException with its own message. A returned instance
        // therefore always holds both keys.
        if (BundleUtils.hasArgument(UpdatePhoneNumberFragmentArgs.class, bundle, "authToken")) {
            String string = bundle.getString("authToken");
            if (string != null) {
                updatePhoneNumberFragmentArgs.values.put("authToken", string);
                // is_primary is tested with Bundle.containsKey directly, while authToken goes
                // through BundleUtils.hasArgument.
                if (bundle.containsKey("is_primary")) {
                    updatePhoneNumberFragmentArgs.values.put("is_primary", Boolean.valueOf(bundle.getBoolean("is_primary")));
                    return updatePhoneNumberFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"is_primary\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"authToken\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"authToken\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public String getAuthToken() {
        return (String) this.values.get("authToken");
    }

    public boolean getIsPrimary() {
        return ((Boolean) this.values.get("is_primary")).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UpdatePhoneNumberFragmentArgs.class != obj.getClass()) {
            return false;
        }
        UpdatePhoneNumberFragmentArgs updatePhoneNumberFragmentArgs = (UpdatePhoneNumberFragmentArgs) obj;
        if (this.values.containsKey("authToken") != updatePhoneNumberFragmentArgs.values.containsKey("authToken")) {
            return false;
        }
        // The token comparison handles null, though fromBundle never stores a null token.
        if (getAuthToken() == null ? updatePhoneNumberFragmentArgs.getAuthToken() != null : !getAuthToken().equals(updatePhoneNumberFragmentArgs.getAuthToken())) {
            return false;
        }
        return this.values.containsKey("is_primary") == updatePhoneNumberFragmentArgs.values.containsKey("is_primary") && getIsPrimary() == updatePhoneNumberFragmentArgs.getIsPrimary();
    }

    @Override
    public int hashCode() {
        // Mixes the token hash with the flag. For token a, whose hashCode is 97, with is_primary
        // true, the result is (97 + 31) * 31 + 1 = 3969.
        return (((getAuthToken() != null ? getAuthToken().hashCode() : 0) + 31) * 31) + (getIsPrimary() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "UpdatePhoneNumberFragmentArgs{authToken=" + getAuthToken() + ", isPrimary=" + getIsPrimary() + "}";
    }
}
