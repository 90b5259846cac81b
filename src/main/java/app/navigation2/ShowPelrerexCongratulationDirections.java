/*
 * Builds the navigation action to a congratulation screen from a device name and a device
 * registration ID. The constructor stores both in a map and checks the name first, so a null name
 * is reported even when the ID is also null. getArguments copies each present key into a Bundle as
 * a string. equals compares key presence and then values, while hashCode and toString also fold in
 * the action resource ID that getActionId returns.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.devicesettings.EmptyMarker;
import app.util.HashUtils;
import com.jalbebex.care.R;

import java.util.HashMap;

/**
 * Action to the Pelrerex congratulation screen, carrying two non-null string arguments.
 */
public class ShowPelrerexCongratulationDirections implements NavDirections {
    /**
     * Either holds both keys with non-null strings or the constructor has thrown.
     */
    public final HashMap values;

    public ShowPelrerexCongratulationDirections(String deviceName, String deviceRegID, EmptyMarker argsConstructorMarker) {
        HashMap hashMap = new HashMap();
        this.values = hashMap;
        if (deviceName != null) {
            hashMap.put("deviceName", deviceName);
            if (deviceRegID != null) {
                hashMap.put("deviceRegID", deviceRegID);
                return;
            }
            throw new IllegalArgumentException("Argument \"deviceRegID\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public String getDeviceName() {
        return (String) this.values.get("deviceName");
    }

    @NonNull
    public String getDeviceRegID() {
        return (String) this.values.get("deviceRegID");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ShowPelrerexCongratulationDirections.class != obj.getClass()) {
            return false;
        }
        ShowPelrerexCongratulationDirections showPelrerexCongratulationDirections = (ShowPelrerexCongratulationDirections) obj;
        // Key presence is checked before values. Since the constructor always sets both keys,
        // equality comes down to the two strings.
        if (this.values.containsKey("deviceName") != showPelrerexCongratulationDirections.values.containsKey("deviceName")) {
            return false;
        }
        if (getDeviceName() != null) {
            if (!getDeviceName().equals(showPelrerexCongratulationDirections.getDeviceName())) {
                return false;
            }
        } else if (showPelrerexCongratulationDirections.getDeviceName() != null) {
            return false;
        }
        if (this.values.containsKey("deviceRegID") != showPelrerexCongratulationDirections.values.containsKey("deviceRegID")) {
            return false;
        }
        if (getDeviceRegID() != null) {
            if (!getDeviceRegID().equals(showPelrerexCongratulationDirections.getDeviceRegID())) {
                return false;
            }
        } else if (showPelrerexCongratulationDirections.getDeviceRegID() != null) {
            return false;
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is written only when present. The constructor always sets both, so the Bundle
        // always carries both strings.
        if (this.values.containsKey("deviceName")) {
            bundle.putString("deviceName", (String) this.values.get("deviceName"));
        }
        if (this.values.containsKey("deviceRegID")) {
            bundle.putString("deviceRegID", (String) this.values.get("deviceRegID"));
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.showPelrerexCongratulationFragment;
    }

    public int hashCode() {
        int deviceNameHash;
        int deviceRegIdHash = 0;
        int base = 1 * 31;
        if (getDeviceName() != null) {
            deviceNameHash = getDeviceName().hashCode();
        } else {
            deviceNameHash = 0;
        }
        // partial is 31 * (31 + name hash). For example, the name "A" has hash 65, giving (31 +
        // 65) * 31 = 2976.
        int partial = (base + deviceNameHash) * 31;
        if (getDeviceRegID() != null) {
            deviceRegIdHash = getDeviceRegID().hashCode();
        }
        // The registration ID hash, 0 when null, and the action ID are combined with partial
        // through the shared HashUtils helper.
        return HashUtils.combine(partial, deviceRegIdHash, 31, R.id.showPelrerexCongratulationFragment);
    }

    public String toString() {
        // Produces text such as ShowPelrerexCongratulationFragment(actionId=N){deviceName=X,
        // deviceRegID=Y}, with N the action resource ID.
        StringBuilder builder = new StringBuilder("ShowPelrerexCongratulationFragment(actionId=").append(R.id.showPelrerexCongratulationFragment).append("){deviceName=");
        builder.append(getDeviceName());
        builder.append(", deviceRegID=");
        builder.append(getDeviceRegID());
        builder.append("}");
        return builder.toString();
    }
}
