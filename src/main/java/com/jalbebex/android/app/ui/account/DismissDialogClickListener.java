/*
 * Dialog click listener that closes the dialog the click came from, whichever button was pressed.
 */
package com.jalbebex.android.app.ui.account;

import android.content.DialogInterface;

public class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public DismissDialogClickListener(LoginFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
