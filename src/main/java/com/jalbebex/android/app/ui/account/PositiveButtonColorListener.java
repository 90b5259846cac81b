/*
 * When a dialog is shown, tints the positive button of the login fragment's alertDialog, not the
 * dialog passed in, with the primary color. This is done here because AlertDialog buttons exist
 * only once the dialog is shown.
 */
package com.jalbebex.android.app.ui.account;

import android.content.DialogInterface;

import com.jalbebex.care.R;

public class PositiveButtonColorListener implements DialogInterface.OnShowListener {

    public final LoginFragment fragment;

    public PositiveButtonColorListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        fragment.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
    }
}
