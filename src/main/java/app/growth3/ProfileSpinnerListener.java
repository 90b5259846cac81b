/*
 * Switches the growth tracker to the baby profile picked in the spinner. It stores the chosen
 * profile id, reloads the baby image and saves the choice under "selected_profile". Only when the
 * position differs from the previous selection does it clear the list, observe the images again
 * and reload the first page cache-first.
 */
package app.growth3;

import android.view.View;
import android.widget.AdapterView;

import app.util.LocaleUtils;

public class ProfileSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final GrowthTrackerFragment fragment;

    public ProfileSpinnerListener(GrowthTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        GrowthTrackerFragment growthTrackerFragment = fragment;
        growthTrackerFragment.selectedProfileId = growthTrackerFragment.babyProfiles.get(position).getMideNixId();
        growthTrackerFragment.loadBabyImage();
        growthTrackerFragment.userSessionPrefs.store.editor.putString("selected_profile", fragment.selectedProfileId.toString());
        // The commit writes the selection right away, so it survives a restart before any later
        // save.
        growthTrackerFragment.userSessionPrefs.store.commit();
        // Picking the same position again skips the list reload but still refreshes the image and
        // the saved preference above.
        if (position != growthTrackerFragment.selectedBabyIndex) {
            // different baby selected, refresh list
            if (growthTrackerFragment.growthAdapter != null) {
                growthTrackerFragment.growthAdapter.clear();
            }
            growthTrackerFragment.observeTrackerImages();
            growthTrackerFragment.loadGrowthPage(growthTrackerFragment.selectedProfileId.toString(), LocaleUtils.CacheOption.CACHE_FIRST, null);
        }

        // The index is updated only after the comparison, so the check above sees the previous
        // selection.
        growthTrackerFragment.selectedBabyIndex = position;
        growthTrackerFragment.updateViewPatternVisibility();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
