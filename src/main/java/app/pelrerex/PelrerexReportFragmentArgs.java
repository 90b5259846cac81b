/*
 * Holds the two required string navigation arguments of the report screen, mideNixID and
 * deviceRegistrationTime, in a map filled by fromBundle, since the constructor is private.
 * fromBundle validates both keys and throws IllegalArgumentException when one is missing or null,
 * so an instance it returns holds both values. equals, hashCode and toString are all computed from
 * those two map entries.
 */
package app.pelrerex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.navigation.BundleUtils;

public class PelrerexReportFragmentArgs
implements NavArgs {
    public final HashMap values = new HashMap();

    private PelrerexReportFragmentArgs() {
    }

    @NonNull
    public static PelrerexReportFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PelrerexReportFragmentArgs pelrerexReportFragmentArgs = new PelrerexReportFragmentArgs();
        // mideNixID is validated first, so a bundle missing both keys reports mideNixID.
        if (BundleUtils.hasArgument(PelrerexReportFragmentArgs.class, bundle, "mideNixID")) {
            String mideNixId = bundle.getString("mideNixID");
            if (mideNixId != null) {
                pelrerexReportFragmentArgs.values.put("mideNixID", mideNixId);
                // This key is checked with containsKey directly, unlike mideNixID.
                if (bundle.containsKey("deviceRegistrationTime")) {
                    String deviceRegistrationTime = bundle.getString("deviceRegistrationTime");
                    if (deviceRegistrationTime != null) {
                        pelrerexReportFragmentArgs.values.put("deviceRegistrationTime", deviceRegistrationTime);
                        return pelrerexReportFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"deviceRegistrationTime\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"deviceRegistrationTime\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"mideNixID\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"mideNixID\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public String getMideNixId() {
        // Non-null after fromBundle, which refuses a missing or null value.
        return (String)this.values.get("mideNixID");
    }

    @NonNull
    public String getDeviceRegistrationTime() {
        return (String)this.values.get("deviceRegistrationTime");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            if (PelrerexReportFragmentArgs.class != object.getClass()) {
                return false;
            }
            PelrerexReportFragmentArgs other = (PelrerexReportFragmentArgs)object;
            // Key presence is compared separately because an absent key and a stored null give the
            // same getter result; both presence and value must match for equality.
            if (this.values.containsKey("mideNixID") != other.values.containsKey("mideNixID")) {
                return false;
            }
            if (this.getMideNixId() != null ? !this.getMideNixId().equals(other.getMideNixId()) : other.getMideNixId() != null) {
                return false;
            }
            if (this.values.containsKey("deviceRegistrationTime") != other.values.containsKey("deviceRegistrationTime")) {
                return false;
            }
            if (this.getDeviceRegistrationTime() != null ? !this.getDeviceRegistrationTime().equals(other.getDeviceRegistrationTime()) : other.getDeviceRegistrationTime() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int registrationTimeHash = 0;
        // Example: a mideNixID hash of 5 and a registration time hash of 7 give (5 + 31) * 31 + 7
        // = 1123; with both values null the result is 961.
        int result = this.getMideNixId() != null ? this.getMideNixId().hashCode() : 0;
        result = (result + 31) * 31;
        if (this.getDeviceRegistrationTime() != null) {
            registrationTimeHash = this.getDeviceRegistrationTime().hashCode();
        }
        return result + registrationTimeHash;
    }

    @Override
    public String toString() {
        // Produces text such as PelrerexReportFragmentArgs{mideNixID=abc,
        // deviceRegistrationTime=123}.
        StringBuilder stringBuilder = new StringBuilder("PelrerexReportFragmentArgs{mideNixID=");
        stringBuilder.append(this.getMideNixId());
        stringBuilder.append(", deviceRegistrationTime=");
        stringBuilder.append(this.getDeviceRegistrationTime());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
