/*
 * Holds the arguments of the reminders list screen, which has exactly one required string,
 * profileID. Instances come from fromBundle, fromSavedStateHandle or the Builder; each path either
 * stores a non-null profileID or throws IllegalArgumentException, so a built object always carries
 * it. toBundle and toSavedStateHandle write the value back out under the same key, and equals and
 * hashCode depend only on it.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class RemaindersListFragmentArgs implements NavArgs {
  /**
   * The map key is "profileID", and it matches the key used in the Bundle and the
   * SavedStateHandle.
   */
  @SuppressWarnings("MismatchedReadAndWriteOfArray")
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; the two factory methods fill it themselves or throw.
   */
  private RemaindersListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RemaindersListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RemaindersListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RemaindersListFragmentArgs __result = new RemaindersListFragmentArgs();
    if (BundleUtils.hasArgument(RemaindersListFragmentArgs.class, bundle, "profileID")) {
      String profileID;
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
  public static RemaindersListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RemaindersListFragmentArgs __result = new RemaindersListFragmentArgs();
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

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @NonNull
  public String getProfileID() {
    return (String) arguments.get("profileID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RemaindersListFragmentArgs that = (RemaindersListFragmentArgs) object;
    if (arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
      return false;
    }
    if (getProfileID() != null ? !getProfileID().equals(that.getProfileID()) : that.getProfileID() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RemaindersListFragmentArgs{"
        + "profileID=" + getProfileID()
        + "}";
  }

  /**
   * Mutable builder for the arguments; it keeps the same non-null rule for profileID as the
   * factory methods.
   */
  public static final class Builder {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RemaindersListFragmentArgs original) {
      // Copies the entries of an existing instance, so editing the builder leaves that instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String profileID) {
      if (profileID == null) {
        throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileID", profileID);
    }

    @NonNull
    public RemaindersListFragmentArgs build() {
      RemaindersListFragmentArgs result = new RemaindersListFragmentArgs(arguments);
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

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getProfileID() {
      return (String) arguments.get("profileID");
    }
  }
}
