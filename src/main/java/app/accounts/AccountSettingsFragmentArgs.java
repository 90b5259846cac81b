/*
 * Reads the account settings screen's navigation arguments from a Bundle into a map and exposes
 * the single boolean isShow. The constructor is private, so instances come only from fromBundle.
 * Equality, hashing and the text form all go through getIsShow.
 */
package app.accounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class AccountSettingsFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    private AccountSettingsFragmentArgs() {
    }

    @NonNull
    public static AccountSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AccountSettingsFragmentArgs accountSettingsFragmentArgs = new AccountSettingsFragmentArgs();
        // A missing isShow falls back to true, so values always holds the key after fromBundle and
        // getIsShow can unbox it.
        if (BundleUtils.hasArgument(AccountSettingsFragmentArgs.class, bundle, "isShow")) {
            accountSettingsFragmentArgs.values.put("isShow", Boolean.valueOf(bundle.getBoolean("isShow")));
        } else {
            accountSettingsFragmentArgs.values.put("isShow", Boolean.TRUE);
        }
        return accountSettingsFragmentArgs;
    }

    public boolean getIsShow() {
        return ((Boolean) this.values.get("isShow")).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && AccountSettingsFragmentArgs.class == obj.getClass()) {
            AccountSettingsFragmentArgs accountSettingsFragmentArgs = (AccountSettingsFragmentArgs) obj;
            return this.values.containsKey("isShow") == accountSettingsFragmentArgs.values.containsKey("isShow") && getIsShow() == accountSettingsFragmentArgs.getIsShow();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Yields 32 when isShow is true and 31 when false, matching equals, which compares only
        // this flag.
        return 31 + (getIsShow() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AccountSettingsFragmentArgs{isShow=" + getIsShow() + "}";
    }
}
