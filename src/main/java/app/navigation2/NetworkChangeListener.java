/*
 * Forwards network status changes from NetworkStatusReceiver to the static
 * DeviceRegisterFragment.onNetworkChange, passing along the fragment it was constructed with.
 */
package app.navigation2;

import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;

public class NetworkChangeListener implements NetworkStatusReceiver.NetworkStatusListener {

    public final DeviceRegisterFragment registerFragment;

    public NetworkChangeListener(DeviceRegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public void onNetworkChange(int status) {
        // The status int is passed through unchanged.
        DeviceRegisterFragment.onNetworkChange(registerFragment, status);
    }
}
