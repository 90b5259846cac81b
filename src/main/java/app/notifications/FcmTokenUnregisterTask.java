/*
 * Deletes the FCM token, then the whole instance id, and only after both succeed clears the stored
 * token and push app id in the service's preferences. It must run off the main thread, and any
 * exception is only logged, which skips every remaining step.
 */
package app.notifications;

import android.os.Looper;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jalbebex.android.app.notifications.HubbleMessagingService;

import app.securestore.WrappedSharedPreferences;

import logging.AppLogger;

import java.io.IOException;

/**
 * Runnable that deletes the FCM token and instance id, then clears the stored token and app id
 */
public class FcmTokenUnregisterTask implements Runnable {

	public final HubbleMessagingService service;
	public final String token;

	public FcmTokenUnregisterTask(HubbleMessagingService service, String token) {
		this.service = service;
		this.token = token;
	}

	@Override
	public void run() {
		try {
			if (token != null) {
				FirebaseInstanceId.getInstance().deleteToken(token, "FCM");
				FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
				// On the main thread an IOException is raised and logged below, so the preferences
				// stay untouched although the token was already deleted.
				if (Looper.getMainLooper() == Looper.myLooper()) {
					throw new IOException("MAIN_THREAD");
				}
				instance.deleteInstanceId();

				WrappedSharedPreferences prefs = service.appPrefs;
				prefs.editor.delegate.putString("prefs.firebase_token_id", null);
				prefs.editor.commit();
				WrappedSharedPreferences.Editor editor = service.appPrefs.editor;
				editor.delegate.remove("prefs.push_notification_app_id");
				editor.commit();
			}
		} catch (Exception e) {
			AppLogger.root.e(Log.getStackTraceString(e), new Object[0]);
		}
	}
}
