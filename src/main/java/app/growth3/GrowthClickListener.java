/*
 * Handles clicks for GrowthTrackerFragment, choosing what to do from the action code given at
 * construction. Actions 0 and 1 store that index in pendingIndex and pass it to
 * saveImageWithPermission. Action 2 hides the tips, commits SHOW_GROWTH_TIPS as 1 and toggles
 * loadingController on. Any other code toggles it off and opens GrowthTrackGraphFragment with the
 * selected profile id.
 */
package app.growth3;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.faq.ContentPrefs;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;

public final class GrowthClickListener implements View.OnClickListener {
    public final int action;
    public final GrowthTrackerFragment growthTrackerFragment;

    public GrowthClickListener(GrowthTrackerFragment growthTrackerFragment, int action) {
        this.action = action;
        this.growthTrackerFragment = growthTrackerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                GrowthTrackerFragment fragment = this.growthTrackerFragment;
                // pendingIndex is set before the permission request, so the index is already
                // stored when the request is made.
                fragment.pendingIndex = 0;
                fragment.saveImageWithPermission(0);
                return;
            }
            case 1: {
                GrowthTrackerFragment fragment = this.growthTrackerFragment;
                fragment.pendingIndex = 1;
                fragment.saveImageWithPermission(1);
                return;
            }
            case 2: {
                GrowthTrackerFragment fragment = this.growthTrackerFragment;
                fragment.setTipsVisible(false);
                ContentPrefs contentPrefs = fragment.appPreferences;
                contentPrefs.editor.putInt("SHOW_GROWTH_TIPS", 1);
                contentPrefs.editor.commit();
                fragment.loadingController.onToggled(true);
                return;
            }
            default: {
                GrowthTrackerFragment fragment = this.growthTrackerFragment;
                fragment.loadingController.onToggled(false);
                FragmentHost fragmentHost = fragment.fragmentNavigator;
                // selectedProfileId must be non-null here, because toString is called on it.
                String profileId = fragment.selectedProfileId.toString();
                Fragment growthTrackGraphFragment = new GrowthTrackGraphFragment();
                Bundle bundle = new Bundle();
                bundle.putString("baby_profile_id", profileId);
                growthTrackGraphFragment.setArguments(bundle);
                fragmentHost.showFragment(growthTrackGraphFragment, true, fragment.logTag);
                return;
            }
        }
    }
}
