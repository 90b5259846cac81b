/*
 * Handles a click on a view inside an AlertDialog, choosing by the type given at construction: 0
 * dismisses the dialog directly, and any other value passes the dialog and the clicked view to
 * ThermometerDashboardHelper.dismissHealthFactsDialog.
 */
package app.prenatal.ui;

import android.app.AlertDialog;
import android.view.View;

import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardHelper;

public final class AlertDialogClickListener implements View.OnClickListener {

    public final int type;
    public final AlertDialog dialog;

    public AlertDialogClickListener(AlertDialog alertDialog, int type) {
        this.type = type;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only type 0 is handled here; every other type goes to the helper.
        switch (this.type) {
            case 0:
                AlertDialog alertDialog = this.dialog;
                alertDialog.dismiss();
                return;
            default:
                ThermometerDashboardHelper.dismissHealthFactsDialog(this.dialog, view);
                return;
        }
    }
}
