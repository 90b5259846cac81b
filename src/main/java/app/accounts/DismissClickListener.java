/*
 * Dialog button handler that only dismisses the dialog; the fragment passed to the constructor is
 * not kept.
 */
package app.accounts;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(AccountSettingsFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
