/*
 * Tracks a one-way lifecycle in which an object either completes or is cancelled, never both, with
 * the flags checked and set under the object's own lock. A linked Cancellable can be attached so
 * that cancelling this object also cancels it, and the linked object's cancelled state counts as
 * this one's. Completion drops the link. Subclasses react through the onCancelled and onDone
 * hooks.
 */
package tasks;

public class AbstractCancellable implements Cancellable {
    public boolean completed;
    public boolean cancelled;
    public Cancellable cancelCallback;

    static {
        new AbstractCancellable() {
            {
                this.complete();
            }
        };
        new AbstractCancellable() {
            {
                this.cancel();
            }
        };
    }

    public boolean complete() {
        synchronized (this) {
            if (this.cancelled) {
                return false;
            }
            if (this.completed) {
                return false;
            }
            this.completed = true;
            // Once complete there is nothing left to cancel, so the link is released.
            this.cancelCallback = null;
        }
        this.onDone();
        return true;
    }

    public void onDone() {
    }

    public void onCancelled() {
    }

    @Override
    public boolean cancel() {
        Cancellable cancel;
        synchronized (this) {
            if (this.completed) {
                return false;
            }
            if (this.cancelled) {
                // A repeated cancel still reports success without running the hooks again.
                return true;
            }
            this.cancelled = true;
            cancel = this.cancelCallback;
            this.cancelCallback = null;
        }

        // Called after the synchronized block, so the linked object's cancel runs without this
        // monitor held.
        if (cancel != null) {
            cancel.cancel();
        }

        this.onCancelled();
        this.onDone();
        return true;
    }

    /**
     * Refused only after completion; a cancelled object still accepts a new link.
     */
    public boolean setCancelCallback(final Cancellable cancelCallback) {
        synchronized (this) {
            if (this.completed) {
                return false;
            }
            this.cancelCallback = cancelCallback;
            return true;
        }
    }

    public boolean isDone() {
        // Read without the lock; true only for normal completion, not cancellation.
        return this.completed;
    }

    @Override
    public boolean isCancelled() {
        synchronized (this) {
            if (this.cancelled) {
                return true;
            }
            final Cancellable cancelCallback = this.cancelCallback;
            return cancelCallback != null && cancelCallback.isCancelled();
        }
    }
}
