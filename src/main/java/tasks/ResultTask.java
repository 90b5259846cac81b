/*
 * A Task fed by an upstream CompletionCallback. It drops outcomes once cancelled and fails on an
 * upstream exception. Otherwise it hands the value to onSuccess and fails if that throws.
 */
package tasks;

public abstract class ResultTask<T, F> extends Task<T> implements CompletionCallback<F> {

    @Override
    public void onCompleted(final Exception e, final F result) {
        if (this.isCancelled()) {
            return;
        }
        if (e != null) {
            this.fail(e);
            return;
        }
        try {
            this.onSuccess(result);
        } catch (Exception ex) {
            this.fail(ex);
        }
    }

    /**
     * Must complete the task itself; returning normally leaves the task pending.
     */
    public abstract void onSuccess(final F p0);

    public void fail(final Exception e) {
        this.completeWith(e, null, null);
    }
}
