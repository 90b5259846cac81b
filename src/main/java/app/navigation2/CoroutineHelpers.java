/*
 * Static helpers over kotlinx.coroutines, Okio, OkHttp task logging and small numeric utilities,
 * with an injectMembers that injects nothing. The coroutine starters intercept a continuation and
 * resume it with Unit, and any failure during start is sent into the completion continuation and
 * then rethrown. The system-property readers parse a value, apply a default when the property is
 * missing, and range-check it. The Okio wrappers build raw and buffered sources and sinks from
 * streams, sockets and files. The helpers keep no state, and the private sneakyThrow lets several
 * of them rethrow checked throwables without declaring them.
 */
package app.navigation2;

import android.content.Context;
import android.graphics.Color;

import dagger.MembersInjector;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.logging.Logger;
import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.RealBufferedSink;
import okio.RealBufferedSource;
import okio.SegmentedByteString;
import okio.Sink;
import okio.Source;

public final class CoroutineHelpers implements MembersInjector<BaseSetupFragment> {

    /**
     * No field is injected, so the fragment is left unchanged.
     */
    @Override
    public void injectMembers(BaseSetupFragment instance) {
    }

    public static final Source sourceFromStream(InputStream inputStream) {
        // A null stream fails here with a NullPointerException that names the parameter, before
        // Okio is reached.
        Intrinsics.checkNotNullParameter(inputStream, "$this$source");
        return Okio.source(inputStream);
    }

    public static final Source sourceFromSocket(Socket socket) throws IOException {
        return Okio.source(socket);
    }

