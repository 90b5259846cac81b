/*
 * Gives one class many unrelated callback roles: each constructor records a kind code and keeps
 * two objects in receiver and argument. Each interface method casts those fields to the types its
 * role needs, so it only works on an instance built for that role. The roles include decoding a
 * response body with Gson, loading persisted events and their metadata from SQLite, updating
 * asset-pack sessions from a Bundle, holding PDF417 codewords for a bounding box's rows, recording
 * remote-config fetch outcomes, and waiting for a callable run on a background executor. Only
 * getMatrix, toString and zza read kind to pick a branch.
 */
package app.rx;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import app.cast.ClientTask;
import app.cast.RequestCallback;
import app.cast.RequestTracker;



import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzbf;
import com.google.android.gms.internal.measurement.zzha;
import com.google.android.gms.internal.measurement.zzhf;
import com.google.android.gms.internal.measurement.zzhj;
import com.google.android.gms.internal.measurement.zzhn;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.play.core.assetpacks.k2_2;
import com.google.android.play.core.assetpacks.s0_2;
import com.google.android.play.core.assetpacks.t0_2;
import com.google.android.play.core.assetpacks.v0_2;
import com.google.android.play.core.assetpacks.w0_2;
import com.google.android.play.core.assetpacks.x0_2;
import com.google.android.play.core.assetpacks.y0_2;
import com.google.android.play.core.assetpacks.z0_2;
import com.google.firebase.messaging.zzf;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.logging.Logger;


import app.cast3.TaskDispatcher;
import app.cast3.TaskManager;

/**
 * Shared implementation of several small callbacks; {@link #kind} selects which operation an instance performs.
 */
