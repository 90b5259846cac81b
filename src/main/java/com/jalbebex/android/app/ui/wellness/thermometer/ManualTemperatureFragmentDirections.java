/*
 * Describes a single navigation action, identified by R.id.showTempStatusDialog, that carries a
 * profile ID and a TemperatureMedicationDataClass value. showTempStatusDialog creates a
 * ShowTempStatusDialog that keeps both values in a map keyed by argument name, and its setters can
 * change them afterwards. Navigation reads getActionId for the action and getArguments for the
 * Bundle. The keys and the way values are packed match ManualTemperatureFragmentArgs.toBundle.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

import java.io.Serializable;
import java.util.HashMap;

public class ManualTemperatureFragmentDirections {
    /**
     * No instances; callers use only the static factory.
     */
    private ManualTemperatureFragmentDirections() {
    }

    @NonNull
    public static ShowTempStatusDialog showTempStatusDialog(@NonNull String profileID,
            @Nullable TemperatureMedicationDataClass temperatureData) {
        // Passes straight to the private constructor, which runs the null check on profileID.
        return new ShowTempStatusDialog(profileID, temperatureData);
    }

    public static class ShowTempStatusDialog implements NavDirections {
        /**
         * Both keys are put in the constructor and never removed, so getArguments always writes
         * both.
         */
        private final HashMap arguments = new HashMap();

        private ShowTempStatusDialog(@NonNull String profileID,
                @Nullable TemperatureMedicationDataClass temperatureData) {
            // A null profile ID is rejected at creation, and setProfileID repeats the check so the
            // ID stays non-null after edits.
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);
            this.arguments.put("temperatureData", temperatureData);
        }

        @NonNull
        public ShowTempStatusDialog setProfileID(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);
            return this;
        }

        @NonNull
        public ShowTempStatusDialog setTemperatureData(
                @Nullable TemperatureMedicationDataClass temperatureData) {
            // A null value replaces any earlier one and stays a present key.
            this.arguments.put("temperatureData", temperatureData);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("profileID")) {
                String profileID = (String) arguments.get("profileID");
                __result.putString("profileID", profileID);
            }
            if (arguments.containsKey("temperatureData")) {
                TemperatureMedicationDataClass temperatureData = (TemperatureMedicationDataClass) arguments.get("temperatureData");
                // A null value goes through putParcelable as a null entry, so the key is still in
                // the Bundle. A non-null value is packed as Parcelable or Serializable based on
                // the class, not the object.
                if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || temperatureData == null) {
                    __result.putParcelable("temperatureData", (Parcelable) Parcelable.class.cast(temperatureData));
                } else if (Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
                    __result.putSerializable("temperatureData", (Serializable) Serializable.class.cast(temperatureData));
                } else {
                    throw new UnsupportedOperationException(TemperatureMedicationDataClass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource ID of the navigation action; it also takes part in equals, hashCode and
            // toString.
            return R.id.showTempStatusDialog;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getProfileID() {
            return (String)arguments.get("profileID");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public TemperatureMedicationDataClass getTemperatureData() {
            return (TemperatureMedicationDataClass)arguments.get("temperatureData");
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
            ShowTempStatusDialog that = (ShowTempStatusDialog) object;
            // As in the args class, key presence is compared first, so an absent key and a key
            // holding null are told apart.
            if (arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
                return false;
            }
            if (getProfileID() != null ? !getProfileID().equals(that.getProfileID()) : that.getProfileID() != null) {
                return false;
            }
            if (arguments.containsKey("temperatureData") != that.arguments.containsKey("temperatureData")) {
                return false;
            }
            if (getTemperatureData() != null ? !getTemperatureData().equals(that.getTemperatureData()) : that.getTemperatureData() != null) {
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
            result = 31 * result + (getTemperatureData() != null ? getTemperatureData().hashCode() : 0);
            // The action ID is folded in after both values. With both values null, the result is
            // 31 * 961 + id = 29791 + R.id.showTempStatusDialog.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The text form starts with the action ID, then shows both values through their own
            // toString.
            return "ShowTempStatusDialog(actionId=" + getActionId() + "){"
                + "profileID=" + getProfileID()
                + ", temperatureData=" + getTemperatureData()
                + "}";
        }
    }
}
