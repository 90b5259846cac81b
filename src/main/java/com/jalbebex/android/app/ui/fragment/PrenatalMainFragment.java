/*
 * Hosts the prenatal section's bottom navigation. onCreate keeps the instance across configuration
 * changes and takes a one-time launch request from the arguments, marking the activity as opened
 * from a notification when the request value is positive. onViewCreated links the bottom bar to
 * the activity's NavController and installs listeners for destination changes, item selection and
 * reselection.
 */
package com.jalbebex.android.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;

import app.ui.listeners.DestinationChangedListener;
import app.ui.listeners.PrenatalNavListener;

import app.navigation.BaseFragment;

import app.constants.CallbackSwitch;

import app.prenatal.MotherProfile;

import javax.inject.Inject;

import app.databinding.PrenatalNavBindingBase;

import app.di.SyncMarker;

import app.support2.LifecycleBoundValue;

public class PrenatalMainFragment extends BaseFragment implements SyncMarker {

    public static final int NONE = 0x00;

    @Inject
    public MotherProfile profile;
    public MenuItem selectedItem = null;
    public LifecycleBoundValue<PrenatalNavBindingBase> bindingHolder;
    public BottomNavigationView bottomNavigation;
    /**
     * Set from the arguments in onCreate and NONE (0) when the key is absent;
     * crmTrackerNotification is read alongside it.
     */
    public int launchFragment = NONE;
    public String crmTrackerNotification = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (getArguments() != null && getArguments().containsKey("launch_crm_notification_fragment")) {
            launchFragment = getArguments().getInt("launch_crm_notification_fragment");
            crmTrackerNotification = getArguments().getString("crm_tracker_notification");
            // The arguments are cleared after they are read, so a later recreation of the fragment
            // from the same Bundle does not repeat the request.
            getArguments().clear();
            if (launchFragment > NONE) {
                (((FlavourBaseActivity) requireActivity())).setFromNotification(true);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PrenatalNavBindingBase view = DataBindingUtil.inflate(inflater, R.layout.fragment_prenatal_main, container, false);
        view.setLifecycleOwner(this);
        bindingHolder = new LifecycleBoundValue<>(this, view);
        return view.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bottomNavigation = bindingHolder.value.getRoot().findViewById(R.id.prenatalBottomNavigation);
        // The NavController is looked up through the activity by the host's id, so the nav host
        // must already be in the activity's view hierarchy here.
        NavController navController =
                Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment);
        NavigationUI.setupWithNavController(bottomNavigation, navController);
        bottomNavigation.setItemIconTintList(null);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(true);
        navController.addOnDestinationChangedListener(new DestinationChangedListener(this));
        BottomNavigationView navView = bottomNavigation;
        // Set after setupWithNavController, this replaces the selection listener that call
        // installs, so item taps go through PrenatalNavListener together with the bar and the
        // controller.
        navView.setOnNavigationItemSelectedListener(new PrenatalNavListener(this, navView, navController));
        bottomNavigation.setOnNavigationItemReselectedListener(CallbackSwitch.PRENATAL_RESELECT_HANDLER);
    }

}
