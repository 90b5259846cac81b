/*
 * Holds the one required navigation argument, modelID, in a string-keyed HashMap. Instances come
 * from a Bundle or a SavedStateHandle through the static readers, or from the nested Builder, and
 * each path either stores a non-null modelID or throws IllegalArgumentException. toBundle and
 * toSavedStateHandle write the value back under the same key, so a round trip gives an equal
 * object.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class UserGuideFragmentArgs implements NavArgs {
    /**
     * Maps the key "modelID" to its String; every instance built by these paths has that key.
     */
    private final HashMap arguments;

    private UserGuideFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static UserGuideFragmentArgs fromBundle(@NonNull Bundle bundle) {
        UserGuideFragmentArgs userGuideFragmentArgs = new UserGuideFragmentArgs();
        // A missing key and a key present with a null value raise different messages, so the
        // exception tells which case occurred.
        if (BundleUtils.hasArgument(UserGuideFragmentArgs.class, bundle, "modelID")) {
            String string = bundle.getString("modelID");
            if (string != null) {
                userGuideFragmentArgs.arguments.put("modelID", string);
                return userGuideFragmentArgs;
            } else {
                throw new IllegalArgumentException("Argument \"modelID\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"modelID\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public static UserGuideFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        UserGuideFragmentArgs userGuideFragmentArgs = new UserGuideFragmentArgs();
        // Same checks as fromBundle, but presence comes from SavedStateHandle.contains and the
        // value is cast to String, so a value that is not a String throws ClassCastException.
        if (savedStateHandle.contains("modelID")) {
            String str = (String) savedStateHandle.get("modelID");

            if (str != null) {
                userGuideFragmentArgs.arguments.put("modelID", str);
                return userGuideFragmentArgs;

            } else {
                throw new IllegalArgumentException("Argument \"modelID\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"modelID\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            UserGuideFragmentArgs userGuideFragmentArgs = (UserGuideFragmentArgs) obj;
            // Key presence is compared first, then the values, with null equal only to null; two
            // args both holding "abc" are equal.
            if (this.arguments.containsKey("modelID") != userGuideFragmentArgs.arguments.containsKey("modelID")) {
                return false;
            }
            if (getModelID() != null) {
                if (!getModelID().equals(userGuideFragmentArgs.getModelID())) {
                    return false;
                }
            } else if (userGuideFragmentArgs.getModelID() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public String getModelID() {
        return (String) this.arguments.get("modelID");
    }

    @Override
    public int hashCode() {
        // Example: modelID "a" has hash 97, giving 128, and a null value gives 31; equal objects
        // therefore get equal hashes.
        return 31 + (getModelID() != null ? getModelID().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Writes the value only when the key exists, so an empty map yields an empty Bundle.
        if (this.arguments.containsKey("modelID")) {
            bundle.putString("modelID", (String) this.arguments.get("modelID"));
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("modelID")) {
            savedStateHandle.set("modelID", (String) this.arguments.get("modelID"));
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // For modelID "x" this builds UserGuideFragmentArgs{modelID=x}.
        StringBuilder builder = new StringBuilder("UserGuideFragmentArgs{modelID=");
        builder.append(getModelID());
        builder.append("}");
        return builder.toString();
    }

    /**
     * Copies the given map into a fresh one, so later changes through the Builder do not reach
     * args already built.
     */
    private UserGuideFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the existing args' map, so edits through the Builder leave the original args
         * unchanged.
         */
        public Builder(@NonNull UserGuideFragmentArgs userGuideFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(userGuideFragmentArgs.arguments);
        }

        @NonNull
        public UserGuideFragmentArgs build() {
            return new UserGuideFragmentArgs(this.arguments);
        }

        @NonNull
        public String getModelID() {
            return (String) this.arguments.get("modelID");
        }

        /**
         * Rejects null with IllegalArgumentException and returns this for chaining; a second call
         * replaces the earlier value.
         */
        @NonNull
        public Builder setModelID(@NonNull String str) {
            if (str != null) {
                this.arguments.put("modelID", str);
                return this;
            } else {
                throw new IllegalArgumentException("Argument \"modelID\" is marked as non-null but was passed a null value.");
            }
        }

        /**
         * Sets modelID at construction and throws IllegalArgumentException on null, so build
         * always has a value to copy.
         */
        public Builder(@NonNull String str) {
            this.arguments = new HashMap();
            if (str != null) {
                this.arguments.put("modelID", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"modelID\" is marked as non-null but was passed a null value.");
        }
    }

}
