/*
 * Forwards each network status change to DevicesFragment.updateSelectedPosition, passing the held
 * fragment and the new connection type.
 */
package app.accounts;

import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;

/**
 * The network change Listener.
 */
public class NetworkChangeListener implements NetworkStatusReceiver.NetworkStatusListener {

    public final DevicesFragment devicesFragment;

    public NetworkChangeListener(DevicesFragment devicesFragment) {
        this.devicesFragment = devicesFragment;
    }

    @Override
    public void onNetworkChange(int connectionType) {
        DevicesFragment.updateSelectedPosition(devicesFragment, connectionType);
    }


}
