/*
 * Carries one required navigation argument, the profile ID string, in a private map under the key
 * "profileID", and converts it to and from a Bundle or SavedStateHandle. The from methods reject a
 * missing or null value with IllegalArgumentException. The Builder rejects null both in its
 * constructor and in its setter, so every instance holds a non-null profileID. Equality and
 * hashing depend on that single value.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class MedicationTimelineFragmentArgs implements NavArgs {
  /**
   * Only ever holds the "profileID" entry. A misspelled key would read back as null.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MedicationTimelineFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MedicationTimelineFragmentArgs(HashMap argumentsMap) {
    // Copies the map so that later Builder.setProfileID calls do not change an instance that was
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MedicationTimelineFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MedicationTimelineFragmentArgs __result = new MedicationTimelineFragmentArgs();
    // Presence is checked through BundleUtils first because the argument has no default value.
    // Absence throws instead of yielding null.
    if (BundleUtils.hasArgument(MedicationTimelineFragmentArgs.class, bundle, "profileID")) {
      String profileID;
      profileID = bundle.getString("profileID");
      // Covers a key that is present but mapped to null, for example a bundle filled with
      // putString("profileID", null).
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
  public static MedicationTimelineFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MedicationTimelineFragmentArgs __result = new MedicationTimelineFragmentArgs();
    // Same two-step rule as fromBundle: check presence with contains, then reject a stored null.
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
    return (String) arguments.get("profileID");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MedicationTimelineFragmentArgs that = (MedicationTimelineFragmentArgs) object;
    // Both sides always hold the key, so the outcome rests on the case-sensitive string comparison
    // below.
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
    // With result starting at 1, the hash is 31 + profileID.hashCode(). For example, a profileID
    // of "a" (hash 97) gives 128.
    result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public String toString() {
    return "MedicationTimelineFragmentArgs{"
        + "profileID=" + getProfileID()
        + "}";
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is always present, so the bundle always carries profileID as a string that
    // fromBundle can read back.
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

  /**
   * Either copies an existing instance or starts from a given non-null profileID, so the map is
   * never empty when build() runs.
   */
  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull MedicationTimelineFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String profileID) {
      if (profileID == null) {
        throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileID", profileID);
    }

    @NonNull
    public MedicationTimelineFragmentArgs build() {
      // The constructor copies the map, so the Builder can be changed and built again without
      // affecting instances it already produced.
      MedicationTimelineFragmentArgs result = new MedicationTimelineFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setProfileID(@NonNull String profileID) {
      if (profileID == null) {
        throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileID", profileID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProfileID() {
      return (String) arguments.get("profileID");
    }
  }
}
