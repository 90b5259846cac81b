/*
 * Forwards each network status change to the fragment's static onNetworkStatus handler, passing
 * the stored fragment and the status unchanged.
 */
package app.camera.observer;

import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

public class NetworkChangeListener implements NetworkStatusReceiver.NetworkStatusListener {

    public final CameraViewFragment fragment;

    public NetworkChangeListener(CameraViewFragment cvf) {
        fragment = cvf;
    }

    @Override
    public void onNetworkChange(int status) {
        CameraViewFragment.onNetworkStatus(fragment, status);
    }


}
