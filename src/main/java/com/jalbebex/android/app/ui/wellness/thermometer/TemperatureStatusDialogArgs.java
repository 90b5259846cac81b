/*
 * Carries the two navigation arguments of the temperature status dialog, a profile ID string and a
 * TemperatureMedicationDataClass value, in one map keyed by argument name. Instances come from
 * fromBundle or fromSavedStateHandle when the dialog reads its arguments, or from the nested
 * Builder when a caller prepares them. toBundle and toSavedStateHandle write the same keys back
 * out. profileID must be present and non-null on every path in, while temperatureData must be
 * present as a key but may hold null.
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

public class TemperatureStatusDialogArgs implements NavArgs {
	/**
	 * Raw map from argument name to value; the getters cast on the way out, so a value of the
	 * wrong type stored under a key fails only when it is read.
	 */
	private final HashMap arguments = new HashMap();
	
	private TemperatureStatusDialogArgs() {
	}
	
	/**
	 * Copies the entries, so a Builder that keeps changing its own map after build leaves this
	 * instance unchanged; the value objects themselves are shared.
	 */
	private TemperatureStatusDialogArgs(HashMap argumentsMap) {
		this.arguments.putAll(argumentsMap);
	}
	
	/**
	 * Reads profileID first and throws IllegalArgumentException if it is absent or null, then
	 * requires a temperatureData key. A bundle holding profileID "p1" and temperatureData mapped
	 * to null passes and yields a null getTemperatureData(), while a bundle without the
	 * temperatureData key throws.
	 */
	@SuppressWarnings("unchecked")
	@NonNull
	public static TemperatureStatusDialogArgs fromBundle(@NonNull Bundle bundle) {
		TemperatureStatusDialogArgs __result = new TemperatureStatusDialogArgs();
		// Presence of profileID is checked through BundleUtils, whereas temperatureData below uses
		// plain containsKey.
		if (!BundleUtils.hasArgument(TemperatureStatusDialogArgs.class, bundle, "profileID")) {
			throw new IllegalArgumentException("Required argument \"profileID\" is missing and does not have an android:defaultValue");
		}
		String __profileID = bundle.getString("profileID");
		if (__profileID == null) {
			throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
		}
		__result.arguments.put("profileID", __profileID);

    if (!bundle.containsKey("temperatureData")) {
			throw new IllegalArgumentException("Required argument \"temperatureData\" is missing and does not have an android:defaultValue");
		}
		// The test is on the class, not the value, so it gives the same answer on every call and
		// throws only when TemperatureMedicationDataClass implements neither interface; the cast
		// lets a null value through.
		if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
			__result.arguments.put("temperatureData", (TemperatureMedicationDataClass) bundle.get("temperatureData"));
		} else {
			throw new UnsupportedOperationException(TemperatureMedicationDataClass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
		}
		return __result;
	}
	
	/**
	 * Applies the same rules as fromBundle to both keys, but stores temperatureData with a direct
	 * cast and no Parcelable or Serializable test.
	 */
	@SuppressWarnings("unchecked")
	@NonNull
	public static TemperatureStatusDialogArgs fromSavedStateHandle(
			@NonNull SavedStateHandle savedStateHandle) {
		TemperatureStatusDialogArgs __result = new TemperatureStatusDialogArgs();
		if (!savedStateHandle.contains("profileID")) {
			throw new IllegalArgumentException("Required argument \"profileID\" is missing and does not have an android:defaultValue");
		}
		String __profileID = (String) savedStateHandle.get("profileID");
		if (__profileID == null) {
			throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
		}
		__result.arguments.put("profileID", __profileID);

    if (!savedStateHandle.contains("temperatureData")) {
			throw new IllegalArgumentException("Required argument \"temperatureData\" is missing and does not have an android:defaultValue");
		}
		__result.arguments.put("temperatureData", (TemperatureMedicationDataClass) savedStateHandle.get("temperatureData"));
		return __result;
	}
	
	@NonNull
	public String getProfileID() {
		return (String) arguments.get("profileID");
	}
	
	@SuppressWarnings("unchecked")
	@Nullable
	public TemperatureMedicationDataClass getTemperatureData() {
		return (TemperatureMedicationDataClass) arguments.get("temperatureData");
	}
	
	/**
	 * Writes only keys present in the map, so an instance holding just profileID produces a bundle
	 * with no temperatureData entry.
	 */
	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		if (arguments.containsKey("profileID")) {
			String __profileID = (String) arguments.get("profileID");
			__result.putString("profileID", __profileID);
		}
		if (arguments.containsKey("temperatureData")) {
			TemperatureMedicationDataClass __temperatureData = (TemperatureMedicationDataClass) arguments.get("temperatureData");
			// A null value takes the Parcelable branch because casting null always succeeds, so
			// the key is still written, holding null, and fromBundle accepts it back. A non-null
			// value is stored as Parcelable if the class allows, else as Serializable.
			if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || __temperatureData == null) {
				__result.putParcelable("temperatureData", Parcelable.class.cast(__temperatureData));
			} else if (Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
				__result.putSerializable("temperatureData", Serializable.class.cast(__temperatureData));
			} else {
				throw new UnsupportedOperationException(TemperatureMedicationDataClass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		return __result;
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public SavedStateHandle toSavedStateHandle() {
		SavedStateHandle __result = new SavedStateHandle();
		if (arguments.containsKey("profileID")) {
			String __profileID = (String) arguments.get("profileID");
			__result.set("profileID", __profileID);
		}
		if (arguments.containsKey("temperatureData")) {
			TemperatureMedicationDataClass __temperatureData = (TemperatureMedicationDataClass) arguments.get("temperatureData");
			if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || __temperatureData == null) {
				__result.set("temperatureData", Parcelable.class.cast(__temperatureData));
			} else if (Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
				__result.set("temperatureData", Serializable.class.cast(__temperatureData));
			} else {
				throw new UnsupportedOperationException(TemperatureMedicationDataClass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		return __result;
	}
	
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		TemperatureStatusDialogArgs that = (TemperatureStatusDialogArgs) object;
		// Two instances differ if one holds a key the other lacks, even when both getters would
		// return null; after that the values are compared with equals, and two nulls count as
		// equal.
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
		// Combines the values as 31 * (31 + hash of profileID) + hash of temperatureData, with
		// null counting as 0; for a profileID whose hashCode is 5 and null data the result is 31 *
		// 36 = 1116.
		int result = 1;
		result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
		result = 31 * result + (getTemperatureData() != null ? getTemperatureData().hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		return "TemperatureStatusDialogArgs{"
			+ "profileID=" + getProfileID()
			+ ", temperatureData=" + getTemperatureData()
			+ "}";
	}

  /**
   * Mutable companion used to assemble or alter arguments before calling build; each Builder owns
   * its own map.
   */
  public static final class Builder {
		private final HashMap arguments = new HashMap();
		
		/**
		 * Starts from a copy of an existing instance's entries, so setters here do not change that
		 * instance.
		 */
		@SuppressWarnings("unchecked")
		public Builder(@NonNull TemperatureStatusDialogArgs original) {
			this.arguments.putAll(original.arguments);
		}
		
		/**
		 * Always stores both keys, temperatureData possibly null, so toBundle on the built
		 * instance writes both keys.
		 */
		public Builder(@NonNull String profileID, @Nullable TemperatureMedicationDataClass temperatureData) {
			if (profileID == null) {
				throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
			}
			arguments.put("profileID", profileID);
			arguments.put("temperatureData", temperatureData);
		}
		
		@NonNull
		public TemperatureStatusDialogArgs build() {
			TemperatureStatusDialogArgs result = new TemperatureStatusDialogArgs(arguments);
			return result;
		}
		
		@NonNull
		public Builder setProfileID(@NonNull String profileID) {
			if (profileID == null) {
				throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("profileID", profileID);
			return this;
		}
		
		/**
		 * Accepts null, matching the nullable getter; the key stays in the map either way.
		 */
		@NonNull
		public Builder setTemperatureData(@Nullable TemperatureMedicationDataClass temperatureData) {
			this.arguments.put("temperatureData", temperatureData);
			return this;
		}
		
		@NonNull
		@SuppressWarnings("unchecked")
		public String getProfileID() {
			return (String) arguments.get("profileID");
		}
		
		@SuppressWarnings("unchecked")
		@Nullable
		public TemperatureMedicationDataClass getTemperatureData() {
			return (TemperatureMedicationDataClass) arguments.get("temperatureData");
		}
	}
}
