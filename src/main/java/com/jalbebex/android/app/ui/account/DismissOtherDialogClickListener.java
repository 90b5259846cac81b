/*
 * Dialog click listener that dismisses the clicked dialog, for any button index passed in which.
 */
package com.jalbebex.android.app.ui.account;

import android.content.DialogInterface;

public class DismissOtherDialogClickListener implements DialogInterface.OnClickListener {

    public DismissOtherDialogClickListener(LoginFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
