/*
 * Dialog button handler that only dismisses the dialog. The fragment passed in is not kept, and
 * any exception thrown while dismissing is printed and swallowed.
 */
package app.accounts;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(final GeoFencingFragment pFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
