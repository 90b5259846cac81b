/*
 * Preferences store opened under the name backup_shared_pref, offering boolean and long setters.
 * Each setter puts a single value and commits it straight away, so consecutive calls become
 * separate writes.
 */
package app.prefs;

import android.content.Context;

import androidx.annotation.NonNull;

import app.securestore.WrappedSharedPreferences;

import javax.inject.Inject;

public class BackupPreferences extends WrappedSharedPreferences {

    @Inject
    public BackupPreferences(@NonNull Context context) {
        super(context, "backup_shared_pref");
    }

    public void setBoolean(String key, boolean value) {
        editor.delegate.putBoolean(key, value);
        editor.commit();
    }

    public void setLong(String key, long value) {
        editor.delegate.putLong(key, value);
        editor.commit();
    }


}
