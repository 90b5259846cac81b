/*
 * Packages the arguments for the navigation action that leads from the temperature trend chart to
 * the share screen. A static factory builds a ShowTemperatureShareFragment, which holds a
 * fever-cycle item and two strings in a map keyed by argument name, and setters can replace them
 * afterwards. When the navigation library reads the directions, getActionId names the action and
 * getArguments copies the map into a Bundle under the same keys, so the receiving screen must read
 * "item", "shareType" and "itemType".
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem;
import com.jalbebex.care.R;

import java.io.Serializable;
import java.util.HashMap;

public class TemperatureTrendChartFragmentDirections {
  /**
   * Holds only static factories, so no instance of the outer class is ever made.
   */
  private TemperatureTrendChartFragmentDirections() {
  }

  @NonNull
  public static ShowTemperatureShareFragment showTemperatureShareFragment(
      @NonNull TimelineFeverCycleDataItem item, @NonNull String shareType,
      @NonNull String itemType) {
    // All three arguments are required, so they go through the constructor, which rejects any null
    // with IllegalArgumentException before navigation can start.
    return new ShowTemperatureShareFragment(item, shareType, itemType);
  }

  @SuppressWarnings("unused")
  public static class ShowTemperatureShareFragment implements NavDirections {
    /**
     * The constructor fills every key and the setters refuse null, so the getters never meet a
     * missing or null entry.
     */
    private final HashMap arguments = new HashMap();

    private ShowTemperatureShareFragment(@NonNull TimelineFeverCycleDataItem item,
        @NonNull String shareType, @NonNull String itemType) {
      // Checks run in parameter order, so when several arguments are null the exception names the
      // first of item, shareType and itemType.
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

    /**
     * Each setter overwrites one entry and returns this for chaining, e.g.
     * showTemperatureShareFragment(item, "a", "b").setShareType("c") ends with shareType "c".
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ShowTemperatureShareFragment setItem(@NonNull TimelineFeverCycleDataItem item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ShowTemperatureShareFragment setShareType(@NonNull String shareType) {
      if (shareType == null) {
        throw new IllegalArgumentException("Argument \"shareType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("shareType", shareType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ShowTemperatureShareFragment setItemType(@NonNull String itemType) {
      if (itemType == null) {
        throw new IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemType", itemType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so later setter calls do not alter a Bundle already
      // handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("item")) {
        TimelineFeverCycleDataItem item = (TimelineFeverCycleDataItem) arguments.get("item");
        // The storage form is picked at runtime from the item's declared type: Parcelable wins if
        // the type implements it, Serializable is the fallback, and a type with neither throws
        // UnsupportedOperationException here, when arguments are read rather than when the
        // directions are built; a null item takes the Parcelable path since it needs no
        // conversion.
        if (Parcelable.class.isAssignableFrom(TimelineFeverCycleDataItem.class) || item == null) {
          __result.putParcelable("item", (Parcelable) Parcelable.class.cast(item));
        } else if (Serializable.class.isAssignableFrom(TimelineFeverCycleDataItem.class)) {
          __result.putSerializable("item", (Serializable) Serializable.class.cast(item));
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

    @Override
    public int getActionId() {
      // This id tells the navigation library which action in the current graph to follow with
      // these arguments.
      return R.id.showTemperatureShareFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TimelineFeverCycleDataItem getItem() {
      return (TimelineFeverCycleDataItem) arguments.get("item");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getShareType() {
      return (String) arguments.get("shareType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getItemType() {
      return (String) arguments.get("itemType");
    }

    @Override
    public boolean equals(Object object) {
      // Two directions are equal only with the same keys present, equal values and the same action
      // id, so distinct objects built from equal arguments compare equal.
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;

      ShowTemperatureShareFragment that = (ShowTemperatureShareFragment) object;
      if (arguments.containsKey("item") != that.arguments.containsKey("item")) return false;
      if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) return false;
      if (arguments.containsKey("shareType") != that.arguments.containsKey("shareType")) return false;
      if (getShareType() != null ? !getShareType().equals(that.getShareType()) : that.getShareType() != null) return false;
      if (arguments.containsKey("itemType") != that.arguments.containsKey("itemType")) return false;
      if (getItemType() != null ? !getItemType().equals(that.getItemType()) : that.getItemType() != null) return false;
      if (getActionId() != that.getActionId()) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the three values and then the action id with the usual multiply-by-31 step, matching
      // equals; with all three values null the result is 29791 * 31 + actionId, that is 923521 +
      // actionId.
      result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
      result = 31 * result + (getShareType() != null ? getShareType().hashCode() : 0);
      result = 31 * result + (getItemType() != null ? getItemType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and each value through its own toString, for logging.
      return "ShowTemperatureShareFragment(actionId=" + getActionId() + "){"
          + "item=" + getItem()
          + ", shareType=" + getShareType()
          + ", itemType=" + getItemType()
          + "}";
    }
  }
}
