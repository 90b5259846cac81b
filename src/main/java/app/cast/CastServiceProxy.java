/*
 * Client proxy for CastService. registerCallback writes the callback as a binder, then the tag
 * array, and sends both as transaction 5 through BaseProxy.
 */
package app.cast;

import android.os.IBinder;
import android.os.Parcel;

import app.binder.BaseProxy;
import app.cast2.ProfileLookup;

public final class CastServiceProxy extends BaseProxy implements CastService {
    public CastServiceProxy(final IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.internal.ICastService", 3);
    }

    @Override
    public final void registerCallback(final BundleCallback bundleCallback, final String[] tags) {
        final Parcel parcel = this.obtainParcel();
        ProfileLookup.writeBinder(parcel, bundleCallback);
        parcel.writeStringArray(tags);
        this.sendTransaction(5, parcel);
    }
}
