/*
 * Click handler for a BlueToothSetupFragment whose mode picks the action. Every mode first
 * dismisses the current dialog. Mode 0 opens the system location settings screen, mode 1 opens the
 * app's settings, and mode 2 and any other value request the fine-location permission.
 */
package app.navigation2;

import android.content.Intent;
import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.setup.BlueToothSetupFragment;

import java.util.Objects;

public final class BlueToothSetupClickListener implements View.OnClickListener {
    public final int mode;
    public final BlueToothSetupFragment fragment;

    public BlueToothSetupClickListener(BlueToothSetupFragment blueToothSetupFragment, int mode) {
        this.mode = mode;
        this.fragment = blueToothSetupFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Objects.requireNonNull(fragment);
                // The dialog is dismissed before control leaves for another screen or the
                // permission prompt.
                DialogHelper.dismissCurrentDialog();
                fragment.requireActivity().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            case 1:
                Objects.requireNonNull(fragment);
                DialogHelper.dismissCurrentDialog();
                DialogHelper.openAppSettings(fragment.requireActivity());
                return;
            case 2:
                Objects.requireNonNull(fragment);
                DialogHelper.dismissCurrentDialog();
                // The permission is requested through the fragment, so the result for code 4135 is
                // delivered to that fragment. The default case below does the same thing.
                fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 4135);
                return;
            default:
                Objects.requireNonNull(fragment);
                DialogHelper.dismissCurrentDialog();
                fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 4135);
                return;
        }
    }
}
