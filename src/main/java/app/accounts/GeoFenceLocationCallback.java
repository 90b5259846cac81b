/*
 * Receives location updates for the geofencing screen, keeps the newest fix in the fragment and
 * draws a current-location marker on its map. While the view model has no stored fence location,
 * it also uses that marker as the fence marker. In that case it caches the position, reapplies the
 * radius from the label and centres the camera on it at zoom 14.
 */
package app.accounts;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;
import com.jalbebex.care.R;

import java.util.List;

public class GeoFenceLocationCallback extends LocationCallback {

    public final GeoFencingFragment fragment;

    public GeoFenceLocationCallback(GeoFencingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult == null) {
            return;
        }
        // Updates that arrive after the fragment is detached are dropped, because getString needs
        // an attached fragment.
        if (!fragment.isAdded()) {
            return;
        }

        // Take the most recent location of the result, if there is one
        int size = locationResult.getLocations().size();
        // An empty result clears lastLocation, and the check below then ends the method before any
        // marker work.
        if (size == 0) {
            fragment.lastLocation = null;
        } else {
            List<Location> locations = locationResult.getLocations();
            fragment.lastLocation = locations.get(size - 1);
        }
        if (fragment.lastLocation == null) {
            return;
        }
        LatLng dest =
                new LatLng(fragment.lastLocation.getLatitude(), fragment.lastLocation.getLongitude());

        String placeName = fragment.getString(R.string.current_location);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(dest).icon(BitmapDescriptorFactory.defaultMarker(0.0f)).draggable(false).title(placeName);
        // The previous marker is removed before the new one is added, so only one current-location
        // marker shows. When map is null, the old reference is kept and the method stops.
        if (fragment.map != null && fragment.nullMarker != null) {
            fragment.nullMarker.remove();
        }
        if (fragment.map == null) {
            return;
        }
        fragment.nullMarker = fragment.map.addMarker(markerOptions);
        // The live position becomes the fence centre only while no fence location is stored. Once
        // a fence exists, updates move just this marker and leave the camera where it is.
        if (fragment.viewModel.getLocation() == null) {
            fragment.viewModel.cachedLocation = dest;
            fragment.fenceMarker = fragment.nullMarker;
            String updatedRadius = fragment.bindingHolder.value.label;
            if (!updatedRadius.isEmpty()) {
                fragment.updateCircleRadius(updatedRadius);
            }

            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(dest, 14.0f);
            fragment.map.moveCamera(cameraUpdate);
        }
    }
}
