/*
 * Holds the account screens' inputs as LiveData and turns three of them into repository requests.
 * Writing emailInput, resendInput or contactInput makes userPreference, statusResponse or
 * contactChangeStatus switch to a new repository LiveData built by ContactFunction in modes 0, 1
 * and 2. Writing null to one of those inputs switches its result to an empty LiveData instead. The
 * contact change reads currentPhone at the moment contactInput is set, so currentPhone has to be
 * filled in first.
 */
package com.jalbebex.android.app.ui.account;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.Contact;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;

import javax.inject.Inject;

public class AccountViewModel extends ViewModel {

    public final MutableLiveData<String> emailInput = new MutableLiveData<>();

    public final LiveData<Resource<UserPreferenceResponse>> userPreference;

    public final MutableLiveData<String> resendInput = new MutableLiveData<>();

    public final LiveData<Resource<StatusResponse>> statusResponse;

    public MutableLiveData<String> password = new MutableLiveData<>();

    public MutableLiveData<String> currentPhone = new MutableLiveData<>();

    public MutableLiveData<String> pendingEmail = new MutableLiveData<>();

    public MutableLiveData<String> pendingPhone = new MutableLiveData<>();

    public LiveData<Resource<StatusResponse>> contactChangeStatus;

    public final MutableLiveData<Contact> contactInput = new MutableLiveData<>();

    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public AccountRepository repository;
    public LiveData<Resource<ContactDetailsResponse>> contactDetails;

    @Inject
    public AccountViewModel(
            AccountRepository repository, Application application) {
        this.repository = repository;

        userPreference = Transformations.switchMap(emailInput, (Function1) new ContactFunction(this, 0)::apply);

        statusResponse = Transformations.switchMap(resendInput, (Function1) new ContactFunction(this, 1)::apply);

        // Mode 2 is the default branch of ContactFunction and passes currentPhone's value at that
        // moment together with the new contact.
        contactChangeStatus = Transformations.switchMap(contactInput, (Function1) new ContactFunction(this, 2)::apply);
    }

    public String getPassword() {
        return password.getValue();
    }

    public void reset() {
        // setValue notifies observers even when the value is equal, so this check skips an extra
        // blank-error dispatch when the message is already empty.
        if (!"".equals(errorMessage.getValue())) {
            errorMessage.setValue("");
        }
        // A null contact makes contactChangeStatus switch to an empty LiveData, so a previous
        // change result is no longer followed.
        contactInput.setValue(null);
    }

    @Override
    public void onCleared() {
        // Null inputs make any active userPreference and statusResponse fall back to empty
        // LiveData rather than repository sources.
        emailInput.setValue(null);
        resendInput.setValue(null);
    }
}
