/*
 * Navigation directions for action R.id.showRooInstruction, carrying a single boolean argument,
 * isFromSetup. The value is put in the map at construction and copied into a Bundle by
 * getArguments for the navigation component. Equality, hashing and the text form all use the same
 * value. The RooInstructionArgsMarker parameter is never read.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowRooInstructionDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ShowRooInstructionDirections(boolean isFromSetup, RooInstructionArgsMarker marker) {
    // Kept boxed as a Boolean and unboxed by the getters.
    this.arguments.put("isFromSetup", isFromSetup);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    @SuppressWarnings("unchecked")
    Bundle __outBundle = new Bundle();
    // Always true unless the public map was changed after construction, since the constructor puts
    // the key.
    if (arguments.containsKey("isFromSetup")) {
      boolean isFromSetup = (boolean) arguments.get("isFromSetup");
      __outBundle.putBoolean("isFromSetup", isFromSetup);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.showRooInstruction;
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
    ShowRooInstructionDirections that = (ShowRooInstructionDirections) object;
    // Only the argument is compared; the action id cannot differ between two instances of this
    // class.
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
    // For false: 31 × 1 + 0 = 31, then 31 × 31 + actionId = 961 + actionId.
    result = 31 * result + (getIsFromSetup() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ShowRooInstruction(actionId=" + getActionId() + "){"
        + "isFromSetup=" + getIsFromSetup()
        + "}";
  }
}
