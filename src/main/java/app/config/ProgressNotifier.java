/*
 * Ion progress callback that writes each update into a notification with a fixed ID, so updates
 * replace one progress bar.
 */
package app.config;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import com.koushikdutta.ion.ProgressCallback;

public class ProgressNotifier implements ProgressCallback {
    public final NotificationCompat.Builder builder;
    public final NotificationManager notificationManager;
    public final int notificationId;

    public ProgressNotifier(MediaStorage mediaStorage, NotificationCompat.Builder builder, NotificationManager notificationManager, int notificationId) {
        this.builder = builder;
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
    }

    @Override
    public void onProgress(long current, long total) {
        // Scales to a percentage, e.g. 50 of 200 bytes gives 25; a total of 0 makes the long
        // division throw.
        int progress = (int) ((current * 100) / total);
        builder.setProgress(100, progress, false);
        notificationManager.notify(notificationId, builder.build());

    }
}
