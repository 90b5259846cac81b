/*
 * Carries two navigation arguments for the thermometer dashboard screen: a boolean isCallDirectly
 * that defaults to true and a nullable String registrationID that defaults to null, both kept in
 * one private map under their own names. Values come in through fromBundle or
 * fromSavedStateHandle, which fill in defaults for absent keys, or through the Builder. They go
 * out through toBundle or toSavedStateHandle, which always write both keys. Whether a key is
 * present in the map counts in equals, as well as its value.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class ThermometerDashboardFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to a boxed Boolean or a String; the key strings must match the ones
   * read from and written to Bundle and SavedStateHandle.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which then put both keys before returning.
   */
  private ThermometerDashboardFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later builder changes do not reach an instance already built.
   */
  private ThermometerDashboardFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ThermometerDashboardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ThermometerDashboardFragmentArgs __result = new ThermometerDashboardFragmentArgs();
    // When the bundle lacks the key, the default true is stored; an empty bundle yields
    // isCallDirectly=true and registrationID=null.
    if (BundleUtils.hasArgument(ThermometerDashboardFragmentArgs.class, bundle, "isCallDirectly")) {
      boolean isCallDirectly;
      isCallDirectly = bundle.getBoolean("isCallDirectly");
      __result.arguments.put("isCallDirectly", isCallDirectly);
    } else {
      __result.arguments.put("isCallDirectly", true);
    }
    // A key that is present but holds null stores null, the same result as a missing key.
    if (bundle.containsKey("registrationID")) {
      String registrationID;
      registrationID = bundle.getString("registrationID");
      __result.arguments.put("registrationID", registrationID);
    } else {
      __result.arguments.put("registrationID", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ThermometerDashboardFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ThermometerDashboardFragmentArgs __result = new ThermometerDashboardFragmentArgs();
    // Applies the same defaults as fromBundle, so a missing key gives the same value from either
    // source.
    if (savedStateHandle.contains("isCallDirectly")) {
      boolean isCallDirectly;
      isCallDirectly = savedStateHandle.get("isCallDirectly");
      __result.arguments.put("isCallDirectly", isCallDirectly);
    } else {
      __result.arguments.put("isCallDirectly", true);
    }
    if (savedStateHandle.contains("registrationID")) {
      String registrationID;
      registrationID = savedStateHandle.get("registrationID");
      __result.arguments.put("registrationID", registrationID);
    } else {
      __result.arguments.put("registrationID", null);
    }
    return __result;
  }

  public boolean getIsCallDirectly() {
    // The cast unboxes the stored Boolean; each factory method and both Builder constructors put
    // this key first.
    return (boolean) arguments.get("isCallDirectly");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getRegistrationID() {
    return (String) arguments.get("registrationID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The fallback branch writes the default, so a reader of the Bundle finds both keys.
    if (arguments.containsKey("isCallDirectly")) {
      boolean isCallDirectly = (boolean) arguments.get("isCallDirectly");
      __result.putBoolean("isCallDirectly", isCallDirectly);
    } else {
      __result.putBoolean("isCallDirectly", true);
    }
    if (arguments.containsKey("registrationID")) {
      String registrationID = (String) arguments.get("registrationID");
      __result.putString("registrationID", registrationID);
    } else {
      // Writes registrationID with a null value, so the key is present in the Bundle even when no
      // ID was set.
      __result.putString("registrationID", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isCallDirectly")) {
      boolean isCallDirectly = (boolean) arguments.get("isCallDirectly");
      __result.set("isCallDirectly", isCallDirectly);
    } else {
      __result.set("isCallDirectly", true);
    }
    if (arguments.containsKey("registrationID")) {
      String registrationID = (String) arguments.get("registrationID");
      __result.set("registrationID", registrationID);
    } else {
      __result.set("registrationID", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ThermometerDashboardFragmentArgs that = (ThermometerDashboardFragmentArgs) object;
    // Key presence is compared before values, so a map without registrationID is unequal to one
    // holding null for it, although both getters return null.
    if (arguments.containsKey("isCallDirectly") != that.arguments.containsKey("isCallDirectly")) {
      return false;
    }
    if (getIsCallDirectly() != that.getIsCallDirectly()) {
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
  public int hashCode() {
    int result = 1;
    // Hash for isCallDirectly=true and registrationID=null: 31*1+1=32, then 31*32+0=992.
    result = 31 * result + (getIsCallDirectly() ? 1 : 0);
    result = 31 * result + (getRegistrationID() != null ? getRegistrationID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ThermometerDashboardFragmentArgs{"
        + "isCallDirectly=" + getIsCallDirectly()
        + ", registrationID=" + getRegistrationID()
        + "}";
  }

  /**
   * Mutable holder that starts from the defaults or from a copy of an existing instance, and turns
   * its map into a new instance on build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ThermometerDashboardFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public boolean getIsCallDirectly() {
      return (boolean)arguments.get("isCallDirectly");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getRegistrationID() {
      return (String) arguments.get("registrationID");
    }

    /**
     * Sets only isCallDirectly; registrationID stays absent until setRegistrationID, and
     * getRegistrationID returns null meanwhile.
     */
    public Builder() {
      this.arguments.put("isCallDirectly", true);
    }

    @NonNull
    public ThermometerDashboardFragmentArgs build() {
      // The constructor copies the map, so the same builder can be changed and built again.
      ThermometerDashboardFragmentArgs result = new ThermometerDashboardFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsCallDirectly(boolean isCallDirectly) {
      // Replaces any earlier value and returns this builder so calls can be chained.
      this.arguments.put("isCallDirectly", isCallDirectly);
      return this;
    }

    @NonNull
    public Builder setRegistrationID(@Nullable String registrationID) {
      this.arguments.put("registrationID", registrationID);
      return this;
    }
  }
}
