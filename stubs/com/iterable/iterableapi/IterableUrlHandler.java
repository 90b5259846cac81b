// Stand-in for the Iterable marketing SDK (no version served): a plain analytics and in-app messaging
// stand-in that sends nothing. Handles a link from a message; answers whether it did.
package com.iterable.iterableapi;

import android.net.Uri;

public interface IterableUrlHandler {
    boolean handleIterableURL(Uri uri, IterableActionContext actionContext);
}
