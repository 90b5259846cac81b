/*
 * Supplies the navigation actions that leave the smart living tools screen, as NavDirections
 * objects. Two actions carry no arguments and are wrapped in ActionOnlyNavDirections. The web page
 * action carries a url and a title, kept in a map inside ShowWebPageFragment and turned into a
 * Bundle when navigation calls getArguments. The action ids come from the app's R resource class.
 */
package com.jalbebex.android.app.ui.wellness;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class SmartLivingToolsFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private SmartLivingToolsFragmentDirections() {
  }

  @NonNull
  public static NavDirections launchWaterFragment() {
    return new ActionOnlyNavDirections(R.id.launchWaterFragment);
  }

  @NonNull
  public static NavDirections launchWeightTracker() {
    return new ActionOnlyNavDirections(R.id.launchWeightTracker);
  }

  /**
   * Both strings are required; a null for either makes the constructor throw
   * IllegalArgumentException.
   */
  @NonNull
  public static ShowWebPageFragment showWebPageFragment(@NonNull String url,
      @NonNull String title) {
    return new ShowWebPageFragment(url, title);
  }

  public static class ShowWebPageFragment implements NavDirections {
    /**
     * Stores the two string arguments by name; the same keys are used as Bundle keys in
     * getArguments.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ShowWebPageFragment(@NonNull String url, @NonNull String title) {
      // The checks run one at a time, so a null title is found only after url has been stored; the
      // object is never returned in that case.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    /**
     * Setters change this same instance and return it for chaining, and they reject null as the
     * constructor does.
     */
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

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is copied only if present. The constructor stores both and nothing removes them,
      // so both always appear in the Bundle.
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
      // The same for every instance, so equality between two instances comes down to url and
      // title.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ShowWebPageFragment that = (ShowWebPageFragment) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      // The comparison tolerates null, though the constructor and setters never let either string
      // be null.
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

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // A 31-multiplier fold over url, title and action id. If both string hashes were 0, the
      // result would be 31*(31*(31*1+0)+0)+actionId, which is 29791 plus the action id.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ShowWebPageFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
