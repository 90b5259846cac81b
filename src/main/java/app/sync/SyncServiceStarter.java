/*
 * Queues the background sync job service with an explicit intent. A null context returns without
 * doing anything.
 */
package app.sync;

import android.content.Context;
import android.content.Intent;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;

public class SyncServiceStarter {

    public static void startSync(Context context) {
        if (context == null) {
            return;
        }
        Intent fullSyncService = new Intent(context, BackgroundJobIntentService.class);
        BackgroundJobIntentService.enqueue(context, fullSyncService);
    }
}
