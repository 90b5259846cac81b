/*
 * Declares the calls a client makes to a remote Cast device controller. These cover listener
 * attachment, namespace registration, receiver application launch, join and stop, volume, messages
 * and requests, status polling and disconnect. CastDeviceControllerProxy turns each call into a
 * binder transaction.
 */
package app.cast;

import android.os.IInterface;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.zzbg;

public interface CastDeviceController extends IInterface {
	void setListener(CastDeviceControllerListener listener);

	void removeListener();

	void registerNamespace(String namespace);

	void launchApplication(String applicationId, LaunchOptions launchOptions);

	void joinApplication(String applicationId);

	void stopApplication(String sessionId);

	void setVolume(boolean ignoreVolume, double volume, boolean mute);

	void sendRequest(String namespace, String data, long requestId);

	void sendRequestWithData(String namespace, String data, long requestId, String clientData);

	void sendMessage(String namespace, String message, zzbg callback);

	void requestStatus();

	void disconnect();
}
