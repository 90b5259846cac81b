/*
 * Holds the navigation arguments for the profile setup screen, read from a Bundle into a map keyed
 * by argument name. The constructor is private, so fromBundle is the only way to build an
 * instance. It checks device name, then MAC address, then firmware version, and throws
 * IllegalArgumentException on the first one that fails. The getters cast map entries back to
 * strings. equals, hashCode and toString handle the three values in that same order.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class BleProfileSetupFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. fromBundle fills all three keys before returning, and the firmware
     * version entry may hold null.
     */
    public final HashMap values;

    private BleProfileSetupFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static BleProfileSetupFragmentArgs fromBundle(@NonNull Bundle bundle) {
        String string2;
        BleProfileSetupFragmentArgs bleProfileSetupFragmentArgs = new BleProfileSetupFragmentArgs();
        // The device name's presence is checked through the BundleUtils helper, while the other
        // two arguments use Bundle.containsKey directly.
        if (BundleUtils.hasArgument(BleProfileSetupFragmentArgs.class, bundle, "deviceName")) {
            String string3 = bundle.getString("deviceName");
            if (string3 != null) {
                bleProfileSetupFragmentArgs.values.put("deviceName", string3);
                // Device name and MAC address must both be present and non-null. The checks nest,
                // so the first failure decides which message is thrown.
                if (bundle.containsKey("macAddress")) {
                    String string4 = bundle.getString("macAddress");
                    if (string4 != null) {
                        bleProfileSetupFragmentArgs.values.put("macAddress", string4);
                        if (!bundle.containsKey("firmwareVersion")) {
                            throw new IllegalArgumentException("Required argument \"firmwareVersion\" is missing and does not have an android:defaultValue");
                        }
                        // The firmware version key must exist, but its value may be null, which
                        // matches the nullable getter.
                        string2 = bundle.getString("firmwareVersion");
                        bleProfileSetupFragmentArgs.values.put("firmwareVersion", string2);
                        return bleProfileSetupFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"macAddress\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"macAddress\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public String getDeviceName() {
        return (String) this.values.get("deviceName");
    }

    @Nullable
    public String getFirmwareVersion() {
        return (String) this.values.get("firmwareVersion");
    }

    @NonNull
    public String getMacAddress() {
        return (String) this.values.get("macAddress");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BleProfileSetupFragmentArgs.class != obj.getClass()) {
            return false;
        }
        BleProfileSetupFragmentArgs bleProfileSetupFragmentArgs = (BleProfileSetupFragmentArgs) obj;
        // Key presence is compared before values, so an instance lacking a key never equals one
        // that has it, even when both getters return null.
        if (this.values.containsKey("deviceName") != bleProfileSetupFragmentArgs.values.containsKey("deviceName")) {
            return false;
        }
        if (getDeviceName() != null) {
            if (!getDeviceName().equals(bleProfileSetupFragmentArgs.getDeviceName())) {
                return false;
            }
        } else if (bleProfileSetupFragmentArgs.getDeviceName() != null) {
            return false;
        }
        if (this.values.containsKey("macAddress") != bleProfileSetupFragmentArgs.values.containsKey("macAddress")) {
            return false;
        }
        if (getMacAddress() != null) {
            if (!getMacAddress().equals(bleProfileSetupFragmentArgs.getMacAddress())) {
                return false;
            }
        } else if (bleProfileSetupFragmentArgs.getMacAddress() != null) {
            return false;
        }
        if (this.values.containsKey("firmwareVersion") != bleProfileSetupFragmentArgs.values.containsKey("firmwareVersion")) {
            return false;
        }
        if (getFirmwareVersion() != null) {
            if (!getFirmwareVersion().equals(bleProfileSetupFragmentArgs.getFirmwareVersion())) {
                return false;
            }
        } else if (bleProfileSetupFragmentArgs.getFirmwareVersion() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int deviceNameHash;
        int macAddressHash = 0;
        // Builds a 31-based hash over device name, MAC address and firmware version, with null
        // counted as 0. When all three are null the result is (31 * 31) * 31 = 29791.
        int base = 1 * 31;
        if (getDeviceName() != null) {
            deviceNameHash = getDeviceName().hashCode();
        } else {
            deviceNameHash = 0;
        }
        int partial = (base + deviceNameHash) * 31;
        if (getMacAddress() != null) {
            macAddressHash = getMacAddress().hashCode();
        }
        return ((partial + macAddressHash) * 31) + (getFirmwareVersion() != null ? getFirmwareVersion().hashCode() : 0);
    }

    public String toString() {
        // The output looks like BleProfileSetupFragmentArgs{deviceName=X, macAddress=Y,
        // firmwareVersion=null}.
        StringBuilder builder = new StringBuilder("BleProfileSetupFragmentArgs{deviceName=");
        builder.append(getDeviceName());
        builder.append(", macAddress=");
        builder.append(getMacAddress());
        builder.append(", firmwareVersion=");
        builder.append(getFirmwareVersion());
        builder.append("}");
        return builder.toString();
    }
}