public class TaggedTask<T> implements SQLiteEventStore.Function, RequestCallback, RemoteCall,
        com.google.android.gms.tasks.OnCompleteListener, zzhj, zzbf, y0_2,
        com.google.android.gms.tasks.Continuation, com.google.android.gms.tasks.OnSuccessListener,
        retrofit2.Converter {
    /**
     * Set once by the constructor. Only getMatrix, toString and zza switch on it; every other
     * method ignores it and depends on the fields holding the right types.
     */
    public int kind;
    /**
     * Secondary operand, and its type depends on kind: a TypeAdapter for kind 19, a Codeword array
     * for kind 16, a CountDownLatch for kind 1, a Bundle for kind 11.
     */
    public Object argument;
    /**
     * Primary target of the role. For kind 1 it is written on the executor thread, and a reader
     * that calls awaitCompletion first sees that write because a latch countDown happens-before an
     * await that returns.
     */
    public Object receiver;

    /**
     * Kind 6, served by get(): the flag goes in receiver and the store in argument.
     */
    public TaggedTask(com.google.android.gms.internal.measurement.zzib flag, zzhf store) {
        kind = 6;
        receiver = flag;
        argument = store;
    }

    @Override
    public Object convert(Object value) {
        // Kind 19: reads one value from the body with the stored adapter and requires that nothing
        // follows it, so trailing content fails the call instead of being ignored.
        okhttp3.ResponseBody body = (okhttp3.ResponseBody) value;
        Gson gson = (Gson) receiver;
        // charStream() creates the reader once and stores it on the body, so a second call reuses
        // it; UTF-8 is used when there is no content type or it names no charset. newJsonReader
        // applies the Gson's own leniency.
        com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(body.charStream());
        Object result;
        try {
            // The adapter may throw on malformed input; the finally block still closes the body in
            // that case.
            result = ((TypeAdapter) argument).read(jsonReader);
            // For a body holding two top-level values, the first is read and then this check
            // rejects the call, so a partial parse is never returned as a success.
            if (jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed before the result is returned, so the adapter must have read
            // everything it needs by this point.
            body.close();
        }
        return result;
    }

    @Override
    public Object apply(Object value) {
        // Kind 2: loads at most one batch of events for the stored transport context, then fetches
        // all their metadata in a second query and rebuilds each event with its metadata attached.
        // The result keeps the order of the first query.
        SQLiteEventStore store = (SQLiteEventStore) receiver;
        TransportContext key = (TransportContext) argument;
        SQLiteDatabase database = (SQLiteDatabase) value;
        com.google.android.datatransport.Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
        ArrayList list = new ArrayList<>();
        // An unknown context gives a null id; no events are queried and the list stays empty.
        Long contextId = store.getTransportContextId(database, key);
        int i = 0;
        if (contextId != null) {
            // The limit argument is the configured load batch size, which caps the rows read per
            // call.
            SQLiteEventStore.tryWithCursor(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                    "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
                    String.valueOf(store.config.getLoadBatchSize())), (Cursor cursor) -> {
                        // Each row becomes a PersistedEvent; an inline payload is in the row, any
                        // other is read by the event's id.
                        while (cursor.moveToNext()) {
                            long eventId = cursor.getLong(0);
                            com.google.android.datatransport.runtime.EventInternal.Builder row = com.google.android.datatransport.runtime.EventInternal.builder()
                                    .setTransportName(cursor.getString(1)).setEventMillis(cursor.getLong(2)).setUptimeMillis(cursor.getLong(3));
                            row.setEncodedPayload(new com.google.android.datatransport.runtime.EncodedPayload(SQLiteEventStore.toEncoding(cursor.getString(4)),
                                    cursor.getInt(7) != 0 ? cursor.getBlob(5) : store.readPayload(eventId)));
                            // The code column is nullable; it is copied only when present, so
                            // events without one keep the builder's default.
                            if (!cursor.isNull(6)) {
                                row.setCode(cursor.getInt(6));
                            }
                            list.add(com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent.create(eventId, key, row.build()));
                        }
                        return null;
                    });
        }
        // Maps each event id, as a boxed Long, to the set of its metadata entries.
        HashMap map = new HashMap<>();
        // Builds the id list for the metadata query: events with ids 4 and 7 give "event_id IN
        // (4,7)". With no events it becomes "event_id IN ()", which SQLite accepts and which
        // matches no rows.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (; i < list.size(); i++) {
            builder.append(((com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent) list.get(i)).getId());
            // A comma is written only between ids, never after the last one.
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        SQLiteEventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                selection.toString(), null, null, null, null), (Cursor cursor) -> {
                    // Groups the rows by event id, one set of metadata per event.
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // Both get and put box the id as a Long, and the later lookups box
                        // event.getId() the same way, so the keys match.
                        Set rows = (Set) map.get(eventId);
                        if (rows == null) {
                            rows = new HashSet<>();
                            map.put(eventId, rows);
                        }
                        rows.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                });
        // Events with no metadata rows are skipped and left as they are; the rest are replaced in
        // place through the iterator, which keeps the list's order.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent event = (com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent) iterator.next();
            if (!map.containsKey(event.getId())) {
                continue;
            }
            // Metadata is added to a builder made from the stored event, and a new PersistedEvent
            // with the same id and context takes its place.
            com.google.android.datatransport.runtime.EventInternal.Builder eventBuilder = event.getEvent().toBuilder();
            for (SQLiteEventStore.Metadata metadata : (Set<SQLiteEventStore.Metadata>) map.get(event.getId())) {
                eventBuilder.addMetadata(metadata.key, metadata.value);
            }
            long id = event.getId();
            TransportContext eventKey = event.getTransportContext();
            com.google.android.datatransport.runtime.EventInternal data = eventBuilder.build();
            iterator.set(com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent.create(id, eventKey, data));
        }
        return list;
    }

    @Override
    public TaskDispatcher build(zzap request) {
        // Kind 8: sets the stored name to the given request on the object returned by copy() and
        // returns that object.
        TaskDispatcher dispatcher = ((TaskDispatcher) receiver).copy();
        dispatcher.set((String) argument, request);
        return dispatcher;
    }

    @Override
    public void accept(Object client, Object source) {
        // Kind 4: makes sure the manager is connected, sends the stored message through the
        // client's service, then registers the completion source as the one pending request.
        TaskManager manager = (TaskManager) receiver;
        String message = (String) argument;
        com.google.android.gms.common.internal.BaseGmsClient baseClient = (ClientTask) client;
        com.google.android.gms.tasks.TaskCompletionSource completionSource = (com.google.android.gms.tasks.TaskCompletionSource) source;
        manager.ensureConnected();
        ((app.cast.RemoteService) baseClient.getService()).send(message);
        // The send above happens before the lock is taken; the lock only guards the check and set
        // of pendingSource.
        synchronized (manager.lock) {
            // Only one request may be pending at a time.
            if (manager.pendingSource != null) {
                // When another request is already pending, this source fails at once with an
                // ApiException built from code 2001, and the existing pending source is kept.
                ApiException e = TaskManager.createApiException(2001);
                completionSource.setException(e);
            } else {
                manager.pendingSource = completionSource;
            }
        }
    }

    @Override
    public void onRequestSent(long requestId) {
        // Kind 3: forwards to the wrapped callback; a null callback makes this a no-op.
        RequestCallback callback = (RequestCallback) receiver;
        if (callback != null) {
            callback.onRequestSent(requestId);
        }
    }

    @Override
    public void onRequestComplete(long requestId, int statusCode, Object result) {
        ((RequestTracker) argument).current = null;
        RequestCallback callback = (RequestCallback) receiver;
        if (callback != null) {
            callback.onRequestComplete(requestId, statusCode, result);
        }
    }

    public app.charset.DataMatrix getMatrix() {
        // Both branches return receiver as a DataMatrix; kinds 15 and 17 store one there. For
        // other kinds the cast fails unless receiver is null.
        switch (kind) {
            case 15:
                return (app.charset.DataMatrix) receiver;
            default:
                return (app.charset.DataMatrix) receiver;
        }
    }

    /** Returns the codeword for the row, or the closest one within four rows of it. */
    public com.google.zxing.pdf417.decoder.Codeword getCodewordNearby(int row) {
        // The array has one slot per box row starting at minY, so row must lie between minY and
        // maxY, or the first access is out of bounds.
        com.google.zxing.pdf417.decoder.Codeword codeword = ((com.google.zxing.pdf417.decoder.Codeword[]) argument)[row - ((com.google.zxing.pdf417.decoder.BoundingBox) receiver).getMinY()];
        if (codeword != null) {
            return codeword;
        }
        // Search order alternates below then above: with minY 10 and row 12 the slots tried are 2,
        // 1, 3, 0, 4, 5, 6. At each distance the lower row wins, and the below side drops out once
        // its index goes negative.
        for (int distance = 1; distance < 5; distance++) {
            int minY = ((com.google.zxing.pdf417.decoder.BoundingBox) receiver).getMinY();
            int before = row - minY - distance;
            // Guards the lower side near the top of the box; the upper side has its own bound
            // below.
            if (before >= 0) {
                com.google.zxing.pdf417.decoder.Codeword candidate = ((com.google.zxing.pdf417.decoder.Codeword[]) argument)[before];
                if (candidate != null) {
                    return candidate;
                }
            }
            int after = row - minY + distance;
            com.google.zxing.pdf417.decoder.Codeword[] codewords = (com.google.zxing.pdf417.decoder.Codeword[]) argument;
            if (after < codewords.length) {
                com.google.zxing.pdf417.decoder.Codeword candidate = codewords[after];
                if (candidate != null) {
                    return candidate;
                }
            }
        }
        return null;
    }

    public Object get() {
        // Kind 6: asks the store for the value under the flag's zzb field.
        com.google.android.gms.internal.measurement.zzib flag = (com.google.android.gms.internal.measurement.zzib) receiver;
        zzhf store = (zzhf) argument;
        // The store's map is cached; while none is cached it is read under the store's lock, so
        // only one thread fills it. Others then reuse that map.
        return store.zzb(flag.zzb);
    }

    /**
     * Kind 13: ignores the task's outcome and passes the stored intent to the messaging object's e
     * method, whether the task succeeded or failed.
     */
    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        ((zzf) receiver).e((Intent) argument);
    }

    public int toIndex(int row) {
        // Converts a row to its codeword slot without bounds checking: with minY 10, row 12 gives
        // index 2.
        return row - ((com.google.zxing.pdf417.decoder.BoundingBox) receiver).getMinY();
    }

    /** Waits for the latch; an interrupted wait simply returns. */
    public void awaitCompletion() {
        // Kind 1: after a normal return, receiver holds the callable's value, or null if the
        // callable threw. An interrupted wait can return before either is set.
        CountDownLatch latch = (CountDownLatch) argument;
        if (latch == null) {
            return;
        }
        try {
            latch.await();
        } catch (InterruptedException e) {}
    }

    /**
     * Kind 5: transforms the result and hands it to the sink; if transform throws, the sink is
     * never called.
     */
    @Override
    public void onSuccess(Object result) {
        ((f5.ResultSink) receiver).accept(((app.cast2.Transformer) argument).transform(result));
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        // Kind 14: records the fetch outcome in the handler's metadata and returns the same task,
        // so the chain continues with the original result or failure.
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler handler = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler) receiver;
        Date fetchTime = (Date) argument;
        int[] backoff = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        if (task.isSuccessful()) {
            // Each write is made under the metadata client's lock.
            handler.frcMetadata.updateLastFetchAsSuccessfulAt(fetchTime);
        } else {
            Exception e = task.getException();
            // A failed task without an exception records nothing.
            if (e != null) {
                // Throttling is recorded separately from every other failure.
                if (e instanceof FirebaseRemoteConfigFetchThrottledException) {
                    handler.frcMetadata.updateLastFetchAsThrottled();
                } else {
                    handler.frcMetadata.updateLastFetchAsFailed();
                }
            }
        }
        return task;
    }

    @Override
    public String toString() {
        // Kind 16 lists one line per row slot, using the slot index as the row. For example, an
        // empty slot 0 prints "  0:    |   ", and slot 1 holding a codeword for row 3 with value
        // 812 prints "  1:   3|812".
        switch (kind) {
            case 16:
                try (Formatter formatter = new Formatter()) {
                    com.google.zxing.pdf417.decoder.Codeword[] codewords = (com.google.zxing.pdf417.decoder.Codeword[]) argument;
                    int length = codewords.length;
                    int row = 0;
                    for (int i = 0; i < length; i++) {
                        com.google.zxing.pdf417.decoder.Codeword codeword = codewords[i];
                        if (codeword == null) {
                            // Both branches advance row, so it always equals i.
                            formatter.format("%3d:    |   %n", row);
                            row++;
                        } else {
                            formatter.format("%3d: %3d|%3d%n", row, codeword.getRowNumber(), codeword.getValue());
                            row++;
                        }
                    }
                    return formatter.toString();
                }
            default:
                return super.toString();
        }
    }

    @Override
    public Object zza() {
        // Returns a Boolean, or for kind 9 a looked-up value. Every kind other than 9 takes the
        // session branch, which is the one kind 11 uses.
        int currentKind = kind;
        boolean hasIntent = false;
        switch (currentKind) {
            case 9:
                {
                    zzhn providerContext = (zzhn) receiver;
                    String key = (String) argument;
                    // The lookup passes null as the default value.
                    ContentResolver contentResolver = providerContext.zzb.getContentResolver();
                    // The lookup keeps a process-wide cache: on first use an observer is registered,
                    // and a change clears every typed cache. A key stored with a null value counts
                    // as cached, and a missing row stores null, so later lookups skip the query.
                    return zzha.zza(contentResolver, key, null);
                }
            default:
                {
                    z0_2 tracker = (z0_2) receiver;
                    Bundle bundle = (Bundle) argument;
                    // Bundle.getInt gives 0 for a missing key, so a missing session_id also
                    // returns false and changes nothing.
                    int sessionId = bundle.getInt("session_id");
                    Boolean handled;
                    if (sessionId == 0) {
                        handled = Boolean.FALSE;
                    } else {
                        Map sessions = tracker.e;
                        Integer boxedId = sessionId;
                        // A known session is updated in place; an unknown one is built from the
                        // bundle below.
                        if (sessions.containsKey(boxedId)) {
                            w0_2 session = tracker.b(sessionId);
                            // The status key is derived from the stored pack name, not from a name
                            // in the bundle.
                            int status = bundle.getInt(f6.BundleKeys.packKey("status", session.c.a));
                            v0_2 packState = session.c;
                            int previousStatus = packState.d;
                            // A stale update is logged and the bundle's status is discarded.
                            // Depending on the stored status (4, 5 or 6), the matching call is
                            // made again on k2_2; any other stored status sends nothing.
                            if (f6.PackStatus.isStale(previousStatus, status)) {
                                z0_2.g.b("Found stale update for session %s with status %d.", boxedId, previousStatus);
                                v0_2 state = session.c;
                                String packName = state.a;
                                int currentStatus = state.d;
                                if (currentStatus == 4) {
                                    ((k2_2) tracker.b.zza()).n(sessionId, packName);
                                } else if (currentStatus == 5) {
                                    ((k2_2) tracker.b.zza()).l(sessionId);
                                } else if (currentStatus == 6) {
                                    ((k2_2) tracker.b.zza()).r(Arrays.asList(new String[]{packName}));
                                }
                            } else {
                                // A fresh status is stored. A final status passes an s0_2 for this
                                // session to the tracker's c method and hands the pack name to
                                // c.a. Any other status marks chunks whose intents arrived.
                                packState.d = status;
                                if (f6.PackStatus.isFinal(status)) {
                                    tracker.c(new s0_2(tracker, sessionId, 0));
                                    tracker.c.a(session.c.a);
                                } else {
                                    for (x0_2 slice : (List<x0_2>) packState.f) {
                                        List intents = bundle.getParcelableArrayList(f6.BundleKeys.sliceKey(
                                                "chunk_intents", session.c.a, slice.a));
                                        if (intents != null) {
                                            // Intent i marks chunk i of the same slice, so slice.d
                                            // needs at least as many entries as the list. Chunks
                                            // are only ever set to true, never reset.
                                            for (int i = 0; i < intents.size(); i++) {
                                                if (intents.get(i) != null
                                                        && ((Intent) intents.get(i)).getData() != null) {
                                                    ((t0_2) slice.d.get(i)).a = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Builds the session state from the bundle: pack keys give version,
                            // tag, status and size, and slice keys give each slice's chunks, hash,
                            // size and formats.
                            String packName = z0_2.d(bundle);
                            long packVersion = bundle.getLong(f6.BundleKeys.packKey("pack_version", packName));
                            String versionTag = bundle.getString(f6.BundleKeys.packKey("pack_version_tag", packName), "");
                            int status = bundle.getInt(f6.BundleKeys.packKey("status", packName));
                            long totalBytes = bundle.getLong(f6.BundleKeys.packKey("total_bytes_to_download", packName));
                            List<String> sliceIds = bundle.getStringArrayList(f6.BundleKeys.packKey("slice_ids", packName));
                            ArrayList slices = new ArrayList<>();
                            // A missing slice_ids list yields a pack with no slices.
                            for (String sliceId : sliceIds == null ? Collections.<String>emptyList() : sliceIds) {
                                List intents = bundle.getParcelableArrayList(f6.BundleKeys.sliceKey("chunk_intents",
                                        packName, sliceId));
                                ArrayList chunks = new ArrayList<>();
                                if (intents == null) {
                                    intents = Collections.emptyList();
                                }
                                // One chunk per intent, marked true only for a non-null intent.
                                // The flag is reset after each chunk, so [intent, null, intent]
                                // gives true, false, true. Unlike the known-session path, a null
                                // getData() does not matter here.
                                for (Intent intent : (List<Intent>) intents) {
                                    if (intent != null) {
                                        hasIntent = true;
                                    }
                                    chunks.add(new t0_2(hasIntent));
                                    hasIntent = false;
                                }
                                String hash = bundle.getString(f6.BundleKeys.sliceKey("uncompressed_hash_sha256",
                                        packName, sliceId));
                                long size = bundle.getLong(f6.BundleKeys.sliceKey("uncompressed_size", packName, sliceId));
                                int patchFormat = bundle.getInt(f6.BundleKeys.sliceKey("patch_format", packName, sliceId), 0);
                                x0_2 slice;
                                // A non-zero patch format means the compression format is passed
                                // as 0; otherwise the compression format is read and the patch
                                // format is 0.
                                if (patchFormat != 0) {
                                    slice = new x0_2(sliceId, hash, size, chunks, 0, patchFormat);
                                    hasIntent = false;
                                } else {
                                    String compressionKey = f6.BundleKeys.sliceKey("compression_format", packName, sliceId);
                                    hasIntent = false;
                                    int compressionFormat = bundle.getInt(compressionKey, 0);
                                    slice = new x0_2(sliceId, hash, size, chunks, compressionFormat, 0);
                                }
                                slices.add(slice);
                            }
                            v0_2 state = new v0_2(packName, packVersion, status, totalBytes, slices, versionTag);
                            w0_2 session = new w0_2(sessionId, bundle.getInt("app_version_code"), state);
                            // Once stored, later bundles for this session id take the
                            // known-session path.
                            tracker.e.put(sessionId, session);
                        }
                        // True covers new sessions, in-place updates and stale updates alike.
                        handled = Boolean.TRUE;
                    }
                    return handled;
                }
        }
    }

    /**
     * Kind 10: receiver takes the options' a field at construction, so a later change to options.a
     * is not seen.
     */
    public TaggedTask(TileOverlayOptions options) {
        kind = 10;
        argument = options;
        receiver = options.a;
    }

    /**
     * Kind 11, handled by the default branch of zza.
     */
    public TaggedTask(z0_2 tracker, Bundle bundle) {
        kind = 11;
        receiver = tracker;
        argument = bundle;
    }

    public TaggedTask(zzf messaging, Intent intent) {
        kind = 13;
        receiver = messaging;
        argument = intent;
    }

    /**
     * Kind 14, used by then().
     */
    public TaggedTask(com.google.firebase.remoteconfig.internal.ConfigFetchHandler handler, Date fetchTime) {
        kind = 14;
        receiver = handler;
        argument = fetchTime;
    }

    /**
     * Kind 5, used by onSuccess().
     */
    public TaggedTask(f5.ResultSink sink, app.cast2.Transformer transformer) {
        kind = 5;
        receiver = sink;
        argument = transformer;
    }

    /**
     * Kind 2, used by apply().
     */
    public TaggedTask(SQLiteEventStore store, TransportContext key) {
        kind = 2;
        receiver = store;
        argument = key;
    }

    public TaggedTask(h7.Dispatcher dispatcher, m7.Operation operation) {
        kind = 12;
        receiver = dispatcher;
        argument = operation;
    }

    /**
     * Kind 9, used by the first branch of zza.
     */
    public TaggedTask(zzhn providerContext, String key) {
        kind = 9;
        receiver = providerContext;
        argument = key;
    }

    public TaggedTask(ki.AndroidProps androidProps, ki.AppProps appProps) {
        kind = 18;
        receiver = androidProps;
        argument = appProps;
    }

    /**
     * Kind 4, used by accept().
     */
    public TaggedTask(TaskManager manager, String message) {
        kind = 4;
        receiver = manager;
        argument = message;
    }

    /**
     * Kind 8, used by build().
     */
    public TaggedTask(TaskDispatcher dispatcher, String name) {
        kind = 8;
        receiver = dispatcher;
        argument = name;
    }

    public TaggedTask(int size) {
        // Kind 7: the stream writes straight into a buffer of exactly size bytes. Writing past its
        // end makes CodedOutputStream throw, and a negative size fails here with
        // NegativeArraySizeException.
        kind = 7;
        byte[] buffer = new byte[size];
        argument = buffer;
        receiver = com.google.protobuf.CodedOutputStream.newInstance(buffer);
    }

    public TaggedTask(RequestTracker tracker, RequestCallback callback) {
        kind = 3;
        argument = tracker;
        receiver = callback;
    }

    public TaggedTask(int size, DefaultConstructorMarker marker) {
        // The marker is ignored; this delegates to the size constructor.
        this(size);
    }

    public TaggedTask(Callable callable) {
        // Kind 1: the callable is submitted to the executor inside the constructor, so it may run,
        // and set receiver, before the caller ever sees the object.
        kind = 1;
        argument = new CountDownLatch(1);
        com.facebook.FacebookSdk executors = com.facebook.FacebookSdk.INSTANCE;
        // The task stores the callable's value in receiver and then releases the latch, even when
        // the callable throws.
        com.facebook.FacebookSdk.getExecutor().execute(new FutureTask<>(() -> {
            try {
                // If the callable throws, receiver stays null and the exception is kept inside the
                // FutureTask, which nothing here holds, so a waiter only sees the null.
                receiver = callable.call();
            } finally {
                ((CountDownLatch) argument).countDown();
            }
            return null;
        }));
    }

    public TaggedTask(Gson gson, TypeAdapter adapter) {
        // Kind 19, used by convert().
        kind = 19;
        receiver = gson;
        argument = adapter;
    }

    public TaggedTask(com.google.zxing.pdf417.decoder.BoundingBox box) {
        kind = 16;
        // The box is copied into a new BoundingBox, so later changes to the caller's box do not
        // move the row indexes. There is one slot per row: minY 10 and maxY 14 give five slots.
        receiver = new com.google.zxing.pdf417.decoder.BoundingBox(box);
        argument = new com.google.zxing.pdf417.decoder.Codeword[box.getMaxY() - box.getMinY() + 1];
    }

    public TaggedTask(app.charset.DataMatrix matrix, List segments) {
        // Kind 17 stores the matrix that getMatrix returns.
        kind = 17;
        receiver = matrix;
        argument = segments;
    }

    public TaggedTask(app.charset.DataMatrix matrix, com.google.zxing.ResultPoint[] segments) {
        // Kind 15 stores the matrix that getMatrix returns.
        kind = 15;
        receiver = matrix;
        argument = segments;
    }

    public TaggedTask(retrofit2.Response response, Throwable error) {
        // Kind 0 keeps the response and the error.
        kind = 0;
        receiver = response;
        argument = error;
    }
}
