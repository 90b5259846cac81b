/*
 * Holds the service for the M2M status receiver registered in StrConnectService.onCreate.
 */
package com.jalbebex.android.app.owservices;

public class ServiceStatusListener implements M2MStatusReceiver.M2MStatusListener {
    public final StrConnectService service;

    public ServiceStatusListener(StrConnectService service) {
        this.service = service;
    }
}
