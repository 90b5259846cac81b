/*
 * Closes the clicked dialog and does nothing else, just like the cancel, dismiss and done
 * listeners.
 */
package app.pelrerex;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment;

public class PelrerexDialogCloseListener implements DialogInterface.OnClickListener {
    /**
     * The fragment is ignored.
     */
    public PelrerexDialogCloseListener(PelrerexSettingsFragment pelrerexSettingsFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
