/*
 * Dialog button handler that joins a list of device names into one string. It either makes that
 * string the controller's selected name or unlinks it, and then dismisses the dialog.
 */
package app.device;

import android.app.AlertDialog;
import android.view.View;

import java.util.Collection;
import java.util.List;

public final class LinkUnlinkClickListener implements View.OnClickListener {
    public final List deviceNames;
    public final boolean persist;
    public final LuxLinkController owner;
    public final AlertDialog dialog;


    public LinkUnlinkClickListener(List list, boolean persist, LuxLinkController luxLinkController, AlertDialog alertDialog) {
        this.deviceNames = list;
        this.persist = persist;
        this.owner = luxLinkController;
        this.dialog = alertDialog;
    }


    @Override
    public void onClick(View view) {
            Collection linkUnlinkDeviceName = deviceNames;
            boolean whenEmptyClearSelection = persist;
            LuxLinkController controller = owner;
            AlertDialog dialog = this.dialog;

            // With an empty list nothing is selected or unlinked, but the dialog is still
            // dismissed.
            if (!linkUnlinkDeviceName.isEmpty()) {
                // Strip the brackets and parentheses from the list's string form.
                String selected = linkUnlinkDeviceName.toString();

                // For example, a list holding "Lamp (1)" and "Fan" prints as "[Lamp (1), Fan]" and
                // becomes "Lamp 1, Fan"; brackets inside the names are removed as well.
                selected = selected.replace("(", "");

                selected = selected.replace(")", "");

                selected = selected.replace("[", "");

                selected = selected.replace("]", "");

                // When persist is true, the name is stored on the controller and its listener, if
                // any, is told; otherwise the string is passed to unlinkSelected.
                if (whenEmptyClearSelection) {
                    controller.setSelectedDeviceName(selected);
                    LuxLinkController.LuxLinkListener listener = controller.getListener();
                    if (listener != null) {
                        listener.onSelectedNameChanged(selected);
                    }
                } else {
                    controller.unlinkSelected(selected);
                }
            }

            dialog.dismiss();

    }


}
