/*
 * Drives the showcase sequence for the prenatal screen. Unless the host activity reports a
 * showcase already in progress, it marks a flag bit in the user's Roo preferences and sets
 * AppNavigation.enabled from remote config. It then queues six views, four from this fragment and
 * two from the enclosing PrenatalMainFragment, and starts the showcase.
 */
package app.prenatal.ui;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.fragment.PrenatalMainFragment;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment;
import com.jalbebex.android.app.util.AppNavigation;
import com.jalbebex.care.R;

import app.securestore.SecureSharedPreferences;

public class PrenatalShowcaseRunnable implements Runnable {
    public final PrenatalFragment fragment;

    public PrenatalShowcaseRunnable(PrenatalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The run can happen after the fragment is removed, when requireActivity would throw, so
        // it is skipped then.
        if (!fragment.isAdded()) return;

        if (!((FlavourBaseActivity) fragment.requireActivity()).isFancyShowCase()) {
            // Sets bit value 2 while keeping the other bits, so a stored 5 becomes 7.
            int flags = fragment.rooPreferences.getInt(fragment.userSession.flagKey, 0);
            flags = flags | 2;
            // Any non-zero remote value turns this on, and 0 turns it off.
            AppNavigation.enabled = (fragment.mHubbleRemoteConfigUtil.getLong("flag_enable_works_with_alexa") != 0);
            SecureSharedPreferences.Editor editor = fragment.rooPreferences.editor;
            editor.putInt(fragment.userSession.flagKey, flags);
            editor.commit();

            ((FlavourBaseActivity) fragment.requireActivity()).addToFancyQueue(
                    fragment.binding.value.actionButton, AppNavigation.Destination.LISTEN_TO_ROO,
                    fragment.binding.value.scrollView);

            ((FlavourBaseActivity) fragment.requireActivity()).addToFancyQueue(
                    fragment.binding.value.subtitleText, AppNavigation.Destination.TRENDS,
                    fragment.binding.value.scrollView);

            ((FlavourBaseActivity) fragment.requireActivity()).addToFancyQueue(
                    fragment.binding.value.hintIcon, AppNavigation.Destination.BABY_DESCRIPTION,
                    fragment.binding.value.scrollView);

            ((FlavourBaseActivity) fragment.requireActivity()).addToFancyQueue(
                    fragment.binding.value.avatarIcon, AppNavigation.Destination.PREGNANCY_FACTS,
                    fragment.binding.value.scrollView);

            // The grandparent fragment must be a PrenatalMainFragment, or the cast throws
            // ClassCastException. Its two views are queued with no scroll view.
            PrenatalMainFragment mainFragment = (PrenatalMainFragment) fragment.getParentFragment().getParentFragment();

            ((FlavourBaseActivity) mainFragment.requireActivity()).addToFancyQueue(
                    mainFragment.requireView().findViewById(R.id.pregnancyTipsFragment), AppNavigation.Destination.PREGNANCY_TIPS, null);

            ((FlavourBaseActivity) mainFragment.requireActivity()).addToFancyQueue(
                    mainFragment.requireView().findViewById(R.id.prenatalTrackerToolsFragment), AppNavigation.Destination.TOOLS, null);

            ((FlavourBaseActivity) fragment.requireActivity()).showFancyShowCase();
        }
    }
}
