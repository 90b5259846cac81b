/*
 * Navigation action that carries a share screen's arguments: health data, an int from-home flag, a
 * file path and a file name, all kept in one map keyed by argument name. getArguments copies each
 * present entry into a Bundle under the same key for the action R.id.launchShareScreen. equals,
 * hashCode and toString read the same map, and only hashCode and toString include the action id.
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

public class LaunchShareScreenDirections implements NavDirections {
  /**
   * Keyed by argument name; the int flag is stored autoboxed as an Integer.
   */
  public final HashMap values = new HashMap();

  /**
   * Every value is put in the map even when null, so each containsKey check below is true for
   * instances built here.
   */
  public LaunchShareScreenDirections(HealthData healthData, int fromPrenatalHomeFragment,
      String filePath, String fileName, ShareScreenMarker args) {
    values.put("healthData", healthData);
    values.put("fromPrenatalHomeFragment", fromPrenatalHomeFragment);
    values.put("filePath", filePath);
    values.put("fileName", fileName);
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LaunchShareScreenDirections that = (LaunchShareScreenDirections) object;
    // Key presence is compared before each value, so an absent key never equals a present null.
    if (values.containsKey("healthData") != that.values.containsKey("healthData")) {
      return false;
    }
    if (getHealthData() != null ? !getHealthData().equals(that.getHealthData()) : that.getHealthData() != null) {
      return false;
    }
    if (values.containsKey("fromPrenatalHomeFragment") != that.values.containsKey("fromPrenatalHomeFragment")) {
      return false;
    }
    if (getFromPrenatalHomeFragment() != that.getFromPrenatalHomeFragment()) {
      return false;
    }
    if (values.containsKey("filePath") != that.values.containsKey("filePath")) {
      return false;
    }
    if (getFilePath() != null ? !getFilePath().equals(that.getFilePath()) : that.getFilePath() != null) {
      return false;
    }
    if (values.containsKey("fileName") != that.values.containsKey("fileName")) {
      return false;
    }
    if (getFileName() != null ? !getFileName().equals(that.getFileName()) : that.getFileName() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (values.containsKey("healthData")) {
      HealthData healthData = (HealthData) values.get("healthData");
      // A null healthData always takes the Parcelable branch and stores null. Otherwise the class
      // decides between putParcelable and putSerializable, and a class implementing neither throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(HealthData.class) || healthData == null) {
        __result.putParcelable("healthData", (Parcelable) Parcelable.class.cast(healthData));
      } else if (Serializable.class.isAssignableFrom(HealthData.class)) {
        __result.putSerializable("healthData", (Serializable) Serializable.class.cast(healthData));
      } else {
        throw new UnsupportedOperationException(HealthData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("fromPrenatalHomeFragment")) {
      // The Integer put by the constructor is unboxed here.
      int fromPrenatalHomeFragment = (int) values.get("fromPrenatalHomeFragment");
      __result.putInt("fromPrenatalHomeFragment", fromPrenatalHomeFragment);
    }
    if (values.containsKey("filePath")) {
      String filePath = (String) values.get("filePath");
      __result.putString("filePath", filePath);
    }
    if (values.containsKey("fileName")) {
      String fileName = (String) values.get("fileName");
      __result.putString("fileName", fileName);
    }
    return __result;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getHealthData() != null ? getHealthData().hashCode() : 0);
    // The int flag is added directly as its own hash.
    result = 31 * result + getFromPrenatalHomeFragment();
    result = 31 * result + (getFilePath() != null ? getFilePath().hashCode() : 0);
    result = 31 * result + (getFileName() != null ? getFileName().hashCode() : 0);
    // The action id is a constant, so it shifts every hash by the same amount, and equals can skip
    // it because both objects share the class.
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

  @Override
  public int getActionId() {
    return R.id.launchShareScreen;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public HealthData getHealthData() {
    return (HealthData) values.get("healthData");
  }

  @SuppressWarnings("unchecked")
  public int getFromPrenatalHomeFragment() {
    // Unboxing throws a NullPointerException if the key is absent; the constructor always puts it.
    return (int) values.get("fromPrenatalHomeFragment");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getFilePath() {
    return (String) values.get("filePath");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getFileName() {
    return (String) values.get("fileName");
  }
}
