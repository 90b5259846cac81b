package app.cast3;

import app.cast.CastClientImpl;
import app.cast.CastDeviceController;
import app.cast.CastLogger;
import c7.TaskCompletionSource;
import g5.RemoteCall;
import i5.BaseGmsClient;

/**
 * Stateless remote call, so the one shared INSTANCE serves every caller.
 */
public final class DeviceDisconnector implements RemoteCall {
    public static final RemoteCall INSTANCE = new DeviceDisconnector();

    private DeviceDisconnector() {
    }

    @Override // g5.RemoteCall
    public final void accept(Object client, Object completionSource) {
        BaseGmsClient gmsClient = (CastClientImpl) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        CastLogger castLogger = TaskManager.LOGGER;
        ((CastDeviceController) gmsClient.getService()).removeListener();
        // The task completes with TRUE only after removeListener returns; if that call throws, the
        // task is not set here.
        taskCompletionSource.task.setResult(Boolean.TRUE);
    }
}
