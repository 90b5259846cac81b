/*
 * Packages five navigation arguments for the showEmailVerification action, which NavController
 * reads through getArguments and getActionId. The constructor checks the arguments and stores them
 * in the public values map. getArguments copies each stored entry into a fresh Bundle. Because the
 * constructor always stores all five keys, that Bundle always carries all five, including pwd and
 * username when they are null. equals compares the stored arguments, while hashCode and toString
 * also include the action id.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowEmailVerificationDirections implements NavDirections {
  public final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public ShowEmailVerificationDirections(String uniqueRegistrationId, String email, String pwd, String username, boolean isStayingTouch, NavArgsPlaceholder placeholder) {
    if (uniqueRegistrationId == null) {
      throw new IllegalArgumentException("Argument \"unique_registration_id\" is marked as non-null but was passed a null value.");
    }
    this.values.put("unique_registration_id", uniqueRegistrationId);
    if (email == null) {
      throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }
    this.values.put("email", email);
    this.values.put("pwd", pwd);
    this.values.put("username", username);
    this.values.put("isStayingTouch", isStayingTouch);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    // A new Bundle is built on every call, so changes to the public map after construction appear
    // in later calls.
    Bundle __result = new Bundle();
    if (values.containsKey("unique_registration_id")) {
      String uniqueRegistrationId = (String) values.get("unique_registration_id");
      __result.putString("unique_registration_id", uniqueRegistrationId);
    }
    if (values.containsKey("email")) {
      String email = (String) values.get("email");
      __result.putString("email", email);
    }
    if (values.containsKey("pwd")) {
      // A null pwd is still written with putString, so the Bundle holds the key with a null value.
      // EmailVerificationFragmentArgs.fromBundle accepts that for pwd and username.
      String pwd = (String) values.get("pwd");
      __result.putString("pwd", pwd);
    }
    if (values.containsKey("username")) {
      String username = (String) values.get("username");
      __result.putString("username", username);
    }
    if (values.containsKey("isStayingTouch")) {
      boolean isStayingTouch = (boolean) values.get("isStayingTouch");
      __result.putBoolean("isStayingTouch", isStayingTouch);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // The action id is fixed for this class, so equals does not need to compare it once the class
    // check has passed.
    return R.id.showEmailVerification;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    return (String) values.get("email");
  }

  @SuppressWarnings("unchecked")
  public boolean isStayingTouch() {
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
    if (object == null || ShowEmailVerificationDirections.class != object.getClass()) {
        return false;
    }
    ShowEmailVerificationDirections that = (ShowEmailVerificationDirections) object;
    // For each field, key presence is compared before the value, and values use a null-safe
    // comparison. Two directions built with the same arguments, including the same null pwd or
    // username, are equal.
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
    // A null field contributes 0. The result is 31 times the hash of the five arguments, plus
    // getActionId.
    result = 31 * result + (getUniqueRegistrationId() != null ? getUniqueRegistrationId().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getPwd() != null ? getPwd().hashCode() : 0);
    result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
    result = 31 * result + (isStayingTouch() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // A null pwd or username prints as the text null, because string concatenation renders null
    // references that way.
    return "ShowEmailVerification(actionId=" + getActionId() + "){"
        + "uniqueRegistrationId=" + getUniqueRegistrationId()
        + ", email=" + getEmail()
        + ", pwd=" + getPwd()
        + ", username=" + getUsername()
        + ", isStayingTouch=" + isStayingTouch()
        + "}";
  }
}
