/*
 * Holds the navigation arguments of the primary number verification screen, read once from a
 * Bundle into a map keyed by the bundle names. fromBundle checks the nine keys in a fixed order
 * and throws IllegalArgumentException on the first one that is absent. It also throws on a null
 * value for any string argument except sec_phone_number. The typed getters read back from that
 * map, and equals, hashCode and toString all go through those getters, so two instances built from
 * bundles with equal values compare equal and hash alike.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class BtPrimaryNumberVerificationFragmentArgs implements NavArgs {

    /**
     * Maps each bundle key to its value: a String for the six text arguments and a Boolean for the
     * three flags, matching the casts in the getters.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private, so within this class fromBundle is the only place an instance is built.
     */
    private BtPrimaryNumberVerificationFragmentArgs() {
    }

    @NonNull
    public static BtPrimaryNumberVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BtPrimaryNumberVerificationFragmentArgs btPrimaryNumberVerificationFragmentArgs = new BtPrimaryNumberVerificationFragmentArgs();
        // Presence of the registration id is checked through BundleUtils, while every later key is
        // checked with Bundle.containsKey.
        if (!BundleUtils.hasArgument(BtPrimaryNumberVerificationFragmentArgs.class, bundle, "unique_registration_id")) {
            throw new IllegalArgumentException("Required argument \"unique_registration_id\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("unique_registration_id");
        // A key that is present but maps to null fails here, even though the presence check above
        // passed.
        if (string2 == null) {
            throw new IllegalArgumentException("Argument \"unique_registration_id\" is marked as non-null but was passed a null value.");
        }
        btPrimaryNumberVerificationFragmentArgs.arguments.put("unique_registration_id", string2);
        if (!bundle.containsKey("user_name")) {
            throw new IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue");
        }
        String string3 = bundle.getString("user_name");
        if (string3 == null) {
            throw new IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.");
        }
        btPrimaryNumberVerificationFragmentArgs.arguments.put("user_name", string3);
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String string4 = bundle.getString("email");
        if (string4 == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        btPrimaryNumberVerificationFragmentArgs.arguments.put("email", string4);
        if (!bundle.containsKey("phone_number")) {
            throw new IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue");
        }
        String string5 = bundle.getString("phone_number");
        if (string5 == null) {
            throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
        }
        btPrimaryNumberVerificationFragmentArgs.arguments.put("phone_number", string5);
        // sec_phone_number must be present like the others, but it is the one string allowed to be
        // null.
        if (!bundle.containsKey("sec_phone_number")) {
            throw new IllegalArgumentException("Required argument \"sec_phone_number\" is missing and does not have an android:defaultValue");
        }
        // The value goes into the map without a null check, which is why getSecPhoneNumber is
        // marked Nullable.
        btPrimaryNumberVerificationFragmentArgs.arguments.put("sec_phone_number", bundle.getString("sec_phone_number"));
        if (!bundle.containsKey("pwd")) {
            throw new IllegalArgumentException("Required argument \"pwd\" is missing and does not have an android:defaultValue");
        }
        String string6 = bundle.getString("pwd");
        if (string6 == null) {
            throw new IllegalArgumentException("Argument \"pwd\" is marked as non-null but was passed a null value.");
        }
        btPrimaryNumberVerificationFragmentArgs.arguments.put("pwd", string6);
        // For the three flags only presence is enforced; Bundle.getBoolean returns false when the
        // stored value is not a boolean.
        if (!bundle.containsKey("change_primary_number")) {
            throw new IllegalArgumentException("Required argument \"change_primary_number\" is missing and does not have an android:defaultValue");
        }
        btPrimaryNumberVerificationFragmentArgs.arguments.put("change_primary_number", Boolean.valueOf(bundle.getBoolean("change_primary_number")));
        if (!bundle.containsKey("device_available")) {
            throw new IllegalArgumentException("Required argument \"device_available\" is missing and does not have an android:defaultValue");
        }
        btPrimaryNumberVerificationFragmentArgs.arguments.put("device_available", Boolean.valueOf(bundle.getBoolean("device_available")));
        if (!bundle.containsKey("isLogin")) {
            throw new IllegalArgumentException("Required argument \"isLogin\" is missing and does not have an android:defaultValue");
        }
        btPrimaryNumberVerificationFragmentArgs.arguments.put("isLogin", Boolean.valueOf(bundle.getBoolean("isLogin")));
        // At this point all nine keys are in the map, which the getters below depend on.
        return btPrimaryNumberVerificationFragmentArgs;
    }

    /**
     * Unboxes the stored Boolean, relying on fromBundle having put this key.
     */
    public boolean getChangePrimaryNumber() {
        return ((Boolean) this.arguments.get("change_primary_number")).booleanValue();
    }

    public boolean getDeviceAvailable() {
        return ((Boolean) this.arguments.get("device_available")).booleanValue();
    }

    @NonNull
    public String getEmail() {
        return (String) this.arguments.get("email");
    }

    public boolean getIsLogin() {
        return ((Boolean) this.arguments.get("isLogin")).booleanValue();
    }

    @NonNull
    public String getPhoneNumber() {
        return (String) this.arguments.get("phone_number");
    }

    @NonNull
    public String getPwd() {
        return (String) this.arguments.get("pwd");
    }

    @Nullable
    public String getSecPhoneNumber() {
        // The only getter that may return null, passing through whatever the bundle held.
        return (String) this.arguments.get("sec_phone_number");
    }

    @NonNull
    public String getUniqueRegistrationId() {
        return (String) this.arguments.get("unique_registration_id");
    }

    @NonNull
    public String getUserName() {
        return (String) this.arguments.get("user_name");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BtPrimaryNumberVerificationFragmentArgs btPrimaryNumberVerificationFragmentArgs = (BtPrimaryNumberVerificationFragmentArgs) obj;
        if (this.arguments.containsKey("unique_registration_id") != btPrimaryNumberVerificationFragmentArgs.arguments.containsKey("unique_registration_id")) {
            return false;
        }
        if (getUniqueRegistrationId() == null ? btPrimaryNumberVerificationFragmentArgs.getUniqueRegistrationId() != null : !getUniqueRegistrationId().equals(btPrimaryNumberVerificationFragmentArgs.getUniqueRegistrationId())) {
            return false;
        }
        if (this.arguments.containsKey("user_name") != btPrimaryNumberVerificationFragmentArgs.arguments.containsKey("user_name")) {
            return false;
        }
        if (getUserName() == null ? btPrimaryNumberVerificationFragmentArgs.getUserName() != null : !getUserName().equals(btPrimaryNumberVerificationFragmentArgs.getUserName())) {
            return false;
        }
        if (this.arguments.containsKey("email") != btPrimaryNumberVerificationFragmentArgs.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() == null ? btPrimaryNumberVerificationFragmentArgs.getEmail() != null : !getEmail().equals(btPrimaryNumberVerificationFragmentArgs.getEmail())) {
            return false;
        }
        if (this.arguments.containsKey("phone_number") != btPrimaryNumberVerificationFragmentArgs.arguments.containsKey("phone_number")) {
            return false;
        }
        if (getPhoneNumber() == null ? btPrimaryNumberVerificationFragmentArgs.getPhoneNumber() != null : !getPhoneNumber().equals(btPrimaryNumberVerificationFragmentArgs.getPhoneNumber())) {
            return false;
        }
        if (this.arguments.containsKey("sec_phone_number") != btPrimaryNumberVerificationFragmentArgs.arguments.containsKey("sec_phone_number")) {
            return false;
        }
        if (getSecPhoneNumber() == null ? btPrimaryNumberVerificationFragmentArgs.getSecPhoneNumber() != null : !getSecPhoneNumber().equals(btPrimaryNumberVerificationFragmentArgs.getSecPhoneNumber())) {
            return false;
        }
        if (this.arguments.containsKey("pwd") != btPrimaryNumberVerificationFragmentArgs.arguments.containsKey("pwd")) {
            return false;
        }
        if (getPwd() == null ? btPrimaryNumberVerificationFragmentArgs.getPwd() != null : !getPwd().equals(btPrimaryNumberVerificationFragmentArgs.getPwd())) {
            return false;
        }
        if (this.arguments.containsKey("change_primary_number") != btPrimaryNumberVerificationFragmentArgs.arguments.containsKey("change_primary_number")) {
            return false;
        }
        // Combines the remaining flag value and key presence checks; any single mismatch returns
        // false.
        if (getChangePrimaryNumber() != btPrimaryNumberVerificationFragmentArgs.getChangePrimaryNumber() || this.arguments.containsKey("device_available") != btPrimaryNumberVerificationFragmentArgs.arguments.containsKey("device_available") || getDeviceAvailable() != btPrimaryNumberVerificationFragmentArgs.getDeviceAvailable() || this.arguments.containsKey("isLogin") != btPrimaryNumberVerificationFragmentArgs.arguments.containsKey("isLogin")) {
            return false;
        }
        return getIsLogin() == btPrimaryNumberVerificationFragmentArgs.getIsLogin();
    }

    @Override
    public int hashCode() {
        // Starting from 31 plus the first hash is the same as seeding with 1 and multiplying by 31
        // once.
        int result = 31 + (getUniqueRegistrationId() != null ? getUniqueRegistrationId().hashCode() : 0);
        result = result * 31 + (getUserName() != null ? getUserName().hashCode() : 0);
        result = result * 31 + (getEmail() != null ? getEmail().hashCode() : 0);
        result = result * 31 + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
        result = result * 31 + (getSecPhoneNumber() != null ? getSecPhoneNumber().hashCode() : 0);
        result = result * 31 + (getPwd() != null ? getPwd().hashCode() : 0);
        result = result * 31 + (getChangePrimaryNumber() ? 1 : 0);
        result = result * 31 + (getDeviceAvailable() ? 1 : 0);
        result = result * 31 + (getIsLogin() ? 1 : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists all nine arguments, in the same order that hashCode uses.
        return "BtPrimaryNumberVerificationFragmentArgs{uniqueRegistrationId=" + getUniqueRegistrationId() + ", userName=" + getUserName() + ", email=" + getEmail() + ", phoneNumber=" + getPhoneNumber() + ", secPhoneNumber=" + getSecPhoneNumber() + ", pwd=" + getPwd() + ", changePrimaryNumber=" + getChangePrimaryNumber() + ", deviceAvailable=" + getDeviceAvailable() + ", isLogin=" + getIsLogin() + "}";
    }
}
