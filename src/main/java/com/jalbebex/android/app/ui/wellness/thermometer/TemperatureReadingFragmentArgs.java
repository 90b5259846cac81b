/*
 * Carries the navigation arguments for a temperature reading screen: isCurrentReading, which falls
 * back to true, and registrationID, a required non-null String. Values sit in an untyped HashMap
 * keyed by argument name, and the typed getters cast them back out. fromBundle and
 * fromSavedStateHandle read the map in and throw IllegalArgumentException when registrationID is
 * absent or null. toBundle and toSavedStateHandle write the map back out, filling in true for a
 * missing isCurrentReading. The constructors are private, so every instance comes from one of the
 * two readers or from Builder.build. Each of those paths sets registrationID.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class TemperatureReadingFragmentArgs implements NavArgs {
  /**
   * The raw map holds a Boolean and a String under fixed keys. The getters depend on those key
   * strings matching the ones used in put.
   */
  private final HashMap arguments = new HashMap();

  private TemperatureReadingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TemperatureReadingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TemperatureReadingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TemperatureReadingFragmentArgs __result = new TemperatureReadingFragmentArgs();
    // Presence is tested through BundleUtils.hasArgument rather than containsKey. When it reports
    // no argument, true is stored, so an empty bundle yields isCurrentReading true.
    if (BundleUtils.hasArgument(TemperatureReadingFragmentArgs.class, bundle, "isCurrentReading")) {
      boolean isCurrentReading;
      isCurrentReading = bundle.getBoolean("isCurrentReading");
      __result.arguments.put("isCurrentReading", isCurrentReading);
    } else {
      __result.arguments.put("isCurrentReading", true);
    }
    // The required key is checked in two stages: a missing key and a present-but-null value each
    // throw. For example, a bundle holding only isCurrentReading=false is rejected.
    if (bundle.containsKey("registrationID")) {
      String registrationID;
      registrationID = bundle.getString("registrationID");
      if (registrationID == null) {
        throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("registrationID", registrationID);
    } else {
      throw new IllegalArgumentException("Required argument \"registrationID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TemperatureReadingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TemperatureReadingFragmentArgs __result = new TemperatureReadingFragmentArgs();
    // Mirrors fromBundle, but presence is tested with SavedStateHandle.contains and values are
    // read with casts instead of typed getters.
    if (savedStateHandle.contains("isCurrentReading")) {
      boolean isCurrentReading;
      isCurrentReading = (boolean)savedStateHandle.get("isCurrentReading");
      __result.arguments.put("isCurrentReading", isCurrentReading);
    } else {
      __result.arguments.put("isCurrentReading", true);
    }
    // Same two-stage rule as the Bundle path, so both sources reject a missing or null
    // registrationID with the same messages.
    if (savedStateHandle.contains("registrationID")) {
      String registrationID;
      registrationID = (String)savedStateHandle.get("registrationID");
      if (registrationID == null) {
        throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("registrationID", registrationID);
    } else {
      throw new IllegalArgumentException("Required argument \"registrationID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCurrentReading() {
    return (boolean) arguments.get("isCurrentReading");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRegistrationID() {
    return (String) arguments.get("registrationID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When isCurrentReading is absent, true is written explicitly, so a reader of this Bundle
    // always finds a value.
    if (arguments.containsKey("isCurrentReading")) {
      boolean isCurrentReading = (boolean) arguments.get("isCurrentReading");
      __result.putBoolean("isCurrentReading", isCurrentReading);
    } else {
      __result.putBoolean("isCurrentReading", true);
    }
    // Every construction path sets registrationID, so this branch is taken for any instance and
    // the Bundle can be read back by fromBundle.
    if (arguments.containsKey("registrationID")) {
      String registrationID = (String) arguments.get("registrationID");
      __result.putString("registrationID", registrationID);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Same defaulting as toBundle, so both output forms carry identical values.
    if (arguments.containsKey("isCurrentReading")) {
      boolean isCurrentReading = (boolean) arguments.get("isCurrentReading");
      __result.set("isCurrentReading", isCurrentReading);
    } else {
      __result.set("isCurrentReading", true);
    }
    if (arguments.containsKey("registrationID")) {
      String registrationID = (String) arguments.get("registrationID");
      __result.set("registrationID", registrationID);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TemperatureReadingFragmentArgs that = (TemperatureReadingFragmentArgs) object;
    // Compares key presence before values, so an instance holding a value and one relying on the
    // default are unequal even when both would report true.
    if (arguments.containsKey("isCurrentReading") != that.arguments.containsKey("isCurrentReading")) {
      return false;
    }
    if (getIsCurrentReading() != that.getIsCurrentReading()) {
      return false;
    }
    if (arguments.containsKey("registrationID") != that.arguments.containsKey("registrationID")) {
      return false;
    }
    // This comparison also handles null: two nulls match, and a null on one side alone does not.
    if (getRegistrationID() != null ? !getRegistrationID().equals(that.getRegistrationID()) : that.getRegistrationID() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two values with the usual 31 multiplier. For example, true with registrationID
    // "a" gives 31*(31*1+1)+97 = 1089.
    result = 31 * result + (getIsCurrentReading() ? 1 : 0);
    result = 31 * result + (getRegistrationID() != null ? getRegistrationID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TemperatureReadingFragmentArgs{"
        + "isCurrentReading=" + getIsCurrentReading()
        + ", registrationID=" + getRegistrationID()
        + "}";
  }

  /**
   * Builds instances either by copying an existing one or starting from a registrationID. Setters
   * return the builder so calls can be chained.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TemperatureReadingFragmentArgs original) {
      // Copies the entries, so later setter calls change only the builder and never the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String registrationID) {
      // @NonNull is only an annotation hint, so this runtime check is what actually rejects a null
      // from Java callers.
      if (registrationID == null) {
        throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registrationID", registrationID);
    }

    @NonNull
    public TemperatureReadingFragmentArgs build() {
      // The private constructor copies the map with putAll. A builder reused after build therefore
      // does not change instances it has already produced.
      TemperatureReadingFragmentArgs result = new TemperatureReadingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsCurrentReading(boolean isCurrentReading) {
      this.arguments.put("isCurrentReading", isCurrentReading);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRegistrationID(@NonNull String registrationID) {
      // Applies the same null rule as the constructor, so a builder can never hold a null
      // registrationID.
      if (registrationID == null) {
        throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registrationID", registrationID);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsCurrentReading() {
      // Reads back whatever the builder currently holds. The cast and unboxing expect a Boolean to
      // be present under this key.
      return (boolean) arguments.get("isCurrentReading");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getRegistrationID() {
      return (String) arguments.get("registrationID");
    }
  }
}
