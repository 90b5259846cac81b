/*
 * Builds the navigation actions that leave the prenatal home screen: static factories return
 * either argument-free ActionOnlyNavDirections or typed action classes. Each typed class keeps its
 * arguments in a boxed map keyed by argument name, and the Navigation component reads them through
 * getActionId and getArguments, where a missing optional key becomes its default. Getters, equals,
 * hashCode and toString all read that same map, so each key string must match across put, get and
 * the Bundle.
 */
package com.jalbebex.android.app.ui.prenatal.roo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.HealthData;

import java.io.Serializable;
import java.util.HashMap;

public class PrenatalHomeDirections {
  /**
   * Private so the class serves only as a holder of static factories and nested action types.
   */
  private PrenatalHomeDirections() {}

  @NonNull
  public static LaunchPrenatalHomeAction launchPrenatalHome() {
    return new LaunchPrenatalHomeAction();
  }

  @NonNull
  public static NavDirections launchKickFragment() {
    // ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.launchKickFragment);
  }

  @NonNull
  public static NavDirections launchWaterFragment() {
    return new ActionOnlyNavDirections(R.id.launchWaterFragment);
  }

  public static class LaunchPrenatalHomeAction implements NavDirections {
    /**
     * Raw map with boxed values; keys are the argument names used in the Bundle, and an absent key
     * means the argument was never set.
     */
    public final HashMap arguments = new HashMap();

    private LaunchPrenatalHomeAction() {}

