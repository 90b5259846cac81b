/*
 * Wraps JobIntentService dequeuing so that a SecurityException is logged and yields null, and each
 * non-null item is wrapped so that completing it drops IllegalArgumentException.
 */
package androidx.core.app;

import android.content.Intent;
import android.util.Log;

import logging.AppLogger;

public abstract class GenericJobIntentService extends JobIntentService {

    @Override
    public GenericWorkItem dequeueWork() {
        try {
            GenericWorkItem genericWorkItem = super.dequeueWork();
            // A null from the queue is returned as is, without a wrapper.
            return genericWorkItem != null ? new FixedGenericWorkItem(genericWorkItem) : null;
        } catch (SecurityException e) {
            // The full stack trace is logged with no format arguments, and the exception is not
            // rethrown.
            AppLogger.INSTANCE.e(Log.getStackTraceString(e), new Object[0]);
            return null;
        }
    }

    public class FixedGenericWorkItem implements GenericWorkItem {
        public final GenericWorkItem mGenericWorkItem;

        public FixedGenericWorkItem(GenericWorkItem genericWorkItem) {
            mGenericWorkItem = genericWorkItem;
        }

        @Override
        public void complete() {
            // An IllegalArgumentException from the inner complete() is caught and ignored. If the
            // inner item is null, complete() does nothing and getIntent returns null.
            try {
                if (mGenericWorkItem != null) {
                    mGenericWorkItem.complete();
                }
            } catch (IllegalArgumentException ignored) {
            }
        }

        @Override
        public Intent getIntent() {
            if (mGenericWorkItem != null) {
                return mGenericWorkItem.getIntent();
            }
            return null;
        }
    }
}
