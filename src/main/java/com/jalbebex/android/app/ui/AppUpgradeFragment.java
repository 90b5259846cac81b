package com.jalbebex.android.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.AppUpgradeBinding;
import app.navigation.AppUpgradeFragmentArgs;

import com.jalbebex.care.R;

/**
 * Upgrade prompt that SplashFragment.isUpgradeDialogShown opens (layout fragment_app_upgrade). Its
 * binding, AppUpgradeBindingImpl, opens the store page and, when the prompt may be canceled, goes on
 * into the app: MainActivity when launchMainActivity is set, else the account screens.
 */
public class AppUpgradeFragment extends Fragment {

    public boolean launchMainActivity;
    public AppUpgradeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_upgrade, container, false);
        AppUpgradeFragmentArgs args = AppUpgradeFragmentArgs.fromBundle(requireArguments());
        launchMainActivity = args.getShowDashboard();
        // SplashFragment hands its canCancelDialog (true on upgrade level 3 only) on under this key.
        final boolean canCancel = args.getForceUpgrade();
        binding.setFragment(this);
        // upgradeReady shows the forced text and hides the option to go on without upgrading.
        binding.setUpgradeReady(!canCancel);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (canCancel) {
                    binding.secondaryText.performClick();
                } else {
                    requireActivity().finish();
                }
            }
        });
        return binding.getRoot();
    }
}
