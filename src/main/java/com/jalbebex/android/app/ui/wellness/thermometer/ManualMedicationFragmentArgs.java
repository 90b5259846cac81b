/*
 * Converts two navigation arguments, a profileID string and a medicationData object, between a
 * Bundle or SavedStateHandle and a typed instance. Both factories throw when either key is missing
 * and reject a null profileID, but medicationData may be null. The to* methods write each key held
 * in the private map, choosing putParcelable or putSerializable by which interface
 * TemperatureMedicationDataClass implements. The Builder either takes both values up front or
 * copies an existing instance. build passes its map to the private constructor, which copies it.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

import java.io.Serializable;
import java.util.HashMap;

public class ManualMedicationFragmentArgs implements NavArgs {
  /**
   * Every instance made through the static factories or the Builder holds both keys.
   * medicationData may map to null.
   */
  private final HashMap arguments = new HashMap();

  private ManualMedicationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ManualMedicationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ManualMedicationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ManualMedicationFragmentArgs __result = new ManualMedicationFragmentArgs();
    // profileID is checked first, so when both keys are missing the exception names profileID.
    if (BundleUtils.hasArgument(ManualMedicationFragmentArgs.class, bundle, "profileID")) {
      String profileID;
      profileID = bundle.getString("profileID");
      if (profileID == null) {
        throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("profileID", profileID);
    } else {
      throw new IllegalArgumentException("Required argument \"profileID\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("medicationData")) {
      TemperatureMedicationDataClass medicationData;
      // The test is on the declared class, not on the stored value. If that type implements
      // neither interface, every bundle carrying the key throws. A null stored value passes the
      // cast and is accepted.
      if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
        medicationData = (TemperatureMedicationDataClass) bundle.get("medicationData");
      } else {
        throw new UnsupportedOperationException(new StringBuilder().append(TemperatureMedicationDataClass.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
      }
      __result.arguments.put("medicationData", medicationData);
    } else {
      throw new IllegalArgumentException("Required argument \"medicationData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ManualMedicationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ManualMedicationFragmentArgs __result = new ManualMedicationFragmentArgs();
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
    // This path checks neither the interface nor null, so the stored value is taken as is.
    if (savedStateHandle.contains("medicationData")) {
      TemperatureMedicationDataClass medicationData;
      medicationData = savedStateHandle.get("medicationData");
      __result.arguments.put("medicationData", medicationData);
    } else {
      throw new IllegalArgumentException("Required argument \"medicationData\" is missing and does not have an android:defaultValue");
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
  public TemperatureMedicationDataClass getMedicationData() {
    // Nullable because the key can be present with a null value, for example from
    // Builder(profileID, null).
    return (TemperatureMedicationDataClass) arguments.get("medicationData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // There are no defaults here, so an absent key is simply left out rather than filled in.
    if (arguments.containsKey("profileID")) {
      String profileID = (String) arguments.get("profileID");
      __result.putString("profileID", profileID);
    }
    if (arguments.containsKey("medicationData")) {
      TemperatureMedicationDataClass medicationData = (TemperatureMedicationDataClass) arguments.get("medicationData");
      // A null value takes the Parcelable branch because casting null always succeeds. The key is
      // then written with null, which fromBundle later accepts, since it checks only for presence.
      if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || medicationData == null) {
        __result.putParcelable("medicationData", Parcelable.class.cast(medicationData));
      } else if (Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
        __result.putSerializable("medicationData", Serializable.class.cast(medicationData));
      } else {
        throw new UnsupportedOperationException(new StringBuilder().append(TemperatureMedicationDataClass.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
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
    if (arguments.containsKey("medicationData")) {
      TemperatureMedicationDataClass medicationData = (TemperatureMedicationDataClass) arguments.get("medicationData");
      // Uses the same type and null rule as toBundle, so both outputs read back identically.
      if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || medicationData == null) {
        __result.set("medicationData", Parcelable.class.cast(medicationData));
      } else if (Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
        __result.set("medicationData", Serializable.class.cast(medicationData));
      } else {
        throw new UnsupportedOperationException(new StringBuilder().append(TemperatureMedicationDataClass.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
      }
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
    ManualMedicationFragmentArgs that = (ManualMedicationFragmentArgs) object;
    // Presence and then value are compared for each key in turn, and the first mismatch returns
    // false.
    if (arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
      return false;
    }
    if (getProfileID() != null ? !getProfileID().equals(that.getProfileID()) : that.getProfileID() != null) {
      return false;
    }
    if (arguments.containsKey("medicationData") != that.arguments.containsKey("medicationData")) {
      return false;
    }
    if (getMedicationData() != null ? !getMedicationData().equals(that.getMedicationData()) : that.getMedicationData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each field folds in as 31 * result + hash. With both values null: 31 * (31 * 1 + 0) + 0 =
    // 961.
    result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
    result = 31 * result + (getMedicationData() != null ? getMedicationData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("ManualMedicationFragmentArgs{profileID=").append(getProfileID())
        .append(", medicationData=").append(getMedicationData()).append("}").toString();
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ManualMedicationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * medicationData is stored even when null so that the key is present. The built instance then
     * writes it out and passes the factories' presence checks.
     */
    public Builder(@NonNull String profileID, @Nullable TemperatureMedicationDataClass medicationData) {
      if (profileID == null) {
        throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileID", profileID);
      this.arguments.put("medicationData", medicationData);
    }

    @NonNull
    public ManualMedicationFragmentArgs build() {
      ManualMedicationFragmentArgs result = new ManualMedicationFragmentArgs(arguments);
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

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMedicationData(@Nullable TemperatureMedicationDataClass medicationData) {
      this.arguments.put("medicationData", medicationData);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getProfileID() {
      return (String) arguments.get("profileID");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public TemperatureMedicationDataClass getMedicationData() {
      return (TemperatureMedicationDataClass) arguments.get("medicationData");
    }
  }
}
