/*
 * Groups static helpers that keep no state: system-property readers that parse, default and
 * range-check values; builders that wrap streams, files and sockets in zi source and sink types;
 * coroutine start, resume, delay and launch helpers; progression and modulo arithmetic; and a few
 * Android and logging utilities. getLongProperty reads through getSystemProperty, and the $default
 * variants fill in masked arguments before delegating to it. createFailure builds the values that
 * throwOnFailure and resumeWithException work with. Several helpers rethrow through sneakyThrow.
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
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * injectMembers has an empty body, so injecting a BaseSetupFragment through this class sets no
 * fields.
 */
public final class CoroutineHelpers implements MembersInjector<BaseSetupFragment> {

    @Override
    public void injectMembers(BaseSetupFragment instance) {
    }

    public static final zi.a0_2 sourceFromStream(InputStream inputStream) {
        Logger logger = zi.q_2.a;
        Intrinsics.checkNotNullParameter(inputStream, "$this$source");
        return new zi.p_2(inputStream, new zi.b0_2());
    }

    public static final zi.a0_2 sourceFromSocket(Socket socket) throws IOException {
        Logger logger = zi.q_2.a;
        // A single zi.z_2 built from the socket is given to both the inner zi.p_2 and the outer
        // zi.d_2; sinkFromSocket follows the same pattern.
        zi.z_2 timeout = new zi.z_2(socket);
        InputStream inputStream = socket.getInputStream();
        Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream()");
        zi.p_2 source = new zi.p_2(inputStream, timeout);
        return new zi.d_2(timeout, source);
    }

    public static final void startCoroutineOrFail(ih.d_2<? super Unit> continuation, ih.d_2<?> completion) {
        // A throwable from any step is sent to completion as a failure. resumeWithException then
        // rethrows it, so after a failure this method never returns normally.
        try {
            ih.d_2 intercepted = jh.b_2.c(continuation);
            eh.j_2.a_2 companion = eh.j_2.a;
            fi.g_2.a(intercepted, Unit.a, null);
        } catch (Throwable exception) {
            resumeWithException(completion, exception);
            throw null;
        }
    }

    public static void startCoroutineCancellable$default(Function2 block, Object receiver, ih.d_2 completion, Function1 onCancellation, int mask) {
        try {
            // block, receiver and completion go to jh.b_2.b, and the result is handled in the same
            // way as in startCoroutineOrFail.
            ih.d_2 intercepted = jh.b_2.c(jh.b_2.b(block, receiver, completion));
            eh.j_2.a_2 companion = eh.j_2.a;
            fi.g_2.a(intercepted, Unit.a, null);
        } catch (Throwable exception) {
            resumeWithException(completion, exception);
            throw null;
        }
    }

