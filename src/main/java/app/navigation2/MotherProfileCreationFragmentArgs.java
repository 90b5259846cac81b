/*
 * Navigation arguments for a fragment, holding one boolean, isEditProfile, in a map. fromBundle is
 * the only way to create an instance. It always stores the key, defaulting to true when the bundle
 * lacks it, so isEditProfile never unboxes a missing value.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.navigation.BundleUtils;

public class MotherProfileCreationFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private MotherProfileCreationFragmentArgs() {
    }

    @NonNull
    public static MotherProfileCreationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MotherProfileCreationFragmentArgs __result = new MotherProfileCreationFragmentArgs();
        // BundleUtils.hasArgument decides whether the key counts as present; getBoolean returns
        // false if the stored value is not a boolean.
        if (BundleUtils.hasArgument(MotherProfileCreationFragmentArgs.class, bundle,"isEditProfile")) {
            boolean isEditProfile;
            isEditProfile = bundle.getBoolean("isEditProfile");
            __result.arguments.put("isEditProfile", isEditProfile);
        } else {
            __result.arguments.put("isEditProfile", true);
        }
        return __result;
    }

    public boolean isEditProfile() {
        return (boolean) arguments.get("isEditProfile");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MotherProfileCreationFragmentArgs that = (MotherProfileCreationFragmentArgs) object;
        // Since fromBundle always stores the key, this check passes for any two instances it
        // creates, and the boolean alone decides.
        if (arguments.containsKey("isEditProfile") != that.arguments.containsKey("isEditProfile")) {
            return false;
        }
        return isEditProfile() == that.isEditProfile();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Yields 32 when isEditProfile is true and 31 when it is false.
        result = 31 * result + (isEditProfile() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MotherProfileCreationFragmentArgs{"
                + "isEditProfile=" + isEditProfile()
                + "}";
    }
}
