/*
 * Builds navigation requests from the temperature trend list to three destinations: a manual
 * medication entry, a manual temperature entry and a share screen. Each static factory validates
 * its inputs and returns an object that keeps its arguments in a private map keyed by argument
 * name. The navigation framework then reads getActionId and getArguments to choose the action and
 * to receive the arguments as a Bundle. The share request writes the same three keys that
 * TemperatureTrendShareFragmentArgs.fromBundle requires, so those key strings must stay identical
 * in both places.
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

public class TemperatureTrendListFragmentDirections {
    /**
     * The private constructor blocks instantiation, so callers can only use the static factory
     * methods below.
     */
    private TemperatureTrendListFragmentDirections() {
    }

    /**
     * profileID must be non-null, because the constructor throws IllegalArgumentException
     * otherwise; medicationData may be null.
     */
    @NonNull
    public static ShowManualMedicationFragment showManualMedicationFragment(@NonNull String profileID,
                                                                                     @Nullable TemperatureMedicationDataClass medicationData) {
        return new ShowManualMedicationFragment(profileID, medicationData);
    }

    /**
     * Same contract as the medication factory: profileID is required and temperatureData may be
     * null.
     */
    @NonNull
    public static ShowManualTemperatureFragment showManualTemperatureFragment(@NonNull String profileID,
                                                                                       @Nullable TemperatureMedicationDataClass temperatureData) {
        return new ShowManualTemperatureFragment(profileID, temperatureData);
    }

    /**
     * All three arguments are required, and the constructor checks them in declared order, so a
     * null item is reported before a null shareType.
     */
    @NonNull
    public static ShowTemperatureShareFragment showTemperatureShareFragment(@NonNull TimelineFeverCycleDataItem item, @NonNull String shareType, @NonNull String itemType) {
        return new ShowTemperatureShareFragment(item, shareType, itemType);
    }

    /**
     * Navigation request carrying a profile ID and optional medication data; the setters return
     * this, so a caller can adjust the arguments in a chain before handing the object to the
     * navigation framework.
     */
    public static class ShowManualMedicationFragment implements NavDirections {
        /**
         * Maps each argument name to its value and is read back through casts in the getters; the
         * constructor stores both keys, so each key is always present here, even when its value is
         * null.
         */
        private final HashMap arguments = new HashMap();

        private ShowManualMedicationFragment(@NonNull String profileID, @Nullable TemperatureMedicationDataClass medicationData) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("profileID", profileID);
                // medicationData is stored even when it is null, so getArguments still emits the
                // key and the receiver finds it present with a null value.
                arguments.put("medicationData", medicationData);
            }
        }

        @NonNull
        public ShowManualMedicationFragment setProfileID(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("profileID", profileID);
                return this;
            }
        }

        /**
         * A null value is accepted and overwrites any earlier value; the key itself stays in the
         * map.
         */
        @NonNull
        public ShowManualMedicationFragment setMedicationData(@Nullable TemperatureMedicationDataClass medicationData) {
            this.arguments.put("medicationData", medicationData);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Copies the map into a new Bundle on every call, so a later setter call has no effect
            // on a Bundle that was already returned.
            Bundle __result = new Bundle();
            if (arguments.containsKey("profileID")) {
                String profileID = (String) arguments.get("profileID");
                __result.putString("profileID", profileID);
            }
            if (arguments.containsKey("medicationData")) {
                TemperatureMedicationDataClass medicationData = (TemperatureMedicationDataClass) arguments.get("medicationData");
                // The check is made on the declared class, not on the value: if the class is
                // Parcelable, or if the value is null, the value goes in with putParcelable
                // (casting null yields null); otherwise the Serializable path is tried.
                if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || medicationData == null) {
                    __result.putParcelable("medicationData", Parcelable.class.cast(medicationData));
                } else if (Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
                    __result.putSerializable("medicationData", Serializable.class.cast(medicationData));
                } else {
                    // Reached only for a non-null value whose class is neither Parcelable nor
                    // Serializable, so the failure shows up when the arguments are read and not
                    // when the object is built.
                    throw new UnsupportedOperationException(TemperatureMedicationDataClass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource ID of the navigation action that the framework follows with these
            // arguments.
            return R.id.showManualMedicationFragment;
        }

        @NonNull
        public String getProfileID() {
            return (String) arguments.get("profileID");
        }

        @Nullable
        public TemperatureMedicationDataClass getMedicationData() {
            return (TemperatureMedicationDataClass) arguments.get("medicationData");
        }

        /**
         * Two requests are equal when they have the same class, the same key presence, equal
         * values (null equals null) and the same action ID.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowManualMedicationFragment that = (ShowManualMedicationFragment) object;
            // Compares key presence before values, so an absent key and a key stored with null are
            // not mixed up; here both keys are always present, so this check never fails on its
            // own.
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
            // Folds each value with multiplier 31, counting null as 0. With profile hash h, null
            // medication data and action ID a, the result is 31*(31*(31*1+h)+0)+a = 29791 + 961*h
            // + a.
            int result = 1;
            result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
            result = 31 * result + (getMedicationData() != null ? getMedicationData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Relies on the stored value's own toString, so the output depends on
            // TemperatureMedicationDataClass.
            return "ShowManualMedicationFragment(actionId=" + getActionId() + "){"
                    + "profileID=" + getProfileID()
                    + ", medicationData=" + getMedicationData()
                    + "}";
        }
    }

    /**
     * Works the same way as ShowManualMedicationFragment, but carries the optional data under the
     * key "temperatureData" and points to a different action.
     */
    public static class ShowManualTemperatureFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ShowManualTemperatureFragment(@NonNull String profileID, @Nullable TemperatureMedicationDataClass temperatureData) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("profileID", profileID);
                // A null temperatureData is still stored under its key, so the outgoing Bundle
                // always holds the key.
                arguments.put("temperatureData", temperatureData);
            }
        }

        @NonNull
        public ShowManualTemperatureFragment setProfileID(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("profileID", profileID);
                return this;
            }
        }

        /**
         * Null is allowed and replaces any earlier data; the map keeps the key.
         */
        @NonNull
        public ShowManualTemperatureFragment setTemperatureData(@Nullable TemperatureMedicationDataClass temperatureData) {
            this.arguments.put("temperatureData", temperatureData);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("profileID")) {
                String profileID = (String) arguments.get("profileID");
                __result.putString("profileID", profileID);
            }
            if (arguments.containsKey("temperatureData")) {
                TemperatureMedicationDataClass temperatureData = (TemperatureMedicationDataClass) arguments.get("temperatureData");
                // Serialization depends on the declared type and not on the runtime object:
                // Parcelable types and null values go in with putParcelable, and Serializable
                // types go in with putSerializable.
                if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || temperatureData == null) {
                    __result.putParcelable("temperatureData", Parcelable.class.cast(temperatureData));
                } else if (Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
                    __result.putSerializable("temperatureData", Serializable.class.cast(temperatureData));
                } else {
                    throw new UnsupportedOperationException(TemperatureMedicationDataClass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Tells the framework which action to take; equals and hashCode include it.
            return R.id.showManualTemperatureFragment;
        }

        @NonNull
        public String getProfileID() {
            return (String) arguments.get("profileID");
        }

        @Nullable
        public TemperatureMedicationDataClass getTemperatureData() {
            return (TemperatureMedicationDataClass) arguments.get("temperatureData");
        }

        /**
         * Same equality rules as the medication request: class, key presence, value equality with
         * nulls treated as equal, then action ID.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowManualTemperatureFragment that = (ShowManualTemperatureFragment) object;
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
            // Folds the profile ID, the temperature data and the action ID with multiplier 31,
            // counting a null value as 0, which keeps the result consistent with equals.
            result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
            result = 31 * result + (getTemperatureData() != null ? getTemperatureData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowManualTemperatureFragment(actionId=" + getActionId() + "){"
                    + "profileID=" + getProfileID()
                    + ", temperatureData=" + getTemperatureData()
                    + "}";
        }
    }

    public static class ShowTemperatureShareFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ShowTemperatureShareFragment(@NonNull TimelineFeverCycleDataItem item, @NonNull String shareType, @NonNull String itemType) {
            if (item == null) {
                throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
            } else {
                // item is stored before shareType is checked, but a later throw discards the whole
                // object, so a partly filled request is never returned.
                arguments.put("item", item);
                if (shareType == null) {
                    throw new IllegalArgumentException("Argument \"shareType\" is marked as non-null but was passed a null value.");
                } else {
                    arguments.put("shareType", shareType);
                    if (itemType == null) {
                        throw new IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.");
                    } else {
                        arguments.put("itemType", itemType);
                    }
                }
            }
        }

        /**
         * Replaces the shared item and returns this; null throws and leaves the current value
         * unchanged.
         */
        @NonNull
        public ShowTemperatureShareFragment setItem(@NonNull TimelineFeverCycleDataItem item) {
            if (item == null) {
                throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("item", item);
                return this;
            }
        }

        /**
         * Same null rule as the constructor; the new value is what getArguments writes under
         * "shareType".
         */
        @NonNull
        public ShowTemperatureShareFragment setShareType(@NonNull String shareType) {
            if (shareType == null) {
                throw new IllegalArgumentException("Argument \"shareType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("shareType", shareType);
                return this;
            }
        }

        /**
         * Replaces itemType under the same non-null rule; chained calls apply in order, so the
         * last value written wins.
         */
        @NonNull
        public ShowTemperatureShareFragment setItemType(@NonNull String itemType) {
            if (itemType == null) {
                throw new IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("itemType", itemType);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("item")) {
                TimelineFeverCycleDataItem item = (TimelineFeverCycleDataItem) arguments.get("item");
                // Chooses putParcelable or putSerializable from the declared type of
                // TimelineFeverCycleDataItem; the null case can't occur here because the
                // constructor and setItem reject null.
                if (Parcelable.class.isAssignableFrom(TimelineFeverCycleDataItem.class) || item == null) {
                    __result.putParcelable("item", Parcelable.class.cast(item));
                } else if (Serializable.class.isAssignableFrom(TimelineFeverCycleDataItem.class)) {
                    __result.putSerializable("item", Serializable.class.cast(item));
                } else {
                    throw new UnsupportedOperationException(TimelineFeverCycleDataItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The two strings go in with putString under the keys that
            // TemperatureTrendShareFragmentArgs reads back with getString.
            if (arguments.containsKey("shareType")) {
                String shareType = (String) arguments.get("shareType");
                __result.putString("shareType", shareType);
            }
            if (arguments.containsKey("itemType")) {
                String itemType = (String) arguments.get("itemType");
                __result.putString("itemType", itemType);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource ID of the share action; it is part of equals, hashCode and toString.
            return R.id.showTemperatureShareFragment;
        }

        /**
         * Returns the stored item without copying it, so changes made through the returned
         * reference show up in this request too.
         */
        @NonNull
        public TimelineFeverCycleDataItem getItem() {
            return (TimelineFeverCycleDataItem) arguments.get("item");
        }

        @NonNull
        public String getShareType() {
            return (String) arguments.get("shareType");
        }

        @NonNull
        public String getItemType() {
            return (String) arguments.get("itemType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowTemperatureShareFragment that = (ShowTemperatureShareFragment) object;
            // Checks the three arguments in turn (key presence, then value equality with null-safe
            // comparison) and then the action ID.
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
            // Uses multiplier 31 across item, shareType and itemType, then adds the action ID; for
            // example, with hashes i, s, t and action ID a, the result is 923521 + 29791*i + 961*s
            // + 31*t + a.
            result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
            result = 31 * result + (getShareType() != null ? getShareType().hashCode() : 0);
            result = 31 * result + (getItemType() != null ? getItemType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The item's part of the text comes from TimelineFeverCycleDataItem's own toString.
            return "ShowTemperatureShareFragment(actionId=" + getActionId() + "){"
                    + "item=" + getItem()
                    + ", shareType=" + getShareType()
                    + ", itemType=" + getItemType()
                    + "}";
        }
    }
}