    public static final long getLongProperty(String propertyName, long defaultValue, long minValue, long maxValue) {
        String systemProperty = getSystemProperty(propertyName);
        // When the property is absent, or getSystemProperty hit a SecurityException, defaultValue
        // is returned without any range check.
        if (systemProperty == null) {
            return defaultValue;
        }
        Long parsedValue = null;
        zh.a_2.a(10);
        // Any break out of this block leaves parsedValue null, which becomes an
        // IllegalStateException that quotes the raw text. This covers empty text, a lone sign, a
        // leading character below '0' other than '+' or '-', and any non-digit.
        parse:
        {
            int length = systemProperty.length();
            if (length == 0) {
                break parse;
            }
            char first = systemProperty.charAt(0);
            long limit = -Long.MAX_VALUE;
            boolean negative = false;
            int index = 0;
            // Both '+' and '-' sort below '0'. Letters and other high characters skip this branch
            // and fail in the digit loop instead.
            if (first < '0') {
                if (length == 1) {
                    break parse;
                }
                index = 1;
                if (first == '-') {
                    negative = true;
                    limit = Long.MIN_VALUE;
                } else if (first != '+') {
                    break parse;
                }
            }
            // digits are accumulated as a negative number so that Long.MIN_VALUE fits
            long limitForMaxRadix = Long.MIN_VALUE / 36;
            long limitBeforeMul = limitForMaxRadix;
            long result = 0L;
            for (; index < length; index++) {
                int digit = Character.digit((int) systemProperty.charAt(index), 10);
                if (digit < 0) {
                    break parse;
                }
                // limitBeforeMul starts at Long.MIN_VALUE / 36 and is tightened once to limit /
                // 10. Being below it even then means result * 10 would overflow.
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
                // This catches overflow on the last digit: unsigned "9223372036854775808" breaks
                // here, while "-9223372036854775808" reaches exactly Long.MIN_VALUE.
                if (result < limit + digit) {
                    break parse;
                }
                result -= digit;
            }
            // For "-12", result goes 0, -1, -10, -12 and stays negative. For "12" the same steps
            // run and the result is negated to 12.
            parsedValue = negative ? result : -result;
        }
        if (parsedValue == null) {
            throw new IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + systemProperty + "'").toString());
        }
        long value = parsedValue;
        if (minValue > value || value > maxValue) {
            throw new IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + '\'').toString());
        }
        return value;
    }

    public static final String getSystemProperty(String propertyName) {
        String value;
        int availableProcessors = fi.z_2.a;
        try {
            value = System.getProperty(propertyName);
        } catch (SecurityException ignored) {
            value = null;
        }
        return value;
    }

    public static final boolean getBooleanProperty(String propertyName, boolean defaultValue) {
        String systemProperty = getSystemProperty(propertyName);
        // Boolean.parseBoolean is true only for "true" in any letter case. Any other value that is
        // set, such as "1", reads as false rather than as the default.
        return systemProperty != null ? Boolean.parseBoolean(systemProperty) : defaultValue;
    }

    public static int getIntProperty$default(String propertyName, int defaultValue, int minValue, int maxValue, int mask, Object unused) {
        // Bit 4 of mask sets minValue to 1 and bit 8 sets maxValue to Integer.MAX_VALUE, so mask
        // 12 applies both. The checked long is then cast back to int.
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        return (int) getLongProperty(propertyName, defaultValue, minValue, maxValue);
    }

    public static long getLongPropertyDefault$default(String propertyName, long defaultValue, long minValue, long maxValue, int mask, Object unused) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Long.MAX_VALUE;
        }
        return getLongProperty(propertyName, defaultValue, minValue, maxValue);
    }

    public static final void throwOnFailure(Object result) {
        // createFailure produces eh.j_2.b_2 values. The throwable stored in field a is rethrown
        // unchecked, and any other value passes through.
        if (result instanceof eh.j_2.b_2) {
            throw sneakyThrow(((eh.j_2.b_2) result).a);
        }
    }

    public static final <T> Object withContextUndispatched(ih.f_2 context, Function2<? super ai.a0_2, ? super ih.d_2<? super T>, ? extends Object> block, ih.d_2<? super T> uCont) {
        ih.f_2 newContext;
        Object result;
        ih.f_2 oldContext = uCont.getContext();
        if (!ai.v_2.b(context)) {
            newContext = oldContext.plus(context);
        } else {
            newContext = ai.v_2.a(oldContext, context, false);
        }
        CoroutineSupport.ensureActive(newContext);
        // Start paths: an unchanged context runs block undispatched in an fi.w_2. A context whose
        // ih.e_2.o element is equal also runs undispatched, in an ai.t1_2. Any other context is
        // started through startCoroutineCancellable$default, and its result is read from j0().
        if (newContext == oldContext) {
            fi.w_2 scopeCoroutine = new fi.w_2(newContext, uCont);
            result = CoroutineSupport.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, block);
        } else {
            ih.e_2.a_2 key = ih.e_2.o;
            if (Intrinsics.areEqual(newContext.get(key), oldContext.get(key))) {
                ai.t1_2 coroutine = new ai.t1_2(newContext, uCont);
                // Because the value returned here is passed back to fi.a0_2.a in finally, that
                // call happens even when block throws.
                Object oldState = fi.a0_2.b(newContext, null);
                try {
                    result = CoroutineSupport.startUndispatchedOrReturn(coroutine, coroutine, block);
                } finally {
                    fi.a0_2.a(newContext, oldState);
                }
            } else {
                ai.i0_2 dispatched = new ai.i0_2(newContext, uCont);
                startCoroutineCancellable$default(block, dispatched, dispatched, null, 4);
                result = dispatched.j0();
            }
        }
        jh.a_2 suspended = jh.a_2.COROUTINE_SUSPENDED;
        return result;
    }

    public static final void logMessage(pi.a_2 task, pi.c_2 queue, String message) {
        Objects.requireNonNull(pi.d_2.j);
        Logger logger = pi.d_2.i;
        // The message is left-aligned and padded to 22 characters between queue.f and task.c. A
        // message longer than 22 characters is not shortened.
        String line = queue.f + ' ' + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.c;
        logger.fine(line);
    }

    public static final zi.y_2 appendSink(File file) throws FileNotFoundException {
        Logger logger = zi.q_2.a;
        FileOutputStream fileOutputStream = new FileOutputStream(file, true);
        return new zi.s_2(fileOutputStream, new zi.b0_2());
    }

    public static final <T> di.r_2<T> wrapAsFlow(di.j_2<T> channel) {
        return new di.l_2<>(channel, null);
    }

    public static final zi.h_2 bufferedSink(zi.y_2 sink) {
        Intrinsics.checkNotNullParameter(sink, "$this$buffer");
        return new zi.t_2(sink);
    }

    public static final zi.i_2 bufferedSource(zi.a0_2 source) {
        Intrinsics.checkNotNullParameter(source, "$this$buffer");
        return new zi.u_2(source);
    }

    public static final void cancelConsumer(ci.p_2<?> channel, Throwable cause) {
        // A null cause passes null to channel.b. A CancellationException cause is passed as it is.
        // Any other cause is wrapped in a new CancellationException with that cause attached.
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
        channel.b(cancellationException);
    }

    public static final void closeFinally(Closeable closeable, Throwable cause) {
        // With no cause, an exception from close propagates unchecked. With a cause, a failure in
        // close is caught and handed to eh.a_2.a together with cause instead of replacing it.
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
                eh.a_2.a(cause, closeException);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final int withAlpha(int color, float alpha) {
        boolean inRange;
        if (alpha >= 0.0f || alpha <= 1.0f) {
            inRange = true;
        } else {
            inRange = false;
        }
        if (inRange) {
            // The low 24 bits keep RGB. The top byte becomes th.b_2.a of alpha times the current
            // alpha, so an opaque color with 0.5 gives th.b_2.a the value 127.5.
            return (color & 0xffffff) | (th.b_2.a(alpha * Color.alpha(color)) << 24);
        }
        throw new IllegalArgumentException("alpha must be between 0 and 1.".toString());
    }

    public static final Object createFailure(Throwable exception) {
        return new eh.j_2.b_2(exception);
    }

    public static final Object delay(long timeMillis, ih.d_2<? super Unit> continuation) {
        // A zero or negative delay returns Unit at once, without suspending.
        if (timeMillis <= 0L) {
            return Unit.a;
        }
        ai.i_2 cancellable = new ai.i_2<>(jh.b_2.c(continuation), 1);
        cancellable.t();
        if (timeMillis < Long.MAX_VALUE) {
            // e(timeMillis, cancellable) is called on the interceptor found under ih.e_2.o when
            // that is an ai.g0_2, and on ai.e0_2.b otherwise. Long.MAX_VALUE schedules nothing.
            ih.f_2.a_2 interceptor = cancellable.g.get(ih.e_2.o);
            ai.g0_2 delaySupport;
            if (interceptor instanceof ai.g0_2) {
                delaySupport = (ai.g0_2) interceptor;
            } else {
                delaySupport = null;
            }
            (delaySupport == null ? ai.e0_2.b : delaySupport).e(timeMillis, cancellable);
        }
        Object result = cancellable.s();
        // The COROUTINE_SUSPENDED marker is returned so the caller suspends; any other outcome
        // yields Unit.
        if (result == jh.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }

    public static final void resumeWithException(ih.d_2<?> continuation, Throwable exception) {
        try {
            eh.j_2.a_2 companion = eh.j_2.a;
            // The continuation receives the failure first, and then the same exception is thrown
            // unchecked, so this method never returns normally.
            continuation.resumeWith(createFailure(exception));
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void disposeOnCancellation(ai.h_2<?> continuation, ai.m0_2 handle) {
        continuation.m(new ai.e_2(handle));
    }

    public static final String formatDuration(long nanos) {
        // Rounds half away from zero and switches unit at 999500 and 999500000 ns, so a smaller
        // unit never shows as 1000. Example: 1500000 ns gives (1500000 + 500000) / 1000000 = 2,
        // printed as "  2 ms"; -1500 ns gives (-1500 - 500) / 1000 = -2 µs.
        String value = nanos <= -999500000 ? (nanos - 500000000) / 1000000000 + " s "
                : nanos <= -999500 ? (nanos - 500000) / 1000000 + " ms"
                : nanos <= 0L ? (nanos - 500) / 1000 + " \u00b5s"
                : nanos < 999500 ? (nanos + 500) / 1000 + " \u00b5s"
                : nanos < 999500000 ? (nanos + 500000) / 1000000 + " ms" : (nanos + 500000000) / 1000000000 + " s ";
        return String.format("%6s", Arrays.copyOf(new Object[]{value}, 1));
    }

    public static final <T> ai.i_2<T> getOrCreateCancellableContinuation(ih.d_2<? super T> delegate) {
        // A delegate that is not an fi.f_2 always gets a new ai.i_2 with argument 1. An fi.f_2
        // reuses the instance from i() only when that instance is non-null and its B() is true;
        // otherwise a new one is made with argument 2.
        if (!(delegate instanceof fi.f_2)) {
            return new ai.i_2<>(delegate, 1);
        }
        ai.i_2 reusable = ((fi.f_2) delegate).i();
        if (reusable == null || !reusable.B()) {
            reusable = null;
        }
        return reusable == null ? new ai.i_2<>(delegate, 2) : reusable;
    }

    public static final int getProgressionLastElement(int start, int end, int step) {
        // With a positive step, end moves down to the last value reachable from start. For start
        // 0, end 10, step 3: positiveMod(10, 3) is 1 and positiveMod(0, 3) is 0, so end becomes 9.
        // When start >= end, end is returned unchanged.
        if (step > 0) {
            if (start < end) {
                end -= positiveMod(positiveMod(end, step) - positiveMod(start, step), step);
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // Negative steps mirror this: start 10, end 0, step -3 gives 1 - 0 = 1, so end becomes
            // 1 (10, 7, 4, 1).
            if (start > end) {
                int negatedStep = -step;
                end += positiveMod(positiveMod(start, negatedStep) - positiveMod(end, negatedStep), negatedStep);
            }
        }
        return end;
    }

    public static final int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, and the height is then
        // reported as 0.
        return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
    }

    public static final void handleCoroutineException(ih.f_2 context, Throwable exception) {
        try {
            // If a handler is found under ai.x_2.b, it takes the exception and the method stops
            // there; without a handler the exception goes to ai.z_2.a.
            ai.x_2 handler = context.get(ai.x_2.b);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // A different throwable from the handler is wrapped in a RuntimeException, which is
            // given to eh.a_2.a along with the original and then passed to ai.z_2.a. A handler
            // that rethrows the same object leaves the original unchanged.
            if (exception != handlerException) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                eh.a_2.a(wrapped, exception);
                exception = wrapped;
            }
            ai.z_2.a(context, exception);
            return;
        }
        ai.z_2.a(context, exception);
    }

    public static final boolean isAndroidGetsocknameError(AssertionError error) {
        Logger logger = zi.q_2.a;
        Throwable cause = error.getCause();
        boolean result = false;
        // The result is true only when the error has a cause and its own message, not the cause's,
        // passes zh.r_2.r with "getsockname failed".
        if (cause != null) {
            String message = error.getMessage();
            if (message != null ? zh.r_2.r(message, "getsockname failed", false, 2) : false) {
                result = true;
            }
        }
        return result;
    }

    public static final <T> Iterator<T> arrayIterator(T[] array) {
        return new rh.a_2<>(array);
    }

    public static ai.a1_2 launch$default(ai.a0_2 scope, ih.f_2 context, kotlinx.coroutines.CoroutineStart start, Function2 block, int mask, Object unused) {
        // Bit 1 of mask sets context to ih.h_2.a, and bit 2 sets start to CoroutineStart.DEFAULT.
        if ((mask & 1) != 0) {
            context = ih.h_2.a;
        }
        kotlinx.coroutines.CoroutineStart coroutineStart;
        if ((mask & 2) != 0) {
            coroutineStart = kotlinx.coroutines.CoroutineStart.DEFAULT;
        } else {
            coroutineStart = start;
        }
        ih.f_2 newContext = ai.v_2.c(scope, context);
        ai.o1_2 coroutine;
        // A lazy start gets an ai.h1_2 that holds block, and other starts get an ai.o1_2. The
        // coroutine serves as both receiver and completion in invoke.
        if (coroutineStart.isLazy()) {
            coroutine = new ai.h1_2(newContext, block);
        } else {
            coroutine = new ai.o1_2(newContext, true);
        }
        coroutineStart.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    public static final int positiveMod(int value, int divisor) {
        // Java's % keeps the sign of the dividend, so negatives are shifted up: -7 % 3 is -1,
        // which is returned as 2. divisor must be positive, and a divisor of 0 throws
        // ArithmeticException.
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    public static final long positiveModLong(long value, long divisor) {
        long remainder = value % divisor;
        return remainder < 0L ? remainder + divisor : remainder;
    }

    public static final Object appendToInlineList(Object list, Object element) {
        // One Object holds zero, one or many elements. A first element is stored bare, an existing
        // ArrayList is appended to, and a single bare element becomes a new list of capacity 4
        // holding both.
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

    public static final int segmentIndex(zi.x_2 segmented, int pos) {
        int[] directory = segmented.j;
        int key = pos + 1;
        int low = 0;
        int segmentCount = segmented.h.length;
        int high = segmentCount - 1;
        while (true) {
            int index;
            if (low <= high) {
                // + binds tighter than >>>, so this is (low + high) >>> 1. The unsigned shift
                // keeps the midpoint non-negative even if the sum overflows.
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
                // With no exact match, ~(-low - 1) gives low, the first entry greater than pos +
                // 1. Example with segmented.j = [3, 7, 10]: pos 2 matches index 0, pos 4 lands at
                // index 1, and pos 6 matches index 1.
                index = -low - 1;
            }
            return index < 0 ? ~index : index;
        }
    }

    public static final zi.y_2 sinkFromSocket(Socket socket) throws IOException {
        Logger logger = zi.q_2.a;
        zi.z_2 timeout = new zi.z_2(socket);
        OutputStream outputStream = socket.getOutputStream();
        Intrinsics.checkNotNullExpressionValue(outputStream, "getOutputStream()");
        zi.s_2 sink = new zi.s_2(outputStream, timeout);
        return new zi.c_2(timeout, sink);
    }

    public static zi.y_2 fileSink$default(File file, boolean append, int mask, Object unused) throws FileNotFoundException {
        Logger logger = zi.q_2.a;
        // Bit 1 of mask forces append to false, so the file is truncated whatever value of append
        // was passed.
        boolean appendMode = (mask & 1) != 0 ? false : append;
        FileOutputStream stream = new FileOutputStream(file, appendMode);
        return new zi.s_2(stream, new zi.b0_2());
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable passes through unwrapped. The
        // RuntimeException return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
