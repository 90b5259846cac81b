/*
 * Holds one value and a boolean flag, and each interface method reads the value as a different
 * type. accept treats it as a TaskManager and applies its volume settings through a
 * CastDeviceController. getValue treats it as a flag key and returns a boolean looked up through
 * GservicesCache, with the flag as the default. onComplete treats it as a
 * BroadcastReceiver.PendingResult and finishes it. Every method casts value without a check, so
 * calling one on an instance built with another type throws ClassCastException.
 */
package app.graphql;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import app.api.RemoteCall;
import app.cast.CastDeviceController;
import app.cast.ClientTask;
import app.cast3.TaskManager;
import app.flags.FlagContext;
import app.flags.FlagValueSupplier;
import app.flags.GservicesCache;
import app.tasks.FailureListener;
import app.tasks.GeofenceTask;
import app.tasks.TaskCompletionSource;
import app.work.WorkItem;

import com.google.firebase.iid.FirebaseInstanceIdReceiver;

import java.util.HashMap;
import java.util.Objects;

public final class Optional<V> implements RemoteCall, FlagValueSupplier, FailureListener {
    public final V value;
    public final boolean present;

    /**
     * This constructor always leaves present false, so getValue falls back to false when neither
     * the cache nor the stored string gives an answer.
     */
    public Optional(String value) {
        this.value = (V) value;
        this.present = false;
    }

    public static <V> Optional<V> empty() {
        // The (Object) cast selects the Object, boolean constructor, since a bare null would also
        // fit the TaskManager and WorkItem overloads.
        return new Optional<>((Object) null, false);
    }

    public static <V> Optional<V> of(V value) {
        return new Optional<>(value, true);
    }

    @Override
    public void accept(Object client, Object completionSource) {
        TaskManager taskManagerProfile = (TaskManager) this.value;
        boolean present = this.present;
        ClientTask clientTask = (ClientTask) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        // A missing profile throws NullPointerException before the device is touched. setVolume
        // then receives present followed by the profile's volumeLevel and muteSupported.
        Objects.requireNonNull(taskManagerProfile);
        ((CastDeviceController) clientTask.getService()).setVolume(present, taskManagerProfile.volumeLevel, taskManagerProfile.muteSupported);
        // The task is completed with a null result only after setVolume returns; if setVolume
        // throws, the exception propagates and the task stays unset.
        taskCompletionSource.task.setResult(null);
    }

    @Override
    public Object getValue() {
        String key = (String) this.value;
        boolean result = this.present;
        ContentResolver contentResolver = FlagContext.context.getContentResolver();
        Uri contentUri = GservicesCache.CONTENT_URI;
        Object versionToken;
        // The cache is initialised and its version token read under the same class lock. That
        // token is later stored with the new entry in putCachedValue.
        synchronized (GservicesCache.class) {
            GservicesCache.ensureCacheInitialized(contentResolver);
            versionToken = GservicesCache.versionToken;
        }
        HashMap booleanCache = GservicesCache.booleanCache;
        // A non-null cached Boolean wins outright. Otherwise the raw string is read from the
        // content resolver and parsed.
        Boolean cached = GservicesCache.getCachedValue(booleanCache, key, result);
        if (cached != null) {
            result = cached;
        } else {
            String s = GservicesCache.getString(contentResolver, key);
            // A null or empty string keeps the default and leaves cached null. A value such as
            // "maybe" that matches neither pattern logs the warning and also returns the default.
            if (s != null && !s.equals("")) {
                if (GservicesCache.TRUE_PATTERN.matcher(s).matches()) {
                    result = true;
                    cached = Boolean.TRUE;
                } else if (GservicesCache.FALSE_PATTERN.matcher(s).matches()) {
                    result = false;
                    cached = Boolean.FALSE;
                } else {
                    Log.w("Gservices", "attempt to read gservices key " + key + " (value \"" + s + "\") as boolean");
                }
            }
            // The outcome is stored even when cached is still null, together with the version
            // token read earlier.
            GservicesCache.putCachedValue(versionToken, booleanCache, key, cached);
        }
        return result;
    }

    @Override
    public void onComplete(GeofenceTask task) {
        int receiverState = FirebaseInstanceIdReceiver.b;
        // The result code is set only when present is true: 500 for a failed task, otherwise its
        // Integer result, which must not be null or unboxing throws. finish() runs in both cases.
        if (this.present) {
            ((BroadcastReceiver.PendingResult) this.value).setResultCode(task.isSuccessful() ? ((Integer) task.getResult()).intValue() : 500);
        }
        ((BroadcastReceiver.PendingResult) this.value).finish();
    }

    public Optional(TaskManager taskManagerProfile, boolean present) {
        this.value = (V) taskManagerProfile;
        this.present = present;
    }

    public Optional(boolean present, BroadcastReceiver.PendingResult pendingResult) {
        this.present = present;
        this.value = (V) pendingResult;
    }

    public Optional(Object obj, boolean present) {
        this.value = (V) obj;
        this.present = present;
    }

    public Optional(WorkItem workItem, boolean present) {
        this.present = present;
        this.value = (V) workItem;
    }
}
