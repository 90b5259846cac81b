/*
 * Holds the navigation arguments of the fever cycle timeline screen: one required, non-null String
 * under the key "profileID", kept in a raw HashMap. fromBundle and fromSavedStateHandle reject a
 * missing key or a null value with IllegalArgumentException, and Builder rejects null. toBundle
 * and toSavedStateHandle write the value back under the same key, so converting out and reading
 * back gives an equal object. equals and hashCode depend only on profileID.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class TimelineFeverCycleFragmentArgs implements NavArgs {
  /**
   * Keyed by the argument's name. Only Strings are ever put here, which the casts in the getters
   * depend on.
   */
  private final HashMap arguments = new HashMap();

  private TimelineFeverCycleFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TimelineFeverCycleFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so later setProfileID calls on that Builder do not change this
    // object.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TimelineFeverCycleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TimelineFeverCycleFragmentArgs __result = new TimelineFeverCycleFragmentArgs();
    // A missing key and a key holding null are reported with different messages. Both end in
    // IllegalArgumentException.
    if (BundleUtils.hasArgument(TimelineFeverCycleFragmentArgs.class, bundle, "profileID")) {
      String profileID;
      // Bundle.getString yields null for a value that is not a String, so a wrongly typed value is
      // caught by the null check below.
      profileID = bundle.getString("profileID");
      if (profileID == null) {
        throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("profileID", profileID);
    } else {
      throw new IllegalArgumentException("Required argument \"profileID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TimelineFeverCycleFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TimelineFeverCycleFragmentArgs __result = new TimelineFeverCycleFragmentArgs();
    // Uses the same rules as fromBundle. The generic get is cast on assignment, so a non-String
    // value throws ClassCastException before the null check.
    if (savedStateHandle.contains("profileID")) {
      String profileID;
      profileID = savedStateHandle.get("profileID");
      if (profileID == null) {
        throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("profileID", profileID);
    } else {
      throw new IllegalArgumentException("Required argument \"profileID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getProfileID() {
    // Every instance from the factories or the Builder holds a non-null profileID, so this getter
    // returns non-null on those paths.
    return (String) arguments.get("profileID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The guard always passes for instances built in this class, so the bundle always receives
    // profileID.
    if (arguments.containsKey("profileID")) {
      String profileID = (String) arguments.get("profileID");
      __result.putString("profileID", profileID);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("profileID")) {
      String profileID = (String) arguments.get("profileID");
      __result.set("profileID", profileID);
    }
    return __result;
  }

  @Override
  @SuppressWarnings({"unchecked", "RedundantIfStatement"})
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    TimelineFeverCycleFragmentArgs that = (TimelineFeverCycleFragmentArgs) object;
    if (arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
      return false;
    }
    // After confirming both objects hold the key, the values are compared with equals, with null
    // treated as equal only to null.
    if (getProfileID() != null ? !getProfileID().equals(that.getProfileID()) : that.getProfileID() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and adds the string's hash. For example, "p1" hashes to 112*31 + 49 = 3521,
    // giving 31 + 3521 = 3552.
    result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TimelineFeverCycleFragmentArgs{"
        + "profileID=" + getProfileID()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so editing the builder never changes the args object it came
     * from.
     */
    public Builder(@NonNull TimelineFeverCycleFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String profileID) {
      // @NonNull is not checked at runtime, so this explicit test is what stops a null profileID
      // coming from a Java caller.
      if (profileID == null) {
        throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileID", profileID);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public TimelineFeverCycleFragmentArgs build() {
      TimelineFeverCycleFragmentArgs result = new TimelineFeverCycleFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setProfileID(@NonNull String profileID) {
      if (profileID == null) {
        throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileID", profileID);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public String getProfileID() {
      return (String) arguments.get("profileID");
    }
  }
}
