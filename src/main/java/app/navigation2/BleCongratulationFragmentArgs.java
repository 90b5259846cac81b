/*
 * Reads the two required string arguments, deviceName and deviceRegID, from a navigation Bundle
 * into a map and exposes them through typed getters. Equality, hash and text form all come from
 * those same two values. The constructor is private, so fromBundle is the only way to get an
 * instance. It throws IllegalArgumentException when either key is absent or maps to null, so a
 * returned instance holds non-null values for both.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class BleCongratulationFragmentArgs implements NavArgs {
  /**
   * Keyed by the bundle key names; the getters cast the stored values back to String.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Private so every instance is built and filled by fromBundle.
   */
  private BleCongratulationFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BleCongratulationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BleCongratulationFragmentArgs __result = new BleCongratulationFragmentArgs();
    // Presence of deviceName is tested through BundleUtils.hasArgument, while deviceRegID below is
    // tested with a plain containsKey.
    if (BundleUtils.hasArgument(BleCongratulationFragmentArgs.class, bundle, "deviceName")) {
      String deviceName;
      deviceName = bundle.getString("deviceName");
      if (deviceName == null) {
        throw new IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.");
      }
      // Both keys are checked in order, so a bundle missing both fails on deviceName first.
      __result.arguments.put("deviceName", deviceName);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("deviceRegID")) {
      String deviceRegID;
      deviceRegID = bundle.getString("deviceRegID");
      if (deviceRegID == null) {
        throw new IllegalArgumentException("Argument \"deviceRegID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("deviceRegID", deviceRegID);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceRegID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDeviceName() {
    return (String) arguments.get("deviceName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDeviceRegId() {
    // The getter name ends in "Id" while the stored key is "deviceRegID".
    return (String) arguments.get("deviceRegID");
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
    BleCongratulationFragmentArgs that = (BleCongratulationFragmentArgs) object;
    if (arguments.containsKey("deviceName") != that.arguments.containsKey("deviceName")) {
      return false;
    }
    // Null-safe comparison: two nulls count as equal, and one null against a value does not.
    if (getDeviceName() != null ? !getDeviceName().equals(that.getDeviceName()) : that.getDeviceName() != null) {
      return false;
    }
    if (arguments.containsKey("deviceRegID") != that.arguments.containsKey("deviceRegID")) {
      return false;
    }
    if (getDeviceRegId() != null ? !getDeviceRegId().equals(that.getDeviceRegId()) : that.getDeviceRegId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With both values present this gives 31 * (31 + nameHash) + regIdHash; an absent value
    // contributes 0.
    result = 31 * result + (getDeviceName() != null ? getDeviceName().hashCode() : 0);
    result = 31 * result + (getDeviceRegId() != null ? getDeviceRegId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BleCongratulationFragmentArgs{"
        + "deviceName=" + getDeviceName()
        + ", deviceRegID=" + getDeviceRegId()
        + "}";
  }
}
