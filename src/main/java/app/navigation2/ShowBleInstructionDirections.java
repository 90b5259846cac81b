/*
 * Navigation action to the BLE instruction destination, carrying one required Device argument. The
 * constructor rejects a null device. getArguments writes the device into a Bundle as a Parcelable
 * or a Serializable, depending on which interface Device implements. getActionId, hashCode and
 * toString all use the same action resource ID.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.util.HashUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import java.io.Serializable;
import java.util.HashMap;

public class ShowBleInstructionDirections implements NavDirections {

    /**
     * Holds only the "device" key, set once in the constructor.
     */
    public final HashMap values = new HashMap();

    public ShowBleInstructionDirections(Device device, BleInstructionNoArgs marker) {
        if (device == null) {
            throw new IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.");
        }
        values.put("device", device);

    }

    @NonNull
    public Device getDevice() {
        return (Device) values.get("device");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ShowBleInstructionDirections.class != o.getClass()) return false;

        ShowBleInstructionDirections that = (ShowBleInstructionDirections) o;

        if (values.containsKey("device") != that.values.containsKey("device")) return false;
        // Two actions are equal when their devices are equal. The action ID is constant for the
        // class, so it is not compared.
        if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) return false;

        return true;
    }


    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (values.containsKey("device")) {
            Device device = (Device) values.get("device");
            // The check is on the Device class, not on the instance, so the branch taken is the
            // same for every call. A null device would also go through putParcelable, but the
            // constructor never stores one.
            if (Parcelable.class.isAssignableFrom(Device.class) || device == null) {
                bundle.putParcelable("device", Parcelable.class.cast(device));
            } else if (Serializable.class.isAssignableFrom(Device.class)) {
                bundle.putSerializable("device", (Serializable) Serializable.class.cast(device));
            } else {
                // Reached only when Device implements neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(new StringBuilder().append(Device.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
        }

        return bundle;
    }



    @Override
    public int hashCode() {
        // Mixes the device hash, or 0 for null, with the action ID through the shared HashUtils
        // helper.
        return HashUtils.combine(getDevice() != null ? getDevice().hashCode() : 0, 31, 31, R.id.showBleInstruction);
    }

    @Override
    public String toString() {
        return new StringBuilder("ShowBleInstruction(actionId=").append(R.id.showBleInstruction).append("){device=")
                .append(getDevice()).append("}").toString();
    }

    @Override
    public int getActionId() {
        return R.id.showBleInstruction;
    }
}
