/*
 * Continuation run after a config write. It passes the written config on as an already-completed
 * task, and when updateCache is set it also installs that task as the client's cached one.
 * putAndCache always sets the flag.
 */
package remoteconfig.cache;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.Map;

import tasks.Continuation;
import tasks.GeofenceTask;
import tasks.TaskUtil;

public final class CacheUpdateContinuation implements Continuation {
    public final ConfigCacheClient cache;
    public final boolean updateCache;
    public final ConfigContainer fetchedConfig;

    @Override
    public GeofenceTask<ConfigContainer> then(Object obj) {
        ConfigCacheClient client = this.cache;
        boolean shouldUpdate = this.updateCache;
        ConfigContainer configContainer = this.fetchedConfig;
        Void result = (Void) obj;
        Map<String, ConfigCacheClient> map = ConfigCacheClient.instances;
        if (shouldUpdate) {
            // Locks on the client, the same lock getCachedTask holds, so the swap does not race
            // its check-and-load.
            synchronized (client) {
                client.cachedTask = TaskUtil.forResult(configContainer);
            }
        }
        return TaskUtil.forResult(configContainer);
    }

    public CacheUpdateContinuation(ConfigCacheClient configCacheClient, boolean updateCache, ConfigContainer configContainer) {
        this.cache = configCacheClient;
        this.updateCache = updateCache;
        this.fetchedConfig = configContainer;
    }
}
