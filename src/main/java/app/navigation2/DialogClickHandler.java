/*
 * Dismisses an AlertDialog on click in one of three ways, chosen by mode. Mode 0 calls dismiss
 * directly, mode 1 calls ThermometerDashboardHelper.dismissReminderDialog, and every other mode
 * calls dismissDialogOnClick; the last two receive both the dialog and the clicked view.
 */
package app.navigation2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardHelper;

public final class DialogClickHandler implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DialogClickHandler(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        // Both branches store the same dialog, so mode only matters in onClick.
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
        switch (this.mode) {
            case 0:
                AppCompatDialog appCompatDialog = this.dialog;
                int classInit = FlavorBasedBLESetupFragment.H;
                appCompatDialog.dismiss();
                return;
            case 1:
                ThermometerDashboardHelper.dismissReminderDialog(this.dialog, view);
                return;
            default:
                ThermometerDashboardHelper.dismissDialogOnClick(this.dialog, view);
                return;
        }
    }
}
