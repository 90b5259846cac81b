package app.cast3;

import app.cast.CastClientImpl;
import app.cast.CastDeviceController;
import app.cast.CastLogger;
import c7.TaskCompletionSource;
import g5.RemoteCall;
import i5.BaseGmsClient;

/**
 * Stateless, shared INSTANCE. It completes with null, where DeviceDisconnector completes with
 * TRUE.
 */
public final class SessionDisconnector implements RemoteCall {
    public static final RemoteCall INSTANCE = new SessionDisconnector();

    private SessionDisconnector() {
    }

    @Override // g5.RemoteCall
    public final void accept(Object client, Object completionSource) {
        BaseGmsClient gmsClient = (CastClientImpl) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        CastLogger castLogger = TaskManager.LOGGER;
        ((CastDeviceController) gmsClient.getService()).disconnect();
        // Set only after disconnect returns; if that call throws, the task is left unset here.
        taskCompletionSource.task.setResult(null);
    }
}
