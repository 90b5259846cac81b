// Stand-in for the Iterable marketing SDK (no version served): a plain analytics and in-app messaging
// stand-in that sends nothing. Callback types of the SDK.
package com.iterable.iterableapi;

import android.net.Uri;

public class IterableHelper {
    public interface IterableUrlCallback {
        void execute(Uri url);
    }
}
