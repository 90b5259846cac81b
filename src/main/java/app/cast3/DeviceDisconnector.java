/*
 * A remote call that tells the Cast device service to remove its listener and then completes the
 * caller's task with true. A single shared instance with no state of its own serves every call.
 */
package app.cast3;

import app.cast.CastClientImpl;
import app.cast.CastDeviceController;
import app.cast.CastLogger;

public final class DeviceDisconnector implements com.google.android.gms.common.api.internal.RemoteCall {
    public static final com.google.android.gms.common.api.internal.RemoteCall INSTANCE = new DeviceDisconnector();

    private DeviceDisconnector() {
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object client, Object completionSource) {
        // The casts fix the accepted inputs: a client that is not a CastClientImpl throws
        // ClassCastException before any service call.
        com.google.android.gms.common.internal.BaseGmsClient gmsClient = (CastClientImpl) client;
        com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = (com.google.android.gms.tasks.TaskCompletionSource) completionSource;
        CastLogger castLogger = TaskManager.LOGGER;
        ((CastDeviceController) gmsClient.getService()).removeListener();
        // The result is set as soon as removeListener returns, without waiting for any reply from
        // the device.
        taskCompletionSource.task.setResult(Boolean.TRUE);
    }
}
