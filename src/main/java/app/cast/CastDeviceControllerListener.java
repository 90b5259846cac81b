/*
 * Declares the callbacks the remote controller makes back into the client. These report
 * application connect and disconnect, status and volume changes, text and binary namespace
 * messages, request results, timeouts and failures, and error or alert codes.
 * CastDeviceControllerListenerStub decodes each incoming transaction and calls the matching
 * method.
 */
package app.cast;

import android.os.IInterface;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zzb;
import com.google.android.gms.cast.internal.zzu;

public interface CastDeviceControllerListener extends IInterface {
	void onApplicationConnected(ApplicationMetadata applicationMetadata, String applicationStatus, String sessionId, boolean wasLaunched);

	void onApplicationDisconnected(int statusCode);

	void onStatusUpdated(zzu status);

	void onRequestResult(String namespace, long requestId, int statusCode);

	void onTextMessage(String namespace, String message);

	void onMessageData(String namespace, byte[] messageData);

	void onStringReceived(zzb reply);

	void onRequestTimeout(String namespace, long requestId);

	void onRequestFailed(int errorCode);

	void onSessionEnded(int errorCode);

	void onVolumeUpdated(String str, double volume, boolean mute);

	void onStopped(int errorCode);

	void onCastError(int reason);

	void onApplicationError(int errorCode);

	void onCastAlert(int reason);
}
