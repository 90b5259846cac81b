/*
 * Hosts the monitor screen's bottom navigation bar, wired to a nested navigation host, and on each
 * start routes the user to a destination requested at launch. onCreate turns the activity intent's
 * data URI into a numeric code in pendingDestination. onViewCreated sets up navController, the
 * activity-scoped viewModel and the menu. onStart, which runs after onViewCreated, then consumes
 * that code: either at once, or after a one-second delay for some codes. If no code is pending, it
 * reads a launch destination from the fragment arguments instead. A code is reset to NONE once
 * handled, and otherwise stays pending for the next onStart.
 */
package com.jalbebex.android.app.ui.fragment;

import app.accounts.DeviceManagementViewModel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import app.config.PermissionUtils;
import app.config.DeepLinks;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;

import app.ui.listeners.BaseDashboardFragment;
import app.ui.listeners.DestinationChangedListener;

import app.constants.CallbackSwitch;

import javax.inject.Inject;

import app.databinding.FragmentMonitorMainBinding;

import app.support2.LifecycleBoundValue;

public class MonitorMainFragment extends BaseDashboardFragment {
    /**
     * Sentinel for "no pending code"; a launch_destination argument of 0 likewise means nothing to
     * do.
     */
    public static final int NONE = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Code derived from the launch URI; it must be reset to NONE after handling, or every later
     * onStart would act on it again.
     */
    public int pendingDestination = NONE;
    /**
     * Kept so the same URI can be passed to dispatchPromoAction later.
     */
    public Uri launchUri = null;
    public DeviceManagementViewModel viewModel;
    public LifecycleBoundValue<FragmentMonitorMainBinding> bindingHolder;
    public BottomNavigationView bottomNavigation;
    public NavController navController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no activity or no intent, pendingDestination stays NONE and onStart takes the
        // arguments path.
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                launchUri = intent.getData();
                pendingDestination = DeepLinks.getPromoActionCode(launchUri);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentMonitorMainBinding view = DataBindingUtil.inflate(inflater, R.layout.fragment_monitor_main, container, false);
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        view.setLifecycleOwner(this);
        bindingHolder = new LifecycleBoundValue<>(this, view);
        return view.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (pendingDestination != NONE) {
            // viewModel and navController are only assigned in onViewCreated, so this branch
            // relies on the view having been created first.
            final String serial = PermissionUtils.getCameraRegId(viewModel.getDeviceListValue());
            // codes 7, 8, 9 and 13 are dispatched after a short delay
            final boolean gallery
                    = pendingDestination != 8
                    && pendingDestination != 13
                    && pendingDestination != 9
                    && pendingDestination != 7;
            if (!gallery) {
                // The no-argument Handler posts to the looper of the current thread, which for
                // onStart is the main thread, so run() can touch views and navController.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Returning here skips the reset below, so a code whose delay ends while
                        // the fragment is hidden stays pending for the next onStart.
                        if (!isVisible()) return;
                        // Read again because the device list may have changed during the
                        // one-second wait.
                        final String serial = PermissionUtils.getCameraRegId(viewModel.getDeviceListValue());
                        if (getActivity() != null) {
                            if (((MainActivity) getActivity()).serviceBound) {
                                // The action is dispatched only when canNavigateTo returns false
                                // for this code.
                                if (!PermissionUtils.canNavigateTo(navController, pendingDestination)) {
                                    DeepLinks.dispatchPromoAction(pendingDestination, launchUri, serial);
                                }
                            }
                        }
                        // Delayed codes are cleared after one attempt, even when the activity had
                        // not bound its connection service.
                        pendingDestination = NONE;
                    }
                }, 1000);
            } else {
                // A true result is treated as handled, with no call to dispatchPromoAction.
                if (PermissionUtils.canNavigateTo(navController, pendingDestination)) {
                    pendingDestination = NONE;
                } else {
                    // A false result from dispatch leaves the code pending, whether or not the
                    // service is bound.
                    if (DeepLinks.dispatchPromoAction(pendingDestination, launchUri, serial)) {
                        // If the activity has not yet bound its connection service, the code
                        // stays pending and is retried on the next onStart.
                        if (((MainActivity) requireActivity()).serviceBound) {
                            pendingDestination = NONE;
                        }
                    }
                }
            }
        } else {
            Bundle args = getArguments();
            if (args != null) {
                // getInt returns 0 when the key is absent, which the switch treats as nothing to
                // do.
                int launchDst = args.getInt("com.jalbebex.care.launch_destination");
                boolean processed = false;
                // Only value 2 navigates, to the gallery, passing the whole arguments bundle on as
                // its arguments.
                switch (launchDst) {
                    case 0:
                        break;
                    case 2:
                        navController.navigate(R.id.galleryFragment, args);
                        processed = true;
                        break;
                }
                if (processed) {
                    // Clearing the value stops a later onStart, for example after returning from
                    // another screen, from opening the gallery again.
                    getArguments().putInt("com.jalbebex.care.launch_destination", 0);
                }
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bottomNavigation = bindingHolder.value.getRoot().findViewById(R.id.monitorBottomNavigation);
        Fragment nHost = getChildFragmentManager().findFragmentById(R.id.monitorBottomNavFragment);
        // The child fragment with this id is cast to NavHostFragment, so the layout must host one
        // there.
        navController = ((NavHostFragment) nHost).getNavController();
        // Scoped to the activity, so this fragment gets the activity's instance rather than one of
        // its own.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        NavigationUI.setupWithNavController(bottomNavigation, navController);
        // A null tint list makes the bar show each icon's own colours.
        bottomNavigation.setItemIconTintList(null);
        navController.addOnDestinationChangedListener(new DestinationChangedListener(this));
        bottomNavigation.setOnNavigationItemReselectedListener(CallbackSwitch.MONITOR_RESELECT_HANDLER);
        final BottomNavigationView navView = bottomNavigation;
        final Menu nMenu = navView.getMenu();
        // Guests and signed-in users get different menus; the current items are cleared first so
        // the inflated menu replaces them rather than being appended.
        if (mUserProperty.isGuest) {
            nMenu.clear();
            navView.inflateMenu(R.menu.monitor_guest_bottom_navigation_menu);
        } else {
            nMenu.clear();
            navView.inflateMenu(R.menu.monitor_bottom_navigation_menu);
        }

        final String productId = mHubbleRemoteConfigUtil.getString("hubble_bear_status");
        // When the plan check fails, the plans item is both hidden and disabled; the null check
        // covers a menu that has no such item.
        if (!PermissionUtils.isPlanAllowed(productId, mUserProperty.region, PermissionUtils.getRemoteFlag(mHubbleRemoteConfigUtil))) {
            if (navView.getMenu().findItem(R.id.plansFragment) != null) {
                navView.getMenu().findItem(R.id.plansFragment).setVisible(false);
                navView.getMenu().findItem(R.id.plansFragment).setEnabled(false);
            }
        }
    }


}
