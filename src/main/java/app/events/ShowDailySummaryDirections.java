/*
 * Navigation action for the showDailySummary destination, carrying an optional deviceRegId string.
 * The value is held in a public map, and getArguments copies it into a Bundle. Only the
 * NavArgsMarker constructor is public; it delegates to the private no-argument one, which fills
 * nothing, so deviceRegId starts unset. Equality, hashing and toString are built from deviceRegId
 * and the fixed action id.
 */
package app.events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import app.camera.observer.NavArgsMarker;

import java.util.HashMap;

public class ShowDailySummaryDirections implements NavDirections {

    public final HashMap arguments = new HashMap<>();

    public ShowDailySummaryDirections(NavArgsMarker marker) {
        this();
    }

    private ShowDailySummaryDirections() {
    }

    @Nullable
    public String getDeviceRegId() {
        return (String) this.arguments.get("deviceRegId");
    }

    @Override
    public int getActionId() {
        return R.id.showDailySummary;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("deviceRegId")) {
            bundle.putString("deviceRegId", (String) this.arguments.get("deviceRegId"));
        } else {
            // An unset deviceRegId is still written as an explicit null, so the Bundle always
            // contains the key.
            bundle.putString("deviceRegId", null);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ShowDailySummaryDirections.class != obj.getClass()) {
            return false;
        }
        ShowDailySummaryDirections other = (ShowDailySummaryDirections) obj;
        // Key presence is compared before the value, so a deviceRegId explicitly put as null
        // differs from one never set, even though both getters return null.
        if (this.arguments.containsKey("deviceRegId") != other.arguments.containsKey("deviceRegId")) {
            return false;
        }
        if (getDeviceRegId() != null) {
            return getDeviceRegId().equals(other.getDeviceRegId());
        }
        if (other.getDeviceRegId() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        if (getDeviceRegId() != null) {
            i = getDeviceRegId().hashCode();
        }
        // With deviceRegId null, i is 0 and the result is 31 * 31 = 961 plus the action id; int
        // overflow simply wraps.
        return 31 * (31 + i) + R.id.showDailySummary;
    }

    @Override
    public String toString() {
        return new StringBuilder("ShowDailySummary(actionId=").append(R.id.showDailySummary).append("){deviceRegId=")
                .append(getDeviceRegId()).append("}").toString();
    }
}
