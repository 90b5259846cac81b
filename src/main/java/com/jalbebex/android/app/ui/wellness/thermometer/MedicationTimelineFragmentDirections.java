/*
 * Builds the navigation requests that leave the medication timeline screen: one to a share
 * destination carrying a fever-cycle item and two strings, and one to a manual medication
 * destination carrying a profile id and optional medication data. Each static factory returns a
 * NavDirections object whose private map holds the arguments, and its setters replace entries and
 * return the same object for chaining. A NavController reads getActionId and getArguments from
 * that object, so the map contents decide what the target screen receives. equals, hashCode and
 * toString are built from the same map values plus the action id.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem;
import com.jalbebex.care.R;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

import java.io.Serializable;
import java.util.HashMap;

public class MedicationTimelineFragmentDirections {
  /**
   * The private constructor blocks instances; callers use only the static factory methods below.
   */
  private MedicationTimelineFragmentDirections() {}

  /**
   * All three values must be non-null; a null makes the constructor throw IllegalArgumentException
   * before any navigation happens.
   */
  @NonNull
  public static ShowMedicationShareFragment showMedicationShareFragment(
      @NonNull TimelineFeverCycleDataItem item, @NonNull String shareType,
      @NonNull String itemType) {
    return new ShowMedicationShareFragment(item, shareType, itemType);
  }

  /**
   * medicationData may be null, and even then it is stored, so the destination always receives a
   * medicationData key.
   */
  @NonNull
  public static ShowManualMedicationFragment showManualMedicationFragment(
      @NonNull String profileID, @Nullable TemperatureMedicationDataClass medicationData) {
    return new ShowManualMedicationFragment(profileID, medicationData);
  }

  /**
   * Request for the share destination; the item and both strings travel in the Bundle returned by
   * getArguments.
   */
  public static class ShowMedicationShareFragment implements NavDirections {
    /**
     * Keys are the argument names "item", "shareType" and "itemType", which must match the names
     * the destination reads from its Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ShowMedicationShareFragment(@NonNull TimelineFeverCycleDataItem item,
        @NonNull String shareType, @NonNull String itemType) {
      // Checks run in argument order and stop at the first null, so every constructed instance
      // holds all three keys with non-null values.
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
      if (shareType == null) {
        throw new IllegalArgumentException("Argument \"shareType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("shareType", shareType);
      if (itemType == null) {
        throw new IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemType", itemType);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ShowMedicationShareFragment setItem(@NonNull TimelineFeverCycleDataItem item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
      return this;
    }

    @NonNull
    public ShowMedicationShareFragment setShareType(@NonNull String shareType) {
      if (shareType == null) {
        throw new IllegalArgumentException("Argument \"shareType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("shareType", shareType);
      return this;
    }

    @NonNull
    public ShowMedicationShareFragment setItemType(@NonNull String itemType) {
      if (itemType == null) {
        throw new IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemType", itemType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("item")) {
        TimelineFeverCycleDataItem item = (TimelineFeverCycleDataItem) this.arguments.get("item");
        // The Parcelable branch is taken when the item class implements Parcelable, or when the
        // value is null, since putParcelable accepts null. Otherwise Serializable is tried. If
        // neither applies, the exception is thrown here at navigation time, not when the object is
        // built.
        if (Parcelable.class.isAssignableFrom(TimelineFeverCycleDataItem.class) || item == null) {
          __outBundle.putParcelable("item", (Parcelable) Parcelable.class.cast(item));
        } else if (Serializable.class.isAssignableFrom(TimelineFeverCycleDataItem.class)) {
          __outBundle.putSerializable("item", (Serializable) Serializable.class.cast(item));
        } else {
          throw new UnsupportedOperationException(TimelineFeverCycleDataItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The strings need no type test and go straight into the Bundle under their own keys.
      if (this.arguments.containsKey("shareType")) {
        __outBundle.putString("shareType", (String) this.arguments.get("shareType"));
      }
      if (this.arguments.containsKey("itemType")) {
        __outBundle.putString("itemType", (String) this.arguments.get("itemType"));
      }
      return __outBundle;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public TimelineFeverCycleDataItem getItem() {
      return (TimelineFeverCycleDataItem) arguments.get("item");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getShareType() {
      return (String) arguments.get("shareType");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getItemType() {
      return (String) arguments.get("itemType");
    }

    @Override
    public int getActionId() {
      return R.id.showMedicationShareFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ShowMedicationShareFragment that = (ShowMedicationShareFragment) object;
      if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
        return false;
      }
      if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
        return false;
      }
      if (arguments.containsKey("shareType") != that.arguments.containsKey("shareType")) {
        return false;
      }
      if (getShareType() != null ? !getShareType().equals(that.getShareType()) : that.getShareType() != null) {
        return false;
      }
      if (arguments.containsKey("itemType") != that.arguments.containsKey("itemType")) {
        return false;
      }
      if (getItemType() != null ? !getItemType().equals(that.getItemType()) : that.getItemType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
      result = 31 * result + (getShareType() != null ? getShareType().hashCode() : 0);
      result = 31 * result + (getItemType() != null ? getItemType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ShowMedicationShareFragment(actionId=" + getActionId() + "){"
          + "item=" + getItem()
          + ", shareType=" + getShareType()
          + ", itemType=" + getItemType()
          + "}";
    }
  }

  /**
   * Request for the manual medication destination, carrying a required profile id and optional
   * medication data.
   */
  public static class ShowManualMedicationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ShowManualMedicationFragment(@NonNull String profileID,
        @Nullable TemperatureMedicationDataClass medicationData) {
      if (profileID == null) {
        throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileID", profileID);
      // Stored even when null, so the key exists and getArguments always writes a medicationData
      // entry.
      this.arguments.put("medicationData", medicationData);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ShowManualMedicationFragment setProfileID(@NonNull String profileID) {
      if (profileID == null) {
        throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileID", profileID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ShowManualMedicationFragment setMedicationData(
        @Nullable TemperatureMedicationDataClass medicationData) {
      this.arguments.put("medicationData", medicationData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("profileID")) {
        __outBundle.putString("profileID", (String) this.arguments.get("profileID"));
      }
      if (this.arguments.containsKey("medicationData")) {
        TemperatureMedicationDataClass medicationData = (TemperatureMedicationDataClass) this.arguments.get("medicationData");
        if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || medicationData == null) {
          __outBundle.putParcelable("medicationData", (Parcelable) Parcelable.class.cast(medicationData));
        } else if (Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
          __outBundle.putSerializable("medicationData", (Serializable) Serializable.class.cast(medicationData));
        } else {
          throw new UnsupportedOperationException(TemperatureMedicationDataClass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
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

    @Override
    public int getActionId() {
      return R.id.showManualMedicationFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ShowManualMedicationFragment that = (ShowManualMedicationFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
      result = 31 * result + (getMedicationData() != null ? getMedicationData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ShowManualMedicationFragment(actionId=" + getActionId() + "){"
          + "profileID=" + getProfileID()
          + ", medicationData=" + getMedicationData()
          + "}";
    }
  }
}
