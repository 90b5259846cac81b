/*
 * Callback interface whose one method receives a RemoteDevice.
 */
package app.navigation2;

import com.jalbebex.sdk.discover.RemoteDevice;

public interface RemoteDeviceListener {
    void onRemoteDeviceFound(RemoteDevice remoteDevice);
}
