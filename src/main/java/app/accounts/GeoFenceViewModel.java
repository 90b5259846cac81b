/*
 * Supplies geofence settings to the screen, reading centre, radius and status from shared
 * preferences and caching them in fields after the first read. A radius or status of zero, or a
 * null cachedLocation, means not yet loaded, so resetting them forces a fresh read. clearGeoFence
 * removes the stored keys.
 */
package app.accounts;

import androidx.lifecycle.ViewModel;

import app.prefs.AppPreferences;

import com.google.android.gms.maps.model.LatLng;
import com.jalbebex.sdk.model.repository.GeoFenceRepository;

import javax.inject.Inject;

public class GeoFenceViewModel extends ViewModel {

    public int defaultRadius = 50;
    public int radius = 0;
    public int status = 0;

    public AppPreferences preferences;

    public GeoFenceRepository repository;

    @Inject
    public GeoFenceViewModel(AppPreferences preferences, GeoFenceRepository repository) {
        this.preferences = preferences;
        this.repository = repository;

    }

    public LatLng getLocation() {
        // An in-memory cachedLocation wins over the stored one. Stored coordinates are strings
        // parsed as doubles, so "12.5" becomes 12.5, and null is returned unless both values are
        // present.
        String latStr = cachedLocation == null ? preferences.prefs.getString("latitude", null) : String.valueOf(cachedLocation.latitude);

        String lonStr = cachedLocation == null ? preferences.prefs.getString("longitude", null) : String.valueOf(cachedLocation.longitude);

        return (latStr != null && lonStr != null ? new LatLng(Double.parseDouble(latStr), Double.parseDouble(lonStr)) : null);
    }

    public int getRadius() {
        // Zero marks the cache as empty. With no stored key the default of 50 is returned and
        // cached.
        if (radius == 0) {
            radius = preferences.prefs.getInt("geo_fence_radius", defaultRadius);
        }
        return radius;
    }

    public int getStatus() {
        // The stored status defaults to 1 when the key is absent.
        if (status == 0) {
            status = preferences.prefs.getInt("geo_fence_status", 1);
        }
        return status;
    }

    public LatLng cachedLocation = null;

    /**
     * Unlike getLocation, this ignores cachedLocation and reads only the stored coordinates.
     */
    public LatLng readStoredLocation() {
        String latStr = preferences.prefs.getString("latitude", null);
        String lonStr = preferences.prefs.getString("longitude", null);
        return (latStr != null && lonStr != null) ? new LatLng(Double.parseDouble(latStr), Double.parseDouble(lonStr)) : null;
    }

    public void clearGeoFence() {
        // Each removal is committed on its own, making four separate writes.
        preferences.editor.delegate.remove("latitude");
        preferences.editor.commit();
        preferences.editor.delegate.remove("longitude");
        preferences.editor.commit();
        preferences.editor.delegate.remove("geo_fence_radius");
        preferences.editor.commit();
        preferences.editor.delegate.remove("geo_fence_status");
        preferences.editor.commit();
    }
}
