/*
 * Rebuilds, holds and writes back the share screen's three required arguments: a fever-cycle item,
 * a share type and an item type. fromBundle and fromSavedStateHandle read the keys written by
 * TemperatureTrendListFragmentDirections.ShowTemperatureShareFragment, and they throw if a key is
 * missing or its value is null, so any instance they return holds all three. toBundle and
 * toSavedStateHandle write the values back out under the same keys. Builder gives a second way to
 * create an instance, either from scratch or by copying an existing one, and build hands over a
 * snapshot of its map.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem;

import java.io.Serializable;
import java.util.HashMap;

public class TemperatureTrendShareFragmentArgs implements NavArgs {
    /**
     * Argument name to value; reads cast the value back to its declared type.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two factory methods, which fill the map themselves or throw before
     * returning.
     */
    private TemperatureTrendShareFragmentArgs() {
    }

    /**
     * Copies the builder's entries into this object's own map, so changing the builder afterwards
     * leaves a built instance unchanged; the values themselves are shared, not copied.
     */
    private TemperatureTrendShareFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TemperatureTrendShareFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TemperatureTrendShareFragmentArgs __result = new TemperatureTrendShareFragmentArgs();
        // Sets this class's loader on the Bundle before reading from it, so the stored item can be
        // unparcelled with an app class and not only with a framework class.
        bundle.setClassLoader(TemperatureTrendShareFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("item")) {
            // Checks the declared type before reading, so a type that is neither Parcelable nor
            // Serializable fails here and not with a cast error on get.
            if (!Parcelable.class.isAssignableFrom(TimelineFeverCycleDataItem.class) && !Serializable.class.isAssignableFrom(TimelineFeverCycleDataItem.class)) {
                throw new UnsupportedOperationException(TimelineFeverCycleDataItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            TimelineFeverCycleDataItem item = (TimelineFeverCycleDataItem) bundle.get("item");
            // Finding the key is not enough: an entry stored with null is also rejected, because
            // getItem promises a non-null value.
            if (item == null) {
                throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("item", item);
        } else {
            // Every argument is required and has no default, so a Bundle built without the share
            // action's arguments fails here.
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("shareType")) {
            String shareType;
            // getString returns null both for a stored null and for a value that is not a String,
            // so both cases end up in the null check below.
            shareType = bundle.getString("shareType");
            if (shareType == null) {
                throw new IllegalArgumentException("Argument \"shareType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("shareType", shareType);
        } else {
            throw new IllegalArgumentException("Required argument \"shareType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("itemType")) {
            String itemType;
            itemType = bundle.getString("itemType");
            if (itemType == null) {
                throw new IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("itemType", itemType);
        } else {
            throw new IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TemperatureTrendShareFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        TemperatureTrendShareFragmentArgs __result = new TemperatureTrendShareFragmentArgs();
        if (savedStateHandle.contains("item")) {
            TimelineFeverCycleDataItem item;
            item = savedStateHandle.get("item");
            if (item == null) {
                throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("item", item);
        } else {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("shareType")) {
            String shareType;
            shareType = savedStateHandle.get("shareType");
            if (shareType == null) {
                throw new IllegalArgumentException("Argument \"shareType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("shareType", shareType);
        } else {
            throw new IllegalArgumentException("Required argument \"shareType\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("itemType")) {
            String itemType;
            itemType = savedStateHandle.get("itemType");
            if (itemType == null) {
                throw new IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("itemType", itemType);
        } else {
            throw new IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Non-null for every instance that the factories or the builder produce, since each of those
     * paths rejects a null item.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Writes a fresh Bundle on each call, using the same keys and type rules that the share
        // request uses, so fromBundle(toBundle()) rebuilds equal arguments.
        Bundle __result = new Bundle();
        if (arguments.containsKey("item")) {
            TimelineFeverCycleDataItem item = (TimelineFeverCycleDataItem) arguments.get("item");
            if (Parcelable.class.isAssignableFrom(TimelineFeverCycleDataItem.class) || item == null) {
                __result.putParcelable("item", Parcelable.class.cast(item));
            } else if (Serializable.class.isAssignableFrom(TimelineFeverCycleDataItem.class)) {
                __result.putSerializable("item", Serializable.class.cast(item));
            } else {
                throw new UnsupportedOperationException(TimelineFeverCycleDataItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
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

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("item")) {
            TimelineFeverCycleDataItem item = (TimelineFeverCycleDataItem) arguments.get("item");
            // Values are stored in the handle after the same declared-type check, so an
            // unsupported item type fails here just as it does in toBundle.
            if (Parcelable.class.isAssignableFrom(TimelineFeverCycleDataItem.class) || item == null) {
                __result.set("item", Parcelable.class.cast(item));
            } else if (Serializable.class.isAssignableFrom(TimelineFeverCycleDataItem.class)) {
                __result.set("item", Serializable.class.cast(item));
            } else {
                throw new UnsupportedOperationException(TimelineFeverCycleDataItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("shareType")) {
            String shareType = (String) arguments.get("shareType");
            __result.set("shareType", shareType);
        }
        if (arguments.containsKey("itemType")) {
            String itemType = (String) arguments.get("itemType");
            __result.set("itemType", itemType);
        }
        return __result;
    }

    /**
     * Unlike the navigation requests, equality ignores any action ID and compares only key
     * presence and the three values.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TemperatureTrendShareFragmentArgs that = (TemperatureTrendShareFragmentArgs) object;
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
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplier 31 over item, shareType and itemType, with null counted as 0; for hashes i, s
        // and t the result is 29791 + 961*i + 31*s + t.
        int result = 1;
        result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
        result = 31 * result + (getShareType() != null ? getShareType().hashCode() : 0);
        result = 31 * result + (getItemType() != null ? getItemType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TemperatureTrendShareFragmentArgs{"
                + "item=" + getItem()
                + ", shareType=" + getShareType()
                + ", itemType=" + getItemType()
                + "}";
    }

    /**
     * Mutable holder used to create or adjust arguments; its getters read its own map, so they
     * show the pending values and not those of an instance already built.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of the original's map, so the setters leave the original untouched.
         */
        public Builder(@NonNull TemperatureTrendShareFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Checks and stores the arguments in declared order, and throws on the first null.
         */
        public Builder(@NonNull TimelineFeverCycleDataItem item, @NonNull String shareType, @NonNull String itemType) {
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
        public TemperatureTrendShareFragmentArgs build() {
            // Every call returns a new instance with its own copy of the map, so one builder can
            // produce several independent results.
            TemperatureTrendShareFragmentArgs result = new TemperatureTrendShareFragmentArgs(arguments);
            return result;
        }

        /**
         * Null throws and leaves the builder's current item in place; each setter returns the
         * builder for chaining.
         */
        @NonNull
        public Builder setItem(@NonNull TimelineFeverCycleDataItem item) {
            if (item == null) {
                throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("item", item);
            return this;
        }

        @NonNull
        public Builder setShareType(@NonNull String shareType) {
            if (shareType == null) {
                throw new IllegalArgumentException("Argument \"shareType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("shareType", shareType);
            return this;
        }

        /**
         * Last of the three setters; like the others, it overwrites any value from the constructor
         * or from a copied original.
         */
        @NonNull
        public Builder setItemType(@NonNull String itemType) {
            if (itemType == null) {
                throw new IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("itemType", itemType);
            return this;
        }

        /**
         * The builder's getters return its pending values and can differ from those of an instance
         * built earlier.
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
    }
}
