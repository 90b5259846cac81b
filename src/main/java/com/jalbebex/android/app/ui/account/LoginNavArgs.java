/*
 * Builds navigation actions for three account screens: email verification, login email
 * verification and primary number verification. Each nested class implements NavDirections, so a
 * NavController can read from it a fixed destination id from getActionId and a Bundle from
 * getArguments. The constructor checks the required strings and stores every value in the
 * instance's own arguments map under a string key. The getters, equals, hashCode, toString and
 * getArguments all read back from that one map, so each of them has to use exactly the same key
 * strings as the constructor. The outer class cannot be instantiated and only offers a static
 * factory for the phone number action.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

/**
 * Holder for the action types; each nested class stands alone and shares no state with the others.
 */
public class LoginNavArgs {
    /**
     * Private so the class is used only through its static factory and nested types.
     */
    private LoginNavArgs() {
    }

    @NonNull
    public static PrimaryNumberVerificationAction actionToPrimaryNumberVerification(
            @NonNull String uniqueRegistrationId,
            @NonNull String userName, @NonNull String email,
            @NonNull String phoneNumber,
            @Nullable String secPhoneNumber,
            @NonNull String pwd, boolean changePrimaryNumber,
            boolean deviceAvailable, boolean isLogin) {
        return new PrimaryNumberVerificationAction(uniqueRegistrationId,
                userName, email, phoneNumber, secPhoneNumber, pwd, changePrimaryNumber, deviceAvailable, isLogin);
    }

    /**
     * Action to the screen with id showEmailVerification. Only unique_registration_id and email
     * are checked for null; pwd and username are stored even when null, and isStayingTouch is
     * always stored as a boxed Boolean.
     */
    public static class EmailVerificationAction implements NavDirections {
        /**
         * Raw map from argument key to value, either a String or a boxed Boolean. It is public and
         * mutable, and every getter, equals, hashCode and getArguments read from it, so editing it
         * after construction changes what the action carries.
         */
        public final HashMap arguments = new HashMap();

        /**
         * Each check runs before its put, so the first null required argument, in parameter order,
         * throws and the object is never returned. Here pwd comes before username in the parameter
         * list.
         */
        @SuppressWarnings("unchecked")
        public EmailVerificationAction(@NonNull String uniqueRegistrationId,
                                       @NonNull String email, String pwd,String username, boolean isStayingTouch) {
            if (uniqueRegistrationId == null) {
                throw new IllegalArgumentException("Argument " +
                        "\"unique_registration_id\" is marked as non-null but " +
                        "was passed a null value.");
            }
            this.arguments.put("unique_registration_id", uniqueRegistrationId);
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is " +
                        "marked as non-null but was passed a null value.");
            }
            this.arguments.put("email", email);

            // No null check here: pwd and username may be null, and the key is still added, so
            // containsKey reports true even though the value is null.
            this.arguments.put("pwd", pwd);

            this.arguments.put("username", username);

