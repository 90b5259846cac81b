package com.jalbebex.android.app.ui.account;

import app.securestore.PlainPreferences;

public final class WidgetPreferenceReader {

    // Widget preferences are stored per widget under the key followed by the widget id
    public static String getWidgetPref(String key, int widgetId, PlainPreferences prefs, String defaultValue) {
        // Example: key "widget_selected_profile" and id 12 read "widget_selected_profile12".
        return prefs.getString(key + widgetId, defaultValue);
    }

}
