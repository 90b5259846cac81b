package app.notifications;

import androidx.core.app.NotificationCompat;

/**
 * On android wear these settings impact the appearance of notifications
 */
public final class WearableNotificationHelper {

	/**
	 * True hints that the wearable shows only the background, without the notification card.
	 */
	public static void applyWearableHint(boolean hintShowBackgroundOnly, NotificationCompat.Builder notify) {
		notify.extend(new NotificationCompat.WearableExtender().setHintShowBackgroundOnly(hintShowBackgroundOnly));
	}
}
