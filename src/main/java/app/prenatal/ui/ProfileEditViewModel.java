/*
 * Holds the edit-mode flag and a message for a profile edit screen, with a profile repository
 * injected for its data.
 */
package app.prenatal.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.ProfileRepository;

import javax.inject.Inject;

public class ProfileEditViewModel extends ViewModel {
    public MutableLiveData<Boolean> editing = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();
    public ProfileRepository profileRepository;

    @Inject
    public ProfileEditViewModel(ProfileRepository profileRepository) {
        this.profileRepository = profileRepository;
    }

    public void setEditing(boolean isEditing) {
        // Writes only on the first call or when the value changes, so observers are not notified
        // again for a repeated value; calling true then true notifies once.
        if (this.editing.getValue() == null || isEditing != ((Boolean) this.editing.getValue()).booleanValue()) {
            this.editing.setValue(Boolean.valueOf(isEditing));
        }
    }
}
