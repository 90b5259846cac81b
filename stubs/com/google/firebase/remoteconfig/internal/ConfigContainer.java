// Stand-in for Firebase Remote Config (no version served): the app runs its own config client
// (RemoteConfigClient, remoteconfig.cache); these are the library types it uses. One set of config values (key to value, as JSON) and when
// it was fetched.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class ConfigContainer {
    private final JSONObject configs;
    private final Date fetchTime;

    private ConfigContainer(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public Date getFetchTime() {
        return fetchTime;
    }

    @Override
    public String toString() {
        return configs.toString();
    }

    public static class Builder {
        private JSONObject configs = new JSONObject();
        private Date fetchTime = new Date(0L);

        public Builder replaceConfigsWith(JSONObject configs) {
            try {
                this.configs = new JSONObject(configs.toString());
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public Builder withFetchTime(Date fetchTime) {
            this.fetchTime = fetchTime;
            return this;
        }

        public ConfigContainer build() {
            return new ConfigContainer(configs, fetchTime);
        }
    }
}
