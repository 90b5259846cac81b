/*
 * Navigation action to the profile creation destination that carries one boolean argument,
 * isEditProfile, read from the public arguments map and defaulting to true when the key is absent.
 */
package app.prenatal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowProfileCreationDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ShowProfileCreationDirections() {
  }

  @SuppressWarnings("unchecked")
  public ShowProfileCreationDirections(DeviceSettingsStore deviceSettingsStore) {
    this();
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    // An absent key is written as true, so the destination always receives the argument.
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("isEditProfile")) {
      boolean isEditProfile = (boolean) arguments.get("isEditProfile");
      __outBundle.putBoolean("isEditProfile", isEditProfile);
    } else {
      __outBundle.putBoolean("isEditProfile", true);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.showProfileCreation;
  }

  @SuppressWarnings("unchecked")
  public boolean isEditProfile() {
    // Falls back to the same true default that getArguments applies when the key is unset.
    return arguments.containsKey("isEditProfile") ? (boolean) arguments.get("isEditProfile") : true;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShowProfileCreationDirections that = (ShowProfileCreationDirections) object;
    // Key presence is compared too, so a map holding true is not equal to an empty map even though
    // both report isEditProfile() as true.
    return arguments.containsKey("isEditProfile") == that.arguments.containsKey("isEditProfile") && isEditProfile() == that.isEditProfile();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, a true flag gives 31 + 1 = 32, then the result is 32 * 31 plus the action
    // id.
    result = 31 * result + (isEditProfile() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ShowProfileCreation(actionId=" + getActionId() + "){"
        + "isEditProfile=" + isEditProfile()
      + "}";
  }
}
