/*
 * Holds fetched config values with the last fetch time and status; the access argument is not
 * stored.
 */
package remoteconfig.cache;

import settings.ScheduledWork;

public class ConfigSettings {
    public ScheduledWork configValues;
    public long lastFetchTime;
    public int lastFetchStatus;

    private ConfigSettings() {
    }

    public ConfigSettings(ConfigSettingsAccess access) {
        this();
    }
}
