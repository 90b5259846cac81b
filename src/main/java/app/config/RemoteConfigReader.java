/*
 * Reads Firebase Remote Config values through a cache field inherited from CacheConfig, which the
 * constructor fills once from the ConfigComponent's provider. Each getter falls back when that
 * cache is null: false for booleans, 0 for longs and null for strings.
 */
package app.config;

import javax.inject.Inject;

import app.di.ConfigComponent;
import app.refresh.CacheConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigReader extends CacheConfig {

    @Inject
    public RemoteConfigReader() {
        // The inherited store must be a ConfigComponent, or this cast throws ClassCastException
        // when the reader is injected.
        cache = ((ConfigComponent) store).provider.get();
    }

    public boolean getBoolean(String key) {
        // Copying the field to a local means the null check and the read use the same instance.
        FirebaseRemoteConfig remoteConfig = cache;
        if (remoteConfig != null) {
            return remoteConfig.getBoolean(key);
        }
        return false;
    }

    public long getLong(String key) {
        FirebaseRemoteConfig remoteConfig = cache;
        if (remoteConfig != null) {
            return remoteConfig.getLong(key);
        }
        return 0L;
    }

    public String getString(String key) {
        FirebaseRemoteConfig remoteConfig = cache;
        String result;
        if (remoteConfig != null) {
            result = remoteConfig.getString(key);
        } else {
            result = null;
        }
        return result;
    }
}