    /**
     * The continuation is wrapped by the context's dispatcher and resumed with Unit in cancellable
     * mode. A throwable raised while starting is delivered to completion as a failure, and
     * resumeWithException then always rethrows it.
     */
    public static final void startCoroutineOrFail(Continuation<? super Unit> continuation, Continuation<?> completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable exception) {
            resumeWithException(completion, exception);
            throw null;
        }
    }

    public static void startCoroutineCancellable$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask) {
        try {
            // The coroutine is built from block with receiver and completion, then started the
            // same way as in startCoroutineOrFail.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable exception) {
            resumeWithException(completion, exception);
            throw null;
        }
    }

    /**
     * A missing property returns defaultValue without a range check. Otherwise the text is parsed
     * as a signed base-10 long, and an unparsable or out-of-range value throws
     * IllegalStateException. For example, "42" with range 1..100 gives 42, "abc" throws, and "0"
     * with minimum 1 throws.
     */
    public static final long getLongProperty(String propertyName, long defaultValue, long minValue, long maxValue) {
        String systemProperty = getSystemProperty(propertyName);
        if (systemProperty == null) {
            return defaultValue;
        }
        Long parsedValue = null;
        CharsKt.checkRadix(10);
        parse:
        {
            int length = systemProperty.length();
            // An empty string leaves parsedValue null and ends in the unrecognized-value
            // exception.
            if (length == 0) {
                break parse;
            }
            char first = systemProperty.charAt(0);
            long limit = -Long.MAX_VALUE;
            boolean negative = false;
            int index = 0;
            // Any first character below '0' is treated as a possible sign. A lone sign is
            // rejected, and any such character other than '-' or '+' is rejected.
            if (first < '0') {
                if (length == 1) {
                    break parse;
                }
                index = 1;
                if (first == '-') {
                    negative = true;
                    // A negative number may reach Long.MIN_VALUE, while a positive one is bounded
                    // by -Long.MAX_VALUE.
                    limit = Long.MIN_VALUE;
                } else if (first != '+') {
                    break parse;
                }
            }
            // digits are accumulated as a negative number so that Long.MIN_VALUE fits
            long limitForMaxRadix = Long.MIN_VALUE / 36;
            // The first bound, Long.MIN_VALUE / 36, is closer to zero than limit / 10. It is
            // crossed first and then replaced once by limit / 10, and crossing that second bound
            // means the next multiply would overflow.
            long limitBeforeMul = limitForMaxRadix;
            long result = 0L;
            for (; index < length; index++) {
                int digit = Character.digit((int) systemProperty.charAt(index), 10);
                if (digit < 0) {
                    break parse;
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) {
                        break parse;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        break parse;
                    }
                }
                result *= 10;
                // This checks result * 10 - digit >= limit without overflowing. For
                // "9223372036854775808", result is -9223372036854775800 and limit + 8 is
                // -9223372036854775799, so the value is rejected, while a final 7 is accepted and
                // gives Long.MAX_VALUE.
                if (result < limit + digit) {
                    break parse;
                }
                result -= digit;
            }
            // The accumulated value is negative, so it is negated back unless a '-' sign was read.
            parsedValue = negative ? result : -result;
        }
        if (parsedValue == null) {
            throw new IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + systemProperty + "'").toString());
        }
        long value = parsedValue;
        // Both range bounds are inclusive.
        if (minValue > value || value > maxValue) {
            throw new IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + '\'').toString());
        }
        return value;
    }

    /**
     * Returns null both when the property is absent and when a SecurityException denies access.
     */
    public static final String getSystemProperty(String propertyName) {
        String value;
        int availableProcessors = SystemPropsKt.getAVAILABLE_PROCESSORS();
        try {
            value = System.getProperty(propertyName);
        } catch (SecurityException ignored) {
            value = null;
        }
        return value;
    }

    public static final boolean getBooleanProperty(String propertyName, boolean defaultValue) {
        String systemProperty = getSystemProperty(propertyName);
        // Boolean.parseBoolean is true only for "true" in any letter case. Any other present value
        // gives false rather than the default.
        return systemProperty != null ? Boolean.parseBoolean(systemProperty) : defaultValue;
    }

    public static int getIntProperty$default(String propertyName, int defaultValue, int minValue, int maxValue, int mask, Object unused) {
        // Mask bit 4 defaults the minimum to 1, and bit 8 defaults the maximum to
        // Integer.MAX_VALUE. The range check keeps the result within int bounds, so the cast
        // cannot truncate.
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        return (int) getLongProperty(propertyName, defaultValue, minValue, maxValue);
    }

    public static long getLongPropertyDefault$default(String propertyName, long defaultValue, long minValue, long maxValue, int mask, Object unused) {
        // Same mask handling as the int variant, with Long.MAX_VALUE as the default maximum.
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Long.MAX_VALUE;
        }
        return getLongProperty(propertyName, defaultValue, minValue, maxValue);
    }

    public static final void throwOnFailure(Object result) {
        // A success value passes through, and a Result.Failure rethrows its stored exception
        // unchecked.
        if (result instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) result).exception);
        }
    }

    /**
     * The given context is merged into the caller's, and ensureActive throws CancellationException
     * if the merged job is already cancelled. An identical context runs block directly as a
     * ScopeCoroutine. The same dispatcher with other elements changed runs undispatched, with
     * thread-context elements swapped for the call and restored in the finally block. A different
     * dispatcher starts a DispatchedCoroutine, whose result is either the value or
     * COROUTINE_SUSPENDED.
     */
    public static final <T> Object withContextUndispatched(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> uCont) {
        CoroutineContext newContext;
        Object result;
        CoroutineContext oldContext = uCont.getContext();
        newContext = CoroutineContextKt.newCoroutineContext(oldContext, context);
        JobKt.ensureActive(newContext);
        if (newContext == oldContext) {
            ScopeCoroutine scopeCoroutine = new ScopeCoroutine(newContext, uCont);
            result = UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, block);
        } else {
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            if (Intrinsics.areEqual(newContext.get(key), oldContext.get(key))) {
                UndispatchedCoroutine coroutine = new UndispatchedCoroutine(newContext, uCont);
                Object oldState = ThreadContextKt.updateThreadContext(newContext, null);
                try {
                    result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
                } finally {
                    ThreadContextKt.restoreThreadContext(newContext, oldState);
                }
            } else {
                DispatchedCoroutine dispatched = new DispatchedCoroutine(newContext, uCont);
                startCoroutineCancellable$default(block, dispatched, dispatched, null, 4);
                result = dispatched.getResult$kotlinx_coroutines_core();
            }
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public static final void logMessage(Task task, TaskQueue queue, String message) {
        Objects.requireNonNull(TaskRunner.Companion);
        Logger logger = TaskRunner.Companion.getLogger();
        // Builds a FINE line such as "Q1 scheduled" followed by padding and ": ping": the queue
        // name, a space, the message left-justified in a 22-character field, a colon, and the task
        // name.
        String line = queue.getName$okhttp() + ' ' + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.getName();
        logger.fine(line);
    }

    public static final Sink appendSink(File file) throws FileNotFoundException {
        // The stream is opened in append mode, so writes go after any existing content, and a
        // missing file is created.
        FileOutputStream fileOutputStream = new FileOutputStream(file, true);
        return Okio.sink(fileOutputStream);
    }

    public static final <T> StateFlow<T> wrapAsFlow(MutableStateFlow<T> channel) {
        // The returned flow is a read-only view of the same MutableStateFlow.
        return FlowKt.asStateFlow(channel);
    }

    public static final BufferedSink bufferedSink(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "$this$buffer");
        // Each call creates a new buffer around the sink, so writes must be flushed through this
        // wrapper to reach the sink.
        return new RealBufferedSink(sink);
    }

    public static final BufferedSource bufferedSource(Source source) {
        Intrinsics.checkNotNullParameter(source, "$this$buffer");
        return new RealBufferedSource(source);
    }

    /**
     * A null cause cancels the channel with null. A CancellationException cause is passed on as it
     * is, and any other throwable is wrapped in a CancellationException whose cause it becomes.
     */
    public static final void cancelConsumer(ReceiveChannel<?> channel, Throwable cause) {
        CancellationException cancellationException = null;
        if (cause != null) {
            if (cause instanceof CancellationException) {
                cancellationException = (CancellationException) cause;
            }
            if (cancellationException == null) {
                cancellationException = new CancellationException("Channel was consumed, consumer had failed");
                cancellationException.initCause(cause);
            }
        }
        channel.cancel(cancellationException);
    }

    /**
     * A null closeable does nothing. When a cause is pending, a close failure is added to that
     * cause with ExceptionsKt.addSuppressed and is not thrown, so the original error stays the one
     * propagating.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable == null) {
                return;
            }
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeException) {
                ExceptionsKt.addSuppressed(cause, closeException);
            }
        } catch (Throwable thrown) {
            // A close failure with no pending cause arrives here and is rethrown unchecked, so
            // callers need not declare IOException.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The color's existing alpha is scaled rather than replaced. For example, 0x80FF0000 (alpha
     * 128) with 0.5 gives round(64.0) = 64, which is 0x40FF0000. NaN and values outside 0..1 fail
     * the range test and throw.
     */
    public static final int withAlpha(int color, float alpha) {
        boolean inRange;
        if (alpha >= 0.0f && alpha <= 1.0f) {
            inRange = true;
        } else {
            inRange = false;
        }
        if (inRange) {
            return (color & 0xffffff) | (MathKt.roundToInt(alpha * Color.alpha(color)) << 24);
        }
        throw new IllegalArgumentException("alpha must be between 0 and 1.".toString());
    }

    public static final Object createFailure(Throwable exception) {
        // This is the encoding that throwOnFailure recognises.
        return new Result.Failure(exception);
    }

    /**
     * A non-positive delay returns Unit at once without suspending. Long.MAX_VALUE schedules no
     * resume, so the coroutine stays suspended until it is cancelled. The dispatcher's own Delay
     * is used when it implements one, and the default delay is used otherwise.
     */
    public static final Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        if (timeMillis <= 0L) {
            return Unit.INSTANCE;
        }
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        // This attaches the continuation to the parent job, so that cancellation resumes it with
        // an exception.
        cancellable.initCancellability();
        if (timeMillis < Long.MAX_VALUE) {
            CoroutineContext.Element interceptor = cancellable.getContext().get(ContinuationInterceptor.Key);
            Delay delaySupport;
            if (interceptor instanceof Delay) {
                delaySupport = (Delay) interceptor;
            } else {
                delaySupport = null;
            }
            (delaySupport == null ? DefaultExecutorKt.getDefaultDelay() : delaySupport).scheduleResumeAfterDelay(timeMillis, cancellable);
        }
        Object result = cancellable.getResult();
        // COROUTINE_SUSPENDED is passed up to the caller, and a resume that has already happened
        // yields Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final void resumeWithException(Continuation<?> continuation, Throwable exception) {
        try {
            Result.Companion companion = Result.Companion;
            // After the failure is delivered, the same exception is always thrown to the caller,
            // unchecked through sneakyThrow.
            continuation.resumeWith(createFailure(exception));
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void disposeOnCancellation(CancellableContinuation<?> continuation, DisposableHandle handle) {
        CancellableContinuationKt.disposeOnCancellation(continuation, handle);
    }

    public static final String formatDuration(long nanos) {
        // The value is rounded half away from zero into s, ms or µs, and each threshold moves to
        // the next unit where rounding would reach 1000. For example, 999499 ns gives "999 µs",
        // 999500 gives "1 ms", and 1500000 gives "2 ms". The seconds suffix has a trailing space
        // so that all suffixes are two characters wide.
        String value = nanos <= -999500000 ? (nanos - 500000000) / 1000000000 + " s "
                : nanos <= -999500 ? (nanos - 500000) / 1000000 + " ms"
                : nanos <= 0L ? (nanos - 500) / 1000 + " \u00b5s"
                : nanos < 999500 ? (nanos + 500) / 1000 + " \u00b5s"
                : nanos < 999500000 ? (nanos + 500000) / 1000000 + " ms" : (nanos + 500000000) / 1000000000 + " s ";
        // The text is right-aligned in six characters, so "2 ms" becomes "  2 ms".
        return String.format("%6s", Arrays.copyOf(new Object[]{value}, 1));
    }

    public static final <T> CancellableContinuationImpl<T> getOrCreateCancellableContinuation(Continuation<? super T> delegate) {
        // Only a DispatchedContinuation can hold a reusable instance, and any other delegate gets
        // a new continuation in mode 1.
        if (!(delegate instanceof DispatchedContinuation)) {
            return new CancellableContinuationImpl<>(delegate, 1);
        }
        CancellableContinuationImpl reusable = ((DispatchedContinuation) delegate).claimReusableCancellableContinuation$kotlinx_coroutines_core();
        // An existing continuation is reused only when resetStateReusable() returns true; otherwise
        // a fresh one is made, with mode 2 instead of 1.
        if (reusable == null || !reusable.resetStateReusable()) {
            reusable = null;
        }
        return reusable == null ? new CancellableContinuationImpl<>(delegate, 2) : reusable;
    }

    /**
     * Returns the last value actually reached when stepping from start toward end. For example, 0
     * to 10 by 3 gives 10 - ((1 - 0) mod 3) = 9, and 10 down to 0 by -3 gives 0 + (1 - 0) = 1. An
     * empty progression returns end unchanged, and a step of zero throws.
     */
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                end -= positiveMod(positiveMod(end, step) - positiveMod(start, step), step);
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                int negatedStep = -step;
                end += positiveMod(positiveMod(start, negatedStep) - positiveMod(end, negatedStep), negatedStep);
            }
        }
        return end;
    }

    public static final int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform defines no such dimen, and in that case the
        // height is 0.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
    }

    /**
     * Without a handler, the exception goes straight to handleUncaughtCoroutineException. If the
     * handler throws something other than the original exception, the handler's failure is wrapped
     * and combined with the original before falling back.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // A handler that rethrows the original exception is not wrapped, so the exception is
            // not recorded as suppressed in itself.
            if (exception != handlerException) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                ExceptionsKt.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    /**
     * True only when the error has a cause and its own message, not the cause's, contains
     * "getsockname failed" with matching letter case.
     */
    public static final boolean isAndroidGetsocknameError(AssertionError error) {
        Throwable cause = error.getCause();
        boolean result = false;
        if (cause != null) {
            String message = error.getMessage();
            if (message != null ? StringsKt.contains(message, "getsockname failed", false) : false) {
                result = true;
            }
        }
        return result;
    }

    public static final <T> Iterator<T> arrayIterator(T[] array) {
        return ArrayIteratorKt.iterator(array);
    }

    /**
     * Mask bit 1 selects the context EmptyCoroutineContext, and bit 2 selects CoroutineStart.DEFAULT.
     * A lazy start builds LazyStandaloneCoroutine, which receives the block; other starts build
     * StandaloneCoroutine (both inside BuildersKt.launch).
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, kotlinx.coroutines.CoroutineStart start, Function2 block, int mask, Object unused) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        kotlinx.coroutines.CoroutineStart coroutineStart;
        if ((mask & 2) != 0) {
            coroutineStart = kotlinx.coroutines.CoroutineStart.DEFAULT;
        } else {
            coroutineStart = start;
        }
        return BuildersKt.launch(scope, context, coroutineStart, block);
    }

    public static final int positiveMod(int value, int divisor) {
        // Java's % keeps the dividend's sign, so -7 mod 3 is -1 here and becomes 2. With a
        // positive divisor the result is always in 0 to divisor - 1.
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    public static final long positiveModLong(long value, long divisor) {
        long remainder = value % divisor;
        return remainder < 0L ? remainder + divisor : remainder;
    }

    /**
     * A compact list in which null means empty, a lone non-ArrayList object means one element, and
     * an ArrayList means several. A second element promotes the list to an ArrayList of capacity
     * 4, so callers must keep the returned value.
     */
    public static final Object appendToInlineList(Object list, Object element) {
        if (list == null) {
            list = element;
        } else if (list instanceof ArrayList) {
            ((ArrayList) list).add(element);
        } else {
            ArrayList newList = new ArrayList<>(4);
            newList.add(list);
            newList.add(element);
            list = newList;
        }
        return list;
    }

    public static final int segmentIndex(SegmentedByteString segmented, int pos) {
        int[] directory = segmented.getDirectory$okio();
        // The search looks for pos + 1 among the first segmentCount directory entries, read as
        // ascending.
        int key = pos + 1;
        int low = 0;
        int segmentCount = segmented.getSegments$okio().length;
        int high = segmentCount - 1;
        while (true) {
            int index;
            if (low <= high) {
                // + binds before >>>, so this is (low + high) >>> 1, and the unsigned shift keeps
                // the midpoint non-negative even if the sum overflows.
                index = low + high >>> 1;
                int value = directory[index];
                if (value < key) {
                    low = index + 1;
                    continue;
                }
                if (value > key) {
                    high = index - 1;
                    continue;
                }
            } else {
                index = -low - 1;
            }
            // A miss is encoded as -low - 1, and ~ turns it back into low, the first entry greater
            // than the key. With entries 3, 7, 10, pos 5 searches for 6 and returns 1, and pos 6
            // matches 7 exactly and also returns 1.
            return index < 0 ? ~index : index;
        }
    }

    public static final Sink sinkFromSocket(Socket socket) throws IOException {
        return Okio.sink(socket);
    }

    public static Sink fileSink$default(File file, boolean append, int mask, Object unused) throws FileNotFoundException {
        // Mask bit 1 forces overwrite mode, and the append argument is ignored.
        boolean appendMode = (mask & 1) != 0 ? false : append;
        FileOutputStream stream = new FileOutputStream(file, appendMode);
        return Okio.sink(stream);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so a checked throwable passes with
        // no declaration. The RuntimeException return type lets callers write "throw
        // sneakyThrow(x)" so that the compiler sees the path end.
        throw (T) thrown;
    }
}
