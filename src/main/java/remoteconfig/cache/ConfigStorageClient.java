/*
 * Ties an Android context to a config namespace; a static string-keyed map of instances is
 * declared, and its annotation puts it under the class lock.
 */
package remoteconfig.cache;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.GuardedBy;

import java.util.HashMap;
import java.util.Map;

@AnyThread
public class ConfigStorageClient {
    @GuardedBy("ConfigStorageClient.class")
    public static final Map<String, ConfigStorageClient> instances = new HashMap<>();

    public final Context context;
    public final String namespace;

    public ConfigStorageClient(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }

}
