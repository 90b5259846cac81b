/*
 * Holds the two-way-bound inputs of an account update screen and turns request objects into
 * repository calls. The constructor links four trigger LiveData fields to result fields through
 * Transformations.switchMap, using EmailValidationFunction with kinds 0 to 3. Posting a new value
 * to a trigger starts the matching call, and the result field emits its Resource. Posting null
 * gives an empty LiveData instead. The setters skip writes equal to the current value.
 * submitPhoneChange validates country code, number and password, then posts a ValidateUpdatedEmail
 * request to emailValidation, which routes to kind 0.
 */
package app.accounts;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.config.PermissionUtils;
import app.support2.EqualityUtils;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.AccountSettings;
import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.jalbebex.sdk.model.vo.response.account.PasswordChangeResponse;

import javax.inject.Inject;

public class AccountUpdateViewModel extends ViewModel {
    public MutableLiveData<String> oldPassword = new MutableLiveData<>();
    public MutableLiveData<String> countryCode = new MutableLiveData<>();
    public MutableLiveData<String> countryCodeInput = new MutableLiveData<>();
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public MutableLiveData<String> passwordInput = new MutableLiveData<>();
    public MutableLiveData<String> contactNumber = new MutableLiveData<>();
    public MutableLiveData<String> contactName = new MutableLiveData<>();
    public MutableLiveData<String> newEmail = new MutableLiveData<>();
    public MutableLiveData<ValidateUpdatedEmail> emailValidation = new MutableLiveData<>();
    public MutableLiveData<ValidateUpdatedEmail> phoneValidation = new MutableLiveData<>();
    public MutableLiveData<ValidateUpdatedEmail> passwordValidation = new MutableLiveData<>();
    /**
     * Trigger for accountSettingsResult. The posted value is not passed on: the call uses only the
     * email field.
     */
    public MutableLiveData<AccountSettings> accountSettingsRequest = new MutableLiveData<>();

    /**
     * A switchMap result does not subscribe to its trigger until it has an observer, so a call
     * starts only while the screen observes the matching field.
     */
    public LiveData<Resource<StatusResponse>> emailValidationResult;
    public LiveData<Resource<StatusResponse>> phoneValidationResult;
    public LiveData<Resource<PasswordChangeResponse>> passwordChangeResult;
    public LiveData<Resource<AccountSettingsResponse>> accountSettingsResult;
    public boolean isPrimaryContact;
    public String email;
    public String password;

    @Inject
    public AccountUpdateViewModel(AccountRepository repository) {
        // The kind selects the repository call in EmailValidationFunction.invoke: 0 and 1 validate
        // an updated contact value, 2 changes the password, and 3 loads account settings.
        emailValidationResult = Transformations.switchMap(emailValidation,
                new EmailValidationFunction(this, repository, 0));
        phoneValidationResult = Transformations.switchMap(phoneValidation, new EmailValidationFunction(this, repository, 1));
        passwordChangeResult = Transformations.switchMap(passwordValidation, new EmailValidationFunction(this, repository, 2));
        accountSettingsResult = Transformations.switchMap(accountSettingsRequest, new EmailValidationFunction(this, repository, 3));
    }

    public String getPhoneNumber() {
        return phoneNumber.getValue();
    }

    public String getPasswordInput() {
        return passwordInput.getValue();
    }

    /**
     * Null makes switchMap swap in an empty LiveData, so the old result stops being emitted. It
     * also lets submitPhoneChange post the same request again, because its duplicate check
     * compares against this value.
     */
    public void clearEmailValidation() {
        emailValidation.setValue(null);

    }

    public void setContactName(String contactName) {
        // A null name is always written, even when the current value is already null. A non-null
        // name equal to the current value is dropped.
        if (contactName != null) {
            if (contactName.equals(this.contactName.getValue())) return;
        }
        this.contactName.setValue(contactName);
    }
    public void setCountryCode(String countryCode) {
        // Only countryCodeInput changes here. submitPhoneChange reads countryCode, which this
        // setter leaves as is.
        if (countryCodeInput.getValue() != null && countryCodeInput.getValue().equals(countryCode))
            return;
        this.countryCodeInput.setValue(countryCode);
    }

    public void setContactNumber(String contactNumber) {
        if (contactNumber != null) {
            if (contactNumber.equals(this.contactNumber.getValue())) return;

        }
        this.contactNumber.setValue(contactNumber);

    }

    public void setPasswordInput(String password) {
        if (passwordInput.getValue() != null && passwordInput.getValue().equals(password)) return;
        this.passwordInput.setValue(password);
    }

    public void submitPhoneChange(Context context) {
        // The checks run in order and stop at the first failure, each showing its own snackbar.
        if (countryCode.getValue() == null || phoneNumber.getValue() == null) {
            SnackbarUtils.showSnackbar(context, R.string.mobile_number_empty_warning, 0);
            return;
        }
        String newEmailValue = phoneNumber.getValue();
        // For example, a 5-character number fails the length test before the format check runs,
        // while a 20-character number passes it.
        if (!(newEmailValue.length() >= 6 && newEmailValue.length() <= 20) || !PermissionUtils.isValidPhoneNumber(newEmailValue)) {
            SnackbarUtils.showSnackbar(context, R.string.phone_warning_message, 0);
            return;
        }
        if (this.passwordInput.getValue() == null) {
            SnackbarUtils.showSnackbar(context, R.string.password_empty_warning, 0);
            return;
        }
        String passwordValue = this.passwordInput.getValue();
        // Lengths 8 through 30 are accepted, so a 31-character password is rejected.
        if (passwordValue.length() < 8 || passwordValue.length() > 30) {
            SnackbarUtils.showSnackbar(context, R.string.enter_valid_pwd, 0);
            return;
        }
        ValidateUpdatedEmail request = new ValidateUpdatedEmail();
        if (isPrimaryContact) request.setContactType("PRIMARY_NUMBER");
        else request.setContactType("SECONDARY_NUMBER");
        request.setPassword(passwordInput.getValue());
        // Code and number are joined with no separator, e.g. "+1" and "5551234567" give
        // "+15551234567".
        request.setNewValue(countryCode.getValue() + phoneNumber.getValue());
        // An equal request already held is not posted again, so switchMap does not start a second
        // call for it.
        if (EqualityUtils.areEqual(request, this.emailValidation.getValue())) return;
        this.emailValidation.setValue(request);
    }

    @Override
    public void onCleared() {
        // Nulling the trigger switches phoneValidationResult to an empty LiveData.
        this.phoneValidation.setValue(null);
    }

}
