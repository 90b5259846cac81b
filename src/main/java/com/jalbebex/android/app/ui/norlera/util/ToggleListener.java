/*
 * Callback that receives the new boolean value after a toggle.
 */
package com.jalbebex.android.app.ui.norlera.util;

public interface ToggleListener {
    void onToggled(boolean toggledValue);
}
