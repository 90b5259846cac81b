/*
 * Navigation action that carries a health record, an int flag, and a file path and name to the
 * share screen. The constructor fills a map keyed by argument name, the getters read values back
 * with casts, and getArguments copies each present key into a Bundle under the same names for the
 * navigation library. equals, hashCode and toString use the same four values plus the fixed action
 * id, so two instances with equal arguments count as the same navigation request.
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

public class LaunchShareScreenDirections2 implements NavDirections {
    /**
     * Keyed by argument name. The getters and getArguments must use exactly the key strings the
     * constructor writes; otherwise a lookup returns null, and the int getter then throws on
     * unboxing.
     */
    public final HashMap argumentValues = new HashMap();

    /**
     * Stores all four keys even when a value is null, so getArguments always writes healthData,
     * filePath and fileName entries. The last parameter is not stored.
     */
    public LaunchShareScreenDirections2(@Nullable HealthData healthData, int fromPrenatalHomeFragment, @Nullable String filePath, @Nullable String fileName, PrenatalPlaceholderB placeholder) {
        this.argumentValues.put("healthData", healthData);
        this.argumentValues.put("fromPrenatalHomeFragment", Integer.valueOf(fromPrenatalHomeFragment));
        this.argumentValues.put("filePath", filePath);
        this.argumentValues.put("fileName", fileName);
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        // Resource id of the navigation action that the navigation controller follows to reach the
        // share screen.
        return R.id.launchShareScreen;
    }

    @Nullable
    public String getFileName() {
        return (String) this.argumentValues.get("fileName");
    }

    @Nullable
    public String getFilePath() {
        return (String) this.argumentValues.get("filePath");
    }

    public int getFromPrenatalHomeFragment() {
        // Unboxes the stored Integer. The constructor always stores it, so an object built here
        // never hands null to this cast.
        return ((Integer) this.argumentValues.get("fromPrenatalHomeFragment")).intValue();
    }

    @Nullable
    public HealthData getHealthData() {
        return (HealthData) this.argumentValues.get("healthData");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LaunchShareScreenDirections2.class != obj.getClass()) {
            return false;
        }
        LaunchShareScreenDirections2 launchShareScreenDirections2 = (LaunchShareScreenDirections2) obj;
        // Each argument is compared in two steps: first whether both maps hold the key, then the
        // value itself, with null equal only to null. The constructor writes every key, so the
        // presence checks differ only if the public map was changed afterwards.
        if (this.argumentValues.containsKey("healthData") != launchShareScreenDirections2.argumentValues.containsKey("healthData")) {
            return false;
        }
        if (getHealthData() != null ? !getHealthData().equals(launchShareScreenDirections2.getHealthData()) : launchShareScreenDirections2.getHealthData() != null) {
            return false;
        }
        if (this.argumentValues.containsKey("fromPrenatalHomeFragment") != launchShareScreenDirections2.argumentValues.containsKey("fromPrenatalHomeFragment")) {
            return false;
        }
        if (getFromPrenatalHomeFragment() != launchShareScreenDirections2.getFromPrenatalHomeFragment()) {
            return false;
        }
        if (this.argumentValues.containsKey("filePath") != launchShareScreenDirections2.argumentValues.containsKey("filePath")) {
            return false;
        }
        if (getFilePath() != null ? !getFilePath().equals(launchShareScreenDirections2.getFilePath()) : launchShareScreenDirections2.getFilePath() != null) {
            return false;
        }
        if (this.argumentValues.containsKey("fileName") != launchShareScreenDirections2.argumentValues.containsKey("fileName")) {
            return false;
        }
        return getFileName() == null ? launchShareScreenDirections2.getFileName() == null : getFileName().equals(launchShareScreenDirections2.getFileName());
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.argumentValues.containsKey("healthData")) {
            HealthData healthData = (HealthData) this.argumentValues.get("healthData");
            // The record goes in as a Parcelable when its class implements Parcelable or the value
            // is null. Otherwise it falls back to Serializable. A class that is neither throws
            // here, but only when the value is non-null.
            if (!Parcelable.class.isAssignableFrom(HealthData.class) && healthData != null) {
                if (Serializable.class.isAssignableFrom(HealthData.class)) {
                    bundle.putSerializable("healthData", (Serializable) Serializable.class.cast(healthData));
                } else {
                    throw new UnsupportedOperationException(HealthData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("healthData", (Parcelable) Parcelable.class.cast(healthData));
            }
        }
        if (this.argumentValues.containsKey("fromPrenatalHomeFragment")) {
            // Written with putInt, so the receiving screen must read it as an int under the same
            // key.
            bundle.putInt("fromPrenatalHomeFragment", ((Integer) this.argumentValues.get("fromPrenatalHomeFragment")).intValue());
        }
        if (this.argumentValues.containsKey("filePath")) {
            bundle.putString("filePath", (String) this.argumentValues.get("filePath"));
        }
        if (this.argumentValues.containsKey("fileName")) {
            bundle.putString("fileName", (String) this.argumentValues.get("fileName"));
        }
        return bundle;
    }

    public int hashCode() {
        // Folds the four values in order with multiplier 31 and ends with the action id, counting
        // null parts as 0. Example: all nulls and flag 0 give 31, 961, 29791, 923521, then
        // 28629151 plus the action id.
        return (((((((((getHealthData() != null ? getHealthData().hashCode() : 0) + 31) * 31) + getFromPrenatalHomeFragment()) * 31) + (getFilePath() != null ? getFilePath().hashCode() : 0)) * 31) + (getFileName() != null ? getFileName().hashCode() : 0)) * 31) + R.id.launchShareScreen;
    }

    public String toString() {
        return "LaunchShareScreen(actionId=" + R.id.launchShareScreen + "){healthData=" + getHealthData() + ", fromPrenatalHomeFragment=" + getFromPrenatalHomeFragment() + ", filePath=" + getFilePath() + ", fileName=" + getFileName() + "}";
    }
}
