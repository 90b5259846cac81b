/*
 * Converts one string navigation argument, registrationID, between a Bundle or SavedStateHandle
 * and a typed object, and back again. fromBundle and fromSavedStateHandle read the key into a
 * private map. They reject an explicit null and fall back to "06" only when the key is absent.
 * toBundle and toSavedStateHandle write the key out with the same fallback. The nested Builder
 * either starts empty or copies an existing instance, and build passes its map to the private map
 * constructor. equals and hashCode are based only on the value held under that one key.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class AlexaThermometerFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value, so every getter casts its result. Whether a key is
   * present matters separately from its value in equals and in the to* methods.
   */
  private final HashMap arguments = new HashMap();

  private AlexaThermometerFragmentArgs() {
  }

  /**
   * Entries are copied rather than the map being shared, so later changes to the Builder do not
   * affect an instance it already built.
   */
  private AlexaThermometerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AlexaThermometerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AlexaThermometerFragmentArgs __result = new AlexaThermometerFragmentArgs();
    // If the bundle holds the key, a null value is an error rather than a reason to use the
    // default. Only an absent key yields "06".
    if (BundleUtils.hasArgument(AlexaThermometerFragmentArgs.class, bundle, "registrationID")) {
      String registrationID;
      registrationID = bundle.getString("registrationID");
      if (registrationID == null) {
        throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("registrationID", registrationID);
    } else {
      __result.arguments.put("registrationID", "06");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AlexaThermometerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AlexaThermometerFragmentArgs __result = new AlexaThermometerFragmentArgs();
    if (savedStateHandle.contains("registrationID")) {
      String registrationID;
      registrationID = savedStateHandle.get("registrationID");
      if (registrationID == null) {
        throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("registrationID", registrationID);
    } else {
      __result.arguments.put("registrationID", "06");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRegistrationID() {
    // Returns whatever the map holds. Instances from the static factories always hold a non-null
    // string. One from a bare Builder holds nothing until setRegistrationID is called.
    return (String) arguments.get("registrationID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("registrationID")) {
      String registrationID = (String) arguments.get("registrationID");
      __result.putString("registrationID", registrationID);
    } else {
      // Reached only for a Builder-made instance without the key, so the written bundle still
      // carries the default.
      __result.putString("registrationID", "06");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("registrationID")) {
      String registrationID = (String) arguments.get("registrationID");
      __result.set("registrationID", registrationID);
    } else {
      __result.set("registrationID", "06");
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
    AlexaThermometerFragmentArgs that = (AlexaThermometerFragmentArgs) object;
    // Key presence is compared before the value. An instance from an empty Builder therefore never
    // equals one made by fromBundle, which always holds the key.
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
    // With a missing value the result is 31 * 1 + 0 = 31. Otherwise it is 31 plus the string's
    // hash.
    result = 31 * result + (getRegistrationID() != null ? getRegistrationID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("AlexaThermometerFragmentArgs{registrationID=")
        .append(getRegistrationID()).append("}").toString();
  }

  /**
   * Collects argument values in its own map and only hands them over when build is called.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull AlexaThermometerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public AlexaThermometerFragmentArgs build() {
      AlexaThermometerFragmentArgs result = new AlexaThermometerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRegistrationID(@NonNull String registrationID) {
      // Checked at runtime because the @NonNull annotation alone does not stop a null from being
      // passed.
      if (registrationID == null) {
        throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registrationID", registrationID);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getRegistrationID() {
      return (String) arguments.get("registrationID");
    }
  }
}
