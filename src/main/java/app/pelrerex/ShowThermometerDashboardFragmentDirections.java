/*
 * Describes one navigation action to the thermometer dashboard with two optional arguments: an
 * isCallDirectly flag that defaults to true and a registration ID that defaults to null. Neither
 * is set by the constructor; both live in an untyped public map that callers may fill. The getters
 * cast from that map, getArguments() turns it into a Bundle, and equals and hashCode compare the
 * resolved values.
 */
package app.pelrerex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowThermometerDashboardFragmentDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ShowThermometerDashboardFragmentDirections() {
  }

  public boolean isCallDirectly() {
    Object value = this.arguments.get("isCallDirectly");
    // A missing key or a stored null both give true, and a stored non-Boolean throws
    // ClassCastException.
    return value == null ? true : (boolean) value;
  }

  @Nullable
  public String getRegistrationID() {
    // No default applies here, so this returns null until a caller stores an ID.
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
    ShowThermometerDashboardFragmentDirections that = (ShowThermometerDashboardFragmentDirections) object;
    // Presence is checked before values, so an unset flag and an explicit true are unequal even
    // though both read as true.
    if (arguments.containsKey("isCallDirectly") != that.arguments.containsKey("isCallDirectly")) {
      return false;
    }
    if (isCallDirectly() != that.isCallDirectly()) {
      return false;
    }
    // The same applies to the ID: a key stored with null differs from a missing key, though both
    // getters return null.
    if (arguments.containsKey("registrationID") != that.arguments.containsKey("registrationID")) {
      return false;
    }
    // With both IDs null this falls through to equal, and with one null they differ.
    if (getRegistrationID() != null ? !getRegistrationID().equals(that.getRegistrationID()) : that.getRegistrationID() != null) {
      return false;
    }
        return true;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // Unset values get defaults only when bundling: isCallDirectly becomes true and registrationID
    // is written as null. Both keys are therefore always in the Bundle. isCallDirectly() falls
    // back to the same default when unset; getRegistrationID() reads the map.
    if (arguments.containsKey("isCallDirectly")) {
      bundle.putBoolean("isCallDirectly", (boolean) arguments.get("isCallDirectly"));
    } else {
      bundle.putBoolean("isCallDirectly", true);
    }
    if (arguments.containsKey("registrationID")) {
      bundle.putString("registrationID", (String) arguments.get("registrationID"));
    } else {
      bundle.putString("registrationID", null);
    }
    return bundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (isCallDirectly() ? 1 : 0);
    // A null ID contributes 0, so an unset ID and a stored null hash the same.
    result = 31 * result + (getRegistrationID() != null ? getRegistrationID().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ShowThermometerDashboardFragment(actionId=" + getActionId() + "){"
        + "isCallDirectly=" + isCallDirectly()
        + ", registrationID=" + getRegistrationID()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.showThermometerDashboardFragment;
  }
}
