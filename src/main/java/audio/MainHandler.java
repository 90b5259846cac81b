/*
 * Holds one shared Handler bound to the main looper for posting work.
 */
package audio;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
