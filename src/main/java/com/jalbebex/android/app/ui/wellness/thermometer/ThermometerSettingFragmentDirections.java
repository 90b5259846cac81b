/*
 * Creates the two navigation actions leading out of the thermometer settings screen. One goes to
 * profile selection and carries a boolean isCallFromDashBoard and a registrationID. The other goes
 * to a web page and carries a url and a title. Each static method returns a NavDirections object:
 * getActionId gives the action's R.id value, and getArguments copies the stored values into a new
 * Bundle under their argument names. Values sit in a raw HashMap until getArguments is called, and
 * the setters return the same object so changes can be chained before navigating.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ThermometerSettingFragmentDirections {
  /**
   * The private constructor leaves the static factory methods as the only entry points.
   */
  private ThermometerSettingFragmentDirections() {
  }

  @NonNull
  public static ShowThermometerProfileSelectionFragment showThermometerProfileSelectionFragment(
      boolean isCallFromDashBoard, @NonNull String registrationID) {
    return new ShowThermometerProfileSelectionFragment(isCallFromDashBoard, registrationID);
  }

  @NonNull
  public static ShowWebPageFragment showWebPageFragment(@NonNull String url,
      @NonNull String title) {
    return new ShowWebPageFragment(url, title);
  }

  /**
   * The navigation action to profile selection. Both of its arguments are put into the map by the
   * constructor, so they are present from creation onward.
   */
  public static class ShowThermometerProfileSelectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ShowThermometerProfileSelectionFragment(boolean isCallFromDashBoard,
        @NonNull String registrationID) {
      // The primitive is autoboxed to a Boolean in the raw map, and getIsCallFromDashBoard unboxes
      // it again.
      this.arguments.put("isCallFromDashBoard", isCallFromDashBoard);
      if (registrationID == null) {
        throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registrationID", registrationID);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ShowThermometerProfileSelectionFragment setIsCallFromDashBoard(
        boolean isCallFromDashBoard) {
      // Overwrites the value given at creation and returns this same object, not a copy.
      this.arguments.put("isCallFromDashBoard", isCallFromDashBoard);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ShowThermometerProfileSelectionFragment setRegistrationID(
        @NonNull String registrationID) {
      // The same null rule as the constructor, so the non-null guarantee on registrationID still
      // holds after any setter call.
      if (registrationID == null) {
        throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registrationID", registrationID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts both keys, so both guards pass and the Bundle carries both
      // arguments.
      if (arguments.containsKey("isCallFromDashBoard")) {
        // The cast unboxes the stored Boolean back to a primitive for putBoolean.
        boolean isCallFromDashBoard = (boolean) arguments.get("isCallFromDashBoard");
        __result.putBoolean("isCallFromDashBoard", isCallFromDashBoard);
      }
      if (arguments.containsKey("registrationID")) {
        String registrationID = (String) arguments.get("registrationID");
        __result.putString("registrationID", registrationID);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This action id is part of equals and hashCode, so two objects with equal arguments are
      // still compared on which action they name.
      return R.id.showThermometerProfileSelectionFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCallFromDashBoard() {
      // The unboxing cast would throw NullPointerException if the key were absent. The
      // constructor's put prevents that.
      return (boolean) arguments.get("isCallFromDashBoard");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRegistrationID() {
      return (String) arguments.get("registrationID");
    }

    @Override
    @SuppressWarnings({"unchecked", "RedundantIfStatement"})
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ShowThermometerProfileSelectionFragment that = (ShowThermometerProfileSelectionFragment) object;
      // For each key, presence is compared first and then the value; the boolean is compared with
      // != after unboxing.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the fields in a fixed order, starting from 1. For true and "abc" (hash 96354): 31*1
      // + 1 = 32, then 32*31 + 96354 = 97346, then 97346*31 = 3017726 plus the action id.
      result = 31 * result + (getIsCallFromDashBoard() ? 1 : 0);
      result = 31 * result + (getRegistrationID() != null ? getRegistrationID().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Puts the action id first and then each argument, which makes log lines show which action
      // was built.
      return "ShowThermometerProfileSelectionFragment(actionId=" + getActionId() + "){"
          + "isCallFromDashBoard=" + getIsCallFromDashBoard()
          + ", registrationID=" + getRegistrationID()
          + "}";
    }
  }

  /**
   * The navigation action to the web page screen. It carries two required, non-null strings, url
   * and title.
   */
  public static class ShowWebPageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ShowWebPageFragment(@NonNull String url, @NonNull String title) {
      // The url is checked and stored before the title is examined. When both are null, the
      // exception therefore names url.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ShowWebPageFragment setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ShowWebPageFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are set in the constructor, so the Bundle receives url and title together.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The fixed action id for this class. It also feeds equals, hashCode and toString.
      return R.id.showWebPageFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    @SuppressWarnings({"unchecked", "RedundantIfStatement"})
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ShowWebPageFragment that = (ShowWebPageFragment) object;
      // Compares url presence and value, then title, then the action id. The first difference
      // found returns false.
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the url hash, then the title hash, then the action id, each step multiplying the
      // running result by 31. Null strings cannot occur here because the constructor and setters
      // reject them.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ShowWebPageFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