            // This key is camel case, unlike the snake case keys above; anything reading the
            // Bundle must use it exactly as written.
            this.arguments.put("isStayingTouch", isStayingTouch);
        }

        @SuppressWarnings("unchecked")

        @NonNull
        public String getEmail() {
            // The cast is unchecked against the raw map; a non-String value put under this key
            // through the public map would throw ClassCastException here.
            return (String) arguments.get("email");
        }

        /**
         * Unboxes the stored Boolean; if the key had been removed from the public map, get returns
         * null and the unboxing throws NullPointerException.
         */
        @SuppressWarnings("unchecked")
        public boolean isStayingTouch() {
            return (boolean) arguments.get("isStayingTouch");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getPwd() {
            return (String) arguments.get("pwd");
        }

        /**
         * Constant for every instance, which is why equals can rely on the class check instead of
         * comparing action ids.
         */
        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return R.id.showEmailVerification;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getUniqueRegistrationId() {
            return (String) arguments.get("unique_registration_id");
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public String getUsername() {
            return (String) arguments.get("username");
        }

        /**
         * Compares field by field over the map. For each key it first requires both maps to agree
         * on whether the key exists, then compares values, with null equal to null. Instances
         * built through the constructor always hold every key, so the presence checks only differ
         * if a map was edited afterwards.
         */
        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Uses getClass rather than instanceof, so an instance of a subclass never equals an
            // instance of this class, which keeps the comparison symmetric.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            EmailVerificationAction that = (EmailVerificationAction) object;

            if (arguments.containsKey("unique_registration_id") != that.arguments.containsKey("unique_registration_id")) {
                return false;
            }
            if (getUniqueRegistrationId() != null ? !getUniqueRegistrationId().equals(that.getUniqueRegistrationId()) : that.getUniqueRegistrationId() != null) {
                return false;
            }
            if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
                return false;
            }
            if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
                return false;
            }
            if (arguments.containsKey("pwd") != that.arguments.containsKey("pwd")) {
                return false;
            }
            if (getPwd() != null ? !getPwd().equals(that.getPwd()) : that.getPwd() != null) {
                return false;
            }
            if (arguments.containsKey("username") != that.arguments.containsKey("username")) {
                return false;
            }
            if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
                return false;
            }
            if (arguments.containsKey("isStayingTouch") != that.arguments.containsKey("isStayingTouch")) {
                return false;
            }
            // Both sides unbox here, so if both maps lacked isStayingTouch the presence check
            // above would pass and this line would throw NullPointerException instead of
            // returning.
            if (isStayingTouch() != that.isStayingTouch()) {
                return false;
            }
            return true;
        }

        /**
         * Uses the usual 31-multiplier hash over the fields that equals compares, plus the action
         * id, so equal actions hash alike. Starting from 1, a uniqueRegistrationId of "a" (hash
         * 97) gives 31*1+97 = 128. Null strings add 0, true adds 1, and int overflow simply wraps.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getUniqueRegistrationId() != null ?
                    getUniqueRegistrationId().hashCode() : 0);
            result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
            result = 31 * result + (getPwd() != null ? getPwd().hashCode() : 0);
            result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
            result = 31 * result + (isStayingTouch() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints every stored value as Name(actionId=...){field=value, ...}; null values print as
         * the word null.
         */
        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            return "ShowEmailVerification(actionId=" + getActionId() + "){"
                    + "uniqueRegistrationId=" + getUniqueRegistrationId() + ", "
                    + "email=" + getEmail() + ", "
                    + "pwd=" + getPwd() + ", "
                    + "username=" + getUsername() + ", "
                    + "isStayingTouch=" + isStayingTouch() + "}";
        }

        /**
         * Copies the map into a fresh Bundle on each call, so edits to the returned Bundle do not
         * reach this action. A key is written only if present. A present key holding a null
         * String, as pwd or username may, is still written, with a null value.
         */
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("unique_registration_id")) {
                String uniqueRegistrationId = (String) arguments.get("unique_registration_id");
                result.putString("unique_registration_id", uniqueRegistrationId);
            }
            if (arguments.containsKey("email")) {
                String email = (String) arguments.get("email");
                result.putString("email", email);
            }
            if (arguments.containsKey("pwd")) {
                String pwd = (String) arguments.get("pwd");
                result.putString("pwd", pwd);
            }
            if (arguments.containsKey("username")) {
                String username = (String) arguments.get("username");
                result.putString("username", username);
            }
            if (arguments.containsKey("isStayingTouch")) {
                // The cast unboxes the stored Boolean before putBoolean.
                boolean isStayingTouch = (boolean) arguments.get("isStayingTouch");
                result.putBoolean("isStayingTouch", isStayingTouch);
            }
            return result;
        }
    }

    /**
     * Action to the screen with id showLoginBtEmailVerification. Unlike EmailVerificationAction,
     * all four strings are required, the name goes under user_name rather than username, and the
     * boolean goes under change_email.
     */
    public static class LoginEmailVerificationAction implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Checks in parameter order; a null in any of the four strings throws
         * IllegalArgumentException before the remaining values are stored.
         */
        @SuppressWarnings("unchecked")
        public LoginEmailVerificationAction(@NonNull String uniqueRegistrationId,
                                            @NonNull String userName,
                                            @NonNull String email,
                                            @NonNull String pwd,boolean isChangeEmail) {
            if (uniqueRegistrationId == null) {
                throw new IllegalArgumentException("Argument " +
                        "\"unique_registration_id\" is marked as non-null but " +
                        "was passed a null value.");
            }
            this.arguments.put("unique_registration_id", uniqueRegistrationId);
            if (userName == null) {
                throw new IllegalArgumentException("Argument \"user_name\" is " +
                        "marked as non-null but was passed a null value.");
            }
            this.arguments.put("user_name", userName);
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is " +
                        "marked as non-null but was passed a null value.");
            }
            this.arguments.put("email", email);
            if (pwd == null) {
                throw new IllegalArgumentException("Argument \"pwd\" is " +
                        "marked as non-null but was passed a null value.");
            }
            this.arguments.put("pwd", pwd);
            // The isChangeEmail parameter is stored under change_email and read back by
            // getChangeEmail.
            this.arguments.put("change_email", isChangeEmail);
        }

        @SuppressWarnings("unchecked")

        @NonNull
        public String getEmail() {
            return (String) arguments.get("email");
        }

        @SuppressWarnings("unchecked")
        public boolean getChangeEmail() {
            // Unboxes the stored value; the constructor always stores it, so it is present for any
            // instance not edited through the public map.
            return (boolean) arguments.get("change_email");
        }

        @SuppressWarnings("unchecked")

        @NonNull
        public String getPwd() {
            return (String) arguments.get("pwd");
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return R.id.showLoginBtEmailVerification;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getUniqueRegistrationId() {
            return (String) arguments.get("unique_registration_id");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getUserName() {
            return (String) arguments.get("user_name");
        }

        /**
         * Uses the same scheme as EmailVerificationAction.equals, checking presence and then value
         * for unique_registration_id, user_name, email, pwd and change_email.
         */
        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            LoginEmailVerificationAction that = (LoginEmailVerificationAction) object;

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
            if (arguments.containsKey("pwd") != that.arguments.containsKey("pwd")) {
                return false;
            }
            if (getPwd() != null ? !getPwd().equals(that.getPwd()) : that.getPwd() != null) {
                return false;
            }
            if (arguments.containsKey("change_email") != that.arguments.containsKey("change_email")) {
                return false;
            }
            if (getChangeEmail() != that.getChangeEmail()) {
                return false;
            }
            return true;
        }

        /**
         * Fields are taken in the same order as equals. For example, if every string hash were 0
         * and changeEmail true, the steps give 31, 961, 29791, 923521, then 31*923521+1 =
         * 28629152, and the action id is added after one more multiply by 31.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getUniqueRegistrationId() != null ?
                    getUniqueRegistrationId().hashCode() : 0);
            result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
            result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
            result = 31 * result + (getPwd() != null ? getPwd().hashCode() : 0);
            result = 31 * result + (getChangeEmail() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            return "ShowLoginBtEmailVerification(actionId=" + getActionId() + "){"
                    + "uniqueRegistrationId=" + getUniqueRegistrationId() + ", "
                    + "userName=" + getUserName() + ", "
                    + "email=" + getEmail() + ", "
                    + "pwd=" + getPwd() + ", "
                    + "changeEmail=" + getChangeEmail() + "}";
        }

        /**
         * Writes the five keys into a new Bundle. Every string was null-checked in the
         * constructor, so unless the public map was changed, no putString here receives null.
         */
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("unique_registration_id")) {
                String uniqueRegistrationId = (String) arguments.get("unique_registration_id");
                result.putString("unique_registration_id", uniqueRegistrationId);
            }
            if (arguments.containsKey("user_name")) {
                String userName = (String) arguments.get("user_name");
                result.putString("user_name", userName);
            }
            if (arguments.containsKey("email")) {
                String email = (String) arguments.get("email");
                result.putString("email", email);
            }
            if (arguments.containsKey("pwd")) {
                String pwd = (String) arguments.get("pwd");
                result.putString("pwd", pwd);
            }
            if (arguments.containsKey("change_email")) {
                boolean changeEmail = (boolean) arguments.get("change_email");
                result.putBoolean("change_email", changeEmail);
            }
            return result;
        }
    }

    /**
     * Action to the screen with id showLoginBtPrimaryNumberVerification, carrying identity and
     * contact strings plus three flags. sec_phone_number is the only optional string;
     * change_primary_number, device_available and isLogin are always stored.
     */
    public static class PrimaryNumberVerificationAction implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Throws on the first null required string in parameter order. sec_phone_number is stored
         * without a check between the phone_number and pwd checks, so a null there stays as a
         * present key with a null value.
         */
        @SuppressWarnings("unchecked")
        public PrimaryNumberVerificationAction(@NonNull String uniqueRegistrationId,
                                               @NonNull String userName,
                                               @NonNull String email,
                                               @NonNull String phoneNumber,
                                               @Nullable String secPhoneNumber,
                                               @NonNull String pwd, boolean changePrimaryNumber,
                                               boolean deviceAvailable, boolean isLogin) {
            if (uniqueRegistrationId == null) {
                throw new IllegalArgumentException("Argument " +
                        "\"unique_registration_id\" is marked as non-null but " +
                        "was passed a null value.");
            }
            this.arguments.put("unique_registration_id", uniqueRegistrationId);
            if (userName == null) {
                throw new IllegalArgumentException("Argument \"user_name\" is " +
                        "marked as non-null but was passed a null value.");
            }
            this.arguments.put("user_name", userName);
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is " +
                        "marked as non-null but was passed a null value.");
            }
            this.arguments.put("email", email);
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument " +
                        "\"phone_number\" is marked as non-null but was passed " +
                        "a null value.");
            }
            this.arguments.put("phone_number", phoneNumber);

            // A null is allowed here: getSecPhoneNumber returns it as is, equals treats two nulls
            // as equal, and hashCode counts it as 0.
            this.arguments.put("sec_phone_number", secPhoneNumber);
            if (pwd == null) {
                throw new IllegalArgumentException("Argument \"pwd\" is " +
                        "marked as non-null but was passed a null value.");
            }
            this.arguments.put("pwd", pwd);
            // The three booleans are autoboxed into the map; their getters unbox them, so these
            // keys must stay present or the getters throw NullPointerException.
            this.arguments.put("change_primary_number", changePrimaryNumber);
            this.arguments.put("device_available", deviceAvailable);
            this.arguments.put("isLogin", isLogin);
        }

        @SuppressWarnings("unchecked")
        public boolean getChangePrimaryNumber() {
            return (boolean) arguments.get("change_primary_number");
        }

        @SuppressWarnings("unchecked")
        public boolean getDeviceAvailable() {
            return (boolean) arguments.get("device_available");
        }

        @SuppressWarnings("unchecked")

        @NonNull
        public String getEmail() {
            return (String) arguments.get("email");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsLogin() {
            return (boolean) arguments.get("isLogin");
        }

        @SuppressWarnings("unchecked")

        @NonNull
        public String getPhoneNumber() {
            return (String) arguments.get("phone_number");
        }

        /**
         * Compares the nine keys in constructor order, each first by presence and then by value.
         * Strings use a null-aware equals, and the three flags are compared after unboxing.
         */
        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            PrimaryNumberVerificationAction that = (PrimaryNumberVerificationAction) object;

            if (arguments.containsKey("unique_registration_id") !=
                    that.arguments.containsKey("unique_registration_id")) {
                return false;
            }
            if (getUniqueRegistrationId() != null
                    ? !getUniqueRegistrationId().equals(that.getUniqueRegistrationId()) :
                    that.getUniqueRegistrationId() != null) {
                return false;
            }
            if (arguments.containsKey("user_name") !=
                    that.arguments.containsKey("user_name")) {
                return false;
            }
            if (getUserName() != null ?
                    !getUserName().equals(that.getUserName()) :
                    that.getUserName() != null) {
                return false;
            }
            if (arguments.containsKey("email") !=
                    that.arguments.containsKey("email")) {
                return false;
            }
            if (getEmail() != null ? !getEmail().equals(that.getEmail()) :
                    that.getEmail() != null) {
                return false;
            }
            if (arguments.containsKey("phone_number") !=
                    that.arguments.containsKey("phone_number")) {
                return false;
            }
            if (getPhoneNumber() != null
                    ? !getPhoneNumber().equals(that.getPhoneNumber()) :
                    that.getPhoneNumber() != null) {
                return false;
            }

            // sec_phone_number is the one value the constructor lets be null, so this null-aware
            // branch is where two actions without it still compare equal.
            if (arguments.containsKey("sec_phone_number") !=
                    that.arguments.containsKey("sec_phone_number")) {
                return false;
            }
            if (getSecPhoneNumber() != null
                    ? !getSecPhoneNumber().equals(that.getSecPhoneNumber()) :
                    that.getSecPhoneNumber() != null) {
                return false;
            }


            if (arguments.containsKey("pwd") !=
                    that.arguments.containsKey("pwd")) {
                return false;
            }
            if (getPwd() != null ? !getPwd().equals(that.getPwd()) :
                    that.getPwd() != null) {
                return false;
            }
            if (arguments.containsKey("change_primary_number") !=
                    that.arguments.containsKey("change_primary_number")) {
                return false;
            }
            if (getChangePrimaryNumber() != that.getChangePrimaryNumber()) {
                return false;
            }
            if (arguments.containsKey("device_available") !=
                    that.arguments.containsKey("device_available")) {
                return false;
            }
            if (getDeviceAvailable() != that.getDeviceAvailable()) {
                return false;
            }
            if (arguments.containsKey("isLogin") !=
                    that.arguments.containsKey("isLogin")) {
                return false;
            }
            if (getIsLogin() != that.getIsLogin()) {
                return false;
            }
            return true;
        }

        /**
         * Hashes the nine fields in the same order as equals, then the action id; a null
         * sec_phone_number contributes 0, like any other null string.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result +
                    (getUniqueRegistrationId() != null ?
                            getUniqueRegistrationId().hashCode() : 0);
            result = 31 * result + (getUserName() != null ?
                    getUserName().hashCode() : 0);
            result = 31 * result + (getEmail() != null ?
                    getEmail().hashCode() : 0);
            result = 31 * result + (getPhoneNumber() != null ?
                    getPhoneNumber().hashCode() : 0);
            result = 31 * result + (getSecPhoneNumber() != null ?
                    getSecPhoneNumber().hashCode() : 0);
            result = 31 * result + (getPwd() != null ? getPwd().hashCode() : 0);
            result = 31 * result + (getChangePrimaryNumber() ? 1 : 0);
            result = 31 * result + (getDeviceAvailable() ? 1 : 0);
            result = 31 * result + (getIsLogin() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")

        @NonNull
        public String getPwd() {
            return (String) arguments.get("pwd");
        }

        /**
         * Nullable, matching the constructor parameter that is stored without a check.
         */
        @Nullable
        @SuppressWarnings("unchecked")
        public String getSecPhoneNumber() {
            return (String) arguments.get("sec_phone_number");
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return R.id.showLoginBtPrimaryNumberVerification;
        }

        /**
         * Builds a new Bundle on each call. sec_phone_number is always present after construction,
         * so it is written even when null; reading a missing or null string from a Bundle gives
         * null either way.
         */
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("unique_registration_id")) {
                String uniqueRegistrationId = (String) arguments.get("unique_registration_id");
                result.putString("unique_registration_id", uniqueRegistrationId);
            }
            if (arguments.containsKey("user_name")) {
                String userName = (String) arguments.get("user_name");
                result.putString("user_name", userName);
            }
            if (arguments.containsKey("email")) {
                String email = (String) arguments.get("email");
                result.putString("email", email);
            }
            if (arguments.containsKey("phone_number")) {
                String phoneNumber = (String) arguments.get("phone_number");
                result.putString("phone_number", phoneNumber);
            }


            if (arguments.containsKey("sec_phone_number")) {
                String phoneNumber = (String) arguments.get("sec_phone_number");
                result.putString("sec_phone_number", phoneNumber);
            }


            if (arguments.containsKey("pwd")) {
                String pwd = (String) arguments.get("pwd");
                result.putString("pwd", pwd);
            }
            if (arguments.containsKey("change_primary_number")) {
                boolean changePrimaryNumber =
                        (boolean) arguments.get("change_primary_number");
                result.putBoolean("change_primary_number", changePrimaryNumber);
            }
            if (arguments.containsKey("device_available")) {
                boolean deviceAvailable =
                        (boolean) arguments.get("device_available");
                result.putBoolean("device_available", deviceAvailable);
            }
            if (arguments.containsKey("isLogin")) {
                boolean isLogin = (boolean) arguments.get("isLogin");
                result.putBoolean("isLogin", isLogin);
            }
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getUniqueRegistrationId() {
            return (String) arguments.get("unique_registration_id");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getUserName() {
            return (String) arguments.get("user_name");
        }

        /**
         * Lists all nine values after the action id, in the same order as equals and hashCode.
         */
        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            return "ShowLoginBtPrimaryNumberVerification(actionId=" + getActionId() + "){"
                    + "uniqueRegistrationId=" + getUniqueRegistrationId() + ", "
                    + "userName=" + getUserName() + ", "
                    + "email=" + getEmail() + ", "
                    + "phoneNumber=" + getPhoneNumber() + ", "
                    + "secPhoneNumber=" + getSecPhoneNumber() + ", "

                    + "pwd=" + getPwd() + ", "
                    + "changePrimaryNumber=" + getChangePrimaryNumber() + ", "
                    + "deviceAvailable=" + getDeviceAvailable() + ", "
                    + "isLogin=" + getIsLogin() + "}";
        }
    }
}
