package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.zzb;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.C(parcel);
        String string = null;
        while (parcel.dataPosition() < end) {
            final int key = parcel.readInt();
            switch ((char) key) {
                case '\u0002':
                    string = SafeParcelReader.j(parcel, key);
                    break;
                default:
                    SafeParcelReader.B(parcel, key);
            }
        }
        SafeParcelReader.o(parcel, end);
        return new zzb(string);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new zzb[size];
    }
}
