/*
 * Navigation action to the daily summary that needs no arguments. Its optional, nullable
 * deviceRegId would live in a map that starts empty. getArguments writes the deviceRegId key in
 * every case, using null when it was never set. equals and hashCode compare that value along with
 * the fixed action id.
 */
package app.accounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowDailySummaryDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ShowDailySummaryDirections() {
    }

    @Nullable
    public String getDeviceRegId() {
        return (String)this.arguments.get("deviceRegId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ShowDailySummaryDirections.class == object.getClass()) {
            ShowDailySummaryDirections that = (ShowDailySummaryDirections)object;
            // An instance whose key is set to null differs from one without the key, even though
            // both report a null id.
            if (this.arguments.containsKey("deviceRegId") != that.arguments.containsKey("deviceRegId")) {
                return false;
            } else {
                if (this.getDeviceRegId() != null) {
                    if (!this.getDeviceRegId().equals(that.getDeviceRegId())) {
                        return false;
                    }
                } else if (that.getDeviceRegId() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // A null id contributes 0, so with the key absent the hash is 31 plus the action id.
        result = 31 * result + (this.getDeviceRegId() != null ? this.getDeviceRegId().hashCode() : 0);
        result = 31 * result + R.id.showDailySummary;
        return result;
    }

    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("deviceRegId")) {
            String deviceRegId = (String)this.arguments.get("deviceRegId");
            __result.putString("deviceRegId", deviceRegId);
        } else {
            // Writing null explicitly keeps the key in the Bundle, so the destination reads a null
            // id rather than a missing argument.
            __result.putString("deviceRegId", (String)null);
        }

        return __result;
    }

    public String toString() {
        return "ShowDailySummary(actionId=" + R.id.showDailySummary + "){" + "deviceRegId=" + this.getDeviceRegId() + "}";
    }

    public int getActionId() {
        return R.id.showDailySummary;
    }
}
