/*
 * Builds one notification from the worker's input data on the "device_hubble_id" channel, with a
 * tap that opens the app's launch activity, and posts it through the NotificationManager. Each run
 * is stateless and reports success only after the notification has been posted.
 */
package com.jalbebex.android.app.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Shows a tracker reminder (bump, water, weight...) that app/notifications/NotificationScheduler
 * queued with a delay. The input data holds notification_title, notification_message,
 * notification_icon, notification_large_icon, notification_type (also the notification id, so a
 * new reminder of one tracker replaces the old one) and, optionally, notification_action_string
 * with notification_action_url for an action button that opens the link.
 */
public class NotificationWorker extends Worker {

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        Data data = getInputData();
        // A missing type reads as 0, so every reminder without one shares notification id 0 and
        // replaces the others.
        int type = data.getInt("notification_type", 0);
        int largeIcon = data.getInt("notification_large_icon", 0);
        String message = data.getString("notification_message");

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "device_hubble_id")
                .setSmallIcon(data.getInt("notification_icon", 0))
                .setContentTitle(data.getString("notification_title"))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true);
        // 0 means no large icon was given, so no resource is decoded.
        if (largeIcon != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        }
        // The launch intent is null when the package has no launcher activity; the notification
        // then has no tap action and only auto-cancels.
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, type, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        String actionUrl = data.getString("notification_action_url");
        if (actionUrl != null && !actionUrl.isEmpty()) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl));
            // Request code type + 1 keeps the action's PendingIntent apart from the content
            // PendingIntent of the same type; type 3, for example, uses 3 and 4.
            builder.addAction(0, data.getString("notification_action_string"),
                    PendingIntent.getActivity(context, type + 1, view,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager the work ends as a failure, which WorkManager does not
        // retry.
        if (manager == null) {
            return Result.failure();
        }
        manager.notify(type, builder.build());
        return Result.success();
    }
}
