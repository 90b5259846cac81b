/*
 * Holds the navigation arguments of the smart living tools screen: a single boolean flag for
 * bottom bar visibility that defaults to true. Instances are read from a Bundle or a
 * SavedStateHandle, or built with the nested Builder, and can be written back to either form.
 * Equality, hashing and toString all read the flag through the same getter.
 */
package com.jalbebex.android.app.ui.wellness;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class SmartLivingToolsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value. The string key must match across every reader and
   * writer below.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static readers, which fill the map themselves.
   */
  private SmartLivingToolsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SmartLivingToolsFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later builder changes do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("Unchecked")
  public static SmartLivingToolsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SmartLivingToolsFragmentArgs __result = new SmartLivingToolsFragmentArgs();
    // The presence check goes through BundleUtils rather than bundle.containsKey. When it reports
    // no argument, true is stored, so a bundle without the key yields isBottomBarVisible true.
    if (BundleUtils.hasArgument(SmartLivingToolsFragmentArgs.class, bundle, "isBottomBarVisible")) {
        boolean isBottomBarVisible = bundle.getBoolean("isBottomBarVisible");
        __result.arguments.put("isBottomBarVisible", isBottomBarVisible);
    } else {
      __result.arguments.put("isBottomBarVisible", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("Unchecked")
  public static SmartLivingToolsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SmartLivingToolsFragmentArgs __result = new SmartLivingToolsFragmentArgs();
    if (savedStateHandle.contains("isBottomBarVisible")) {
      // contains only checks that the key exists, so a key holding null throws
      // NullPointerException when unboxed here.
      boolean isBottomBarVisible = (Boolean) savedStateHandle.get("isBottomBarVisible");
      __result.arguments.put("isBottomBarVisible", isBottomBarVisible);
    } else {
      __result.arguments.put("isBottomBarVisible", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SmartLivingToolsFragmentArgs that = (SmartLivingToolsFragmentArgs) object;
    // Presence is compared first, then the value. Instances from fromBundle or
    // fromSavedStateHandle always hold the key.
    if (arguments.containsKey("isBottomBarVisible") != that.arguments.containsKey("isBottomBarVisible")) {
      return false;
    }
    if (getIsBottomBarVisible() != that.getIsBottomBarVisible()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsBottomBarVisible() {
    // Requires the key to be present. An instance built from a Builder on which
    // setIsBottomBarVisible was never called has no key, and unboxing then throws
    // NullPointerException instead of returning the default.
    return (boolean) arguments.get("isBottomBarVisible");
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Seeded with 1 and folded with 31, so true hashes to 32 and false to 31.
    result = 31 * result + (getIsBottomBarVisible() ? 1 : 0);
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A missing key is written as true, matching the readers' default, so toBundle followed by
    // fromBundle keeps the flag.
    if (arguments.containsKey("isBottomBarVisible")) {
      boolean isBottomBarVisible = (boolean) arguments.get("isBottomBarVisible");
      __result.putBoolean("isBottomBarVisible", isBottomBarVisible);
    } else {
      __result.putBoolean("isBottomBarVisible", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("Unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Same default as toBundle, so a round trip through SavedStateHandle keeps the value.
    if (arguments.containsKey("isBottomBarVisible")) {
      boolean isBottomBarVisible = (boolean) arguments.get("isBottomBarVisible");
      __result.set("isBottomBarVisible", isBottomBarVisible);
    } else {
      __result.set("isBottomBarVisible", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    // Goes through the getter, so it has the same need for the key to be present.
    return "SmartLivingToolsFragmentArgs{"
        + "isBottomBarVisible=" + getIsBottomBarVisible()
        + "}";
  }

  /**
   * Mutable counterpart for building or copying argument sets. Nothing is defaulted here, so the
   * flag must be set or copied in before build, or the built instance's getter fails.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SmartLivingToolsFragmentArgs original) {
      // Copies the original's entries, so edits on the builder leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SmartLivingToolsFragmentArgs build() {
      SmartLivingToolsFragmentArgs result = new SmartLivingToolsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsBottomBarVisible(boolean isBottomBarVisible) {
      this.arguments.put("isBottomBarVisible", isBottomBarVisible);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsBottomBarVisible() {
      // Like the outer getter, this throws if the flag was never set or copied in.
      return (boolean) arguments.get("isBottomBarVisible");
    }
  }
}
