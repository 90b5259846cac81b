/*
 * Lazily created, process-wide wrapper over one private SharedPreferences file named
 * "shared_pref", giving typed reads with defaults and writes by key. The file and a single Editor
 * are obtained once in the constructor from AppContextHolder.context, which therefore must be set
 * before the first getInstance call. Every put and remove commits synchronously on the calling
 * thread, while clear applies asynchronously, and all writes share the same Editor instance.
 */
package com.jalbebex.sdk.appsync;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import app.support2.AppContextHolder;

public class SDKSharedPreferenceHelper {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private static SDKSharedPreferenceHelper mInstance;
    @Inject
    public Application application;

    private SDKSharedPreferenceHelper() {
        // initialize SharedPreferences and Editor object
        sharedPreferences = AppContextHolder.context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * synchronized makes the null check and the creation atomic, so concurrent first callers get
     * the same instance.
     */
    public static synchronized SDKSharedPreferenceHelper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKSharedPreferenceHelper();
        }
        return mInstance;
    }

    public void clear() {
        // apply returns before the data reaches disk, unlike the commit used by the setters and
        // remove.
        editor.clear().apply();
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        return sharedPreferences.getBoolean(name, defaultValue);
    }

    public int getInt(String name, int defaultValue) {
        return sharedPreferences.getInt(name, defaultValue);
    }

    public long getLong(String name, long defaultValue) {
        return sharedPreferences.getLong(name, defaultValue);
    }

    public String getString(String name, String defaultValue) {
        return sharedPreferences.getString(name, defaultValue);
    }

    public void putBoolean(String name, boolean value) {
        // commit writes synchronously and returns a success flag that is ignored here.
        editor.putBoolean(name, value);
        editor.commit();
    }

    public void putInt(String name, int value) {
        editor.putInt(name, value);
        editor.commit();
    }

    public void putLong(String name, long value) {
        editor.putLong(name, value);
        editor.commit();
    }

    public void putString(String name, String value) {
        editor.putString(name, value);
        editor.commit();
    }

    public void remove(String name) {
        editor.remove(name).commit();
    }

}
