/*
 * Navigation action to the thermometer settings screen that carries one required registration ID.
 * getArguments puts the ID in the Bundle under registrationID, and equals, hashCode and toString
 * use it together with the action id.
 */
package app.pelrerex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowThermometerSettingFragmentDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ShowThermometerSettingFragmentDirections(@NonNull String registrationID) {
    // The run-time check is needed because @NonNull is only an annotation and does not stop a null
    // argument.
    if (registrationID == null) {
      throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("registrationID", registrationID);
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
    ShowThermometerSettingFragmentDirections that = (ShowThermometerSettingFragmentDirections) object;
    // Presence is compared before value, so removing the entry from the public map makes the
    // instance unequal to any that still holds it.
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
    if (arguments.containsKey("registrationID")) {
      bundle.putString("registrationID", (String) arguments.get("registrationID"));
    }
    return bundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: ID "a" (hash 97) gives 31 + 97 = 128, and 128 * 31 = 3968, to which the action id
    // is added.
    result = 31 * result + (getRegistrationID() != null ? getRegistrationID().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ShowThermometerSettingFragment(actionId=" + getActionId() + "){"
        + "registrationID=" + getRegistrationID()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.showThermometerSettingFragment;
  }
}
