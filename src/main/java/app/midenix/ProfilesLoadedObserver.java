package app.midenix;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.entity.MideNix;

import java.util.List;

/**
 * Receives the mapped profiles of the add/edit profile screen. They become the fragment's profile
 * list; in edit mode the stored selected profile (or the first one) is selected and shown.
 */
public final class ProfilesLoadedObserver implements Observer<List<MideNix>> {
    public final AddMideNixFragment fragment;
    public final boolean editMode;

    public ProfilesLoadedObserver(AddMideNixFragment fragment, boolean editMode) {
        this.fragment = fragment;
        this.editMode = editMode;
    }

    @Override
    public void onChanged(List<MideNix> profiles) {
        if (profiles == null) {
            return;
        }
        fragment.profiles = profiles;
        if (editMode && profiles.size() > 0) {
            String storedId = fragment.preferences.preferences.getString("selected_profile", null);
            fragment.selectedProfileId = profiles.get(0).getMideNixId();
            for (MideNix profile : profiles) {
                if (profile.getMideNixId().toString().equals(storedId)) {
                    fragment.selectedProfileId = profile.getMideNixId();
                }
            }
            fragment.showProfileImages(profiles);
            fragment.refreshProfileViews();
        }
    }
}
