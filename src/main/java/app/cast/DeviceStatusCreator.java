package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zzu;
import com.google.android.gms.cast.zzah;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.C(parcel);
        ApplicationMetadata appMeta = null;
        zzah multiZoneStatus = null;
        double currentVolume = 0.0;
        double previousVolume = 0.0;
        boolean mute = false;
        int playbackState = 0;
        int idleRetryMillis = 0;
        while (parcel.dataPosition() < end) {
            final int key = parcel.readInt();
            switch ((char) key) {
                case '\u0002':
                    currentVolume = SafeParcelReader.s(parcel, key);
                    break;
                case '\u0003':
                    mute = SafeParcelReader.p(parcel, key);
                    break;
                case '\u0004':
                    playbackState = SafeParcelReader.w(parcel, key);
                    break;
                case '\u0005':
                    appMeta = SafeParcelReader.i(parcel, key, ApplicationMetadata.CREATOR);
                    break;
                case '\u0006':
                    idleRetryMillis = SafeParcelReader.w(parcel, key);
                    break;
                case '\u0007':
                    multiZoneStatus = SafeParcelReader.i(parcel, key, zzah.CREATOR);
                    break;
                case '\b':
                    previousVolume = SafeParcelReader.s(parcel, key);
                    break;
                default:
                    SafeParcelReader.B(parcel, key);
            }
        }
        SafeParcelReader.o(parcel, end);
        return new zzu(currentVolume, mute, playbackState, appMeta, idleRetryMillis, multiZoneStatus, previousVolume);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new zzu[size];
    }
}
