package app.securestore;

import android.content.Context;

/** The SDK's own settings file, stored as plain values. */
public class PlainPreferences extends WrappedSharedPreferences {

    public PlainPreferences(Context context) {
        super(context, "plain_shared_pref");
    }
}
