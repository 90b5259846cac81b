/*
 * Reads five required navigation arguments from a Bundle into the public values map and serves
 * them through typed getters and value-based equals, hashCode and toString. Only fromBundle
 * creates instances. It checks the keys in a fixed order and throws IllegalArgumentException at
 * the first absent one. unique_registration_id and email must also be non-null, while pwd and
 * username are stored even when null, which is why their getters are Nullable. The keys are the
 * same five that ShowEmailVerificationDirections writes into its argument Bundle.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class EmailVerificationFragmentArgs implements NavArgs {
  /**
   * Maps each bundle key to its String or Boolean value. The getters cast these back, so a wrongly
   * typed entry surfaces as ClassCastException on read. The map is public and mutable after
   * fromBundle.
   */
  public final HashMap values = new HashMap();

  private EmailVerificationFragmentArgs() {}

  @SuppressWarnings("unchecked")
  @NonNull
  public static EmailVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EmailVerificationFragmentArgs __result = new EmailVerificationFragmentArgs();
    // Only this key is tested through BundleUtils.hasArgument; the other four use
    // Bundle.containsKey.
    if (BundleUtils.hasArgument(EmailVerificationFragmentArgs.class, bundle, "unique_registration_id") ){
      String uniqueRegistrationId;
      uniqueRegistrationId = bundle.getString("unique_registration_id");
      // A present key mapped to null, or to a non-String value (which getString reads as null), is
      // rejected here.
      if (uniqueRegistrationId == null) {
        throw new IllegalArgumentException("Argument \"unique_registration_id\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("unique_registration_id", uniqueRegistrationId);
    } else {
      throw new IllegalArgumentException("Required argument \"unique_registration_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    // There is no null check for pwd. A key mapped to null is accepted and stored as null, which
    // is what ShowEmailVerificationDirections writes when it is built with a null pwd.
    if (bundle.containsKey("pwd")) {
      String pwd;
      pwd = bundle.getString("pwd");
      __result.values.put("pwd", pwd);
    } else {
      throw new IllegalArgumentException("Required argument \"pwd\" is missing and does not have an android:defaultValue");
    }
    // Same rule as pwd: the key must exist, but its value may be null.
    if (bundle.containsKey("username")) {
      String username;
      username = bundle.getString("username");
      __result.values.put("username", username);
    } else {
      throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isStayingTouch")) {
      boolean isStayingTouch;
      // getBoolean returns false for a present key whose value is not a boolean.
      isStayingTouch = bundle.getBoolean("isStayingTouch");
      __result.values.put("isStayingTouch", isStayingTouch);
    } else {
      throw new IllegalArgumentException("Required argument \"isStayingTouch\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    return (String) values.get("email");
  }

  @SuppressWarnings("unchecked")
  public boolean isStayingTouch() {
    // Unboxes the stored Boolean, so this throws NullPointerException if isStayingTouch has been
    // removed from the public map.
    return (boolean) values.get("isStayingTouch");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPwd() {
    return (String) values.get("pwd");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUniqueRegistrationId() {
    return (String) values.get("unique_registration_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getUsername() {
    return (String) values.get("username");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || EmailVerificationFragmentArgs.class != object.getClass()) {
        return false;
    }
    EmailVerificationFragmentArgs that = (EmailVerificationFragmentArgs) object;
    // For each field, key presence is compared before the value, in the same order hashCode uses.
    // This keeps a missing key distinct from one mapped to null, which matters because pwd and
    // username may be null.
    if (values.containsKey("unique_registration_id") != that.values.containsKey("unique_registration_id")) {
      return false;
    }
    if (getUniqueRegistrationId() != null ? !getUniqueRegistrationId().equals(that.getUniqueRegistrationId()) : that.getUniqueRegistrationId() != null) {
      return false;
    }
    if (values.containsKey("email") != that.values.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    if (values.containsKey("pwd") != that.values.containsKey("pwd")) {
      return false;
    }
    if (getPwd() != null ? !getPwd().equals(that.getPwd()) : that.getPwd() != null) {
      return false;
    }
    if (values.containsKey("username") != that.values.containsKey("username")) {
      return false;
    }
    if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
      return false;
    }
    if (values.containsKey("isStayingTouch") != that.values.containsKey("isStayingTouch")) {
      return false;
    }
    if (isStayingTouch() != that.isStayingTouch()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Expands to ((((31 + h(id)) * 31 + h(email)) * 31 + h(pwd)) * 31 + h(username)) * 31 + flag.
    // A null counts as 0, and flag is 1 for true and 0 for false.
    result = 31 * result + (getUniqueRegistrationId() != null ? getUniqueRegistrationId().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getPwd() != null ? getPwd().hashCode() : 0);
    result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
    result = 31 * result + (isStayingTouch() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // A null pwd or username prints as the text null, since string concatenation renders null
    // references that way.
    return "EmailVerificationFragmentArgs{"
        + "uniqueRegistrationId=" + getUniqueRegistrationId()
        + ", email=" + getEmail()
        + ", pwd=" + getPwd()
        + ", username=" + getUsername()
        + ", isStayingTouch=" + isStayingTouch()
        + "}";
  }

}
