/*
 * A single click listener serves several location-permission dialog buttons, and switching_field
 * picks the action. Every branch first dismisses the current dialog. It then either requests
 * location permissions with the shared request code 4134 or opens the app's system settings.
 * Because the request code is the same in every branch, the fragment's permission result handler
 * cannot tell the branches apart by code.
 */
package app.accounts;

import android.Manifest;
import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;

public final class GeoFencingClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 select a case, and any other value runs the default branch.
     */
    public final int switching_field;
    public final GeoFencingFragment geoFencingFragment;

    public GeoFencingClickListener(GeoFencingFragment geoFencingFragment, int switchingField) {
        this.switching_field = switchingField;
        this.geoFencingFragment = geoFencingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                DialogHelper.dismissCurrentDialog();

                // shouldShowRequestPermissionRationale returns false when the user has chosen not
                // to be asked again, and also before any request. In that case the user is sent to
                // settings instead of getting a request.
                if (!geoFencingFragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    DialogHelper.openAppSettings(geoFencingFragment.requireActivity());
                    return;
                }

                geoFencingFragment.requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 4134);
                return;
            case 1:
                DialogHelper.dismissCurrentDialog();
                if (!geoFencingFragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    DialogHelper.openAppSettings(geoFencingFragment.requireActivity());
                    return;
                }
                // Unlike case 0, fine location is requested together with background location.
                geoFencingFragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 4134);
                return;
            case 2:
                DialogHelper.dismissCurrentDialog();
                // Cases 2 and 4 do the same thing.
                DialogHelper.openAppSettings(geoFencingFragment.requireActivity());
                return;
            case 3:
                DialogHelper.dismissCurrentDialog();

                // Case 3 and the default branch request without checking the rationale first.
                geoFencingFragment.requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 4134);
                return;
            case 4:
                DialogHelper.dismissCurrentDialog();
                DialogHelper.openAppSettings(geoFencingFragment.requireActivity());
                return;
            default:
                DialogHelper.dismissCurrentDialog();
                geoFencingFragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 4134);
                return;
        }
    }
}
