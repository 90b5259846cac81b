/*
 * Relays an outcome into the wrapped task through completeWith. If that task has already finished
 * or been cancelled, the call changes nothing.
 */
package tasks;

public final class ForwardingCallback {

    public final Task task;

    public void onResult(Exception e, Object result) {
        this.task.completeWith(e, result, null);
    }

    public ForwardingCallback(
            final Task task,
            final int flags) {
        super();
        this.task = task;
    }
}
