/*
 * Carries the two navigation arguments of the manual temperature screen, a profile ID string and a
 * TemperatureMedicationDataClass value, in one private map keyed by argument name. fromBundle and
 * fromSavedStateHandle check incoming state and fill that map, while toBundle and
 * toSavedStateHandle write the same keys back out. The Builder holds its own copy of the map, and
 * build turns that copy into a new instance. Every path uses the literal keys "profileID" and
 * "temperatureData", so a renamed key must change in all of them at once. Equality, hash and text
 * form all read the values through the two getters.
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

public class ManualTemperatureFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. A key mapped to null is different from an absent key,
     * and equals and both to* methods check for that with containsKey.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two from* factories, which fill the map themselves.
     */
    private ManualTemperatureFragmentArgs() {
    }

    /**
     * Copies the Builder's entries into this instance's own map, so Builder setters called later
     * don't change an instance that is already built.
     */
    private ManualTemperatureFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ManualTemperatureFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ManualTemperatureFragmentArgs __result = new ManualTemperatureFragmentArgs();
        // profileID is required: both an absent key and a key mapped to null throw
        // IllegalArgumentException, so an instance returned from here always holds a non-null ID.
        if (BundleUtils.hasArgument(ManualTemperatureFragmentArgs.class, bundle, "profileID")) {
            String profileID;
            profileID = bundle.getString("profileID");
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("profileID", profileID);
        } else {
            throw new IllegalArgumentException("Required argument \"profileID\" is missing and does not have an android:defaultValue");
        }
        // The temperatureData key must be present, but its value may be null; the value is stored
        // as read, with no null check.
        if (bundle.containsKey("temperatureData")) {
            TemperatureMedicationDataClass temperatureData;
            // The test is on the class, not on the value, so it gives the same answer on every
            // call. If the class is neither Parcelable nor Serializable, the read throws
            // UnsupportedOperationException even when the stored value is null.
            if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
                // A value of some other type stored under this key fails here with
                // ClassCastException.
                temperatureData = (TemperatureMedicationDataClass) bundle.get("temperatureData");
            } else {
                throw new UnsupportedOperationException(TemperatureMedicationDataClass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("temperatureData", temperatureData);
        } else {
            throw new IllegalArgumentException("Required argument \"temperatureData\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ManualTemperatureFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ManualTemperatureFragmentArgs __result = new ManualTemperatureFragmentArgs();
        // Same rules as fromBundle, read from a SavedStateHandle: a missing or null profileID
        // throws, and a missing temperatureData key throws.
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
        if (savedStateHandle.contains("temperatureData")) {
            TemperatureMedicationDataClass temperatureData;
            // Unlike fromBundle, no Parcelable or Serializable class test is made here; the value
            // is cast straight from the handle.
            temperatureData = (TemperatureMedicationDataClass) savedStateHandle.get("temperatureData");
            __result.arguments.put("temperatureData", temperatureData);
        } else {
            throw new IllegalArgumentException("Required argument \"temperatureData\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProfileID() {
        // Every construction path either puts a non-null ID or copies one from an instance that
        // has it, so this cast finds the key present.
        return (String)arguments.get("profileID");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TemperatureMedicationDataClass getTemperatureData() {
        // May return null, since every path that sets this key accepts a null value.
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
        ManualTemperatureFragmentArgs that = (ManualTemperatureFragmentArgs) object;
        // Key presence is compared before the values, so an absent key and a key holding null
        // don't count as equal even though both getters return null.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the usual fold with multiplier 31, counting null as 0. With both values null the
        // result is 31 * (31 * 1 + 0) + 0 = 961. This stays consistent with equals because both
        // methods read the same getters.
        result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
        result = 31 * result + (getTemperatureData() != null ? getTemperatureData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ManualTemperatureFragmentArgs{"
            + "profileID=" + getProfileID()
            + ", temperatureData=" + getTemperatureData()
            + "}";
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys present in the map are written, so the Bundle holds the same set of keys as
        // this instance.
        if (arguments.containsKey("profileID")) {
            String profileID = (String) arguments.get("profileID");
            __result.putString("profileID", profileID);
        }
        if (arguments.containsKey("temperatureData")) {
            TemperatureMedicationDataClass temperatureData = (TemperatureMedicationDataClass) arguments.get("temperatureData");
            // A null value takes the Parcelable branch whatever the class is, because Class.cast
            // returns null for null. putParcelable then stores a null entry, so the key stays
            // present for the containsKey check in fromBundle.
            if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || temperatureData == null) {
                __result.putParcelable("temperatureData", (Parcelable) Parcelable.class.cast(temperatureData));
            } else if (Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
                // Reached only when the class is Serializable but not Parcelable and the value is
                // non-null.
                __result.putSerializable("temperatureData", (Serializable) Serializable.class.cast(temperatureData));
            } else {
                throw new UnsupportedOperationException(TemperatureMedicationDataClass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle but writes into a fresh SavedStateHandle, choosing the cast with the
        // same class tests and the same null handling.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("profileID")) {
            String profileID = (String) arguments.get("profileID");
            __result.set("profileID", profileID);
        }
        if (arguments.containsKey("temperatureData")) {
            TemperatureMedicationDataClass temperatureData = (TemperatureMedicationDataClass) arguments.get("temperatureData");
            if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || temperatureData == null) {
                __result.set("temperatureData", (Parcelable) Parcelable.class.cast(temperatureData));
            } else if (Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
                __result.set("temperatureData", (Serializable) Serializable.class.cast(temperatureData));
            } else {
                throw new UnsupportedOperationException(TemperatureMedicationDataClass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Mutable holder of the same map, used either to make a changed copy of an existing instance
     * or to build one from its two values.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull ManualTemperatureFragmentArgs original) {
            // Copies the entries, so edits made through the Builder leave original untouched.
            this.arguments.putAll(original.arguments);
        }

        /**
         * Both keys are always put, even when temperatureData is null, so toBundle on the built
         * instance writes both keys.
         */
        public Builder(@NonNull String profileID, @Nullable TemperatureMedicationDataClass temperatureData) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);
            this.arguments.put("temperatureData", temperatureData);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ManualTemperatureFragmentArgs build() {
            // The constructor copies the map, so one Builder can build several independent
            // instances.
            ManualTemperatureFragmentArgs result = new ManualTemperatureFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setProfileID(@NonNull String profileID) {
            // Rejecting null here keeps profileID non-null in every instance this Builder builds.
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);
            return this;
        }

        @NonNull
        public Builder setTemperatureData(@Nullable TemperatureMedicationDataClass temperatureData) {
            // A null value is stored as a present key, not removed, so it is still written out by
            // toBundle.
            this.arguments.put("temperatureData", temperatureData);
            return this;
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
    }
}
