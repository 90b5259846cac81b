/*
 * Adds a throwable's message to the caller's builder, then logs the combined text at debug level.
 */
package androidx.core.view.inputmethod;

import android.util.Log;

public final class ThrowableLogUtils {
   public static void logMessage(Throwable throwable, StringBuilder sb, String tag) {
      sb.append(throwable.getMessage());
      Log.d(tag, sb.toString());
   }
}
