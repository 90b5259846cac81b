/*
 * Holds the optional isCallDirectly flag in an untyped public map that only outside callers write.
 * The getter, getArguments(), equals and hashCode all treat a missing value as true.
 */
package app.pelrerex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

/**
 * Navigation action to the pelrerex details screen. Its only argument is optional and the
 * constructor leaves it unset.
 */
public class ShowPelrerexDetailsFragmentDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ShowPelrerexDetailsFragmentDirections() {
  }

  public boolean isCallDirectly() {
    Object value = this.arguments.get("isCallDirectly");
    // A missing key or a stored null both give true, and a stored non-Boolean throws
    // ClassCastException on the cast.
    return value == null ? true : (boolean) value;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShowPelrerexDetailsFragmentDirections that = (ShowPelrerexDetailsFragmentDirections) object;
    // A map with the key set to true differs from one without it, though both report true.
    if (arguments.containsKey("isCallDirectly") != that.arguments.containsKey("isCallDirectly")) {
      return false;
    }
    if (isCallDirectly() != that.isCallDirectly()) {
      return false;
    }
        return true;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    if (arguments.containsKey("isCallDirectly")) {
      bundle.putBoolean("isCallDirectly", (boolean) arguments.get("isCallDirectly"));
    } else {
      // The Bundle always carries the key, so the receiving side never sees it absent.
      bundle.putBoolean("isCallDirectly", true);
    }
    return bundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (isCallDirectly() ? 1 : 0);
    // Only the resolved flag and the constant action ID feed the hash.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The lowercase "pelrerex" in this label follows the action ID's resource name, not the class
    // name.
    return "ShowsleepaceDetailsFragment(actionId=" + getActionId() + "){"
        + "isCallDirectly=" + isCallDirectly()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.showsleepaceDetailsFragment;
  }
}
