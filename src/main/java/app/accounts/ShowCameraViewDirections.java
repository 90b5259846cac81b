/*
 * Navigation directions for the showCameraView action, carrying a required deviceRegId and an
 * optional int type. Values sit in a map keyed by argument name; getArguments turns them into the
 * Bundle the Navigation component hands to the destination. equals compares both the presence and
 * the value of each argument, and hashCode mixes the arguments with the action id.
 */
package app.accounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowCameraViewDirections implements NavDirections {
    /**
     * Public, so other code may add a "type" entry; each reader treats a missing one as 0.
     */
    public final HashMap arguments = new HashMap();

    public ShowCameraViewDirections(String deviceRegId) {
        // Rejecting null here keeps the @NonNull promise of getDeviceRegId for objects built
        // through this constructor.
        if (deviceRegId == null) {
            throw new IllegalArgumentException("Argument \"deviceRegId\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("deviceRegId", deviceRegId);
        }
    }

    @NonNull
    public String getDeviceRegId() {
        return (String)this.arguments.get("deviceRegId");
    }

    /**
     * Unboxes the stored Integer, or returns 0, as getArguments does, when arguments has no
     * "type" entry, which the constructor does not add.
     */
    public int getType() {
        Object type = this.arguments.get("type");
        return type != null ? (Integer)type : 0;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ShowCameraViewDirections.class == object.getClass()) {
            ShowCameraViewDirections that = (ShowCameraViewDirections)object;
            // Key presence counts as well as value: one object holding "type" as 0 and another
            // with no "type" are unequal, though getType returns 0 for both.
            if (this.arguments.containsKey("deviceRegId") != that.arguments.containsKey("deviceRegId")) {
                return false;
            } else if (this.getDeviceRegId() != null) {
                if (this.getDeviceRegId().equals(that.getDeviceRegId())) {
                    return this.arguments.containsKey("type") != that.arguments.containsKey("type") ? false : this.getType() == that.getType();
                } else {
                    return false;
                }
            } else {
                // With no deviceRegId here, the objects are equal only if the other also has none
                // and their type entries match under the same rule.
                return that.getDeviceRegId() == null ? (this.arguments.containsKey("type") != that.arguments.containsKey("type") ? false : this.getType() == that.getType()) : false;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // Standard 31-based mix of deviceRegId hash, type and action id; the two objects that
        // differ only in a missing versus 0 type share a hash, which unequal objects may do.
        result = 31 * result + (this.getDeviceRegId() != null ? this.getDeviceRegId().hashCode() : 0);
        result = 31 * result + this.getType();
        result = 31 * result + R.id.showCameraView;
        return result;
    }

    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // deviceRegId is copied only when present, but type is always written, 0 by default, so
        // the destination always finds an int.
        if (this.arguments.containsKey("deviceRegId")) {
            String deviceRegId = (String)this.arguments.get("deviceRegId");
            __result.putString("deviceRegId", deviceRegId);
        }

        if (this.arguments.containsKey("type")) {
            int type = (Integer)this.arguments.get("type");
            __result.putInt("type", type);
        } else {
            __result.putInt("type", 0);
        }

        return __result;
    }

    public String toString() {
        return "ShowCameraView(actionId=" + R.id.showCameraView + "){" + "deviceRegId=" + this.getDeviceRegId() + ", " + "type=" + this.getType() + "}";
    }

    /**
     * The action id is fixed, which is why equals does not compare it.
     */
    public int getActionId() {
        return R.id.showCameraView;
    }
}
