/*
 * Click listener tied to one AlertDialog, whose mode, fixed at construction, selects the branch
 * onClick takes.
 */
package app.navigation2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment;

public final class DialogClickHandler implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    /**
     * Both constructor branches store the same dialog, so any int is accepted as a mode.
     */
    public DialogClickHandler(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.dialog = alertDialog;
                return;
            default:
                this.dialog = alertDialog;
                return;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every mode only closes the dialog, as the reminder and no-profile warning buttons of
        // ThermometerDashboardHelper do.
        switch (this.mode) {
            // Case 0 also reads FlavorBasedBLESetupFragment.INITIAL_STATE into a local before
            // dismissing.
            case 0:
                AppCompatDialog appCompatDialog = this.dialog;
                int classInit = FlavorBasedBLESetupFragment.INITIAL_STATE;
                appCompatDialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
