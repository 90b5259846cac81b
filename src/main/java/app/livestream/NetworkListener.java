/*
 * Passes each network status change, with the fragment it was built for, to the static
 * LiveViewFragment.runStreamType, which does all the handling.
 */
package app.livestream;

import com.jalbebex.android.app.owservices.NetworkStatusReceiver;

public class NetworkListener implements NetworkStatusReceiver.NetworkStatusListener {

    public final LiveViewFragment viewModel;

    public NetworkListener(LiveViewFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNetworkChange(int networkStatus) {
        LiveViewFragment.runStreamType(viewModel, networkStatus);
    }
}
