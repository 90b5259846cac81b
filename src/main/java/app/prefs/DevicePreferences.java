/*
 * Preferences store named device_shared_pref whose keys are scoped by a prefix. Every getter,
 * setter and removal joins prefix and key with a hyphen through buildKey, so one key can hold a
 * separate value for each prefix. Each write or removal commits at once.
 */
package app.prefs;

import android.content.Context;

import androidx.annotation.NonNull;

import app.securestore.WrappedSharedPreferences;

import javax.inject.Inject;

/**
 * Use this when value is unique to the device.
 */
public class DevicePreferences extends WrappedSharedPreferences {

    @Inject
    public DevicePreferences(@NonNull Context context) {
        super(context, "device_shared_pref");
    }

    public boolean getDeviceBoolean(String prefix, String key, boolean defValue) {
        return getBoolean(buildKey(prefix, key), defValue);
    }

    public long getDeviceLong(String prefix, String key, long defValue) {
        return getLong(buildKey(prefix, key), defValue);
    }

    public String getDeviceString(String prefix, String key, String defValue) {
        return getString(buildKey(prefix, key), defValue);
    }

    public void setDeviceBoolean(String prefix, String key, boolean value) {
        editor.delegate.putBoolean(buildKey(prefix, key), value);
        editor.commit();


    }

    public void setDeviceLong(String prefix, String key, long value) {
        editor.delegate.putLong(buildKey(prefix, key), value);
        editor.commit();
    }


    public void setDeviceString(String prefix, String key, String value) {
        editor.delegate.putString(buildKey(prefix, key), value);
        editor.commit();
    }

    public void removeDevice(String prefix, String key) {
        editor.delegate.remove(buildKey(prefix, key));
        editor.commit();
    }

    public final String buildKey(String prefix, String key) {
        // For example, prefix "cam1" and key "mode" give "cam1-mode", and a null prefix gives
        // "null-mode". Hyphens are not escaped, so prefix "a-b" with key "c" and prefix "a" with
        // key "b-c" both map to "a-b-c".
        return  prefix + "-" + key;
    }

}
