/*
 * Reads the five required arguments of the phone number verification screen out of a Bundle and
 * exposes them through typed getters. fromBundle is the only way to create an instance. It checks
 * each argument in turn and throws IllegalArgumentException at the first one that is missing or,
 * for the four strings, null. A returned object therefore holds all five values, which equals,
 * hashCode and toString read back from the map.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class VerifyPhoneNumberFragmentArgs implements NavArgs {
    /**
     * Keys match the Bundle keys. After fromBundle, the string values are non-null and is_primary
     * is a boxed Boolean.
     */
    public final HashMap arguments = new HashMap();

    private VerifyPhoneNumberFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static VerifyPhoneNumberFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VerifyPhoneNumberFragmentArgs __result = new VerifyPhoneNumberFragmentArgs();
        // Only this argument is tested through BundleUtils.hasArgument; the other four use
        // Bundle.containsKey directly.
        if (BundleUtils.hasArgument(VerifyPhoneNumberFragmentArgs.class, bundle, "phoneNumber")){
            String phoneNumber;
            phoneNumber = bundle.getString("phoneNumber");
            // getString returns null both for a null entry and for a value of another type, so
            // both cases are rejected here.
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("phoneNumber", phoneNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
        }
        // Checks run in this order, so when both password and countryCode are missing, the
        // exception names password.
        if (bundle.containsKey("password")) {
            String password;
            password = bundle.getString("password");
            if (password == null) {
                throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("password", password);
        } else {
            throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("countryCode")) {
            String countryCode;
            countryCode = bundle.getString("countryCode");
            if (countryCode == null) {
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("countryCode", countryCode);
        } else {
            throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("authToken")) {
            String authToken;
            authToken = bundle.getString("authToken");
            if (authToken == null) {
                throw new IllegalArgumentException("Argument \"authToken\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("authToken", authToken);
        } else {
            throw new IllegalArgumentException("Required argument \"authToken\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("is_primary")) {
            boolean is__primary;
            // getBoolean is not null-checked: a missing value or one of another type reads back as
            // false.
            is__primary = bundle.getBoolean("is_primary");
            __result.arguments.put("is_primary", is__primary);
        } else {
            throw new IllegalArgumentException("Required argument \"is_primary\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAuthToken() {
        return (String) arguments.get("authToken");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCountryCode() {
        return (String) arguments.get("countryCode");
    }

    public boolean getIs_primary(){
        // Unboxes the stored Boolean, which fromBundle always puts in the map.
        return (Boolean) arguments.get("is_primary");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPassword() {
        return (String) arguments.get("password");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneNumber() {
        return (String) arguments.get("phoneNumber");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || VerifyPhoneNumberFragmentArgs.class != object.getClass()) return false;
        VerifyPhoneNumberFragmentArgs that = (VerifyPhoneNumberFragmentArgs) object;
        // For each argument, presence is compared before value, in the same order as fromBundle,
        // and the method returns at the first difference.
        if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) return false;
        if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) return false;
        if (arguments.containsKey("password") != that.arguments.containsKey("password")) return false;
        if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) return false;
        if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) return false;
        if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) return false;
        if (arguments.containsKey("authToken") != that.arguments.containsKey("authToken")) return false;
        if (getAuthToken() != null ? !getAuthToken().equals(that.getAuthToken()) : that.getAuthToken() != null) return false;
        if (arguments.containsKey("is_primary") != that.arguments.containsKey("is_primary")) return false;
        return getIs_primary() == that.getIs_primary();
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, or 0 for null. is_primary is
        // added last as 1 or 0, so two args that differ only in is_primary have hashes exactly 1
        // apart.
        int result = 1;
        result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
        result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
        result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
        result = 31 * result + (getAuthToken() != null ? getAuthToken().hashCode() : 0);
        result = 31 * result + (getIs_primary() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VerifyPhoneNumberFragmentArgs{"
            + "phoneNumber=" + getPhoneNumber()
            + ", password=" + getPassword()
            + ", countryCode=" + getCountryCode()
            + ", authToken=" + getAuthToken()
            + ", isPrimary=" + getIs_primary()
            + "}";
    }
}
