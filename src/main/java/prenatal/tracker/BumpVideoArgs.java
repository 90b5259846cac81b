/*
 * Navigation arguments for a bump video screen, read from a Bundle into a map of two required
 * strings, imageUrl and thumbUrl. The private constructor leaves fromBundle as the only way to
 * build one. It throws IllegalArgumentException when either key is absent or maps to null, so both
 * getters return non-null strings for every instance it builds. equals, hashCode and toString all
 * work from the same two map entries.
 */
package prenatal.tracker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class BumpVideoArgs implements NavArgs {
  /**
   * Keyed by argument name, and holding the strings copied from the bundle.
   */
  public final HashMap values = new HashMap();

  private BumpVideoArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BumpVideoArgs fromBundle(@NonNull Bundle bundle) {
    BumpVideoArgs __result = new BumpVideoArgs();
    // A missing key and a key holding null are rejected separately, each with its own message.
    if (BundleUtils.hasArgument(BumpVideoArgs.class, bundle, "imageUrl")) {
      String imageUrl;
      imageUrl = bundle.getString("imageUrl");
      if (imageUrl == null) {
        throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("imageUrl", imageUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue");
    }
    // Checked only after imageUrl has passed, so a bundle missing both keys reports imageUrl.
    if (bundle.containsKey("thumbUrl")) {
      String thumbUrl;
      thumbUrl = bundle.getString("thumbUrl");
      if (thumbUrl == null) {
        throw new IllegalArgumentException("Argument \"thumbUrl\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("thumbUrl", thumbUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"thumbUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getImageUrl() {
    return (String) values.get("imageUrl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getThumbUrl() {
    return (String) values.get("thumbUrl");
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
    BumpVideoArgs that = (BumpVideoArgs) object;
    // Key presence is compared before the values, so an absent key and a present null value are
    // not equal.
    if (values.containsKey("imageUrl") != that.values.containsKey("imageUrl")) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (values.containsKey("thumbUrl") != that.values.containsKey("thumbUrl")) {
      return false;
    }
    if (getThumbUrl() != null ? !getThumbUrl().equals(that.getThumbUrl()) : that.getThumbUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Both strings are folded in with the usual 31 multiplier, so two equal instances always get
    // the same hash.
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getThumbUrl() != null ? getThumbUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BumpVideoFragmentArgs{"
        + "imageUrl=" + getImageUrl()
        + ", thumbUrl=" + getThumbUrl()
        + "}";
  }
}
