/*
 * Runnable that navigates from the prenatal home fragment reached through the held task object,
 * passing its rooDeviceData and 2 to PrenatalHomeFragmentDirections; it does nothing once the
 * fragment is detached.
 */
package com.jalbebex.android.app.ui.prenatal.roo;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.prenatal.ui.PrenatalHomeFragmentDirections;

import com.jalbebex.care.R;

public class NavigateToBabyInfoTask implements Runnable {

    public final PrenatalHomeFragment.CompressAudioTask fragmentRef;

    public NavigateToBabyInfoTask(PrenatalHomeFragment.CompressAudioTask fragment) {
        this.fragmentRef = fragment;
    }

    @Override
    public void run() {
        final PrenatalHomeFragment fragment = fragmentRef.homeFragment;
        // isAdded guards requireActivity, which throws when the fragment has no host activity.
        if (fragment.isAdded()) {
            NavController navController = Navigation.findNavController(fragment.requireActivity(), R.id.prenatalBottomNavFragment);
            navController.navigate(new PrenatalHomeFragmentDirections(fragment.rooDeviceData, 2, null, null, null));
        }
    }
}
