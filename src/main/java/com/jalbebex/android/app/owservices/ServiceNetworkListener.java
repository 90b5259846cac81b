/*
 * Links NetworkMonitor to one StrConnectService: each reported network type is passed, together
 * with that service, to handleNetworkChange.
 */
package com.jalbebex.android.app.owservices;

public class ServiceNetworkListener implements NetworkStatusReceiver.NetworkStatusListener {
    public final StrConnectService service;

    public ServiceNetworkListener(StrConnectService service) {
        this.service = service;
    }

    @Override
    public void onNetworkChange(int newState) {
        StrConnectService.handleNetworkChange(service, newState);
    }
}
