/*
 * Navigation directions for action R.id.showDeviceSetupGuide, carrying one boolean argument,
 * isFromSetup. The constructor stores the value in the map, and getArguments copies it into the
 * Bundle the navigation component reads. Equality, hashing and the text form all derive from that
 * same value. The SetupGuideArgsMarker parameter is not read.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowDeviceSetupGuideDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ShowDeviceSetupGuideDirections(boolean isFromSetup, SetupGuideArgsMarker marker) {
    // Stored boxed as a Boolean; the getters unbox it.
    this.arguments.put("isFromSetup", isFromSetup);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    @SuppressWarnings("unchecked")
    Bundle __outBundle = new Bundle();
    // The constructor always puts this key, so the check matters only if the public map was
    // changed afterwards.
    if (arguments.containsKey("isFromSetup")) {
      boolean isFromSetup = (boolean) arguments.get("isFromSetup");
      __outBundle.putBoolean("isFromSetup", isFromSetup);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.showDeviceSetupGuide;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromSetup() {
    return (boolean) arguments.get("isFromSetup");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShowDeviceSetupGuideDirections that = (ShowDeviceSetupGuideDirections) object;
    // The action id is the same for every instance of this class, so equals leaves it out even
    // though hashCode mixes it in.
    if (arguments.containsKey("isFromSetup") != that.arguments.containsKey("isFromSetup")) {
      return false;
    }
    if (getIsFromSetup() != that.getIsFromSetup()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For true: 31 × 1 + 1 = 32, then 32 × 31 + actionId = 992 + actionId.
    result = 31 * result + (getIsFromSetup() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ShowDeviceSetupGuide(actionId=" + getActionId() + "){"
        + "isFromSetup=" + getIsFromSetup()
        + "}";
  }
}
