package tasks;

import async.AsyncResult;
import callback.ResultCallback;

public final class ForwardingCallback implements ResultCallback {

    public final Task task;

    @Override
    public void onResult(Exception e, AsyncResult result) {
        // The outcome passes through unchanged; a task that is already completed or cancelled
        // ignores it.
        this.task.completeWith(e, result, null);
    }

    /**
     * flags is accepted but not stored.
     */
    public ForwardingCallback(
            final Task task,
            final int flags) {
        super();
        this.task = task;
    }
}
