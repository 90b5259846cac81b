/*
 * View model holding two Boolean LiveData streams and the account and profile repositories, with
 * both repositories injected through the constructor.
 */
package prenatal.tracker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.repository.ProfileRepository;

import javax.inject.Inject;

public class ProfileViewModel extends ViewModel {

public MutableLiveData<Boolean> resultLiveData= new MutableLiveData<>();
    public MutableLiveData<Boolean> progressLiveData= new MutableLiveData<>();

    public AccountRepository accountRepository;
    public ProfileRepository profileRepository;

    @Inject
    public ProfileViewModel(AccountRepository accountRepository, ProfileRepository profileRepository) {
        this.accountRepository = accountRepository;
        this.profileRepository = profileRepository;
    }

    /**
     * The flag is published on resultLiveData, not progressLiveData. LiveData.setValue must be
     * called on the main thread.
     */
    public void setLoading(boolean isLoading) {
        resultLiveData.setValue(isLoading);
    }
}
