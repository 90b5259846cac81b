/*
 * Rebuilds a BitmapTeleporter from a SafeParcel parcel. Field 1 is the version code, field 2 a
 * ParcelFileDescriptor and field 3 an int type. The fields are read until the end position taken
 * from SafeParcelReader.C and then passed to the constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.C(parcel);
        // Missing fields leave the version and type at 0 and the descriptor null.
        int versionCode = 0;
        ParcelFileDescriptor parcelFileDescriptor = null;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header int select the field; any other id goes to
            // SafeParcelReader.B.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        SafeParcelReader.B(parcel, readInt);
                    } else {
                        type = SafeParcelReader.w(parcel, readInt);
                    }
                } else {
                    parcelFileDescriptor = SafeParcelReader.i(parcel, readInt, ParcelFileDescriptor.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.w(parcel, readInt);
            }
        }
        // SafeParcelReader.o is called with the end position before the BitmapTeleporter is built.
        SafeParcelReader.o(parcel, end);
        return new BitmapTeleporter(versionCode, parcelFileDescriptor, type);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BitmapTeleporter[size];
    }
}
