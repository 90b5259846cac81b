/*
 * Holds account settings state. Each AccountSettings value posted to settingsData is passed
 * through switchMap to a CallbackDispatcher built with the repository, and settingsResult follows
 * the LiveData that call returns. The class also carries several string LiveData fields, a
 * pending-update flag and an account id for the screen.
 */
package app.accounts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.dispatch.CallbackDispatcher;

import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.AccountSettings;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;

import javax.inject.Inject;

public class AccountSettingsViewModel extends ViewModel {
    public final MutableLiveData<AccountSettings> settingsData = new MutableLiveData();

    public LiveData<Resource<AccountSettingsResponse>> settingsResult;

    @Inject
    public AccountSettingsViewModel(AccountRepository accountRepository) {
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, accountRepository);
        // switchMap drops the previous source whenever settingsData changes, so settingsResult
        // reflects only the latest settings. Nothing is dispatched while settingsResult has no
        // active observer.
        this.settingsResult = Transformations.switchMap(this.settingsData, input -> (LiveData) dispatcher.apply(input));
    }

    public boolean isPendingUpdate = false;
    public MutableLiveData<String> firstValue = new MutableLiveData<>();
    public MutableLiveData<String> valueLiveData = new MutableLiveData<>();
    public MutableLiveData<String> secondValue = new MutableLiveData<>();
    public MutableLiveData<String> thirdValue = new MutableLiveData<>();
    public String accountId;

    /**
     * Stores the value only when it differs from the current one, so observers are not notified
     * again for an equal string. A null argument replaces an existing value, and null over null is
     * also set.
     */
    public void setValueIfChanged(String value) {
        if (valueLiveData.getValue() == null ||
            !valueLiveData.getValue().equals(value)) {
            valueLiveData.setValue(value);
        }
    }

}
