/*
 * Binder interface for the location manager service. It covers adding and removing geofences, mock
 * mode, settings, location updates and last-location queries. The two last-location queries return
 * a Location and may throw RemoteException.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.location.GeofencingRequest;

public interface LocationManagerService extends IInterface {
    void removeGeofences(PendingIntent pendingIntent, GeofencerCallbacks geofencerCallbacks, String packageName);
    void setMockMode(boolean enabled);
    void setLocationSettings(zzbc zzbc);
    void updateLocation(zzl zzl);
    Location getLastLocationForPackage(@Nullable String packageName) throws RemoteException;
    void addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, GeofencerCallbacks geofencerCallbacks);

    @Deprecated
    Location getLastLocation() throws RemoteException;
}
