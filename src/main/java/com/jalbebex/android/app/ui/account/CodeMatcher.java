package com.jalbebex.android.app.ui.account;

import app.securestore.PlainPreferences;

public final class CodeMatcher {

    // Compares the expected value with the one stored under key + index.
    public static boolean isCodeValid(String str, int i2, PlainPreferences plainPreferences, String str2, String str3) {
        // Case is ignored. str2 is returned when nothing is stored under the key, and a null str3
        // throws NullPointerException.
        return str3.equalsIgnoreCase(plainPreferences.getString(str + i2, str2));
    }
}
