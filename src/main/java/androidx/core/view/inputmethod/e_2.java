/*
 * Appends the throwable's message to the builder, then debug-logs the builder's full text.
 */
package androidx.core.view.inputmethod;

import android.util.Log;

public final class e_2 {
   public static void a(Throwable throwable, StringBuilder sb, String tag) {
      sb.append(throwable.getMessage());
      Log.d(tag, sb.toString());
   }
}
