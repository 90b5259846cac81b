/*
 * Navigation action to a web page screen that carries a required URL and title. The constructor
 * checks both for null and stores them, and getArguments copies them into the destination Bundle
 * under "url" and "title"; equals, hashCode and toString use the same two values and the action
 * id.
 */
package app.pelrerex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowWebPageFragmentDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ShowWebPageFragmentDirections(@NonNull String url, @NonNull String title) {
    // Checks run in parameter order, so when both are null the error names url.
    if (url == null) {
      throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("url", url);
    // A null title throws after url was already stored, but no instance is returned in that case.
    if (title == null) {
      throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("title", title);
  }

  @NonNull
  public String getTitle() {
    return (String) this.arguments.get("title");
  }

  @NonNull
  public String getUrl() {
    return (String) this.arguments.get("url");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShowWebPageFragmentDirections that = (ShowWebPageFragmentDirections) object;
    // Each argument is compared by presence, then by value with String.equals.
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
        return true;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    if (arguments.containsKey("url")) {
      bundle.putString("url", (String) arguments.get("url"));
    }
    if (arguments.containsKey("title")) {
      bundle.putString("title", (String) arguments.get("title"));
    }
    return bundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: url "a" and title "b" give 31 + 97 = 128, then 128 * 31 + 98 = 4066, then 4066 * 31
    // = 126046 plus the action id.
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

  @Override
  public int getActionId() {
    return R.id.showWebPageFragment;
  }
}
