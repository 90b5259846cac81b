/*
 * Builds the three navigation actions that leave the temperature reading screen, each a
 * NavDirections object pairing a fixed action id with named arguments. Three static factories
 * construct the direction objects, and each object keeps its arguments in its own HashMap keyed by
 * argument name. Setters change that map and return the same object for chaining, and getArguments
 * copies the map into a fresh Bundle for the NavController. Required string arguments are
 * null-checked in both the constructor and the setter, so they are never absent or null once an
 * object exists. equals, hashCode and toString all read the same map.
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

public class TemperatureReadingFragmentDirections {
    /**
     * Private so the outer class is never instantiated; it only groups the static factories and
     * the nested direction types.
     */
    private TemperatureReadingFragmentDirections() {
    }

    /**
     * Returns a new, independent object on every call; a null profileID throws
     * IllegalArgumentException from the constructor, while a null temperatureData is accepted and
     * stored.
     */
    @NonNull
    public static ShowTempStatusDialog showTempStatusDialog(@NonNull String profileID, @Nullable TemperatureMedicationDataClass temperatureData) {
        return new ShowTempStatusDialog(profileID, temperatureData);
    }

    /**
     * Takes the same arguments as showTempStatusDialog but yields a type whose getActionId returns
     * R.id.showTempStatusDialogUptoList, so the navigation graph resolves it through that separate
     * action entry.
     */
    @NonNull
    public static ShowTempStatusDialogUptoList showTempStatusDialogUptoList(@NonNull String profileID, @Nullable TemperatureMedicationDataClass temperatureData) {
        return new ShowTempStatusDialogUptoList(profileID, temperatureData);
    }

    /**
     * isCallFromDashBoard is a primitive and cannot be null, so only registrationID is checked.
     */
    @NonNull
    public static ShowThermometerProfileSelectionFragment showThermometerProfileSelectionFragment(boolean isCallFromDashBoard, @NonNull String registrationID) {
        return new ShowThermometerProfileSelectionFragment(isCallFromDashBoard, registrationID);
    }

    public static class ShowThermometerProfileSelectionFragment implements NavDirections {
        /**
         * Raw map from argument name to boxed value; the same name strings are reused as Bundle
         * keys in getArguments, so a key here and there must stay identical.
         */
        private final HashMap arguments = new HashMap();

        private ShowThermometerProfileSelectionFragment(boolean isCallFromDashBoard, @NonNull String registrationID) {
            // The boolean is autoboxed to Boolean; getIsCallFromDashBoard later unboxes it, which
            // only works because this key is always set here.
            this.arguments.put("isCallFromDashBoard", isCallFromDashBoard);
            // Rejects null before anything is stored for this key, so a half-built object never
            // reaches a caller.
            if (registrationID == null) {
                throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("registrationID", registrationID);
            }
        }

        @NonNull
        public ShowThermometerProfileSelectionFragment setIsCallFromDashBoard(boolean isCallFromDashBoard) {
            this.arguments.put("isCallFromDashBoard", isCallFromDashBoard);
            return this;
        }

        @NonNull
        public ShowThermometerProfileSelectionFragment setRegistrationID(@NonNull String registrationID) {
            if (registrationID == null) {
                throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("registrationID", registrationID);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Each key is copied only if present; both keys are set by the constructor and never
            // removed, so in practice both always reach the Bundle.
            if (this.arguments.containsKey("isCallFromDashBoard")) {
                // Unboxing the stored Boolean to a primitive; a missing or null entry would throw
                // NullPointerException, which the constructor's put prevents.
                boolean isCallFromDashBoard = (Boolean)this.arguments.get("isCallFromDashBoard");
                __outBundle.putBoolean("isCallFromDashBoard", isCallFromDashBoard);
            }

            if (this.arguments.containsKey("registrationID")) {
                String registrationID = (String)this.arguments.get("registrationID");
                __outBundle.putString("registrationID", registrationID);
            }

            return __outBundle;
        }

        public int getActionId() {
            return R.id.showThermometerProfileSelectionFragment;
        }

        public boolean getIsCallFromDashBoard() {
            return (Boolean)this.arguments.get("isCallFromDashBoard");
        }

        @NonNull
        public String getRegistrationID() {
            return (String)this.arguments.get("registrationID");
        }

        /**
         * Two directions are equal when they are the same class, have the same keys present, hold
         * equal values under each key and report the same action id.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                TemperatureReadingFragmentDirections.ShowThermometerProfileSelectionFragment that = (TemperatureReadingFragmentDirections.ShowThermometerProfileSelectionFragment)object;
                // Presence is compared before value, so an object lacking a key is never equal to
                // one that has it, even if the getter would return the same default.
                if (this.arguments.containsKey("isCallFromDashBoard") != that.arguments.containsKey("isCallFromDashBoard")) {
                    return false;
                } else if (this.getIsCallFromDashBoard() != that.getIsCallFromDashBoard()) {
                    return false;
                } else if (this.arguments.containsKey("registrationID") != that.arguments.containsKey("registrationID")) {
                    return false;
                } else if (this.getRegistrationID() != null) {
                    if (!this.getRegistrationID().equals(that.getRegistrationID())) {
                        return false;
                    }
                } else if (that.getRegistrationID() != null) {
                    return false;
                }

                // getClass already matched, so both objects run the same getActionId and this
                // comparison holds whenever the argument checks passed.
                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Standard 31-multiplier hash over the same fields equals uses. Example with
            // isCallFromDashBoard true and a registrationID hashing to 0: 31*1+1 = 32, then
            // 31*32+0 = 992, then 992*31 plus the action id.
            result = 31 * result + (this.getIsCallFromDashBoard() ? 1 : 0);
            result = 31 * result + (this.getRegistrationID() != null ? this.getRegistrationID().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ShowThermometerProfileSelectionFragment(actionId=" + this.getActionId() + "){isCallFromDashBoard=" + this.getIsCallFromDashBoard() + ", registrationID=" + this.getRegistrationID() + "}";
        }
    }

    /**
     * Direction to the temperature status dialog through the showTempStatusDialogUptoList action;
     * argument handling is the same as in ShowTempStatusDialog.
     */
    public static class ShowTempStatusDialogUptoList implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ShowTempStatusDialogUptoList(@NonNull String profileID, @Nullable TemperatureMedicationDataClass temperatureData) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("profileID", profileID);
                // temperatureData is stored even when null, so its key is always present and
                // getArguments always writes an entry for it.
                this.arguments.put("temperatureData", temperatureData);
            }
        }

        @NonNull
        public ShowTempStatusDialogUptoList setProfileID(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("profileID", profileID);
                return this;
            }
        }

        @NonNull
        public ShowTempStatusDialogUptoList setTemperatureData(@Nullable TemperatureMedicationDataClass temperatureData) {
            // Accepts null and overwrites any previous value; the key stays in the map either way.
            this.arguments.put("temperatureData", temperatureData);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("profileID")) {
                String profileID = (String)this.arguments.get("profileID");
                __outBundle.putString("profileID", profileID);
            }

            // The key is always present, so this block always runs; only how the value is written
            // depends on its declared type.
            if (this.arguments.containsKey("temperatureData")) {
                TemperatureMedicationDataClass temperatureData = (TemperatureMedicationDataClass)this.arguments.get("temperatureData");
                // The check is on the declared class, not the runtime value: if
                // TemperatureMedicationDataClass implements Parcelable, or the value is null, it
                // goes in as a Parcelable, and Parcelable.class.cast(null) simply yields null.
                if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || temperatureData == null) {
                    __outBundle.putParcelable("temperatureData", (Parcelable)Parcelable.class.cast(temperatureData));
                } else {
                    // Reached only for a non-null value whose class is not Parcelable; if it is
                    // not Serializable either, building the Bundle fails with
                    // UnsupportedOperationException at navigation time.
                    if (!Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
                        throw new UnsupportedOperationException(TemperatureMedicationDataClass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    // Serializable fallback: the destination must read this key as a Serializable,
                    // not a Parcelable, for this case.
                    __outBundle.putSerializable("temperatureData", (Serializable)Serializable.class.cast(temperatureData));
                }
            }

            return __outBundle;
        }

        public int getActionId() {
            return R.id.showTempStatusDialogUptoList;
        }

        @NonNull
        public String getProfileID() {
            return (String)this.arguments.get("profileID");
        }

        @Nullable
        public TemperatureMedicationDataClass getTemperatureData() {
            return (TemperatureMedicationDataClass)this.arguments.get("temperatureData");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                TemperatureReadingFragmentDirections.ShowTempStatusDialogUptoList that = (TemperatureReadingFragmentDirections.ShowTempStatusDialogUptoList)object;
                if (this.arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
                    return false;
                } else if (this.getProfileID() != null) {
                    if (!this.getProfileID().equals(that.getProfileID())) {
                        return false;
                    }
                } else if (that.getProfileID() != null) {
                    return false;
                }

                // Same presence-then-value pattern as for profileID; a stored null and a stored
                // null compare equal.
                if (this.arguments.containsKey("temperatureData") != that.arguments.containsKey("temperatureData")) {
                    return false;
                } else if (this.getTemperatureData() != null) {
                    // Delegates to TemperatureMedicationDataClass.equals, so two directions match
                    // only as far as that class's equals says; without an override this is
                    // reference identity.
                    if (!this.getTemperatureData().equals(that.getTemperatureData())) {
                        return false;
                    }
                } else if (that.getTemperatureData() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getProfileID() != null ? this.getProfileID().hashCode() : 0);
            // Uses TemperatureMedicationDataClass.hashCode, which must agree with its equals for
            // these objects to behave in hash-based collections.
            result = 31 * result + (this.getTemperatureData() != null ? this.getTemperatureData().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ShowTempStatusDialogUptoList(actionId=" + this.getActionId() + "){profileID=" + this.getProfileID() + ", temperatureData=" + this.getTemperatureData() + "}";
        }
    }

    /**
     * Direction to the temperature status dialog through the showTempStatusDialog action; it
     * differs from ShowTempStatusDialogUptoList only in getActionId and in the name used by
     * toString.
     */
    public static class ShowTempStatusDialog implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ShowTempStatusDialog(@NonNull String profileID, @Nullable TemperatureMedicationDataClass temperatureData) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("profileID", profileID);
                // As in the other dialog direction, temperatureData is always stored, null
                // included, so getArguments always emits this key.
                this.arguments.put("temperatureData", temperatureData);
            }
        }

        @NonNull
        public ShowTempStatusDialog setProfileID(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("profileID", profileID);
                return this;
            }
        }

        @NonNull
        public ShowTempStatusDialog setTemperatureData(@Nullable TemperatureMedicationDataClass temperatureData) {
            this.arguments.put("temperatureData", temperatureData);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("profileID")) {
                String profileID = (String)this.arguments.get("profileID");
                __outBundle.putString("profileID", profileID);
            }

            if (this.arguments.containsKey("temperatureData")) {
                TemperatureMedicationDataClass temperatureData = (TemperatureMedicationDataClass)this.arguments.get("temperatureData");
                // Same declared-type dispatch: Parcelable or null goes in as a Parcelable,
                // otherwise Serializable, otherwise UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || temperatureData == null) {
                    __outBundle.putParcelable("temperatureData", (Parcelable)Parcelable.class.cast(temperatureData));
                } else {
                    if (!Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
                        throw new UnsupportedOperationException(TemperatureMedicationDataClass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("temperatureData", (Serializable)Serializable.class.cast(temperatureData));
                }
            }

            return __outBundle;
        }

        public int getActionId() {
            return R.id.showTempStatusDialog;
        }

        @NonNull
        public String getProfileID() {
            return (String)this.arguments.get("profileID");
        }

        @Nullable
        public TemperatureMedicationDataClass getTemperatureData() {
            return (TemperatureMedicationDataClass)this.arguments.get("temperatureData");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                TemperatureReadingFragmentDirections.ShowTempStatusDialog that = (TemperatureReadingFragmentDirections.ShowTempStatusDialog)object;
                if (this.arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
                    return false;
                } else if (this.getProfileID() != null) {
                    if (!this.getProfileID().equals(that.getProfileID())) {
                        return false;
                    }
                } else if (that.getProfileID() != null) {
                    return false;
                }

                if (this.arguments.containsKey("temperatureData") != that.arguments.containsKey("temperatureData")) {
                    return false;
                } else if (this.getTemperatureData() != null) {
                    if (!this.getTemperatureData().equals(that.getTemperatureData())) {
                        return false;
                    }
                } else if (that.getTemperatureData() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getProfileID() != null ? this.getProfileID().hashCode() : 0);
            result = 31 * result + (this.getTemperatureData() != null ? this.getTemperatureData().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ShowTempStatusDialog(actionId=" + this.getActionId() + "){profileID=" + this.getProfileID() + ", temperatureData=" + this.getTemperatureData() + "}";
        }
    }
}
