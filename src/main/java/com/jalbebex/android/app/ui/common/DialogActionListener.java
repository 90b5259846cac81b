/*
 * Callback pair a dialog button handler invokes after closing its dialog.
 */
package com.jalbebex.android.app.ui.common;

public interface DialogActionListener {
    void onPrimaryAction();

    void onSecondaryAction();
}
