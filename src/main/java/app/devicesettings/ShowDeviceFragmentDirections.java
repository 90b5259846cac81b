/*
 * Navigation directions for the showDeviceFragment action, carrying one int argument, "type". The
 * public arguments map is filled by callers. getArguments copies "type" into a Bundle, writing 0
 * when it is absent. equals and hashCode are derived from that argument.
 */
package app.devicesettings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowDeviceFragmentDirections implements NavDirections {
    /**
     * Raw map; a "type" entry must hold an Integer, or the casts in getType and getArguments throw
     * ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    // The marker parameter only gives access to the private constructor.
    public ShowDeviceFragmentDirections(EmptyMarker marker) {
        this();
    }

    public int getType() {
        // Reads the stored Integer for "type" and unboxes it, or gives 0 when none is stored.
        Object type = arguments.get("type");
        return type != null ? (Integer) type : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ShowDeviceFragmentDirections.class == object.getClass()) {
            ShowDeviceFragmentDirections that = (ShowDeviceFragmentDirections) object;
            // Presence is compared before the value, so an explicit 0 and an absent entry are
            // unequal even though getType gives 0 for both.
            if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            return getType() == that.getType();
        }
        return false;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("type")) {
            __result.putInt("type", (Integer) arguments.get("type"));
        } else {
            // An absent entry still yields a "type" of 0 in the Bundle, so the destination always
            // receives the key.
            __result.putInt("type", 0);
        }
        return __result;
    }

    @Override
    public int hashCode() {
        // Only getType feeds the hash, so equal objects hash alike; an absent and an explicit 0
        // also collide, which equals permits.
        return (getType() + 31) * 31 + 2131364505;
    }

    @Override
    public String toString() {
        return "ShowDeviceFragment(actionId=" + R.id.showDeviceFragment + "){type=" + getType() + "}";
    }

    /**
     * Instances come from the public constructor, which delegates here.
     */
    private ShowDeviceFragmentDirections() {
    }

    @Override
    public int getActionId() {
        return R.id.showDeviceFragment;
    }
}
