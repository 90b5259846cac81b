/*
 * Closes the clicked dialog, catching any exception the close throws and printing its stack trace
 * rather than letting it escape the click handler.
 */
package app.pelrerex;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment;

public class PelrerexDismissErrorListener implements DialogInterface.OnClickListener {
    public PelrerexDismissErrorListener(PelrerexSettingsFragment pelrerexSettingsFragment) {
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
