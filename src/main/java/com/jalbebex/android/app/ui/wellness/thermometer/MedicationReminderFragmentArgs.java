/*
 * Holds the two navigation arguments for the medication reminder screen in one untyped map keyed
 * by argument name: a required profile ID string and a MedicationRemainderData value. Instances
 * come either from reading a Bundle or SavedStateHandle through the static from methods, or from
 * the Builder. toBundle and toSavedStateHandle write the same keys back out, so a round trip keeps
 * both entries. The map is filled only while an instance is being created and never changed
 * afterwards. Equality, hashing and the text form all read through the two getters.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;

import java.io.Serializable;
import java.util.HashMap;

public class MedicationReminderFragmentArgs implements NavArgs {
  /**
   * Keys are the literal strings "profileID" and "remainderData". Every reader and writer below
   * must use the same spelling, or a value written under one key reads back as null or fails the
   * required-argument checks.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MedicationReminderFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MedicationReminderFragmentArgs(HashMap argumentsMap) {
    // Copies the entries so that later Builder setter calls on the source map do not reach this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MedicationReminderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MedicationReminderFragmentArgs __result = new MedicationReminderFragmentArgs();
    // A missing profileID is fatal because it has no default value. The presence test is handed to
    // BundleUtils before the value is read.
    if (BundleUtils.hasArgument(MedicationReminderFragmentArgs.class, bundle, "profileID")) {
      String profileID;
      profileID = bundle.getString("profileID");
      // A key that is present with a null value is rejected the same way as a missing key, so on
      // this path getProfileID never returns null.
      if (profileID == null) {
        throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("profileID", profileID);
    } else {
      throw new IllegalArgumentException("Required argument \"profileID\" is missing and does not have an android:defaultValue");
    }
    // remainderData must be present as a key, but its value may be null. Bundle.get returns null
    // for a stored null, and that null is kept in the map.
    if (bundle.containsKey("remainderData")) {
      MedicationRemainderData remainderData;
      // The check is on the class, not the value, so it gives the same answer on every call. If
      // the class were neither Parcelable nor Serializable, no bundle could supply it, and reading
      // stops here.
      if (Parcelable.class.isAssignableFrom(MedicationRemainderData.class) || Serializable.class.isAssignableFrom(MedicationRemainderData.class)) {
        // Bundle.get returns Object, so this cast throws ClassCastException if a different type
        // was stored under this key.
        remainderData = (MedicationRemainderData) bundle.get("remainderData");
      } else {
        throw new UnsupportedOperationException(MedicationRemainderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("remainderData", remainderData);
    } else {
      throw new IllegalArgumentException("Required argument \"remainderData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MedicationReminderFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MedicationReminderFragmentArgs __result = new MedicationReminderFragmentArgs();
    // Unlike fromBundle, presence is tested directly with contains. The value needs no
    // Parcelable/Serializable check because the generic get already types it.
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
    if (savedStateHandle.contains("remainderData")) {
      MedicationRemainderData remainderData;
      // A stored null is accepted here without a check, which matches the Nullable getter.
      remainderData = savedStateHandle.get("remainderData");
      __result.arguments.put("remainderData", remainderData);
    } else {
      throw new IllegalArgumentException("Required argument \"remainderData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getProfileID() {
    return (String) arguments.get("profileID");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public MedicationRemainderData getRemainderData() {
    // Returns null both when the value was stored as null and when the key is absent. Only the two
    // from methods insist that the key exists.
    return (MedicationRemainderData) arguments.get("remainderData");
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
    MedicationReminderFragmentArgs that = (MedicationReminderFragmentArgs) object;
    // Key presence is compared before values, so an instance holding remainderData=null differs
    // from one with no remainderData entry, even though both getters return null.
    if (arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
      return false;
    }
    if (getProfileID() != null ? !getProfileID().equals(that.getProfileID()) : that.getProfileID() != null) {
      return false;
    }
    if (arguments.containsKey("remainderData") != that.arguments.containsKey("remainderData")) {
      return false;
    }
    if (getRemainderData() != null ? !getRemainderData().equals(that.getRemainderData()) : that.getRemainderData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the two getters with the multiplier 31. For example, with remainderData null the
    // result is 31*(31 + profileID.hashCode()) + 0. An absent value and a null value both count as
    // 0 here.
    result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
    result = 31 * result + (getRemainderData() != null ? getRemainderData().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public String toString() {
    return "MedicationReminderFragmentArgs{"
        + "profileID=" + getProfileID()
        + ", remainderData=" + getRemainderData()
        + "}";
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The only ways to create an instance put both keys in the map, so in practice both are always
    // written.
    if (arguments.containsKey("profileID")) {
      String profileID = (String) arguments.get("profileID");
      __result.putString("profileID", profileID);
    }
    if (arguments.containsKey("remainderData")) {
      MedicationRemainderData remainderData = (MedicationRemainderData) arguments.get("remainderData");
      // A null value takes the putParcelable branch whatever the class implements, because
      // Class.cast(null) succeeds for any type and stores a null entry. A non-null value goes to
      // the bundle method that matches the interface the class implements.
      if (Parcelable.class.isAssignableFrom(MedicationRemainderData.class) || remainderData == null) {
        __result.putParcelable("remainderData", (Parcelable) Parcelable.class.cast(remainderData));
      } else if (Serializable.class.isAssignableFrom(MedicationRemainderData.class)) {
        __result.putSerializable("remainderData", (Serializable) Serializable.class.cast(remainderData));
      } else {
        throw new UnsupportedOperationException(MedicationRemainderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    if (arguments.containsKey("remainderData")) {
      MedicationRemainderData remainderData = (MedicationRemainderData) arguments.get("remainderData");
      // Same branch order as toBundle. The casts only pick the declared type passed to set, and a
      // null is stored as null.
      if (Parcelable.class.isAssignableFrom(MedicationRemainderData.class) || remainderData == null) {
        __result.set("remainderData", (Parcelable) Parcelable.class.cast(remainderData));
      } else if (Serializable.class.isAssignableFrom(MedicationRemainderData.class)) {
        __result.set("remainderData", (Serializable) Serializable.class.cast(remainderData));
      } else {
        throw new UnsupportedOperationException(MedicationRemainderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mutable counterpart. It starts from an existing instance or from both values, and lets either
   * value be replaced. build() copies the current map into a new args object, so one Builder can
   * produce several independent instances.
   */
  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull MedicationReminderFragmentArgs original) {
      // Copies the original's map so that setters here never change the original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * profileID is null-checked at run time despite the annotation. remainderData is stored even
     * when null, so build() always yields both keys.
     */
    public Builder(@NonNull String profileID, @Nullable MedicationRemainderData remainderData) {
      if (profileID == null) {
        throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileID", profileID);
      this.arguments.put("remainderData", remainderData);
    }

    @NonNull
    public MedicationReminderFragmentArgs build() {
      MedicationReminderFragmentArgs result = new MedicationReminderFragmentArgs(arguments);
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

    @NonNull
    public Builder setRemainderData(@Nullable MedicationRemainderData remainderData) {
      this.arguments.put("remainderData", remainderData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProfileID() {
      return (String) arguments.get("profileID");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MedicationRemainderData getRemainderData() {
      return (MedicationRemainderData) arguments.get("remainderData");
    }
  }
}
