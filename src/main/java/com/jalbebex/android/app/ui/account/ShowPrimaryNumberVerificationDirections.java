/*
 * Carries the nine arguments for the navigation action that opens primary number verification,
 * keyed by the names the destination reads. The constructor rejects null for each non-null
 * argument and fills the map. getArguments copies each present key into a Bundle. The getters,
 * equals, hashCode and toString all read the same map, so every one of them must use identical key
 * strings.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowPrimaryNumberVerificationDirections implements NavDirections {
  /**
   * The map is raw and holds Strings and boxed Booleans. Each getter casts its value back to the
   * declared type.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ShowPrimaryNumberVerificationDirections(@NonNull String uniqueRegistrationId, @NonNull String userName, @NonNull String email, @NonNull String phoneNumber, @Nullable String secPhoneNumber, @NonNull String pwd, boolean changePrimaryNumber, boolean deviceAvailable, boolean isLogin) {
    // Each check throws IllegalArgumentException naming the argument key, so the constructor fails
    // at the first null it meets.
    if (uniqueRegistrationId == null) {
      throw new IllegalArgumentException("Argument \"unique_registration_id\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("unique_registration_id", uniqueRegistrationId);
    if (userName == null) {
      throw new IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("user_name", userName);
    if (email == null) {
      throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("email", email);
    if (phoneNumber == null) {
      throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("phone_number", phoneNumber);
    // sec_phone_number is the only nullable argument. It is stored even when null, so its key is
    // still present.
    this.arguments.put("sec_phone_number", secPhoneNumber);
    if (pwd == null) {
      throw new IllegalArgumentException("Argument \"pwd\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("pwd", pwd);
    // These three booleans are boxed to Boolean before they go into the map.
    this.arguments.put("change_primary_number", changePrimaryNumber);
    this.arguments.put("device_available", deviceAvailable);
    this.arguments.put("isLogin", isLogin);
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // For objects built by this constructor every key is present, so each branch runs. A null
    // secPhoneNumber is written to the Bundle as a null string.
    if (arguments.containsKey("unique_registration_id")) {
      String uniqueRegistrationId = (String) arguments.get("unique_registration_id");
      __result.putString("unique_registration_id", uniqueRegistrationId);
    }
    if (arguments.containsKey("user_name")) {
      String userName = (String) arguments.get("user_name");
      __result.putString("user_name", userName);
    }
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.putString("email", email);
    }
    if (arguments.containsKey("phone_number")) {
      String phoneNumber = (String) arguments.get("phone_number");
      __result.putString("phone_number", phoneNumber);
    }
    if (arguments.containsKey("sec_phone_number")) {
      String secPhoneNumber = (String) arguments.get("sec_phone_number");
      __result.putString("sec_phone_number", secPhoneNumber);
    }
    if (arguments.containsKey("pwd")) {
      String pwd = (String) arguments.get("pwd");
      __result.putString("pwd", pwd);
    }
    if (arguments.containsKey("change_primary_number")) {
      // The cast unboxes the stored Boolean, which the constructor always supplies for this key.
      boolean changePrimaryNumber = (boolean) arguments.get("change_primary_number");
      __result.putBoolean("change_primary_number", changePrimaryNumber);
    }
    if (arguments.containsKey("device_available")) {
      boolean deviceAvailable = (boolean) arguments.get("device_available");
      __result.putBoolean("device_available", deviceAvailable);
    }
    if (arguments.containsKey("isLogin")) {
      boolean isLogin = (boolean) arguments.get("isLogin");
      __result.putBoolean("isLogin", isLogin);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // This is the navigation action that the controller looks up when these directions are passed
    // to navigate.
    return R.id.showPrimaryNumberVerificationFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUniqueRegistrationId() {
    return (String) arguments.get("unique_registration_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUserName() {
    return (String) arguments.get("user_name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPhoneNumber() {
    return (String) arguments.get("phone_number");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSecPhoneNumber() {
    return (String) arguments.get("sec_phone_number");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPwd() {
    return (String) arguments.get("pwd");
  }

  @SuppressWarnings("unchecked")
  public boolean getChangePrimaryNumber() {
    return (boolean) arguments.get("change_primary_number");
  }

  @SuppressWarnings("unchecked")
  public boolean getDeviceAvailable() {
    return (boolean) arguments.get("device_available");
  }

  /**
   * Reads the "isLogin" key, whose name differs from the method name.
   */
  @SuppressWarnings("unchecked")
  public boolean getLogin() {
    return (boolean) arguments.get("isLogin");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Requires the exact class, so a subclass instance never compares equal.
    if (object == null || ShowPrimaryNumberVerificationDirections.class != object.getClass()) {
        return false;
    }
    ShowPrimaryNumberVerificationDirections that = (ShowPrimaryNumberVerificationDirections) object;
    // Key presence is compared before the value because the getter returns null both for a missing
    // key and for a stored null.
    if (arguments.containsKey("unique_registration_id") != that.arguments.containsKey("unique_registration_id")) {
      return false;
    }
    if (getUniqueRegistrationId() != null ? !getUniqueRegistrationId().equals(that.getUniqueRegistrationId()) : that.getUniqueRegistrationId() != null) {
      return false;
    }
    if (arguments.containsKey("user_name") != that.arguments.containsKey("user_name")) {
      return false;
    }
    if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
      return false;
    }
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    if (arguments.containsKey("phone_number") != that.arguments.containsKey("phone_number")) {
      return false;
    }
    if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
      return false;
    }
    if (arguments.containsKey("sec_phone_number") != that.arguments.containsKey("sec_phone_number")) {
      return false;
    }
    if (getSecPhoneNumber() != null ? !getSecPhoneNumber().equals(that.getSecPhoneNumber()) : that.getSecPhoneNumber() != null) {
      return false;
    }
    if (arguments.containsKey("pwd") != that.arguments.containsKey("pwd")) {
      return false;
    }
    if (getPwd() != null ? !getPwd().equals(that.getPwd()) : that.getPwd() != null) {
      return false;
    }
    if (arguments.containsKey("change_primary_number") != that.arguments.containsKey("change_primary_number")) {
      return false;
    }
    // Boolean arguments are compared directly after unboxing.
    if (getChangePrimaryNumber() != that.getChangePrimaryNumber()) {
      return false;
    }
    if (arguments.containsKey("device_available") != that.arguments.containsKey("device_available")) {
      return false;
    }
    if (getDeviceAvailable() != that.getDeviceAvailable()) {
      return false;
    }
    if (arguments.containsKey("isLogin") != that.arguments.containsKey("isLogin")) {
      return false;
    }
    if (getLogin() != that.getLogin()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each argument is folded in with the factor 31. A null string adds 0, and a boolean adds 1
    // for true and 0 for false. Two objects that differ only in isLogin get hashes 31 apart,
    // because the line after it multiplies by 31 once more.
    int result = 1;
    result = 31 * result + (getUniqueRegistrationId() != null ? getUniqueRegistrationId().hashCode() : 0);
    result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    result = 31 * result + (getSecPhoneNumber() != null ? getSecPhoneNumber().hashCode() : 0);
    result = 31 * result + (getPwd() != null ? getPwd().hashCode() : 0);
    result = 31 * result + (getChangePrimaryNumber() ? 1 : 0);
    result = 31 * result + (getDeviceAvailable() ? 1 : 0);
    result = 31 * result + (getLogin() ? 1 : 0);
    // The same fixed constant is added for every instance, so it never separates two objects.
    // Objects that are equal still get equal hashes.
    result = 31 * result + 2131364546;
    return result;
  }

  @Override
  public String toString() {
    // Prints the action id followed by every stored argument, with null values shown as "null".
    return "ShowPrimaryNumberVerificationFragment(actionId=" + R.id.showPrimaryNumberVerificationFragment + "){"
        + "uniqueRegistrationId=" + getUniqueRegistrationId()
        + ", userName=" + getUserName()
        + ", email=" + getEmail()
        + ", phoneNumber=" + getPhoneNumber()
        + ", secPhoneNumber=" + getSecPhoneNumber()
        + ", pwd=" + getPwd()
        + ", changePrimaryNumber=" + getChangePrimaryNumber()
        + ", deviceAvailable=" + getDeviceAvailable()
        + ", isLogin=" + getLogin()
        + "}";
  }
}
