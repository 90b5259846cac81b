/*
 * Describes the navigation action to the share screen with its four arguments: health data, an int
 * origin flag, a file path and a file name. The constructor stores them in a map under fixed keys,
 * and the getters read them back. getArguments copies them into a Bundle for the navigation
 * framework, while equals, hashCode and toString are built from the same four values plus the
 * action id.
 */
package prenatal.tracker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.HealthData;

import java.io.Serializable;
import java.util.HashMap;

public class KickTrackerFragmentDirections implements NavDirections {
    /**
     * Keyed by argument name; the constructor puts all four keys, even for null values, so
     * containsKey checks are true for every instance it builds.
     */
    public final HashMap arguments;

    /**
     * The ShareScreenMarker argument is accepted but not stored, so it affects neither the Bundle
     * nor equality.
     */
    public KickTrackerFragmentDirections(HealthData healthData, int fromPrenatalHomeFragment, String filePath, String fileName, ShareScreenMarker shareScreenMarker) {
        this.arguments = new HashMap();
        this.arguments.put("healthData", healthData);
        this.arguments.put("fromPrenatalHomeFragment", Integer.valueOf(fromPrenatalHomeFragment));
        this.arguments.put("filePath", filePath);
        this.arguments.put("fileName", fileName);
    }

    @Nullable
    public String getFileName() {
        return (String) this.arguments.get("fileName");
    }

    @Nullable
    public String getFilePath() {
        return (String) this.arguments.get("filePath");
    }

    /**
     * The constructor always stores an Integer under this key, so the unboxing here has a value
     * for instances it builds.
     */
    public int getFromPrenatalHomeFragment() {
        return ((Integer) this.arguments.get("fromPrenatalHomeFragment")).intValue();
    }

    @Nullable
    public HealthData getHealthData() {
        return (HealthData) this.arguments.get("healthData");
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal only when they are of the same class and each key is present in
        // both or neither with equal values; a null value matches only another null.
        if (this == obj) {
            return true;
        }
        if (obj == null || KickTrackerFragmentDirections.class != obj.getClass()) {
            return false;
        }
        KickTrackerFragmentDirections that = (KickTrackerFragmentDirections) obj;
        if (this.arguments.containsKey("healthData") != that.arguments.containsKey("healthData")) {
            return false;
        }
        if (getHealthData() != null ? !getHealthData().equals(that.getHealthData()) : that.getHealthData() != null) {
            return false;
        }
        if (this.arguments.containsKey("fromPrenatalHomeFragment") != that.arguments.containsKey("fromPrenatalHomeFragment")) {
            return false;
        }
        if (getFromPrenatalHomeFragment() != that.getFromPrenatalHomeFragment()) {
            return false;
        }
        if (this.arguments.containsKey("filePath") != that.arguments.containsKey("filePath")) {
            return false;
        }
        if (getFilePath() != null ? !getFilePath().equals(that.getFilePath()) : that.getFilePath() != null) {
            return false;
        }
        if (this.arguments.containsKey("fileName") != that.arguments.containsKey("fileName")) {
            return false;
        }
        return getFileName() != null ? getFileName().equals(that.getFileName()) : that.getFileName() == null;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("healthData")) {
            HealthData healthData = (HealthData) this.arguments.get("healthData");
            // The Bundle method is chosen from HealthData's declared class, not from the stored
            // value. A null value takes the Parcelable branch, so the exception is only reached
            // for a non-null value of a class that is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(HealthData.class) || healthData == null) {
                bundle.putParcelable("healthData", (Parcelable) Parcelable.class.cast(healthData));
            } else if (Serializable.class.isAssignableFrom(HealthData.class)) {
                bundle.putSerializable("healthData", (Serializable) Serializable.class.cast(healthData));
            } else {
                throw new UnsupportedOperationException(HealthData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("fromPrenatalHomeFragment")) {
            bundle.putInt("fromPrenatalHomeFragment", ((Integer) this.arguments.get("fromPrenatalHomeFragment")).intValue());
        }
        if (this.arguments.containsKey("filePath")) {
            bundle.putString("filePath", (String) this.arguments.get("filePath"));
        }
        if (this.arguments.containsKey("fileName")) {
            bundle.putString("fileName", (String) this.arguments.get("fileName"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.launchShareScreen;
    }

    @Override
    public int hashCode() {
        // Combines the four values and the action id with a 31 multiplier, counting nulls as 0.
        // For all-null values and an origin of 1, the prefix is (0 + 31) * 31 + 1 = 962 before the
        // remaining factors are applied.
        return (((((getHealthData() != null ? getHealthData().hashCode() : 0) + 31) * 31 + getFromPrenatalHomeFragment()) * 31 + (getFilePath() != null ? getFilePath().hashCode() : 0)) * 31 + (getFileName() != null ? getFileName().hashCode() : 0)) * 31 + R.id.launchShareScreen;
    }

    @Override
    public String toString() {
        // Names the action LaunchShareScreen, followed by the action id and each argument value.
        return "LaunchShareScreen(actionId=" + R.id.launchShareScreen + "){healthData=" + getHealthData() + ", fromPrenatalHomeFragment=" + getFromPrenatalHomeFragment() + ", filePath=" + getFilePath() + ", fileName=" + getFileName() + "}";
    }
}
