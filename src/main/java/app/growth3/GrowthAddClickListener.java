/*
 * Opens the add or edit growth screen when the add button is tapped, after hiding the host's
 * loading indicator. It passes the selected baby's name and date of birth, and seeds the screen
 * from the timeline's first entry when the adapter has one.
 */
package app.growth3;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public class GrowthAddClickListener implements View.OnClickListener {
    public final GrowthTrackerFragment fragment;

    public GrowthAddClickListener(GrowthTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadingController.onToggled(false);
        String name = fragment.babyProfiles.get(fragment.selectedBabyIndex).getName();
        String dateOfBirth = fragment.babyProfiles.get(fragment.selectedBabyIndex).getDateOfBirth();
        // A non-null item at position 0 opens the screen in non-edit mode seeded with that entry;
        // otherwise a bare fragment gets only the name and date of birth as arguments.
        if (this.fragment.growthAdapter.getItem(0) != null) {
            fragment.fragmentNavigator.showFragment(GrowthAddEditFragment.newInstance(fragment.growthAdapter.getItem(0), name, dateOfBirth, false, null, null), true, "");
        } else {
            Fragment addGrowthFragment = new GrowthAddEditFragment();
            Bundle args = new Bundle();
            args.putString("baby_name", name);
            args.putString("baby_dob", dateOfBirth);
            addGrowthFragment.setArguments(args);
            fragment.fragmentNavigator.showFragment(addGrowthFragment, true, "");
        }
    }
}
