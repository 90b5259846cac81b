/*
 * Builds the navigation action to the report screen from two non-null strings, keeps them in a map
 * and copies them into a Bundle for the navigation library. equals, hashCode and toString all read
 * the same map through the getters, so two actions built from equal strings compare equal.
 */
package app.pelrerex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import app.util.HashUtils;

import java.util.HashMap;

/**
 * Navigation action to the Pelrerex report. It carries two required strings: mideNixID and
 * deviceRegistrationTime.
 */
public class ShowPelrerexReportDirections implements NavDirections {
    /**
     * Keyed by argument name; getArguments copies only the keys present here into the Bundle.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The null checks run in order, so a null mideNixID throws before deviceRegistrationTime is
     * checked.
     */
    public ShowPelrerexReportDirections(@NonNull String mideNixID, @NonNull String deviceRegistrationTime, SyntheticMarker marker) {
        if (mideNixID == null) {
            throw new IllegalArgumentException("Argument \"mideNixID\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mideNixID", mideNixID);
        if (deviceRegistrationTime == null) {
            throw new IllegalArgumentException("Argument \"deviceRegistrationTime\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("deviceRegistrationTime", deviceRegistrationTime);
    }

    @NonNull
    public String getMideNixID() {
        return (String) this.arguments.get("mideNixID");
    }

    @NonNull
    public String getDeviceRegistrationTime() {
        return (String) this.arguments.get("deviceRegistrationTime");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ShowPelrerexReportDirections.class != object.getClass()) {
            return false;
        }
        ShowPelrerexReportDirections that = (ShowPelrerexReportDirections) object;
        if (this.arguments.containsKey("mideNixID") != that.arguments.containsKey("mideNixID")) {
            return false;
        }
        // Strings are compared with equals and are null-safe on both sides.
        if (getMideNixID() != null ? !getMideNixID().equals(that.getMideNixID()) : that.getMideNixID() != null) {
            return false;
        }
        if (this.arguments.containsKey("deviceRegistrationTime") != that.arguments.containsKey("deviceRegistrationTime")) {
            return false;
        }
        if (getDeviceRegistrationTime() != null ? !getDeviceRegistrationTime().equals(that.getDeviceRegistrationTime()) : that.getDeviceRegistrationTime() != null) {
            return false;
        }
        return true;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // A key missing from the map is left out of the Bundle instead of being written as null.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("mideNixID")) {
            __result.putString("mideNixID", (String) this.arguments.get("mideNixID"));
        }
        if (this.arguments.containsKey("deviceRegistrationTime")) {
            __result.putString("deviceRegistrationTime", (String) this.arguments.get("deviceRegistrationTime"));
        }
        return __result;
    }

    @Override
    public int hashCode() {
        // Starts at 31 plus the mideNixID hash (0 for null), then passes that value times 31, the
        // time's hash, 31 and the action id to HashUtils.combine.
        int hashCode = 31 + (getMideNixID() != null ? getMideNixID().hashCode() : 0);
        return HashUtils.combine(hashCode * 31, getDeviceRegistrationTime() != null ? getDeviceRegistrationTime().hashCode() : 0, 31, R.id.showPelrerexReport);
    }

    @Override
    public String toString() {
        return "ShowPelrerexReport(actionId=" + R.id.showPelrerexReport + "){mideNixID=" + getMideNixID() + ", deviceRegistrationTime=" + getDeviceRegistrationTime() + "}";
    }

    @Override
    public int getActionId() {
        // A fixed action id; the same value goes into hashCode and toString.
        return R.id.showPelrerexReport;
    }
}
