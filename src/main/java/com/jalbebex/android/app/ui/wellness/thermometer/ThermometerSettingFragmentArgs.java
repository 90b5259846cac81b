/*
 * Holds the navigation arguments of the thermometer settings screen: one required, non-null String
 * stored under the key "registrationID" in a raw HashMap. An instance is obtained from fromBundle
 * or fromSavedStateHandle, which reject a missing or null value, or from Builder, which rejects
 * null. toBundle and toSavedStateHandle write the value back under the same key, so reading those
 * results back yields an equal object. equals, hashCode and toString look only at that one value.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class ThermometerSettingFragmentArgs implements NavArgs {
  /**
   * Keyed by the argument's name. Every put in this class stores a String, and the getters rely on
   * that when they cast the value back.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty. Only the two static factories use it, and each puts the key before
   * returning or throws instead.
   */
  private ThermometerSettingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ThermometerSettingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ThermometerSettingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ThermometerSettingFragmentArgs __result = new ThermometerSettingFragmentArgs();
    // A missing key and a key holding null fail with different messages. In both cases an
    // IllegalArgumentException is thrown and no args object is returned.
    if (BundleUtils.hasArgument(ThermometerSettingFragmentArgs.class, bundle, "registrationID")) {
      String registrationID;
      // Bundle.getString returns null when the stored value is not a String, so a value of the
      // wrong type also ends at the null check below.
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
  public static ThermometerSettingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ThermometerSettingFragmentArgs __result = new ThermometerSettingFragmentArgs();
    // Follows the same rules as fromBundle, but tests presence with contains. The generic get is
    // cast on assignment, so a non-String value would throw ClassCastException here rather than
    // reach the null check.
    if (savedStateHandle.contains("registrationID")) {
      String registrationID;
      registrationID = savedStateHandle.get("registrationID");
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
  @NonNull
  public String getRegistrationID() {
    // Every instance created through the factories or the Builder holds this key with a non-null
    // value, so this does not return null on those paths.
    return (String) arguments.get("registrationID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The guard mirrors the other conversions. Since each instance carries the key, the bundle
    // receives it in practice.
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
    if (arguments.containsKey("registrationID")) {
      String registrationID = (String) arguments.get("registrationID");
      __result.set("registrationID", registrationID);
    }
    return __result;
  }

  @Override
  @SuppressWarnings({"unchecked", "RedundantIfStatement"})
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Compares exact classes rather than using instanceof, so only another
    // ThermometerSettingFragmentArgs can be equal.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ThermometerSettingFragmentArgs that = (ThermometerSettingFragmentArgs) object;
    // Checks first that both objects hold the key, then compares the values null-safely.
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
    // Seeds the hash with 1, then adds the string's hash. For example, "abc" has hash 96354,
    // giving 31*1 + 96354 = 96385.
    result = 31 * result + (getRegistrationID() != null ? getRegistrationID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ThermometerSettingFragmentArgs{"
        + "registrationID=" + getRegistrationID()
        + "}";
  }

  /**
   * Either starts from an existing args object to produce a changed copy, or starts from a new
   * registrationID.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ThermometerSettingFragmentArgs original) {
      // Copies the entries, so setting a value on the builder leaves the original args object
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String registrationID) {
      // The @NonNull annotation is not enforced at runtime, so a Java caller could still pass
      // null; this check turns that into an immediate IllegalArgumentException.
      if (registrationID == null) {
        throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registrationID", registrationID);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ThermometerSettingFragmentArgs build() {
      ThermometerSettingFragmentArgs result = new ThermometerSettingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRegistrationID(@NonNull String registrationID) {
      if (registrationID == null) {
        throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registrationID", registrationID);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public String getRegistrationID() {
      return (String) arguments.get("registrationID");
    }
  }
}
