/*
 * Holds the single required profileID argument for the temperature reminder screen and converts it
 * to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle both reject a
 * missing or null profileID, so an instance they return always carries a non-null value. toBundle
 * and toSavedStateHandle write that value back under the same key. Builder either copies an
 * existing instance or starts from a profileID, lets the value be replaced, and build copies its
 * map into a new instance.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class TemperatureReminderFragmentArgs implements NavArgs {
    /**
     * profileID is the only key ever stored; it doubles as the Bundle and SavedStateHandle key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Empty instance that the from methods fill before returning.
     */
    private TemperatureReminderFragmentArgs() {
    }

    /**
     * putAll copies the entries into this object's own map, so later Builder changes do not reach
     * an instance already built.
     */
    private TemperatureReminderFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static TemperatureReminderFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TemperatureReminderFragmentArgs __result = new TemperatureReminderFragmentArgs();
        String profileID;
        // A missing key falls to the else branch and throws, because profileID has no default
        // value.
        if (BundleUtils.hasArgument(TemperatureReminderFragmentArgs.class, bundle, "profileID")) {
            profileID = bundle.getString("profileID");
            // Bundle.getString also returns null when the key holds a non-String value, so that
            // case fails here too.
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
    public static TemperatureReminderFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        TemperatureReminderFragmentArgs __result = new TemperatureReminderFragmentArgs();
        // Same contract as fromBundle, but the presence check is SavedStateHandle.contains.
        if (savedStateHandle.contains("profileID")) {
            // The cast throws ClassCastException if the handle holds a non-String under this key,
            // before the null check is reached.
            String profileID = (String)savedStateHandle.get("profileID");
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
    public String getProfileID() {
        return (String)this.arguments.get("profileID");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Every instance from the from methods or the Builder has this key, so the Bundle always
        // gets profileID.
        if (this.arguments.containsKey("profileID")) {
            String profileID = (String)this.arguments.get("profileID");
            __result.putString("profileID", profileID);
        }

        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Returns a new handle holding only profileID, readable back through fromSavedStateHandle.
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("profileID")) {
            String profileID = (String)this.arguments.get("profileID");
            __result.set("profileID", profileID);
        }

        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            TemperatureReminderFragmentArgs that = (TemperatureReminderFragmentArgs)object;
            // A missing key and a present key differ even if both getters would return null.
            if (this.arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
                return false;
            } else {
                if (this.getProfileID() != null) {
                    if (!this.getProfileID().equals(that.getProfileID())) {
                        return false;
                    }
                } else if (that.getProfileID() != null) {
                    return false;
                }

                // The Args type has no action id, so matching profileID is the whole test.
                return true;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // Example: a profileID of "a" hashes to 97, giving 31*1 + 97 = 128.
        result = 31 * result + (this.getProfileID() != null ? this.getProfileID().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "TemperatureReminderFragmentArgs{profileID=" + this.getProfileID() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the original's entries into a new map, so setters on this Builder never change
         * the original instance.
         */
        public Builder(@NonNull TemperatureReminderFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        /**
         * Starts a builder with the required value; null is rejected at once, so build never sees
         * a missing profileID from this path.
         */
        public Builder(@NonNull String profileID) {
            this.arguments = new HashMap();
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("profileID", profileID);
            }
        }

        @NonNull
        public TemperatureReminderFragmentArgs build() {
            // Each build passes the current map to the copying constructor, so repeated builds
            // give independent instances.
            return new TemperatureReminderFragmentArgs(this.arguments);
        }

        @NonNull
        public TemperatureReminderFragmentArgs.Builder setProfileID(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("profileID", profileID);
                return this;
            }
        }

        @NonNull
        public String getProfileID() {
            return (String)this.arguments.get("profileID");
        }
    }
}
