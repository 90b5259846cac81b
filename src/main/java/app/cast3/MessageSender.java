/*
 * A remote call that changes namespace handling on a Cast connection, in one of two modes fixed by
 * which constructor built it. Both modes first check that the TaskManager's connectionState is not
 * 1. They then act on the device service and complete the task with a null result.
 */
package app.cast3;

import app.cast.CastClientImpl;
import app.cast.CastDeviceController;

import com.google.android.gms.common.internal.Preconditions;

public final class MessageSender implements com.google.android.gms.common.api.internal.RemoteCall {
    /**
     * The mode is 0 from the (namespace, callback) constructor and 1 from the (callback,
     * namespace) constructor. Only the argument order tells the two apart.
     */
    public final int kind;
    public final TaskManager connection;
    public final CastApi.MessageCallback listener;
    public final String namespace;

    public MessageSender(TaskManager taskManager, String namespace, CastApi.MessageCallback callback) {
        kind = 0;
        this.connection = taskManager;
        this.namespace = namespace;
        this.listener = callback;
    }

    public MessageSender(TaskManager taskManager, CastApi.MessageCallback callback, String namespace) {
        kind = 1;
        this.connection = taskManager;
        this.listener = callback;
        this.namespace = namespace;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object client, Object completionSource) {
        int kind = this.kind;
        boolean active = true;
        if (kind == 0) {
            TaskManager taskManager = this.connection;
            String namespace = this.namespace;
            CastApi.MessageCallback callback = this.listener;
            com.google.android.gms.common.internal.BaseGmsClient gmsClient = (CastClientImpl) client;
            com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = (com.google.android.gms.tasks.TaskCompletionSource) completionSource;
            // active turns false only when connectionState is 1, and it is passed on with the
            // message "Not active connection". Any other state counts as active.
            if (taskManager.connectionState == 1) {
                active = false;
            }
            Preconditions.l(active, "Not active connection");
            ((CastDeviceController) gmsClient.getService()).stopApplication(namespace);
            if (callback != null) {
                ((CastDeviceController) gmsClient.getService()).registerNamespace(namespace);
            }
            taskCompletionSource.task.setResult(null);
            return;
        }
        TaskManager taskManager2 = this.connection;
        CastApi.MessageCallback callback2 = this.listener;
        String namespace2 = this.namespace;
        com.google.android.gms.common.internal.BaseGmsClient gmsClient2 = (CastClientImpl) client;
        com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource2 = (com.google.android.gms.tasks.TaskCompletionSource) completionSource;
        if (taskManager2.connectionState == 1) {
            active = false;
        }
        Preconditions.l(active, "Not active connection");
        // Mode 1 makes no service call at all when the callback is null, yet it still completes
        // the task.
        if (callback2 != null) {
            ((CastDeviceController) gmsClient2.getService()).stopApplication(namespace2);
        }
        taskCompletionSource2.task.setResult(null);
    }
}