    @NonNull
    public LaunchPrenatalHomeAction setIsStartListen(boolean isStartListen) {
      arguments.put("isStartListen", isStartListen);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Falls back to false when unset so the destination always receives the argument.
      if (arguments.containsKey("isStartListen")) {
        boolean isStartListen = (boolean) arguments.get("isStartListen");
        __result.putBoolean("isStartListen", isStartListen);
      } else {
        __result.putBoolean("isStartListen", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Action id from the navigation graph; hashCode and toString include it.
      return R.id.launchPrenatalHome;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsStartListen() {
      Object isStartListen = arguments.get("isStartListen");
      // The null check makes an unset flag read as false instead of failing on unboxing.
      return isStartListen != null && (boolean) isStartListen;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      LaunchPrenatalHomeAction that = (LaunchPrenatalHomeAction) object;
      // Presence of the key is compared first, so an action with isStartListen explicitly false
      // differs from an unset one even though both bundle and hash the same.
      if (arguments.containsKey("isStartListen") != that.arguments.containsKey("isStartListen")) {
        return false;
      }
      if (getIsStartListen() != that.getIsStartListen()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the flag and action id with the 31 multiplier: for a true flag the value is
      // 31*(31*1+1)+actionId = 992+actionId, for false 961+actionId.
      result = 31 * result + (getIsStartListen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getter, so it shows false for an unset flag.
      return "LaunchPrenatalHome(actionId=" + getActionId() + "){"
          + "isStartListen=" + getIsStartListen()
          + "}";
    }
  }

  /**
   * Holds a required isQuickLink flag; the constructor always stores it, so the key is present for
   * every instance and the unboxing getter cannot meet null.
   */
  public static class LaunchTrendsFragmentAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public LaunchTrendsFragmentAction(boolean isQuickLink) {
      arguments.put("isQuickLink", isQuickLink);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // No default branch is needed: the constructor guarantees the key, so the Bundle always has
      // isQuickLink.
      if (arguments.containsKey("isQuickLink")) {
        boolean isQuickLink = (boolean) arguments.get("isQuickLink");
        __result.putBoolean("isQuickLink", isQuickLink);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.launchTrendsFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsQuickLink() {
      return (boolean) arguments.get("isQuickLink");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      LaunchTrendsFragmentAction that = (LaunchTrendsFragmentAction) object;
      if (arguments.containsKey("isQuickLink") != that.arguments.containsKey("isQuickLink")) {
        return false;
      }
      if (getIsQuickLink() != that.getIsQuickLink()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsQuickLink() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "LaunchTrendsFragment(actionId=" + getActionId() + "){"
          + "isQuickLink=" + getIsQuickLink()
          + "}";
    }
  }

  /**
   * Carries all four share arguments; each is stored by the constructor, so every key is present
   * even when its value is null.
   */
  public static class LaunchShareScreenAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public LaunchShareScreenAction(HealthData healthData, int fromPrenatalHomeFragment,
        String filePath, String fileName) {
      arguments.put("healthData", healthData);
      // Boxed to Integer here and unboxed with an int cast on read.
      arguments.put("fromPrenatalHomeFragment", fromPrenatalHomeFragment);
      arguments.put("filePath", filePath);
      arguments.put("fileName", fileName);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("healthData")) {
        HealthData healthData = (HealthData) arguments.get("healthData");
        // A null healthData takes the Parcelable branch whatever the type, since null fits either
        // put call; a non-null value is written as Parcelable when HealthData implements it,
        // otherwise as Serializable.
        if (Parcelable.class.isAssignableFrom(HealthData.class) || healthData == null) {
          __result.putParcelable("healthData", (Parcelable) Parcelable.class.cast(healthData));
        } else if (Serializable.class.isAssignableFrom(HealthData.class)) {
          __result.putSerializable("healthData", (Serializable) Serializable.class.cast(healthData));
        } else {
          // Reached only when healthData is non-null and HealthData implements neither interface,
          // so getArguments fails at navigation time.
          throw new UnsupportedOperationException(HealthData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("fromPrenatalHomeFragment")) {
        int fromPrenatalHomeFragment = (int) arguments.get("fromPrenatalHomeFragment");
        __result.putInt("fromPrenatalHomeFragment", fromPrenatalHomeFragment);
      }
      if (arguments.containsKey("filePath")) {
        String filePath = (String) arguments.get("filePath");
        __result.putString("filePath", filePath);
      }
      if (arguments.containsKey("fileName")) {
        String fileName = (String) arguments.get("fileName");
        __result.putString("fileName", fileName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.launchShareScreen;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public HealthData getHealthData() {
      return (HealthData) arguments.get("healthData");
    }

    @SuppressWarnings("unchecked")
    public int getFromPrenatalHomeFragment() {
      // Unboxes straight from the map; this holds because the constructor always stores an int for
      // this key.
      return (int) arguments.get("fromPrenatalHomeFragment");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFilePath() {
      return (String) arguments.get("filePath");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFileName() {
      return (String) arguments.get("fileName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      LaunchShareScreenAction that = (LaunchShareScreenAction) object;
      if (arguments.containsKey("healthData") != that.arguments.containsKey("healthData")) {
        return false;
      }
      // Null-aware comparison: two null values are equal, and a null on one side only is a
      // mismatch.
      if (getHealthData() != null ? !getHealthData().equals(that.getHealthData()) : that.getHealthData() != null) {
        return false;
      }
      if (arguments.containsKey("fromPrenatalHomeFragment") != that.arguments.containsKey("fromPrenatalHomeFragment")) {
        return false;
      }
      // Primitive comparison; the key check above has already matched, and both sides always hold
      // the key.
      if (getFromPrenatalHomeFragment() != that.getFromPrenatalHomeFragment()) {
        return false;
      }
      if (arguments.containsKey("filePath") != that.arguments.containsKey("filePath")) {
        return false;
      }
      if (getFilePath() != null ? !getFilePath().equals(that.getFilePath()) : that.getFilePath() != null) {
        return false;
      }
      if (arguments.containsKey("fileName") != that.arguments.containsKey("fileName")) {
        return false;
      }
      if (getFileName() != null ? !getFileName().equals(that.getFileName()) : that.getFileName() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Null fields contribute 0; otherwise each hash is folded in the order healthData,
      // fromPrenatalHomeFragment, filePath, fileName, then the action id, mirroring the fields
      // that equals compares.
      result = 31 * result + (getHealthData() != null ? getHealthData().hashCode() : 0);
      result = 31 * result + getFromPrenatalHomeFragment();
      result = 31 * result + (getFilePath() != null ? getFilePath().hashCode() : 0);
      result = 31 * result + (getFileName() != null ? getFileName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "LaunchShareScreen(actionId=" + getActionId() + "){"
          + "healthData=" + getHealthData()
          + ", fromPrenatalHomeFragment=" + getFromPrenatalHomeFragment()
          + ", filePath=" + getFilePath()
          + ", fileName=" + getFileName()
          + "}";
    }
  }

  public static class ShowEditProfileAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ShowEditProfileAction() {}

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isEditProfile")) {
        boolean isEditProfile = (boolean) arguments.get("isEditProfile");
        __result.putBoolean("isEditProfile", isEditProfile);
      } else {
        // Defaults to true when the key is absent, the opposite of isStartListen's false default.
        __result.putBoolean("isEditProfile", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.showEditProfile;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEditProfile() {
      return (boolean) arguments.get("isEditProfile");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ShowEditProfileAction that = (ShowEditProfileAction) object;
      if (arguments.containsKey("isEditProfile") != that.arguments.containsKey("isEditProfile")) {
        return false;
      }
      if (getIsEditProfile() != that.getIsEditProfile()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsEditProfile() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ShowEditProfile(actionId=" + getActionId() + "){"
          + "isEditProfile=" + getIsEditProfile()
          + "}";
    }
  }
}
