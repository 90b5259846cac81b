/*
 * Reads five required navigation arguments out of a Bundle and keeps them in the public values map
 * under their bundle keys. The map holds four strings and one boolean. Instances come only from
 * the static fromBundle factory. It checks each key in a fixed order and throws
 * IllegalArgumentException at the first absent key or null string, so every instance it returns
 * holds all five entries. The getters cast entries back out of the map, and equals, hashCode and
 * toString are built from those getters, covering the fields in the same order.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class BtEmailVerificationFragmentArgs implements NavArgs {
  /**
   * Raw map from bundle key to value, holding Strings and one Boolean that the getters cast back.
   * A wrongly typed entry therefore fails with ClassCastException on read, not on write. Because
   * the map is public and mutable, entries can change after fromBundle has checked them.
   */
  public final HashMap values = new HashMap();

  /**
   * Private, so the only way to get an instance is fromBundle, which fills every key.
   */
  private BtEmailVerificationFragmentArgs() {}

  @SuppressWarnings("unchecked")
  @NonNull
  public static BtEmailVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BtEmailVerificationFragmentArgs __result = new BtEmailVerificationFragmentArgs();
    // Presence of this key is decided by BundleUtils.hasArgument, while the other four use
    // Bundle.containsKey. Checks run in a fixed order, so if both this key and email are missing,
    // only this one is reported.
    if (BundleUtils.hasArgument(BtEmailVerificationFragmentArgs.class, bundle, "unique_registration_id") ){
      String uniqueRegistrationId;
      uniqueRegistrationId = bundle.getString("unique_registration_id");
      // A key that is present but mapped to null fails here. So does a value that is not a String,
      // because getString returns null for it.
      if (uniqueRegistrationId == null) {
        throw new IllegalArgumentException("Argument \"unique_registration_id\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("unique_registration_id", uniqueRegistrationId);
    } else {
      throw new IllegalArgumentException("Required argument \"unique_registration_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("user_name")) {
      String userName;
      userName = bundle.getString("user_name");
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("user_name", userName);
    } else {
      throw new IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue");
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
    if (bundle.containsKey("pwd")) {
      String pwd;
      pwd = bundle.getString("pwd");
      if (pwd == null) {
        throw new IllegalArgumentException("Argument \"pwd\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("pwd", pwd);
    } else {
      throw new IllegalArgumentException("Required argument \"pwd\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("change_email")) {
      boolean changeEmail;
      // The boolean has no null check: getBoolean returns false when the stored value is not a
      // boolean, so a wrongly typed entry silently becomes false.
      changeEmail = bundle.getBoolean("change_email");
      __result.values.put("change_email", changeEmail);
    } else {
      throw new IllegalArgumentException("Required argument \"change_email\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean isChangeEmail() {
    // Unboxes the stored Boolean, so this throws NullPointerException if change_email has been
    // removed from the public map.
    return (boolean) values.get("change_email");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    return (String) values.get("email");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPwd() {
    return (String) values.get("pwd");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUniqueRegistrationId() {
    return (String) values.get("unique_registration_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUserName() {
    return (String) values.get("user_name");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || BtEmailVerificationFragmentArgs.class != object.getClass()) {
        return false;
    }
    BtEmailVerificationFragmentArgs that = (BtEmailVerificationFragmentArgs) object;
    // Each field is compared in two steps: first whether both maps hold the key, then the values
    // with a null-safe comparison. An absent key and a key mapped to null therefore never count as
    // equal.
    if (values.containsKey("unique_registration_id") != that.values.containsKey("unique_registration_id")) {
      return false;
    }
    if (getUniqueRegistrationId() != null ? !getUniqueRegistrationId().equals(that.getUniqueRegistrationId()) : that.getUniqueRegistrationId() != null) {
      return false;
    }
    if (values.containsKey("user_name") != that.values.containsKey("user_name")) {
      return false;
    }
    if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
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
    if (values.containsKey("change_email") != that.values.containsKey("change_email")) {
      return false;
    }
    // Both getters unbox, so if neither map holds change_email the presence check above passes and
    // this line throws NullPointerException.
    if (isChangeEmail() != that.isChangeEmail()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the five fields in the same order as equals, multiplying by 31 each step and letting
    // int overflow wrap. Example: if every string hashed to 0 and changeEmail were true, the
    // result is 31^5 + 1 = 28629152; with changeEmail false it is 28629151.
    int result = 1;
    result = 31 * result + (getUniqueRegistrationId() != null ? getUniqueRegistrationId().hashCode() : 0);
    result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getPwd() != null ? getPwd().hashCode() : 0);
    result = 31 * result + (isChangeEmail() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so it throws in the same way as isChangeEmail when change_email is
    // missing from the map.
    return "BtEmailVerificationFragmentArgs{"
        + "uniqueRegistrationId=" + getUniqueRegistrationId()
        + ", userName=" + getUserName()
        + ", email=" + getEmail()
        + ", pwd=" + getPwd()
        + ", changeEmail=" + isChangeEmail()
        + "}";
  }

}
