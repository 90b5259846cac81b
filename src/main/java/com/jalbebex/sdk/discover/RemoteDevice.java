/*
 * Describes one Wi-Fi network found during discovery and carries it between Android components as
 * a Parcelable. compareTo and equals both identify a device by its BSSID, compared without regard
 * to case, and toString returns the SSID. Fields go into and come out of a Parcel in one fixed
 * order, so writeToParcel and the Parcel constructor must change together.
 */
package com.jalbebex.sdk.discover;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteDevice implements Parcelable, Comparable {
    @Override
    public int compareTo(Object o) {
        RemoteDevice rd = (RemoteDevice) o;

        // When either BSSID is null, the two devices sort as equal and 0 is returned.
        if (rd.bssid != null && bssid != null) {
            return bssid.compareToIgnoreCase(rd.bssid);
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RemoteDevice)) return false;
        RemoteDevice rd = (RemoteDevice) o;

        // Equality needs both BSSIDs to be present, so two devices with null BSSIDs are never
        // equal.
        if (rd.bssid != null && bssid != null) {
            return (bssid.compareToIgnoreCase(rd.bssid) == 0);
        }
        return false;
    }

    @Override
    public String toString() {
        return ssid;
    }

    public enum DeviceType {
        DEFAULT_TYPE, CUSTOM_TYPE
    }

    public String ssid; //SSID of discovered devices
    public String bssid; //BSSID of discovered devices
    public int type;
    public String setupKey;
    public DeviceType deviceType;
    public String deviceId;
    public boolean tlsSupported;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeString(bssid);
        dest.writeInt(type);
        dest.writeString(setupKey);
        dest.writeString(deviceId);
        dest.writeByte((byte) (this.tlsSupported ? 1 : 0));
        // A null deviceType is written as -1 and anything else as its ordinal. For example,
        // CUSTOM_TYPE goes out as 1 and comes back through values()[1], so reordering the enum
        // constants changes what parcels decode to.
        dest.writeInt(deviceType == null ? -1 : deviceType.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RemoteDevice> CREATOR = new Creator<RemoteDevice>() {
        @Override
        public RemoteDevice createFromParcel(Parcel source) {
            return new RemoteDevice(source);
        }

        @Override
        public RemoteDevice[] newArray(int size) {
            return new RemoteDevice[size];
        }
    };

    public RemoteDevice(Parcel in) {
        this.ssid = in.readString();
        this.bssid = in.readString();
        this.type = in.readInt();
        this.setupKey = in.readString();
        this.deviceId = in.readString();
        this.tlsSupported=in.readByte()!=0;
        int deviceTypeOrdinal = in.readInt();
        this.deviceType = deviceTypeOrdinal == -1 ? null : DeviceType.values()[deviceTypeOrdinal];
    }

    public RemoteDevice() {
        // Only this constructor presets DEFAULT_TYPE; the Parcel constructor can leave deviceType
        // null.
        deviceType = DeviceType.DEFAULT_TYPE;
    }
}
