/*
 * Callback with a single onDone method that a caller invokes when some work has finished.
 */
package com.jalbebex.android.app.ui.norlera.util;

public interface DoneListener {
    void onDone();
}
