// Stand-in for Firebase Remote Config (no version served): no config server can be had here, so no
// values are fetched; one instance per FirebaseApp reads the values it holds, as the app's
// RemoteConfigReader expects: active values first, then defaults, then "" / 0 / false.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Map<String, FirebaseRemoteConfig> instances = new HashMap<>();
    private static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final Map<String, String> activeValues = new HashMap<>();
    private final Map<String, String> defaultValues = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance(FirebaseApp app) {
        FirebaseRemoteConfig config = instances.get(app.getName());
        if (config == null) {
            config = new FirebaseRemoteConfig();
            instances.put(app.getName(), config);
        }
        return config;
    }

    /** Each value's string form becomes the default for its key. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (defaultValues) {
            defaultValues.clear();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                defaultValues.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** No config server can be had: nothing new is fetched, so nothing is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public boolean getBoolean(String key) {
        String active = activeValues.get(key);
        if (active != null) {
            if (TRUE_PATTERN.matcher(active).matches()) {
                return true;
            }
            if (FALSE_PATTERN.matcher(active).matches()) {
                return false;
            }
        }
        String value = defaultValues.get(key);
        return value != null && TRUE_PATTERN.matcher(value).matches();
    }

    public long getLong(String key) {
        Long value = toLong(activeValues.get(key));
        if (value == null) {
            value = toLong(defaultValues.get(key));
        }
        return value != null ? value : 0L;
    }

    public String getString(String key) {
        String value = activeValues.get(key);
        if (value == null) {
            value = defaultValues.get(key);
        }
        return value != null ? value : "";
    }

    private static Long toLong(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
