/*
 * A network status listener whose change callback does nothing.
 */
package com.jalbebex.android.app.owservices;

public class NullNetworkListener implements NetworkStatusReceiver.NetworkStatusListener {
    @Override
    public void onNetworkChange(int newState) {

    }
}
