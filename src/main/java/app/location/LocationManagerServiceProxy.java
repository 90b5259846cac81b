/*
 * Client-side binder proxy for the location manager service. Each call writes its arguments into a
 * data parcel in a fixed order and sends the parcel under a fixed transaction code. Void calls use
 * transactVoid. The two location queries use transactForReply, read a typed Location from the
 * reply and then recycle it.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.location.GeofencingRequest;

import app.proxy.BaseProxy;
import app.stub.BaseStub;

public final class LocationManagerServiceProxy extends BaseProxy implements LocationManagerService {
    public LocationManagerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 5);
    }

    @Override
    public final void removeGeofences(PendingIntent pendingIntent, GeofencerCallbacks geofencerCallbacks, String packageName) {
        Parcel data = obtainData();
        ParcelUtil.writeTyped(data, pendingIntent);
        // The callback is sent as a strong binder, so it must be a BaseStub; any other
        // GeofencerCallbacks implementation fails this cast.
        data.writeStrongBinder((BaseStub) geofencerCallbacks);
        // The write order here (pending intent, callback, package name) must match the order the
        // service reads them in.
        data.writeString(packageName);
        transactVoid(2, data);
    }

    @Override
    public final void setMockMode(boolean enabled) {
        Parcel data = obtainData();
        int marker = ParcelUtil.marker;
        // The boolean is sent as the int 1 or 0.
        data.writeInt(enabled ? 1 : 0);
        transactVoid(12, data);
    }

    @Override
    public final void setLocationSettings(zzbc zzbc) {
        Parcel data = obtainData();
        ParcelUtil.writeTyped(data, zzbc);
        transactVoid(59, data);
    }

    @Override
    public final void updateLocation(zzl zzl) {
        Parcel data = obtainData();
        ParcelUtil.writeTyped(data, zzl);
        transactVoid(75, data);
    }

    @Override
    public final Location getLastLocation() throws RemoteException {
        // Sends an empty argument parcel.
        Parcel reply = transactForReply(7, obtainData());
        Location location = ParcelUtil.readTyped(reply, Location.CREATOR);
        // The reply is recycled only after the Location has been read out of it.
        reply.recycle();
        return location;
    }

    @Override
    public final Location getLastLocationForPackage(String packageName) throws RemoteException {
        Parcel data = obtainData();
        // The package name may be null, as the interface allows.
        data.writeString(packageName);
        Parcel reply = transactForReply(80, data);
        Location location = ParcelUtil.readTyped(reply, Location.CREATOR);
        reply.recycle();
        return location;
    }

    @Override
    public final void addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, GeofencerCallbacks geofencerCallbacks) {
        Parcel data = obtainData();
        // The request is written before the pending intent and the callback binder, and the
        // service must read them in that order.
        ParcelUtil.writeTyped(data, geofencingRequest);
        ParcelUtil.writeTyped(data, pendingIntent);
        data.writeStrongBinder((BaseStub) geofencerCallbacks);
        transactVoid(57, data);
    }
}
