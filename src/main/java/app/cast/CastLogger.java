/*
 * Wraps android.util.Log for one tag, formatting messages with optional printf-style arguments and
 * an optional prefix. Debug output appears only when the tag is short enough and debug logging is
 * enabled for it. Errors and warnings are logged unconditionally.
 */
package app.cast;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Cast-specific logger.
 */
public class CastLogger {
    public final String tag;
    public final boolean tagValid;
    public String prefix;

    public CastLogger(final String tag) {
        // A null or empty tag is rejected here, before any field is set.
        Preconditions.checkNotEmpty(tag, "The log tag cannot be null or empty.");
        this.tag = tag;
        // Only enable debug if the tag length is valid
        tagValid = tag.length() <= 23;
    }

    public void debug(final String format, final Object... args) {
        if (isDebugLoggable()) {
            Log.d(tag, formatMessage(format, args));
        }
    }

    public void debugWithThrowable(final Throwable t, final String format, final Object... args) {
        if (isDebugLoggable()) {
            Log.d(tag, formatMessage(format, args), t);
        }
    }

    public void error(final String format, final Object... args) {
        Log.e(tag, formatMessage(format, args));
    }

    public void warning(final String format, final Object... args) {
        Log.w(tag, formatMessage(format, args));
    }

    public final String formatMessage(final String format, final Object... args) {
        String result = format;
        // With no arguments the format string is used unchanged, so a literal percent sign is not
        // parsed as a specifier.
        if (args.length != 0) {
            result = String.format(Locale.ROOT, format, args);
        }

        if (!TextUtils.isEmpty(prefix)) {
            // A non-empty prefix is prepended, for example prefix "[x] " and message "hi" give
            // "[x] hi".
            result = String.valueOf(prefix).concat(String.valueOf(result));
        }

        return result;
    }

    public final boolean isDebugLoggable() {
        // Level 3 is Log.DEBUG. A tag of 24 characters fails the length check, so Log is not even
        // asked.
        return tagValid && Log.isLoggable(tag, 3);
    }
}
