/*
 * Navigation directions for the numberValidation action. They carry phone number, password,
 * country code and auth token strings plus an is_primary flag. The constructor fills the arguments
 * map, and getArguments copies each entry that is present into a Bundle under the same key.
 * equals, hashCode and toString go through the five fields in the same order.
 */
package app.accounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class NumberValidationAction implements NavDirections {
    /**
     * Holds values by key; is_primary is stored as a boxed Boolean and unboxed by isPrimary.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Checks the arguments in parameter order and throws IllegalArgumentException at the first
     * null, so nothing after it is stored. For example, a null password leaves only phoneNumber in
     * the map before the throw, and the object is never returned.
     */
    public NumberValidationAction(@NonNull String phoneNumber, @NonNull String password, @NonNull String countryCode, @NonNull String authToken, boolean isPrimary) {
        if (phoneNumber != null) {
            this.arguments.put("phoneNumber", phoneNumber);
            if (password != null) {
                this.arguments.put("password", password);
                if (countryCode != null) {
                    this.arguments.put("countryCode", countryCode);
                    if (authToken != null) {
                        this.arguments.put("authToken", authToken);
                        // The flag is a primitive, so it needs no null check and is autoboxed into
                        // the map.
                        this.arguments.put("is_primary", isPrimary);
                    } else {
                        throw new IllegalArgumentException("Argument \"authToken\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
    }

    @NonNull
    public String getAuthToken() {
        return (String) this.arguments.get("authToken");
    }

    @NonNull
    public String getCountryCode() {
        return (String) this.arguments.get("countryCode");
    }

    public boolean isPrimary() {
        // Unboxes the Boolean stored under is_primary.
        return ((Boolean) this.arguments.get("is_primary")).booleanValue();
    }

    @NonNull
    public String getPassword() {
        return (String) this.arguments.get("password");
    }

    @NonNull
    public String getPhoneNumber() {
        return (String) this.arguments.get("phoneNumber");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only an exact class match is compared further, so a subclass instance is never equal.
        if (object != null && NumberValidationAction.class == object.getClass()) {
            NumberValidationAction that = (NumberValidationAction) object;
            // Each field is compared first by key presence and then by value with a null-aware
            // equals.
            if (this.arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
                return false;
            }
            if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
                return false;
            }
            if (this.arguments.containsKey("password") != that.arguments.containsKey("password")) {
                return false;
            }
            if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) {
                return false;
            }
            if (this.arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
                return false;
            }
            if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
                return false;
            }
            if (this.arguments.containsKey("authToken") != that.arguments.containsKey("authToken")) {
                return false;
            }
            if (getAuthToken() != null ? !getAuthToken().equals(that.getAuthToken()) : that.getAuthToken() != null) {
                return false;
            }
            if (this.arguments.containsKey("is_primary") != that.arguments.containsKey("is_primary")) {
                return false;
            }
            // Compared as primitives after unboxing.
            if (isPrimary() != that.isPrimary()) {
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
        // Copies each key only when it is present: strings go in with putString and the flag with
        // putBoolean, so the receiving side reads the same keys.
        if (this.arguments.containsKey("phoneNumber")) {
            __outBundle.putString("phoneNumber", (String) this.arguments.get("phoneNumber"));
        }
        if (this.arguments.containsKey("password")) {
            __outBundle.putString("password", (String) this.arguments.get("password"));
        }
        if (this.arguments.containsKey("countryCode")) {
            __outBundle.putString("countryCode", (String) this.arguments.get("countryCode"));
        }
        if (this.arguments.containsKey("authToken")) {
            __outBundle.putString("authToken", (String) this.arguments.get("authToken"));
        }
        if (this.arguments.containsKey("is_primary")) {
            __outBundle.putBoolean("is_primary", ((Boolean) this.arguments.get("is_primary")).booleanValue());
        }
        return __outBundle;
    }

    @Override
    public int hashCode() {
        // Folds phone, password, country code, token, flag and action id into one chain,
        // multiplying by 31 at each step; null strings add 0, and the flag adds 1 when true.
        int result;
        int i = 0;
        if (getPhoneNumber() != null) {
            result = getPhoneNumber().hashCode();
        } else {
            result = 0;
        }
        // result2 is ((phoneHash + 31) * 31 + passwordHash) * 31. If every string hashed to 0 and
        // the flag were false, this gives 29791, the next step gives 28629151, and the return is
        // 887503681 + actionId.
        int result2 = (((result + 31) * 31) + (getPassword() != null ? getPassword().hashCode() : 0)) * 31;
        // Reuses result for the country code hash, since the phone hash is already folded into
        // result2.
        if (getCountryCode() != null) {
            result = getCountryCode().hashCode();
        } else {
            result = 0;
        }
        // Int multiplication here wraps on overflow without any error, which still gives a valid
        // hash.
        result = (((result2 + result) * 31) + (getAuthToken() != null ? getAuthToken().hashCode() : 0)) * 31;
        if (isPrimary()) {
            i = 1;
        }
        return ((result + i) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "NumberValidation(actionId=" + getActionId() + "){phoneNumber=" + getPhoneNumber() + ", password=" + getPassword() + ", countryCode=" + getCountryCode() + ", authToken=" + getAuthToken() + ", isPrimary=" + isPrimary() + "}";
    }

    @Override
    public int getActionId() {
        // Resource id of the navigation action; hashCode and toString also use it.
        return R.id.numberValidation;
    }
}
