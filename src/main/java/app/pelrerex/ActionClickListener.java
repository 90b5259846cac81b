/*
 * Serves as one click handler for three screens' permission dialogs. The constructor that is
 * called fixes a kind code (0, 1 or 2) and the target fragment, and onClick dispatches on that
 * code. The location kind updates the detail fragment's permission flags, then either opens the
 * system location settings or asks for fine location. The two thermometer kinds share one storage
 * helper, which dismisses the dialog and then requests storage access or opens the app settings.
 */
package app.pelrerex;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendShareFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerSettingFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Kind code set only by the constructors: 0 for location, 1 for trend share, 2 for thermometer
     * settings. onClick relies on it to know which type to cast target to.
     */
    public final int id;
    public final boolean flag;
    /**
     * Held as Object so one field can serve all three fragment types; the cast in onClick must
     * agree with id.
     */
    public final Object target;

    public ActionClickListener(PelrerexDetailFragment pelrerexDetailFragment, boolean flag) {
        this.id = 0;
        this.target = pelrerexDetailFragment;
        this.flag = flag;
    }

    /**
     * The boolean comes first here and in the next constructor, so the two overloads differ only
     * by fragment type.
     */
    public ActionClickListener(boolean flag, TemperatureTrendShareFragment temperatureTrendShareFragment) {
        this.id = 1;
        this.flag = flag;
        this.target = temperatureTrendShareFragment;
    }

    public ActionClickListener(boolean flag, ThermometerSettingFragment thermometerSettingFragment) {
        this.id = 2;
        this.flag = flag;
        this.target = thermometerSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                PelrerexDetailFragment pelrerexDetailFragment = (PelrerexDetailFragment) this.target;
                boolean openSettings = this.flag;
                // The flags are set before dismissing and branching, so they change whichever
                // button was pressed, even when the fragment is detached and no request follows.
                pelrerexDetailFragment.locationRationaleShown = true;
                pelrerexDetailFragment.permissionRequested = false;
                DialogHelper.dismissCurrentDialog();
                if (openSettings) {
                    pelrerexDetailFragment.requireActivity().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return;
                } else if (pelrerexDetailFragment.isAdded()) {
                    pelrerexDetailFragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 4134);
                    return;
                } else {
                    return;
                }
            case 1:
                onStoragePermissionClick(this.flag, (TemperatureTrendShareFragment) this.target);
                return;
            // Any id other than 0 or 1 reaches this branch and is cast to
            // ThermometerSettingFragment; only the third constructor sets id 2.
            default:
                onStoragePermissionClick(this.flag, (ThermometerSettingFragment) this.target);
                return;
        }
    }

    /**
     * The thermometer screens' storage dialog: true asks for the permission (its result returns as
     * 4144), false opens the app's settings, since the system will no longer prompt.
     */
    private static void onStoragePermissionClick(boolean request, Fragment fragment) {
        // Dismissing comes first, so the dialog closes on either branch.
        DialogHelper.dismissCurrentDialog();
        if (request) {
            fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 4144);
        } else {
            DialogHelper.openAppSettings(fragment.requireActivity());
        }
    }
}
