package com.jalbebex.android.app.ui.account;

import android.content.DialogInterface;

public class DialogShowListener implements DialogInterface.OnShowListener {

    public DialogShowListener(LoginFragment fragment) {

    }

    @Override
    public void onShow(DialogInterface dialog) {

    }
}
