/*
 * A shared remote call with no state of its own. It asks the Cast device service to disconnect and
 * then completes the task with a null result.
 */
package app.cast3;

import app.cast.CastClientImpl;
import app.cast.CastDeviceController;
import app.cast.CastLogger;

public final class SessionDisconnector implements com.google.android.gms.common.api.internal.RemoteCall {
    public static final com.google.android.gms.common.api.internal.RemoteCall INSTANCE = new SessionDisconnector();

    private SessionDisconnector() {
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object client, Object completionSource) {
        com.google.android.gms.common.internal.BaseGmsClient gmsClient = (CastClientImpl) client;
        com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = (com.google.android.gms.tasks.TaskCompletionSource) completionSource;
        CastLogger castLogger = TaskManager.LOGGER;
        ((CastDeviceController) gmsClient.getService()).disconnect();
        // The task completes as soon as disconnect returns. An exception from disconnect
        // propagates before this line, so in that case the task is not completed here.
        taskCompletionSource.task.setResult(null);
    }
}
