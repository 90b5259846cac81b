/*
 * Describes one navigation action to the latest single temperature screen, carrying a required
 * registration ID and an optional isCurrentReading flag. Arguments sit in an untyped public map:
 * the getters cast from it, and getArguments() turns it into the Bundle the navigation component
 * passes on. No method here sets isCurrentReading, so unless a caller writes the map it reads as
 * true.
 */
package app.pelrerex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowLatestSingleTemperatureFragmentDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ShowLatestSingleTemperatureFragmentDirections(@NonNull String registrationID) {
    // The annotation is not enforced at runtime, so a null is rejected here before it can reach
    // the map.
    if (registrationID == null) {
      throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("registrationID", registrationID);
  }

  public boolean isCurrentReading() {
    // An absent key yields true, the same default getArguments() writes into the Bundle.
    if (!this.arguments.containsKey("isCurrentReading")) {
      return true;
    }
    return (boolean) this.arguments.get("isCurrentReading");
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
    ShowLatestSingleTemperatureFragmentDirections that = (ShowLatestSingleTemperatureFragmentDirections) object;
    // Key presence is compared as well as value, so an explicit true and an absent key are
    // unequal. hashCode uses only the resolved value, and equal objects still hash alike.
    if (arguments.containsKey("isCurrentReading") != that.arguments.containsKey("isCurrentReading")) {
      return false;
    }
    if (isCurrentReading() != that.isCurrentReading()) {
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
    if (arguments.containsKey("isCurrentReading")) {
      bundle.putBoolean("isCurrentReading", (boolean) arguments.get("isCurrentReading"));
    } else {
      bundle.putBoolean("isCurrentReading", true);
    }
    // The constructor always stores this key, so the branch is taken unless a caller removes it
    // from the public map.
    if (arguments.containsKey("registrationID")) {
      bundle.putString("registrationID", (String) arguments.get("registrationID"));
    }
    return bundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (isCurrentReading() ? 1 : 0);
    result = 31 * result + (getRegistrationID() != null ? getRegistrationID().hashCode() : 0);
    // The action ID is a constant, so it only offsets the hash.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ShowLatestSingleTemperatureFragment(actionId=" + getActionId() + "){"
        + "isCurrentReading=" + isCurrentReading()
        + ", registrationID=" + getRegistrationID()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.showLatestSingleTemperatureFragment;
  }
}
