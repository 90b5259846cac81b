/*
 * Forwards each network status code unchanged to FloatingStreamManager.postStreamMessage, together
 * with the floating manager it was built with.
 */
package app.livestream;

import com.jalbebex.android.app.owservices.NetworkStatusReceiver;

public class FloatingNetworkListener implements NetworkStatusReceiver.NetworkStatusListener {

    public final FloatingStreamManager floating;

    public FloatingNetworkListener(FloatingStreamManager floating) {
        this.floating = floating;
    }

    @Override
    public void onNetworkChange(int networkStatus) {
        FloatingStreamManager.postStreamMessage(floating,networkStatus);
    }
}
