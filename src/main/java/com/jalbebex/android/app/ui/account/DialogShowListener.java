package com.jalbebex.android.app.ui.account;

import android.content.DialogInterface;

public class DialogShowListener implements DialogInterface.OnShowListener {

    /** The one shared instance, for dialogs that belong to no login screen. */
    public static final DialogShowListener INSTANCE = new DialogShowListener(null);

    public DialogShowListener(LoginFragment fragment) {

    }

    @Override
    public void onShow(DialogInterface dialog) {

    }
}
