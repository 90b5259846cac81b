/*
 * Reacts to a new choice in the baby spinner. It stores the chosen profile id on the fragment and
 * in shared preferences, then reloads the profile image. When the index differs from the previous
 * choice, it also clears the list and reloads that baby's tracker images and data.
 */
package app.dalnolix;

import android.view.View;
import android.widget.AdapterView;

import app.util.LocaleUtils;

public class BabySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SytalioTrackerFragment fragment;

    public BabySpinnerListener(SytalioTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
        fragment.babyId = fragment.babyProfiles.get(index).getMideNixId();
        // GrowthRefreshListener reads the id back under this same key, so both sides must use the
        // same key.
        fragment.userSession.prefsEditor.editor.putString("selected_profile", fragment.babyId.toString());
        fragment.userSession.prefsEditor.commit();

        fragment.loadProfileImage();
        // selectedBabyIndex still holds the previous choice here, so picking the same index again
        // skips clearing and reloading the list.
        if (index != fragment.selectedBabyIndex) {
            if (fragment.adapter != null) {
                fragment.adapter.clearItems();
            }
            fragment.observeTrackerImages();
            fragment.loadTrackerData(fragment.babyId.toString(), LocaleUtils.CacheOption.CACHE_FIRST, null);
        }
        fragment.selectedBabyIndex = index;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
