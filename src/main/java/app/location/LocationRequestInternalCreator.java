/*
 * Rebuilds a zzj from a SafeParcel parcel. It reads field headers until the parcel reaches the end
 * position taken from SafeParcelReader.C. Field 1 holds a zzs, field 2 a ClientIdentity list and
 * field 3 a tag string. The collected values go to the zzj constructor.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.location.zzs;

import java.util.List;

public final class LocationRequestInternalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.C(parcel);
        // Fields missing from the parcel keep these starting values: zzj.g, zzj.e and a null tag.
        zzs request = zzj.g;
        List clientIdentities = zzj.e;
        String tag = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header int select the field, so a header whose low half is 2
            // fills the identity list.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        // Headers with any other field id go to SafeParcelReader.B instead of
                        // stopping the loop.
                        SafeParcelReader.B(parcel, readInt);
                    } else {
                        tag = SafeParcelReader.j(parcel, readInt);
                    }
                } else {
                    clientIdentities = SafeParcelReader.n(parcel, readInt, ClientIdentity.CREATOR);
                }
            } else {
                request = SafeParcelReader.i(parcel, readInt, zzs.CREATOR);
            }
        }
        // SafeParcelReader.o is called with the end position before the object is built.
        SafeParcelReader.o(parcel, end);
        return new zzj(request, clientIdentities, tag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzj[size];
    }
}
