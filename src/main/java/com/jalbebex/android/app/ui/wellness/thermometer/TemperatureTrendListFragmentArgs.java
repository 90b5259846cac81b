/*
 * Carries the single required argument, a fever-cycle item, that the temperature trend list screen
 * receives when navigated to. fromBundle and fromSavedStateHandle read it from the two places
 * arguments arrive, both refusing a missing or null item, while toBundle and toSavedStateHandle
 * write it back under the same "item" key. The nested Builder starts from an item or from an
 * existing instance and produces a new instance from a copy of its map, so no method of a built
 * instance changes its contents.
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

public class TemperatureTrendListFragmentArgs implements NavArgs {
  /**
   * Maps the argument name "item" to its value; every public path that fills it refuses null.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill the map themselves after checking the input.
   */
  private TemperatureTrendListFragmentArgs() {
  }

  private TemperatureTrendListFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a Builder that keeps changing its own map after build() does not
    // alter this instance; the item object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TemperatureTrendListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TemperatureTrendListFragmentArgs __result = new TemperatureTrendListFragmentArgs();
    // Gives the Bundle this app's class loader so it can rebuild the item's own class when it
    // unpacks a stored Parcelable or Serializable.
    bundle.setClassLoader(TemperatureTrendListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("item")) {
      // Checks the type before reading, so a type that can be stored neither way fails with
      // UnsupportedOperationException instead of a cast error.
      if (!Parcelable.class.isAssignableFrom(TimelineFeverCycleDataItem.class) && !Serializable.class.isAssignableFrom(TimelineFeverCycleDataItem.class)) {
        throw new UnsupportedOperationException(TimelineFeverCycleDataItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Reading the key first lets a stored null skip the cast and reach the null check below as a
      // clear IllegalArgumentException.
      TimelineFeverCycleDataItem item = bundle.get("item")==null?null : (TimelineFeverCycleDataItem) bundle.get("item");
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("item", item);
    } else {
      // A missing key is an error as well, because the argument has no default value to fall back
      // on.
      throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TemperatureTrendListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TemperatureTrendListFragmentArgs __result = new TemperatureTrendListFragmentArgs();
    if (savedStateHandle.contains("item")) {
      // The generic get casts implicitly, so a value of another type stored under "item" fails
      // here with ClassCastException.
      TimelineFeverCycleDataItem item = savedStateHandle.get("item");
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("item", item);
    } else {
      throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TimelineFeverCycleDataItem getItem() {
    return (TimelineFeverCycleDataItem) arguments.get("item");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("item")) {
      TimelineFeverCycleDataItem item = (TimelineFeverCycleDataItem) arguments.get("item");
      // Same choice as in the chart directions: Parcelable if the type implements it, else
      // Serializable, else UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(TimelineFeverCycleDataItem.class) || item == null) {
        __result.putParcelable("item", (Parcelable) Parcelable.class.cast(item));
      } else if (Serializable.class.isAssignableFrom(TimelineFeverCycleDataItem.class)) {
        __result.putSerializable("item", (Serializable) Serializable.class.cast(item));
      } else {
        throw new UnsupportedOperationException(TimelineFeverCycleDataItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("item")) {
      TimelineFeverCycleDataItem item = (TimelineFeverCycleDataItem) arguments.get("item");
      if (Parcelable.class.isAssignableFrom(TimelineFeverCycleDataItem.class) || item == null) {
        // Applies the same type rule so a later fromSavedStateHandle finds the item under the same
        // key.
        __result.set("item", (Parcelable) Parcelable.class.cast(item));
      } else if (Serializable.class.isAssignableFrom(TimelineFeverCycleDataItem.class)) {
        __result.set("item", (Serializable) Serializable.class.cast(item));
      } else {
        throw new UnsupportedOperationException(TimelineFeverCycleDataItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;

    TemperatureTrendListFragmentArgs that = (TemperatureTrendListFragmentArgs) object;
    // Equal only when both have or both lack the key and the items themselves are equal.
    if (arguments.containsKey("item") != that.arguments.containsKey("item")) return false;
    if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a null item this gives 31 * 1 + 0 = 31; otherwise 31 plus the item's own hash.
    result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TemperatureTrendListFragmentArgs{"
        + "item=" + getItem()
        + "}";
  }

  /**
   * Makes a new arguments instance, either from scratch with an item or as an edited copy of an
   * existing one.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull TemperatureTrendListFragmentArgs original) {
      // Copies the original's entries, so edits on the builder never reach the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TimelineFeverCycleDataItem item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
    }

    @NonNull
    public TemperatureTrendListFragmentArgs build() {
      // The constructor copies this map, so the builder can be reused and each build() gives an
      // independent instance.
      TemperatureTrendListFragmentArgs result = new TemperatureTrendListFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setItem(@NonNull TimelineFeverCycleDataItem item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TimelineFeverCycleDataItem getItem() {
      // Returns the builder's current item, which reflects any setItem call made so far.
      return (TimelineFeverCycleDataItem) arguments.get("item");
    }
  }
}
