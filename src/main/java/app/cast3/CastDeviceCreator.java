/*
 * Rebuilds a CastDevice from a Parcel in the safe-parcel layout, where each field is a header int
 * carrying a field id, followed by its value. createFromParcel reads headers until the parcel
 * position reaches end and fills the matching locals. It then passes all of them to the CastDevice
 * constructor. newArray serves Parcelable's array creation.
 */
package app.cast3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CastDeviceCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.C(parcel);
        // A local keeps its default when its field id never appears, so a parcel without some
        // fields still builds a device. Strings, the icon list and the byte array stay null, port,
        // capabilities and rcnEnabledStatus stay 0, and status stays -1.
        String deviceId = null;
        String hostAddress = null;
        String friendlyName = null;
        String modelName = null;
        String deviceVersion = null;
        ArrayList icons = null;
        String serviceInstanceName = null;
        String receiverMetricsId = null;
        String hotspotBssid = null;
        byte[] ipLowestTwoBytes = null;
        String cloudDeviceId = null;
        int servicePort = 0;
        int capabilities = 0;
        int status = -1;
        int rcnEnabledStatus = 0;
        // The loop condition is checked before each header, so an empty parcel, where end is
        // already reached, builds a device with all defaults.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char keeps only the low 16 bits of the header, and these select the
            // field. The full header int is still passed to each reader call.
            switch ((char) readInt) {
                case 2:
                    deviceId = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    hostAddress = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    friendlyName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    modelName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    deviceVersion = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    servicePort = SafeParcelReader.w(parcel, readInt);
                    break;
                // The char escapes are plain ids: '\b' is 8, '\t' is 9, '\n' is 10, '\f' is 12 and
                // '\r' is 13. Together with the numeric cases, each id from 2 to 16 is mapped
                // exactly once.
                case '\b':
                    // The icons are read as a typed list whose elements are built by
                    // WebImage.CREATOR.
                    icons = SafeParcelReader.createTypedList(parcel, readInt, WebImage.CREATOR);
                    break;
                case '\t':
                    capabilities = SafeParcelReader.w(parcel, readInt);
                    break;
                case '\n':
                    status = SafeParcelReader.w(parcel, readInt);
                    break;
                case 11:
                    serviceInstanceName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\f':
                    receiverMetricsId = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\r':
                    rcnEnabledStatus = SafeParcelReader.w(parcel, readInt);
                    break;
                case 14:
                    hotspotBssid = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 15:
                    ipLowestTwoBytes = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                case 16:
                    cloudDeviceId = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Ids outside 2 to 16 are handed to SafeParcelReader.B with their header
                    // instead of being stored.
                    SafeParcelReader.B(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.o(parcel, end);
        // The arguments follow the field ids 2 to 16 in order. A new field therefore needs both a
        // case above and its place in this call.
        return new CastDevice(deviceId, hostAddress, friendlyName, modelName, deviceVersion, servicePort, icons,
                capabilities, status, serviceInstanceName, receiverMetricsId, rcnEnabledStatus, hotspotBssid,
                ipLowestTwoBytes, cloudDeviceId);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Gives a CastDevice array of the requested size, as Parcelable's array reading expects.
        return new CastDevice[size];
    }
}
