/*
 * Rebuilds a zzaa from a SafeParcel parcel whose field 1 holds a Status. Other fields go to
 * SafeParcelReader.B. If field 1 is absent, the zzaa is built with a null status.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzaa;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.C(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header int are the field id.
            if (((char) readInt) != 1) {
                SafeParcelReader.B(parcel, readInt);
            } else {
                status = SafeParcelReader.i(parcel, readInt, Status.CREATOR);
            }
        }
        // SafeParcelReader.o is called with the end position taken from SafeParcelReader.C before
        // the result is built.
        SafeParcelReader.o(parcel, end);
        return new zzaa(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaa[size];
    }
}
