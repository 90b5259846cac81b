/*
 * Click handler that closes an AlertDialog and then forwards the click to an optional
 * DialogActionListener, choosing which callback to run from an integer type fixed at construction.
 */
package com.jalbebex.android.app.ui.common;

import android.app.AlertDialog;
import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {


    public final int type;
    public final AlertDialog dialog;
    public final DialogActionListener callback;

    // Types 0 and 1 report the secondary action, any other type the primary one.
    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0:
                final AlertDialog dialog = this.dialog;
                final DialogActionListener callback = this.callback;
                // The dialog is dismissed before the callback runs and whether or not a callback
                // exists, so a null callback still closes the dialog.
                dialog.dismiss();
                if (callback != null) {
                    callback.onSecondaryAction();
                    return;
                }
                return;
            case 1:
                final AlertDialog dialog2 = this.dialog;
                final DialogActionListener callback2 = this.callback;
                dialog2.dismiss();
                if (callback2 != null) {
                    callback2.onSecondaryAction();
                    return;
                }
                return;
            default:
        }
        // Every type other than 0 and 1 reaches this point; type 2, for example, dismisses and
        // then calls onPrimaryAction.
        final AlertDialog dialog3 = this.dialog;
        final DialogActionListener callback3 = this.callback;
        dialog3.dismiss();
        if (callback3 != null) {
            callback3.onPrimaryAction();
        }
    }

    /**
     * The dialog must be non-null because every branch calls dismiss on it; callback may be null.
     */
    public DialogButtonClickListener(AlertDialog dialog, DialogActionListener callback, int type) {
        this.type = type;
        this.dialog = dialog;
        this.callback = callback;
    }
}
