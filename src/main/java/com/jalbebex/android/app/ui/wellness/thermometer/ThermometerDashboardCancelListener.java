/*
 * Handles cancellation of dialogs shown by ThermometerDashboardFragment, passing the cancelled
 * DialogInterface to the permission dialog handler for selector 0 and to the location dialog
 * handler for any other selector.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.content.DialogInterface;

public final class ThermometerDashboardCancelListener implements DialogInterface.OnCancelListener {
    public final int selector;
    public final ThermometerDashboardFragment fragment;

    public ThermometerDashboardCancelListener(ThermometerDashboardFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (selector) {
            case 0:
                ThermometerDashboardFragment.onPermissionDialogDismissed(fragment, dialogInterface);
                break;
            // Only onCancel is handled; a dialog dismissed without being cancelled does not reach
            // these handlers.
            default:
                ThermometerDashboardFragment.onLocationDialogDismissed(fragment, dialogInterface);
                break;
        }
    }
}
