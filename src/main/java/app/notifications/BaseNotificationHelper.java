package app.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;

import com.jalbebex.android.app.notifications.HubbleNotification;

/** What a push-notification helper gives: the rich notification of a push, its header icon and its text. */
public abstract class BaseNotificationHelper {

    public abstract Notification buildRichNotification(HubbleNotification hubbleNotification, PendingIntent pendingIntent, String url);

    public abstract Bitmap getHeaderIcon();

    public abstract String getNotificationText(HubbleNotification message);
}
