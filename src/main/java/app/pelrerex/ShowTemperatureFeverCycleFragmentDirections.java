/*
 * Navigation action to the fever cycle screen that carries one required profile ID. The
 * constructor stores it and getArguments copies it into the Bundle passed to the destination;
 * equality, hashing and the text form use the same value and the action id.
 */
package app.pelrerex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowTemperatureFeverCycleFragmentDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ShowTemperatureFeverCycleFragmentDirections(@NonNull String profileID) {
    // Null is rejected at run time before the map is touched.
    if (profileID == null) {
      throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("profileID", profileID);
  }

  @NonNull
  public String getProfileID() {
    return (String) this.arguments.get("profileID");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShowTemperatureFeverCycleFragmentDirections that = (ShowTemperatureFeverCycleFragmentDirections) object;
    // Presence is checked first, then the values are compared in a way that handles null.
    if (arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
      return false;
    }
    if (getProfileID() != null ? !getProfileID().equals(that.getProfileID()) : that.getProfileID() != null) {
      return false;
    }
        return true;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    if (arguments.containsKey("profileID")) {
      bundle.putString("profileID", (String) arguments.get("profileID"));
    }
    return bundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: profileID "a" (hash 97) gives 31 * 1 + 97 = 128, then 128 * 31 = 3968 plus the
    // action id.
    result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ShowTemperatureFeverCycleFragment(actionId=" + getActionId() + "){"
        + "profileID=" + getProfileID()
        + "}";
  }

  @Override
  public int getActionId() {
    // Navigation controllers read this id together with getArguments to perform the action.
    return R.id.showTemperatureFeverCycleFragment;
  }
}
