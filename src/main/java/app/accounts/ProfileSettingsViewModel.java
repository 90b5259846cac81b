/*
 * Holds the state of the profile and account settings screen as LiveData fields that the UI reads
 * and writes. Most toggle setters skip writes that would not change the value, so observers are
 * not notified again for the same value. The getters substitute defaults for values that were
 * never set. Account settings are sent through a switchMap on accountSettingsInput. logout clears
 * the held profile and logs out of both the account and device repositories. Every setter calls
 * setValue, so callers must be on the main thread.
 */
package app.accounts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.repository.ProfileRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.AccountSettings;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import javax.inject.Inject;

import analytics.AnalyticsEvents;
import androidx.core.view.inputmethod.MultiCallback;

public class ProfileSettingsViewModel extends ViewModel {
    /**
     * This is assigned once in the constructor. It emits only after accountSettingsInput receives
     * a value while it is observed.
     */
    public LiveData<Resource<AccountSettingsResponse>> accountSettingsResult;
    public boolean isLinked = false;
    public final MutableLiveData<AccountSettings> accountSettingsInput = new MutableLiveData<>();
    /**
     * setName writes this field and also recomputes isFormValid.
     */
    public MutableLiveData<String> nameInput = new MutableLiveData<>();
    // The account holder's name, as the settings screen shows it.
    public MutableLiveData<String> userName = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLocationShared = new MutableLiveData<>();
    public MutableLiveData<String> emailInput = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSoundEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPushEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> isVibrateEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPremiumMember = new MutableLiveData<>();
    public MutableLiveData<Boolean> isConsentAccepted = new MutableLiveData<>();

    /**
     * This stays null until setNotificationsEnabled runs, and getNotificationsEnabled reads null
     * as true.
     */
    public MutableLiveData<Boolean> isNotificationsEnabled = new MutableLiveData<>();

    public String userId;


    public AccountRepository accountRepository;
    public DeviceRepository deviceRepository;
    public ProfileRepository profileRepository;
    public MutableLiveData<String > passwordInput = new MutableLiveData<>();
    public MutableLiveData<String > phoneInput = new MutableLiveData<>();
    /**
     * This holds only the verdict from the last call to setName or setPhone. For example,
     * setName("x") followed by setPhone("") leaves it false even though a name is present.
     */
    public MutableLiveData<Boolean > isFormValid = new MutableLiveData<>();
    /**
     * This is reset to null by logout.
     */
    public MutableLiveData<ProfileRegistrationResponse > profileResponse = new MutableLiveData<>();

    public MutableLiveData<Boolean> isProcessing = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSubmitting = new MutableLiveData<>();
    public MutableLiveData<Boolean> isAvailable = new MutableLiveData<>();
    public MutableLiveData<Boolean> isDeleted = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();


    @Inject
    public ProfileSettingsViewModel(AccountRepository accountRepository,
                                     DeviceRepository deviceRepository, ProfileRepository profileRepository) {
        new MutableLiveData<>();
        this.accountRepository = accountRepository;
        this.deviceRepository = deviceRepository;
        this.profileRepository = profileRepository;

        // The view model is handed to the callback, and the LiveData returned by its apply for
        // each new AccountSettings becomes the source of accountSettingsResult.
        MultiCallback settingsCallback = new MultiCallback(this);
        this.accountSettingsResult = Transformations.switchMap(accountSettingsInput,
                input -> (LiveData) settingsCallback.apply(input));

        // These starting values make isProcessingNow return false and make the phone field start
        // as an empty string rather than null.
        isProcessing.setValue(false);
        phoneInput.setValue("");
    }


    /**
     * The profile is cleared first, and then the static AnalyticsEvents.userPlanSent flag is
     * reset, because it outlives this view model. Both repositories are logged out after that.
     */
    public void logout() {
        profileResponse.setValue(null);
        accountRepository.logout();
        AnalyticsEvents.userPlanSent=false;
        deviceRepository.logout();
    }

