/*
 * On a tap on the profile view, switches the tracker callbacks off and opens the pumping graph for
 * the selected profile.
 */
package app.pumping3;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.ui.norlera.util.FragmentHost;

public class ProfileClickListener implements View.OnClickListener {
    public final PumpingTrackerFragment fragment;

    public ProfileClickListener(PumpingTrackerFragment pumpingTrackerFragment) {
        fragment = pumpingTrackerFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pumpingCallbacks.onToggled(false);
        FragmentHost host = fragment.navigationHost;
        String id = fragment.selectedProfileId.toString();
        Fragment targetFragment = new PumpingGraphFragment();
        Bundle bundle = new Bundle();
        bundle.putString("baby_profile_id", id);
        targetFragment.setArguments(bundle);
        host.showFragment(targetFragment, true, fragment.className);
    }
}
