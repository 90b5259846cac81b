/*
 * Tracks at most one outstanding request at a time, where an id of -1 means none, and times it out
 * on a handler tied to the main looper. start replaces any pending request and schedules cancel
 * with the TIMEOUT status after timeoutMillis. complete, cancel and that timer all end through
 * finish. All state is guarded by one static lock shared by every instance.
 */
package app.cast;

import android.os.Handler;
import android.os.Looper;

import app.cast2.ErrorDialogShowListener;

import java.util.Locale;

public final class RequestTracker {
    public static final CastLogger logger = new CastLogger("RequestTracker");
    public static final Object lock = new Object();

    public final Handler handler;
    public long timeoutMillis;
    public long currentRequestId;
    public RequestCallback callback;
    public Runnable timeoutRunnable;

    public RequestTracker(final long millis) {
        timeoutMillis = millis;
        currentRequestId = -1L;
        handler = new ErrorDialogShowListener(Looper.getMainLooper());
    }

    public final boolean isPending(long requestId) {
        synchronized (lock) {
            // The -1 check means an id of -1 is never reported as pending.
            return currentRequestId != -1L && currentRequestId == requestId;
        }
    }

    public final void finish(final int statusCode, final Object arg, final String message) {
        logger.debug(message);
        synchronized (lock) {
            if (callback != null) {
                // Runs under the lock and before the reset, so the callback receives the id of the
                // request being finished.
                callback.onComplete(currentRequestId, statusCode, arg);
            }

            currentRequestId = -1L;
            callback = null;
            synchronized (lock) {
                // Dropping the timer here keeps an old timeout from later cancelling whichever
                // request is current by then.
                if (timeoutRunnable != null) {
                    handler.removeCallbacks(timeoutRunnable);
                    timeoutRunnable = null;
                }
            }
        }
    }

    public final void start(long requestId, final RequestCallback callback) {
        final RequestCallback pendingCallback;
        final long pendingId;
        synchronized (lock) {
            pendingCallback = this.callback;
            pendingId = currentRequestId;
            currentRequestId = requestId;
            this.callback = callback;
        }

        // The displaced request is reported through onTimeout, outside the lock, rather than
        // through onComplete.
        if (pendingCallback != null) {
            pendingCallback.onTimeout(pendingId);
        }

        synchronized (lock) {
            // Replacing the runnable gives each start a fresh timeoutMillis window.
            if (timeoutRunnable != null) {
                handler.removeCallbacks(timeoutRunnable);
            }

            timeoutRunnable = () -> cancel(com.google.android.gms.common.api.CommonStatusCodes.TIMEOUT);
            handler.postDelayed(timeoutRunnable, timeoutMillis);
        }
    }

    public final boolean cancel(final int statusCode) {
        synchronized (lock) {
            if (currentRequestId != -1L) {
                finish(statusCode, null, String.format(Locale.ROOT, "clearing request %d", currentRequestId));
                return true;
            } else {
                return false;
            }
        }
    }

    public final boolean complete(final long requestId, final int statusCode, final Object arg) {
        synchronized (lock) {
            // Stale ids are ignored: with request 5 pending, complete(4, ...) returns false and
            // leaves 5 pending.
            if (currentRequestId != -1L && currentRequestId == requestId) {
                finish(statusCode, arg, String.format(Locale.ROOT, "request %d completed", requestId));
                return true;
            } else {
                return false;
            }
        }
    }

    public final boolean isActive() {
        synchronized (lock) {
            return currentRequestId != -1L;
        }
    }
}
