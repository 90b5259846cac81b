/*
 * Carries the arguments for the BLE setup navigation action. The constructor checks and stores the
 * device name, MAC address and firmware version in a map, and getArguments copies whichever keys
 * are present into a Bundle for the navigation component. The getters read the same map. equals,
 * hashCode and toString are built from those three values plus the action id, so two instances
 * holding the same strings compare equal and hash alike.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class BleSetupDirections implements NavDirections {
    /**
     * Keyed by argument name. The raw, untyped map holds only String values here, which are cast
     * back when read in getArguments and in the getters.
     */
    public final HashMap arguments = new HashMap();

    /**
     * deviceName and macAddress must be non-null or an IllegalArgumentException is thrown, with
     * deviceName checked first. firmwareVersion may be null and is stored as is, so its key is
     * present even when its value is null.
     */
    public BleSetupDirections(String deviceName, String macAddress, String firmwareVersion, SetupNavMarker setupNavMarker) {
        if (deviceName != null) {
            this.arguments.put("deviceName", deviceName);
            if (macAddress != null) {
                this.arguments.put("macAddress", macAddress);
                this.arguments.put("firmwareVersion", firmwareVersion);
                return;
            }
            throw new IllegalArgumentException("Argument \"macAddress\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.");
    }

    /**
     * The navigation component looks this id up in the graph to find the action's destination.
     */
    public int getActionId() {
        return R.id.action_flavour_ble_setup_navigation;
    }

    @NonNull
    public Bundle getArguments() {
        // Each key is copied only if present. After the constructor succeeds all three are
        // present, so firmwareVersion may be put as a null string.
        Bundle result = new Bundle();
        if (this.arguments.containsKey("deviceName")) {
            result.putString("deviceName", (String) this.arguments.get("deviceName"));
        }
        if (this.arguments.containsKey("macAddress")) {
            result.putString("macAddress", (String) this.arguments.get("macAddress"));
        }
        if (this.arguments.containsKey("firmwareVersion")) {
            result.putString("firmwareVersion", (String) this.arguments.get("firmwareVersion"));
        }
        return result;
    }

    @NonNull
    public String getDeviceName() {
        return (String) this.arguments.get("deviceName");
    }

    @Nullable
    public String getFirmwareVersion() {
        return (String) this.arguments.get("firmwareVersion");
    }

    @NonNull
    public String getMacAddress() {
        return (String) this.arguments.get("macAddress");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || BleSetupDirections.class != object.getClass()) {
            return false;
        }
        BleSetupDirections that = (BleSetupDirections) object;
        if (this.arguments.containsKey("deviceName") != that.arguments.containsKey("deviceName")) {
            return false;
        }
        // Null-aware comparison: two nulls match, and otherwise String.equals decides.
        if (getDeviceName() == null ? that.getDeviceName() != null : !getDeviceName().equals(that.getDeviceName())) {
            return false;
        }
        if (this.arguments.containsKey("macAddress") != that.arguments.containsKey("macAddress")) {
            return false;
        }
        if (getMacAddress() == null ? that.getMacAddress() != null : !getMacAddress().equals(that.getMacAddress())) {
            return false;
        }
        if (this.arguments.containsKey("firmwareVersion") != that.arguments.containsKey("firmwareVersion")) {
            return false;
        }
        // The last field decides the result: equal firmware versions, including both null, make
        // the objects equal.
        if (getFirmwareVersion() == null ? that.getFirmwareVersion() == null : getFirmwareVersion().equals(that.getFirmwareVersion())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int result;
        int hashCode2 = 0;
        if (getDeviceName() != null) {
            result = getDeviceName().hashCode();
        } else {
            result = 0;
        }
        // Folds the fields in with a multiply-by-31 scheme. For example, a deviceName hash of 5
        // and a null MAC give (5 + 31) * 31 = 1116 before the firmware hash and the action id are
        // folded in.
        int result4 = ((result + 31) * 31) + (getMacAddress() != null ? getMacAddress().hashCode() : 0);
        if (getFirmwareVersion() != null) {
            hashCode2 = getFirmwareVersion().hashCode();
        }
        return (((result4 * 31) + hashCode2) * 31) + R.id.action_flavour_ble_setup_navigation;
    }

    public String toString() {
        // Shows the action id and all three values; a null firmware version prints as "null".
        return "ActionFlavourBleSetupNavigation(actionId=" + R.id.action_flavour_ble_setup_navigation + "){deviceName=" + getDeviceName() + ", macAddress=" + getMacAddress() + ", firmwareVersion=" + getFirmwareVersion() + "}";
    }
}
