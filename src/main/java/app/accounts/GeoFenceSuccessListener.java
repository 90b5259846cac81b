/*
 * Finishes a successful geofence save for the fragment. It decides whether geofence notifications
 * should be on and writes that through the repository for the current registration and account. It
 * logs a creation event when setup was started, refreshes the options menu, hides the geofence
 * editor and recenters the map on the stored location.
 */
package app.accounts;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.CameraUpdate;

import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnSuccessListener;

public class GeoFenceSuccessListener implements OnSuccessListener<Void> {

    public final GeoFencingFragment fragment;

    public GeoFenceSuccessListener(GeoFencingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void unused) {
        boolean set_notif = false;
        // Skips everything once the fragment is detached, since requireActivity below throws when
        // the fragment has no activity.
        if (!fragment.isAdded())
            return;
        float[] results = new float[2];
        Marker tmp = fragment.nullMarker;
        if (tmp != null) {
            // Location.distanceBetween puts the distance in meters between the null marker and the
            // fence marker into results[0].
            Location.distanceBetween(tmp.getPosition()
                            .latitude, fragment.nullMarker.getPosition()
                            .longitude, fragment.fenceMarker.getPosition()
                            .latitude
                    , fragment.fenceMarker.getPosition().longitude, results);

            // Inside the radius the flag is status == 2, outside it is status == 1; with radius
            // 100 and status 2, a distance of 40 gives true while 140 gives false.
            if (results[0] <= fragment.viewModel.getRadius() ? fragment.viewModel.getStatus() == 2 : fragment.viewModel.getStatus() == 1) {
                set_notif = true;
            }
            fragment.viewModel.repository.setGeoFenceNotification(fragment.mUserProperty.registrationId, set_notif, fragment.mUserProperty.accountId);
        } else {
            // Without a null marker there is no distance, so only status 2 turns notifications on.
            fragment.viewModel.repository.setGeoFenceNotification(fragment.mUserProperty.registrationId, fragment.viewModel.getStatus() == 2, fragment.mUserProperty.accountId);
        }
        if (fragment.fenceSetupStarted) {
            fragment.hubbleAnalyticsManager.logEvent("geo_fence_created");
        }
        fragment.requireActivity()
                .invalidateOptionsMenu();
        fragment.hideGeofence();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(fragment.viewModel.readStoredLocation(), 14.0f);
        fragment.map.moveCamera(cameraUpdate);
    }
}
