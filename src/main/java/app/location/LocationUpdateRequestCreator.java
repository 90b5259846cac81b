/*
 * Rebuilds a zzl from a SafeParcel parcel. The fields are 1 for an int operation, 2 for a zzj
 * request, 3 for a listener binder and 4 for a callback binder. Fields are read in a loop until
 * the end position taken from SafeParcelReader.C. All four values then go to the zzl constructor.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.internal.location.zzl;

public final class LocationUpdateRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.C(parcel);
        // If field 1 is absent the operation stays 1, and the request and both binders stay null.
        int operation = 1;
        zzj request = null;
        IBinder listenerBinder = null;
        IBinder callbackBinder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header int are the field id.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            // Other field ids go to SafeParcelReader.B, so an unknown field does
                            // not stop parsing.
                            SafeParcelReader.B(parcel, readInt);
                        } else {
                            callbackBinder = SafeParcelReader.v(parcel, readInt);
                        }
                    } else {
                        listenerBinder = SafeParcelReader.v(parcel, readInt);
                    }
                } else {
                    request = SafeParcelReader.i(parcel, readInt, zzj.CREATOR);
                }
            } else {
                operation = SafeParcelReader.w(parcel, readInt);
            }
        }
        // SafeParcelReader.o is called with the end position before zzl is built.
        SafeParcelReader.o(parcel, end);
        return new zzl(operation, request, listenerBinder, callbackBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzl[size];
    }
}
