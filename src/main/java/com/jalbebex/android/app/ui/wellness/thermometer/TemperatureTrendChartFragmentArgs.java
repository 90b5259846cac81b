/*
 * Carries the single navigation argument of the temperature trend chart, a
 * TimelineFeverCycleDataItem stored under the key "item". fromBundle and fromSavedStateHandle read
 * it when the screen opens, the Builder assembles it for a caller, and toBundle and
 * toSavedStateHandle write it back out. Every entry point rejects a missing or null item with
 * IllegalArgumentException, so each constructed instance holds a non-null item under that key.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem;

import java.io.Serializable;
import java.util.HashMap;

public class TemperatureTrendChartFragmentArgs implements NavArgs {
	/**
	 * Raw map keyed by argument name; getItem casts the stored value back to
	 * TimelineFeverCycleDataItem.
	 */
	private final HashMap arguments = new HashMap();
	
	private TemperatureTrendChartFragmentArgs() {
	}
	
	/**
	 * Copies the builder's entries so later builder changes leave this instance alone; the item
	 * object itself is shared.
	 */
	private TemperatureTrendChartFragmentArgs(HashMap argumentsMap) {
		this.arguments.putAll(argumentsMap);
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public static TemperatureTrendChartFragmentArgs fromBundle(@NonNull Bundle bundle) {
		TemperatureTrendChartFragmentArgs __result = new TemperatureTrendChartFragmentArgs();
		if (!BundleUtils.hasArgument(TemperatureTrendChartFragmentArgs.class, bundle, "item")) {
			throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
		}
		// The Parcelable or Serializable test looks at the class rather than the value, so it
		// gives the same answer on every call and throws UnsupportedOperationException only if the
		// class implements neither.
		if (Parcelable.class.isAssignableFrom(TimelineFeverCycleDataItem.class) || Serializable.class.isAssignableFrom(TimelineFeverCycleDataItem.class)) {
			__result.arguments.put("item", (TimelineFeverCycleDataItem) bundle.get("item"));
		} else {
			throw new UnsupportedOperationException(TimelineFeverCycleDataItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
		}
		// The null check runs after the value is stored, so a bundle whose "item" key maps to null
		// throws here even though the presence check passed, and the half-filled instance is
		// dropped.
		if (__result.arguments.get("item") == null) {
			throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
		}
		return __result;
	}
	
	/**
	 * Runs the same checks as fromBundle in the same order, without the class test; a handle
	 * lacking the key throws before any cast.
	 */
	@SuppressWarnings("unchecked")
	@NonNull
	public static TemperatureTrendChartFragmentArgs fromSavedStateHandle(
			@NonNull SavedStateHandle savedStateHandle) {
		TemperatureTrendChartFragmentArgs __result = new TemperatureTrendChartFragmentArgs();
		if (!savedStateHandle.contains("item")) {
			throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
		}
		__result.arguments.put("item", (TimelineFeverCycleDataItem) savedStateHandle.get("item"));
		if (__result.arguments.get("item") == null) {
			throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
		}
		return __result;
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public TimelineFeverCycleDataItem getItem() {
		return (TimelineFeverCycleDataItem) arguments.get("item");
	}
	
	/**
	 * Writes the item only when the key is present, choosing putParcelable when the class is
	 * Parcelable and putSerializable otherwise.
	 */
	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		if (arguments.containsKey("item")) {
			TimelineFeverCycleDataItem __item = (TimelineFeverCycleDataItem) arguments.get("item");
			// A null value would also take the Parcelable branch, since casting null always
			// succeeds.
			if (Parcelable.class.isAssignableFrom(TimelineFeverCycleDataItem.class) || __item == null) {
				__result.putParcelable("item", Parcelable.class.cast(__item));
			} else if (Serializable.class.isAssignableFrom(TimelineFeverCycleDataItem.class)) {
				__result.putSerializable("item", Serializable.class.cast(__item));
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
			TimelineFeverCycleDataItem __item = (TimelineFeverCycleDataItem) arguments.get("item");
			if (Parcelable.class.isAssignableFrom(TimelineFeverCycleDataItem.class) || __item == null) {
				__result.set("item", Parcelable.class.cast(__item));
			} else if (Serializable.class.isAssignableFrom(TimelineFeverCycleDataItem.class)) {
				__result.set("item", Serializable.class.cast(__item));
			} else {
				throw new UnsupportedOperationException(TimelineFeverCycleDataItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		return __result;
	}
	
	/**
	 * Instances are equal when both hold the key or both lack it, and their items are equal by the
	 * item's own equals.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		TemperatureTrendChartFragmentArgs that = (TemperatureTrendChartFragmentArgs) object;
		if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
			return false;
		}
		if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		// For an item whose hashCode is 7 the result is 31 * 1 + 7 = 38; a null item would give
		// 31.
		int result = 1;
		result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		return "TemperatureTrendChartFragmentArgs{"
			+ "item=" + getItem()
			+ "}";
	}

  /**
   * Each Builder owns its own map; build copies it, so one Builder can produce several independent
   * instances.
   */
  public static final class Builder {
		private final HashMap arguments = new HashMap();
		
		@SuppressWarnings("unchecked")
		public Builder(@NonNull TemperatureTrendChartFragmentArgs original) {
			this.arguments.putAll(original.arguments);
		}
		
		/**
		 * Rejects null up front, so build never produces an instance without a usable item.
		 */
		public Builder(@NonNull TimelineFeverCycleDataItem item) {
			if (item == null) {
				throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
			}
			arguments.put("item", item);
		}
		
		@NonNull
		public TemperatureTrendChartFragmentArgs build() {
			TemperatureTrendChartFragmentArgs result = new TemperatureTrendChartFragmentArgs(arguments);
			return result;
		}
		
		/**
		 * Keeps the constructor's null rule and returns this, so calls can be chained before
		 * build.
		 */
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
			return (TimelineFeverCycleDataItem) arguments.get("item");
		}
	}
}
