/*
 * Turns each session lifecycle callback into a Parcel and sends it as a binder transaction to the
 * remote object behind the IBinder, under the interface descriptor given to the base class. Each
 * method takes a fresh parcel from the base class, writes its arguments in a fixed order, and
 * sends it with a transaction code unique to that callback. The receiving side must read the
 * fields in the same order and dispatch on the same codes.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

import app.cast2.ParcelHelper;
import binder.BaseBinderProxy;

public final class CastSessionProxy extends BaseBinderProxy implements ICastSessionCallback {
    public CastSessionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ICastSession", 3);
    }

    @Override // cast.framework.ICastSessionCallback
    public final void onApplicationConnected(ApplicationMetadata applicationMetadata, String text, String extraText, boolean flag) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, applicationMetadata);
        parcel.writeString(text);
        parcel.writeString(extraText);
        // The boolean goes out as an int, 1 for true and 0 for false, so the receiver must decode
        // it the same way.
        parcel.writeInt(flag ? 1 : 0);
        // The field order is parcelable, string, string, int; reordering these writes would shift
        // what the receiver reads under code 4.
        sendTransaction(4, parcel);
    }

    @Override // cast.framework.ICastSessionCallback
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, connectionResult);
        sendTransaction(3, parcel);
    }

    @Override // cast.framework.ICastSessionCallback
    public final void onSessionEnded(int code) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(code);
        sendTransaction(5, parcel);
    }

    @Override // cast.framework.ICastSessionCallback
    public final void onSessionStarted(Bundle bundle) {
        Parcel parcel = obtainParcel();
        // The bundle argument is not sent; a null parcelable is written instead.
        ParcelHelper.writeParcelable(parcel, null);
        // The receiver still reads one parcelable under code 1, which is why a null is written
        // rather than nothing.
        sendTransaction(1, parcel);
    }

    @Override // cast.framework.ICastSessionCallback
    public final void onSessionStarting(int code) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(code);
        sendTransaction(2, parcel);
    }

    @Override // cast.framework.ICastSessionCallback
    public final void onStatusChanged(boolean flag, int value) {
        Parcel parcel = obtainParcel();
        int sentinel = ParcelHelper.SENTINEL;
        // The flag goes out as 1 or 0 ahead of the int value, and the receiver must read them in
        // that order.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeInt(value);
        sendTransaction(6, parcel);
    }
}
