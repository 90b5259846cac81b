/*
 * Keeps a main screen's bottom bar and its host activity's tab state in step with navigation. Each
 * constructor binds one of three main fragments and records a kind, and onDestinationChanged,
 * which NavController calls after each move, runs that fragment's branch. Each branch decides from
 * the destination id which tab the activity should treat as current, then invalidates the options
 * menu so it is rebuilt for that tab. The monitor and wellness branches also tick a bottom-bar
 * item when the destination is one of its items but not yet the selected one.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.fragment.MonitorMainFragment;
import com.jalbebex.android.app.ui.fragment.PrenatalMainFragment;
import com.jalbebex.android.app.ui.fragment.WellnessMainFragment;
import com.jalbebex.care.R;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
        /**
         * 0 is monitor and 1 is prenatal; 2, or any other value, falls to the wellness branch
         * through the switch's default.
         */
        public final int kind;
        /**
         * Held as Object and cast back per kind, so kind and fragment class must agree or the cast
         * throws.
         */
        public final Object fragment;
        public DestinationChangedListener(MonitorMainFragment fragment) {
            kind = 0;
            this.fragment = fragment;
        }
        public DestinationChangedListener(PrenatalMainFragment fragment) {
            kind = 1;
            this.fragment = fragment;
        }
        public DestinationChangedListener(WellnessMainFragment fragment) {
            kind = 2;
            this.fragment = fragment;
        }
        @Override
        public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
            switch (kind) {
                case 0: {
                    MonitorMainFragment monitorFragment = (MonitorMainFragment) fragment;
                    // Only these listed destinations make the bar visible; this branch never hides
                    // it.
                    if (destination.getId() == R.id.devicesFragment || destination.getId() == R.id.galleryFragment
                            || destination.getId() == R.id.eventsFragment
                            || destination.getId() == R.id.plansFragment
                            || destination.getId() == R.id.accountSettingsFragment) {
                        monitorFragment.bottomNavigation.setVisibility(View.VISIBLE);
                    }
                    // A non-null lookup means the bar holds a view with the destination's id,
                    // which findItem then resolves; comparing with the selected id skips
                    // re-ticking the current tab, and setChecked only marks the item rather than
                    // calling setSelectedItemId.
                    if (monitorFragment.bottomNavigation.findViewById(destination.getId()) != null
                            && monitorFragment.bottomNavigation.getSelectedItemId() != destination.getId()) {
                        monitorFragment.bottomNavigation.getMenu().findItem(destination.getId()).setChecked(true);
                    }
                    // Only the devices screen counts as the monitor tab; every other destination,
                    // the other listed bar screens included, reports OTHERS. requireActivity
                    // throws if the fragment is detached.
                    if (destination.getId() != R.id.devicesFragment) {
                        ((FlavourBaseActivity) monitorFragment.requireActivity()).setMenuTab(FlavourBaseActivity.BottomTab.OTHERS);
                        // Invalidating makes the activity recreate its options menu, so the new
                        // tab value takes effect in the toolbar.
                        monitorFragment.requireActivity().invalidateOptionsMenu();
                    } else {
                        ((FlavourBaseActivity) monitorFragment.requireActivity()).setMenuTab(FlavourBaseActivity.BottomTab.MONITOR);
                        monitorFragment.requireActivity().invalidateOptionsMenu();
                    }
                    return;
                }
                case 1: {
                    PrenatalMainFragment prenatalFragment = (PrenatalMainFragment) fragment;
                    if (destination.getId() == R.id.prenatalFragment
                            || destination.getId() == R.id.pregnancyTipsFragment
                            || destination.getId() == R.id.prenatalTrackerToolsFragment
                            || destination.getId() == R.id.accountSettingsFragment) {
                        View container = prenatalFragment.bottomNavigation;
                        // Unlike the monitor branch, a null bar is tolerated here and just stays
                        // as it is.
                        if (container != null) {
                            container.setVisibility(View.VISIBLE);
                        }
                    }
                    // Same split as the monitor branch, with the prenatal screen as the only
                    // PRENATAL destination; this branch never changes the bar's checked item.
                    if (destination.getId() != R.id.prenatalFragment) {
                        ((FlavourBaseActivity) prenatalFragment.requireActivity()).setMenuTab(FlavourBaseActivity.BottomTab.OTHERS);
                        prenatalFragment.requireActivity().invalidateOptionsMenu();
                    } else {
                        ((FlavourBaseActivity) prenatalFragment.requireActivity()).setMenuTab(FlavourBaseActivity.BottomTab.PRENATAL);
                        prenatalFragment.requireActivity().invalidateOptionsMenu();
                    }
                    return;
                }
                default: {
                    WellnessMainFragment wellnessFragment = (WellnessMainFragment) fragment;
                    // The three wellness screens count as the wellness tab. For example, arriving
                    // at pelrerexDetails selects wellness_list_fragment on the bar and reports
                    // WELLNESS, while any other id reports OTHERS and leaves the bar's selection
                    // alone.
                    if (destination.getId() != R.id.thermometerDashboardFragment
                            && destination.getId() != R.id.wellness_list_fragment
                            && destination.getId() != R.id.pelrerexDetails) {
                        // getActivity is null while the fragment is detached; each such check
                        // skips the activity update instead of throwing as requireActivity would.
                        if (wellnessFragment.getActivity() != null) {
                            ((FlavourBaseActivity) wellnessFragment.getActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);
                        }
                    } else {
                        wellnessFragment.bottomNavigation.setSelectedItemId(R.id.wellness_list_fragment);
                        if (wellnessFragment.getActivity() != null) {
                            ((FlavourBaseActivity) wellnessFragment.getActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.WELLNESS);
                        }
                    }
                    // Runs for every destination, after whichever tab value was set above, so the
                    // menu reflects it.
                    if (wellnessFragment.getActivity() != null) {
                        wellnessFragment.getActivity().invalidateOptionsMenu();
                    }
                    // When the destination is wellness_list_fragment, the bar normally already
                    // reports it selected from the call above, so the comparison fails and nothing
                    // changes; other bar items get ticked here.
                    if (wellnessFragment.bottomNavigation.findViewById(destination.getId()) != null
                            && wellnessFragment.bottomNavigation.getSelectedItemId() != destination.getId()) {
                        wellnessFragment.bottomNavigation.getMenu().findItem(destination.getId()).setChecked(true);
                    }
                    return;
                }
            }
        }
    }
