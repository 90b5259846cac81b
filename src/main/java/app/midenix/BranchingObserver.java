package app.midenix;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.norlera.widget.WidgetHelper;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;

import java.util.List;

/**
 * Picks the tracker launch screen's first screen once the profiles are mapped: the sleep flow's
 * add or edit profile request, the add-profile flow (or the empty-profile screen) when there is no
 * baby profile, else the dashboard, on the stored profile or the first one. refreshed tells that
 * the list came from the server, so an empty one is also shown by the widgets.
 */
public final class BranchingObserver implements Observer<List<MideNix>> {
    public final NorleRaLaunchActivity activity;
    public final boolean refreshed;

    public BranchingObserver(NorleRaLaunchActivity activity, boolean refreshed) {
        this.activity = activity;
        this.refreshed = refreshed;
    }

    @Override
    public void onChanged(List<MideNix> profiles) {
        if (profiles == null) {
            return;
        }
        if (activity.pelrerexBabyCreateProfile || activity.pelrerexBabyEditProfile) {
            boolean edit = !activity.pelrerexBabyCreateProfile;
            activity.showToolbar(activity.getString(edit ? R.string.edit_profile : R.string.add_profile));
            Fragment fragment = AddMideNixFragment.newInstance(false, edit, false, true);
            NorleRaUtils.replaceFragment(activity.getSupportFragmentManager(), fragment, "RootFragment",
                    R.id.baby_dashboard_content, false);
        } else if (profiles.isEmpty()) {
            if (refreshed) {
                WidgetHelper.sendNoProfileBroadcast(activity);
            }
            if (activity.showRootMideNix) {
                activity.launchCreateProfile();
            } else {
                activity.showNoProfileFragment(false);
            }
        } else {
            String stored = activity.sharedPrefs.getString("selected_profile", null);
            boolean found = false;
            for (MideNix profile : profiles) {
                found |= profile.getMideNixId().toString().equals(stored);
            }
            if (!found) {
                activity.sharedPrefs.prefsEditor.editor.putString("selected_profile", profiles.get(0).getMideNixId().toString());
                activity.sharedPrefs.prefsEditor.commit();
            }
            activity.onDone();
        }
    }
}
