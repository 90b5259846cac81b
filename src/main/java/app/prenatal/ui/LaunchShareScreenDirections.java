/*
 * Describes the navigation action R.id.launchShareScreen together with its health data, source
 * flag, file path and file name. The values go into a map when the object is built, and
 * getArguments copies them into a Bundle under the same keys each time the navigation component
 * asks. The typed getters read back from that map. equals, hashCode and toString are all built on
 * those getters, so two directions holding the same values count as equal.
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

public class LaunchShareScreenDirections implements NavDirections {
    /**
     * Keyed by the same names used in the Bundle. Values are stored boxed, so the int flag is held
     * as an Integer.
     */
    @SuppressWarnings("rawtypes")
    public final HashMap arguments = new HashMap();
    /**
     * Every key is put even when its value is null, so the containsKey checks in getArguments and
     * equals are true for any instance made here.
     */
    public LaunchShareScreenDirections(HealthData healthData, int fromPrenatalHomeFragment, String filePath, String fileName, PrenatalPlaceholderA prenatalPlaceholderA) {
        this.arguments.put("healthData",healthData);
        this.arguments.put("fromPrenatalHomeFragment",fromPrenatalHomeFragment);
        this.arguments.put("filePath",filePath);
        this.arguments.put("fileName",fileName);
    }
    @Override
    public int getActionId() {
        return R.id.launchShareScreen;
    }
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        @SuppressWarnings("all")
        Bundle __result = new Bundle();
        if (arguments.containsKey("healthData")) {
            HealthData healthData = (HealthData) arguments.get("healthData");
            // The choice depends on the declared class, not the value. A null value is put as a
            // null Parcelable. Otherwise HealthData must be Parcelable or Serializable, or the
            // call throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(HealthData.class) || healthData == null) {
                __result.putParcelable("healthData", Parcelable.class.cast(healthData));
            } else if (Serializable.class.isAssignableFrom(HealthData.class)) {
                __result.putSerializable("healthData", Serializable.class.cast(healthData));
            } else {
                throw new UnsupportedOperationException(HealthData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("fromPrenatalHomeFragment")) {
            int fromPrenatalHomeFragment = (int) arguments.get("fromPrenatalHomeFragment");
            __result.putInt("fromPrenatalHomeFragment", fromPrenatalHomeFragment);
        }
        if (arguments.containsKey("filePath")) {
            String filePath = (String) arguments.get("filePath");
            __result.putString("filePath", filePath);
        }
        if (arguments.containsKey("fileName")) {
            String fileName = (String) arguments.get("fileName");
            __result.putString("fileName", fileName);
        }
        return __result;
    }
    @SuppressWarnings("unchecked")
    public int getFromPrenatalHomeFragment() {
        // Unboxes the stored Integer, which relies on the constructor always having stored this
        // key.
        return (int) arguments.get("fromPrenatalHomeFragment");
    }
    @SuppressWarnings("unchecked")
    @Nullable
    public HealthData getHealthData() {
        return (HealthData) arguments.get("healthData");
    }
    @SuppressWarnings("unchecked")
    @Nullable
    public String getFilePath() {
        return (String) arguments.get("filePath");
    }
    @SuppressWarnings("unchecked")
    @Nullable
    public String getFileName() {
        return (String) arguments.get("fileName");
    }
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Uses an exact class match rather than instanceof, so a subclass with identical arguments
        // is never equal.
        if (object == null || LaunchShareScreenDirections.class != object.getClass()) {
            return false;
        }
        @SuppressWarnings("unchecked")
        LaunchShareScreenDirections that = (LaunchShareScreenDirections) object;
        // Key presence is compared before each value, so a missing key and a stored null are told
        // apart.
        if (arguments.containsKey("healthData") != that.arguments.containsKey("healthData")) {
            return false;
        }
        if (getHealthData() != null ? !getHealthData().equals(that.getHealthData()) : that.getHealthData() != null) {
            return false;
        }
        if (arguments.containsKey("fromPrenatalHomeFragment") != that.arguments.containsKey("fromPrenatalHomeFragment")) {
            return false;
        }
        if (getFromPrenatalHomeFragment() != that.getFromPrenatalHomeFragment()) {
            return false;
        }
        if (arguments.containsKey("filePath") != that.arguments.containsKey("filePath")) {
            return false;
        }
        if (getFilePath() != null ? !getFilePath().equals(that.getFilePath()) : that.getFilePath() != null) {
            return false;
        }
        if (arguments.containsKey("fileName") != that.arguments.containsKey("fileName")) {
            return false;
        }
        if (getFileName() != null ? !getFileName().equals(that.getFileName()) : that.getFileName() != null) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // A 31-based fold over the four arguments and then the action id. With null health data,
        // null strings and a flag of 0, the steps give 31, 961, 29791 and 923521, so the result is
        // 28629151 plus the action id.
        int result = 1;
        result = 31 * result + (getHealthData() != null ? getHealthData().hashCode() : 0);
        result = 31 * result + getFromPrenatalHomeFragment();
        result = 31 * result + (getFilePath() != null ? getFilePath().hashCode() : 0);
        result = 31 * result + (getFileName() != null ? getFileName().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }
    @Override
    public String toString() {
        return "LaunchShareScreen(actionId=" + getActionId() + "){"
                + "healthData=" + getHealthData()
                + ", fromPrenatalHomeFragment=" + getFromPrenatalHomeFragment()
                + ", filePath=" + getFilePath()
                + ", fileName=" + getFileName()
                + "}";
    }
}