    public ProfileRegistrationResponse getProfileResponse() {
        return profileResponse.getValue();
    }

    /**
     * A value that was never set counts as enabled.
     */
    public  Boolean getNotificationsEnabled(){
        if(isNotificationsEnabled!=null && isNotificationsEnabled.getValue()!=null)
            return isNotificationsEnabled.getValue();
        else return true;
    }

    /**
     * A value that was never set counts as not processing.
     */
    public boolean isProcessingNow() {
        return isProcessing.getValue() != null ? isProcessing.getValue(): false;
    }

    /**
     * A value that was never set counts as not premium.
     */
    public boolean isPremium() {
        return isPremiumMember != null && isPremiumMember.getValue() != null ? isPremiumMember.getValue(): false;
    }

    /**
     * Unlike premium, a consent value that was never set counts as given.
     */
    public boolean isConsentGiven() {
        return isConsentAccepted.getValue() != null? isConsentAccepted.getValue() : true;
    }

    /**
     * The repository's LiveData is returned directly for the caller to observe, and the third
     * argument is always false.
     */
    public LiveData<Resource<RegisterProfileResponse>> getUserProfile(String accessToken, String hubbleId) {
        return profileRepository.getUserProfileLiveData(accessToken, hubbleId, false);
    }


    /**
     * The first call always writes, because the value starts as null. Later calls with the same
     * boolean leave observers untouched.
     */
    public void setNotificationsEnabled(boolean enabled) {
        if (isNotificationsEnabled.getValue() != null && enabled == isNotificationsEnabled.getValue()) {
            return;
        }
        isNotificationsEnabled.setValue(enabled);
    }


    /**
     * The comparison uses equals, so a null email passed while the value is already null is still
     * written.
     */
    public void setEmail(String email) {
        if (emailInput.getValue() != null && emailInput.getValue().equals(email)) {
            return;
        }
        emailInput.setValue(email);
    }



    /**
     * A name made only of whitespace counts as empty. For example, "  " trims to length 0, so the
     * form is marked invalid.
     */
    public void setName(String name) {
        nameInput.setValue(name);
        if (name != null && name.trim().length() > 0) {
            isFormValid.setValue(true);
        } else{
            isFormValid.setValue(false);

        }
    }

    public void setPhone(String phone) {
        phoneInput.setValue(phone);
        if (phone != null && phone.trim().length() > 0) {
            isFormValid.setValue(true);
        } else{
            isFormValid.setValue(false);

        }
    }

    /**
     * Unlike the other toggles, this one writes without comparing, so observers are notified even
     * when the value repeats.
     */
    public void setLocationShared(boolean value) {
        isLocationShared.setValue(value);
    }

    public void setSoundEnabled(boolean value) {
        if (isSoundEnabled.getValue() != null && value == isSoundEnabled.getValue()) {
            return;
        }
        isSoundEnabled.setValue(value);
    }
    /**
     * This writes unconditionally, and isProcessingNow reads the result.
     */
    public void setProcessing(boolean value) {
     isProcessing.setValue(value);
    }

    public void setPushEnabled(boolean value) {
        if (isPushEnabled.getValue() != null && value == isPushEnabled.getValue()) {
            return;
        }
        isPushEnabled.setValue(value);
    }

    public void setVibrateEnabled(boolean value) {
        if (isVibrateEnabled.getValue() != null && value ==
                isVibrateEnabled.getValue()) {
            return;
        }
        isVibrateEnabled.setValue(value);
    }

    /**
     * As with the other guarded toggles, a repeated value does not renotify observers.
     */
    public void setPremiumMember(boolean value) {
        if (isPremiumMember.getValue() != null && value == isPremiumMember.getValue()) {
            return;
        }
        isPremiumMember.setValue(value);
    }

    /**
     * This writes unconditionally, even when the value is unchanged.
     */
    public void setConsentAccepted(boolean value) {
        isConsentAccepted.setValue(value);
    }

}
