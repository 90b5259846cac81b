/*
 * Carries the two required navigation arguments of the thermometer profile selection screen: a
 * boolean isCallFromDashBoard and a non-null registrationID string. Values live in one map keyed
 * by argument name. fromBundle and fromSavedStateHandle throw IllegalArgumentException when either
 * key is missing or registrationID is null. Both Builder constructors demand both values, so every
 * instance holds both keys with a non-null ID. toBundle and toSavedStateHandle write back the keys
 * that are present, which under that rule is always both.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class ThermometerProfileSelectionFragmentArgs implements NavArgs {
  /**
   * Map from argument name to boxed value. The getters cast the stored values and unbox the
   * boolean.
   */
  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private final HashMap arguments = new HashMap();

  private ThermometerProfileSelectionFragmentArgs() {
  }

  private ThermometerProfileSelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ThermometerProfileSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ThermometerProfileSelectionFragmentArgs __result = new ThermometerProfileSelectionFragmentArgs();
    // Unlike the dashboard arguments, there are no defaults here, so a missing flag or ID throws.
    // An empty Bundle fails on this first check with the isCallFromDashBoard message.
    if (BundleUtils.hasArgument(ThermometerProfileSelectionFragmentArgs.class, bundle, "isCallFromDashBoard")) {
      boolean isCallFromDashBoard;
      isCallFromDashBoard = bundle.getBoolean("isCallFromDashBoard");
      __result.arguments.put("isCallFromDashBoard", isCallFromDashBoard);
    } else {
      throw new IllegalArgumentException("Required argument \"isCallFromDashBoard\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("registrationID")) {
      String registrationID;
      registrationID = bundle.getString("registrationID");
      // getString returns null when the key holds null. A present but null ID is therefore
      // rejected with its own message, separate from the missing-key case.
      if (registrationID == null) {
        throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("registrationID", registrationID);
    } else {
      throw new IllegalArgumentException("Required argument \"registrationID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ThermometerProfileSelectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ThermometerProfileSelectionFragmentArgs __result = new ThermometerProfileSelectionFragmentArgs();
    if (savedStateHandle.contains("isCallFromDashBoard")) {
      boolean isCallFromDashBoard;
      // The stored value is unboxed on assignment, so a key that is present but holds null throws
      // NullPointerException rather than the IllegalArgumentException below.
      isCallFromDashBoard = savedStateHandle.get("isCallFromDashBoard");
      __result.arguments.put("isCallFromDashBoard", isCallFromDashBoard);
    } else {
      throw new IllegalArgumentException("Required argument \"isCallFromDashBoard\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("registrationID")) {
      String registrationID;
      registrationID = savedStateHandle.get("registrationID");
      if (registrationID == null) {
        throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("registrationID", registrationID);
    } else {
      throw new IllegalArgumentException("Required argument \"registrationID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Every construction path stores this key, so this unboxing never meets a missing value.
   */
  public boolean getIsCallFromDashBoard() {
    return (boolean) arguments.get("isCallFromDashBoard");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getRegistrationID() {
    return (String) arguments.get("registrationID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // There is no default branch. Under the both-keys rule both values are always written, and
    // fromBundle on the result rebuilds equal arguments.
    if (arguments.containsKey("isCallFromDashBoard")) {
      boolean isCallFromDashBoard = (boolean) arguments.get("isCallFromDashBoard");
      __result.putBoolean("isCallFromDashBoard", isCallFromDashBoard);
    }
    if (arguments.containsKey("registrationID")) {
      String registrationID = (String) arguments.get("registrationID");
      __result.putString("registrationID", registrationID);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isCallFromDashBoard")) {
      boolean isCallFromDashBoard = (boolean) arguments.get("isCallFromDashBoard");
      __result.set("isCallFromDashBoard", isCallFromDashBoard);
    }
    if (arguments.containsKey("registrationID")) {
      String registrationID = (String) arguments.get("registrationID");
      __result.set("registrationID", registrationID);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ThermometerProfileSelectionFragmentArgs that = (ThermometerProfileSelectionFragmentArgs) object;
    // Since both keys are always present and the ID is non-null, equality comes down to the flag
    // and the ID string's equals.
    if (arguments.containsKey("isCallFromDashBoard") != that.arguments.containsKey("isCallFromDashBoard")) {
      return false;
    }
    if (getIsCallFromDashBoard() != that.getIsCallFromDashBoard()) {
      return false;
    }
    if (arguments.containsKey("registrationID") != that.arguments.containsKey("registrationID")) {
      return false;
    }
    if (getRegistrationID() != null ? !getRegistrationID().equals(that.getRegistrationID()) : that.getRegistrationID() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: isCallFromDashBoard false and registrationID "a" (hash 97) give 31*1+0 = 31, then
    // 31*31+97 = 1058.
    result = 31 * result + (getIsCallFromDashBoard() ? 1 : 0);
    result = 31 * result + (getRegistrationID() != null ? getRegistrationID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ThermometerProfileSelectionFragmentArgs{"
        + "isCallFromDashBoard=" + getIsCallFromDashBoard()
        + ", registrationID=" + getRegistrationID()
        + "}";
  }

  /**
   * There is no empty Builder. Each one starts either from an existing instance or from both
   * values, which keeps the both-keys rule through build.
   */
  public static final class Builder {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ThermometerProfileSelectionFragmentArgs original) {
      // Copies the original's entries, so setters here leave that instance unchanged. build copies
      // them again into the new instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean isCallFromDashBoard, @NonNull String registrationID) {
      this.arguments.put("isCallFromDashBoard", isCallFromDashBoard);
      // The flag is stored before this check, but a throw here discards the whole Builder, so no
      // half-filled builder is returned.
      if (registrationID == null) {
        throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registrationID", registrationID);
    }

    @NonNull
    public ThermometerProfileSelectionFragmentArgs build() {
      ThermometerProfileSelectionFragmentArgs result = new ThermometerProfileSelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsCallFromDashBoard(boolean isCallFromDashBoard) {
      this.arguments.put("isCallFromDashBoard", isCallFromDashBoard);
      return this;
    }

    @NonNull
    public Builder setRegistrationID(@NonNull String registrationID) {
      // Null is rejected here too, so no chain of setters can put a null ID into the built
      // arguments.
      if (registrationID == null) {
        throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registrationID", registrationID);
      return this;
    }

    public boolean getIsCallFromDashBoard() {
      return (boolean)arguments.get("isCallFromDashBoard");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getRegistrationID() {
      return (String) arguments.get("registrationID");
    }
  }
}
