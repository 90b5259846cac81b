/*
 * Navigation action to the thermometer profile selection screen. The constructor stores the
 * isCallFromDashBoard flag and a required registration ID, and getArguments copies whichever
 * entries exist into the destination Bundle, with no defaults. equals, hashCode and toString use
 * the same two entries plus the action id.
 */
package app.pelrerex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowThermometerProfileSelectionFragmentDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ShowThermometerProfileSelectionFragmentDirections(boolean isCallFromDashBoard,
      @NonNull String registrationID) {
    // The flag is a primitive and cannot be null, so only the ID needs a run-time check.
    if (registrationID == null) {
      throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
    }
    // The boolean is autoboxed into the raw map and unboxed again by the getter.
    this.arguments.put("isCallFromDashBoard", isCallFromDashBoard);
    this.arguments.put("registrationID", registrationID);
  }

  public boolean isCallFromDashBoard() {
    return (boolean) this.arguments.get("isCallFromDashBoard");
  }

  @NonNull
  public String getRegistrationID() {
    return (String) this.arguments.get("registrationID");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShowThermometerProfileSelectionFragmentDirections that = (ShowThermometerProfileSelectionFragmentDirections) object;
    // Each field is compared by presence first, then by value: the flag with != and the ID with
    // equals, handling null.
    if (arguments.containsKey("isCallFromDashBoard") != that.arguments.containsKey("isCallFromDashBoard")) {
      return false;
    }
    if (isCallFromDashBoard() != that.isCallFromDashBoard()) {
      return false;
    }
    if (arguments.containsKey("registrationID") != that.arguments.containsKey("registrationID")) {
      return false;
    }
    if (getRegistrationID() != null ? !getRegistrationID().equals(that.getRegistrationID()) : that.getRegistrationID() != null) {
      return false;
    }
        return true;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // The constructor sets both entries, so neither branch is skipped unless an entry was removed
    // from the public map.
    if (arguments.containsKey("isCallFromDashBoard")) {
      bundle.putBoolean("isCallFromDashBoard", (boolean) arguments.get("isCallFromDashBoard"));
    }
    if (arguments.containsKey("registrationID")) {
      bundle.putString("registrationID", (String) arguments.get("registrationID"));
    }
    return bundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: flag true and ID "a" give 31 + 1 = 32, then 32 * 31 + 97 = 1089, then 1089 * 31 =
    // 33759 plus the action id.
    result = 31 * result + (isCallFromDashBoard() ? 1 : 0);
    result = 31 * result + (getRegistrationID() != null ? getRegistrationID().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ShowThermometerProfileSelectionFragment(actionId=" + getActionId() + "){"
        + "isCallFromDashBoard=" + isCallFromDashBoard()
        + ", registrationID=" + getRegistrationID()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.showThermometerProfileSelectionFragment;
  }
}
