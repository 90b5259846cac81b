package async;

import tasks.AsyncThen;
import tasks.CancellableFuture;
import tasks.CompletionCallback;
import tasks.ExceptionCallback;
import tasks.SyncThen;
import tasks.Task;

/**
 * Adapts the callbacks a tasks.Task is chained with: a CompletionCallback becomes the task's
 * completion callback, a SyncThen becomes an AsyncThen (its value wrapped in a completed Task),
 * and an ExceptionCallback is held for the dispatcher that runs it on failure.
 */
public class CallbackAdapter implements Task.Callback, AsyncThen {

    public final Object callback;

    public CallbackAdapter(ExceptionCallback callback) {
        this.callback = callback;
    }

    public CallbackAdapter(CompletionCallback callback) {
        this.callback = callback;
    }

    public CallbackAdapter(SyncThen callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Exception e, Object result, Task.CompletionState completionState) {
        ((CompletionCallback) callback).onCompleted(e, result);
    }

    @Override
    public CancellableFuture then(Object param) {
        return new Task<>(((SyncThen) callback).then(param));
    }
}
