package app.config;

import javax.inject.Inject;

import app.di.ConfigComponent;
import app.refresh.CacheConfig;
import t8.e_2;
import remoteconfig.cache.d_2;

public class RemoteConfigReader extends CacheConfig {

    @Inject
    public RemoteConfigReader() {
        cache = ((ConfigComponent) store).provider.get();
    }

    /**
     * Active values take precedence over defaults. A value matching neither boolean pattern falls
     * through to the defaults. Returns false when the key is missing or cache is null.
     */
    public boolean getBoolean(String key) {
        e_2 remoteConfig = cache;
        if (remoteConfig != null) {
            d_2 handler = remoteConfig.h;
            String activeValue = d_2.c(handler.a, key);
            if (activeValue != null) {
                if (d_2.c.matcher(activeValue).matches()) {
                    return true;
                }
                if (d_2.d.matcher(activeValue).matches()) {
                    return false;
                }
            }
            String defaultValue = d_2.c(handler.b, key);
            if (defaultValue != null) {
                if (d_2.c.matcher(defaultValue).matches()) {
                    return true;
                }
                if (d_2.d.matcher(defaultValue).matches()) {
                    return false;
                }
            }
            // neither the active nor the default values hold the key
            d_2.d(key, "Boolean");
        }
        return false;
    }

    /**
     * Returns 0 both for a missing key and when cache is null, so 0 cannot signal absence.
     */
    public long getLong(String key) {
        e_2 remoteConfig = cache;
        if (remoteConfig != null) {
            d_2 handler = remoteConfig.h;
            Long activeValue = d_2.b(handler.a, key);
            if (activeValue != null) {
                return activeValue;
            }
            Long defaultValue = d_2.b(handler.b, key);
            if (defaultValue != null) {
                return defaultValue;
            }
            d_2.d(key, "Long");
        }
        return 0L;
    }

    /**
     * A missing key yields "", but a null cache yields null, so callers must handle both.
     */
    public String getString(String key) {
        e_2 remoteConfig = cache;
        String result;
        if (remoteConfig != null) {
            d_2 handler = remoteConfig.h;
            result = d_2.c(handler.a, key);
            if (result == null) {
                result = d_2.c(handler.b, key);
                if (result == null) {
                    d_2.d(key, "String");
                    result = "";
                }
            }
        } else {
            result = null;
        }
        return result;
    }
}
