/*
 * Builds the one navigation request that leaves the reminders list screen, aimed at a medication
 * reminder destination. The static factory returns a NavDirections object holding a required
 * profile id and an optional reminder record in a private map, and its setters replace those
 * entries and return the same object. A NavController reads getActionId and getArguments to
 * navigate, and equals, hashCode and toString depend on the two values plus the action id.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;

import java.io.Serializable;
import java.util.HashMap;

public class RemaindersListFragmentDirections {
  private RemaindersListFragmentDirections() {}

  /**
   * Passing null for remainderData is allowed; a null profileID makes the constructor throw
   * IllegalArgumentException.
   */
  @NonNull
  public static ShowMedicationReminderFragment showMedicationReminderFragment(
      @NonNull String profileID, @Nullable MedicationRemainderData remainderData) {
    return new ShowMedicationReminderFragment(profileID, remainderData);
  }

  /**
   * Request object for the reminder destination; its map keys are "profileID" and "remainderData".
   */
  public static class ShowMedicationReminderFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ShowMedicationReminderFragment(@NonNull String profileID,
        @Nullable MedicationRemainderData remainderData) {
      if (profileID == null) {
        throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileID", profileID);
      // Stored even when null, so the key is always present and getArguments always writes a
      // remainderData entry.
      this.arguments.put("remainderData", remainderData);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ShowMedicationReminderFragment setProfileID(@NonNull String profileID) {
      if (profileID == null) {
        throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileID", profileID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ShowMedicationReminderFragment setRemainderData(
        @Nullable MedicationRemainderData remainderData) {
      this.arguments.put("remainderData", remainderData);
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
      if (this.arguments.containsKey("remainderData")) {
        MedicationRemainderData remainderData = (MedicationRemainderData) this.arguments.get("remainderData");
        if (Parcelable.class.isAssignableFrom(MedicationRemainderData.class) || remainderData == null) {
          __outBundle.putParcelable("remainderData", (Parcelable) Parcelable.class.cast(remainderData));
        } else if (Serializable.class.isAssignableFrom(MedicationRemainderData.class)) {
          __outBundle.putSerializable("remainderData", (Serializable) Serializable.class.cast(remainderData));
        } else {
          throw new UnsupportedOperationException(MedicationRemainderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    public MedicationRemainderData getRemainderData() {
      return (MedicationRemainderData) arguments.get("remainderData");
    }

    @Override
    public int getActionId() {
      return R.id.showMedicationReminderFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ShowMedicationReminderFragment that = (ShowMedicationReminderFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
      result = 31 * result + (getRemainderData() != null ? getRemainderData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ShowMedicationReminderFragment(actionId=" + getActionId() + "){"
          + "profileID=" + getProfileID()
          + ", remainderData=" + getRemainderData()
          + "}";
    }
  }
}
