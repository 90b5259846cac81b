/*
 * Application-wide preferences store opened under the name app_shared_pref, with setters that each
 * put one typed value and commit it at once.
 */
package app.prefs;

import android.content.Context;

import androidx.annotation.NonNull;

import app.securestore.WrappedSharedPreferences;

import javax.inject.Inject;

public class AppPreferences extends WrappedSharedPreferences {


    @Inject
    public AppPreferences(@NonNull Context context) {
        super(context, "app_shared_pref");
    }

    /**
     * Clears all the values.
     */
    public void clearAll() {
        // Clearing and committing together remove every key in this store, including the geofence
        // values that GeoFenceViewModel reads.
        this.editor.delegate.clear();
        this.editor.commit();
    }

    public void setBoolean(String key, boolean value) {
        // Each setter commits immediately, so consecutive calls become separate writes.
        editor.delegate.putBoolean(key, value);
        editor.commit();
    }

    public void setInt(String key, int value) {
        editor.delegate.putInt(key, value);
        editor.commit();
    }

    public void setString(String key, String value) {
        this.editor.delegate.putString(key, value);
        this.editor.commit();
    }

}
