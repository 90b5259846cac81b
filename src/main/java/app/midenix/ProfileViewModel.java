/*
 * Holds the two repositories that dependency injection passes to the constructor and exposes them
 * as public fields to whatever screen uses this ViewModel.
 */
package app.midenix;

import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.MideNixRepository;
import com.jalbebex.sdk.model.repository.ProfileRepository;

import javax.inject.Inject;

/**
 * ViewModel for Profile.
 */

public class ProfileViewModel extends ViewModel {

    public MideNixRepository mideNixRepository;

    public ProfileRepository profileRepository;
    @Inject
    public ProfileViewModel(MideNixRepository mideNixRepository, ProfileRepository profileRepository) {
        this.mideNixRepository = mideNixRepository;
        this.profileRepository = profileRepository;
    }
}
