/*
 * Rebuilds a VideoInfo from a safe-parcel Parcel by reading tagged headers until the parcel
 * position reaches end. Field 2 becomes the width, 3 the height and 4 the HDR type.
 */
package app.cast3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.VideoInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VideoInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.C(parcel);
        int hdrType = 0;
        int height = 0;
        int width = 0;
        // Fields that are absent stay 0. Ids other than 2, 3 and 4 are handed to
        // SafeParcelReader.B instead of being stored.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        SafeParcelReader.B(parcel, readInt);
                    } else {
                        hdrType = SafeParcelReader.w(parcel, readInt);
                    }
                } else {
                    height = SafeParcelReader.w(parcel, readInt);
                }
            } else {
                width = SafeParcelReader.w(parcel, readInt);
            }
        }
        SafeParcelReader.o(parcel, end);
        // The constructor takes width, height and then HDR type, which is the reverse of the
        // nested check order above.
        return new VideoInfo(width, height, hdrType);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new VideoInfo[size];
    }
}
