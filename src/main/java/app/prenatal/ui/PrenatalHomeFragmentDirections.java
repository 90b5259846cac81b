/*
 * Packages the arguments for the navigation action to the share screen. The constructor stores
 * four values in a map keyed by argument name. getArguments copies them into a Bundle for the
 * navigation component. The typed getters read the same map back, and equals, hashCode and
 * toString compare, hash and print instances by those values.
 */
package app.prenatal.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.HealthData;

import java.io.Serializable;
import java.util.HashMap;

public class PrenatalHomeFragmentDirections implements NavDirections {
    public final HashMap arguments;

    /**
     * Null health data, path or name is stored as a null entry, so the key still exists and
     * getArguments writes a null value under it instead of skipping it.
     */
    public PrenatalHomeFragmentDirections(@Nullable HealthData healthData, int fromPrenatalHomeFragment, @Nullable String filePath, @Nullable String fileName, PrenatalPlaceholderA access) {
        this.arguments = new HashMap();
        this.arguments.put("healthData", healthData);
        // Boxed so the raw map can hold it; getFromPrenatalHomeFragment unboxes it again on each
        // read.
        this.arguments.put("fromPrenatalHomeFragment", Integer.valueOf(fromPrenatalHomeFragment));
        this.arguments.put("filePath", filePath);
        this.arguments.put("fileName", fileName);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("healthData")) {
            HealthData healthData = (HealthData) this.arguments.get("healthData");
            // The class checks test the declared type, so the same branch wins on every call. The
            // null test sends a null healthData to putParcelable, so null never reaches the
            // exception branch, whatever the type implements.
            if (Parcelable.class.isAssignableFrom(HealthData.class) || healthData == null) {
                __result.putParcelable("healthData", (Parcelable) Parcelable.class.cast(healthData));
            } else if (Serializable.class.isAssignableFrom(HealthData.class)) {
                __result.putSerializable("healthData", (Serializable) Serializable.class.cast(healthData));
            } else {
                // Reached only with a non-null value whose declared type implements neither
                // Parcelable nor Serializable.
                throw new UnsupportedOperationException(HealthData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("fromPrenatalHomeFragment")) {
            __result.putInt("fromPrenatalHomeFragment", ((Integer) this.arguments.get("fromPrenatalHomeFragment")).intValue());
        }
        if (this.arguments.containsKey("filePath")) {
            __result.putString("filePath", (String) this.arguments.get("filePath"));
        }
        if (this.arguments.containsKey("fileName")) {
            __result.putString("fileName", (String) this.arguments.get("fileName"));
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // The navigation component uses this id to pick which action in the graph to perform.
        return R.id.launchShareScreen;
    }

    @Nullable
    public HealthData getHealthData() {
        return (HealthData) this.arguments.get("healthData");
    }

    public int getFromPrenatalHomeFragment() {
        return ((Integer) this.arguments.get("fromPrenatalHomeFragment")).intValue();
    }

    @Nullable
    public String getFilePath() {
        return (String) this.arguments.get("filePath");
    }

    @Nullable
    public String getFileName() {
        return (String) this.arguments.get("fileName");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PrenatalHomeFragmentDirections.class != object.getClass()) {
            return false;
        }
        PrenatalHomeFragmentDirections that = (PrenatalHomeFragmentDirections) object;
        // Key presence is compared first, so an instance lacking the key never equals one that
        // holds it with a null value; values are then compared with equals, and null matches only
        // null.
        if (this.arguments.containsKey("healthData") != that.arguments.containsKey("healthData")) {
            return false;
        }
        if (getHealthData() != null) {
            if (!getHealthData().equals(that.getHealthData())) {
                return false;
            }
        } else if (that.getHealthData() != null) {
            return false;
        }
        // The int argument is compared by value after checking that both maps hold its key.
        if (this.arguments.containsKey("fromPrenatalHomeFragment") != that.arguments.containsKey("fromPrenatalHomeFragment") || getFromPrenatalHomeFragment() != that.getFromPrenatalHomeFragment() || this.arguments.containsKey("filePath") != that.arguments.containsKey("filePath")) {
            return false;
        }
        if (getFilePath() != null) {
            if (!getFilePath().equals(that.getFilePath())) {
                return false;
            }
        } else if (that.getFilePath() != null) {
            return false;
        }
        if (this.arguments.containsKey("fileName") != that.arguments.containsKey("fileName")) {
            return false;
        }
        if (getFileName() != null) {
            if (!getFileName().equals(that.getFileName())) {
                return false;
            }
        } else if (that.getFileName() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = 1;
        int i = 0;
        // Standard 31-multiplier chaining over the four values, with null contributing 0. With
        // every value null or zero it gives 1*31 = 31, then 961, 29791, 923521 and finally
        // 28629151 before the action id is added; larger values wrap silently on int overflow.
        int result2 = ((((((((result * 31) + (getHealthData() != null ? getHealthData().hashCode() : 0)) * 31) + getFromPrenatalHomeFragment()) * 31) + (getFilePath() != null ? getFilePath().hashCode() : 0)) * 31) + (getFileName() != null ? getFileName().hashCode() : 0)) * 31;
        // A zero action id would add nothing anyway, so the test only skips adding 0.
        if (getActionId() != 0) {
            i = getActionId();
        }
        return result2 + i;
    }

    public String toString() {
        return "LaunchShareScreen(actionId=" + getActionId() + "){healthData=" + getHealthData() + ", fromPrenatalHomeFragment=" + getFromPrenatalHomeFragment() + ", filePath=" + getFilePath() + ", fileName=" + getFileName() + "}";
    }
}
