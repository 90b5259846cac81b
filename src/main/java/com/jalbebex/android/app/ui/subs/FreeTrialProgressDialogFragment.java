/*
 * Shows the progress of a running free trial for one device, with an optional discount. onCreate
 * stores the fragment arguments, and onCreateView binds them to the free_trial_progress_dialog
 * layout. Both view models come from the activity scope, so they are shared with other fragments
 * of the same activity. Rotation toggles the progress flag on the binding, and each start submits
 * a SwitchRunnable to the tracker's thread pool.
 */
package com.jalbebex.android.app.ui.subs;

import app.accounts.DeviceManagementViewModel;

import subscription.BasePlanDialogFragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.event.DeviceEventStore;

import com.jalbebex.care.R;

import app.navigation2.SwitchRunnable;

import app.databinding.FreeTrialProgressBinding;

public class FreeTrialProgressDialogFragment extends BasePlanDialogFragment {

    public FreeTrialProgressBinding binding;
    /**
     * Kept as text; the exact string "0" switches the button to the last-day label.
     */
    public String currentFreeTrialDays;
    public long discount;
    public String discountExpiryDate;
    public static final int NO_VALUE = 0;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.setShowProgress(false);
        } else {
            binding.setShowProgress(true);
        }
    }

    @Override
    public void setProgressVisible(boolean show) {
        // not required
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.isYearly = getArguments().getBoolean("is_baby_camera");
            this.freeTrialDays = getArguments().getInt("free_trial_days");
            this.currentFreeTrialDays =  getArguments().getString("current_free_trial_days");
            // A missing discount reads as 0, which hides the discount views.
            this.discount = getArguments().getLong("discount", 0L);
            this.discountExpiryDate = getArguments().getString("discount_expiry_date");
            this.promoCode = getArguments().getString("source");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        flowState = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceEventStore.class);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.free_trial_progress_dialog, null, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setCancelable(this.isYearly);
        // The progress maximum is the free_trial_days argument, which is 0 if the argument was
        // absent, because no default is applied here, unlike in the promo dialog.
        binding.setMaxValue(freeTrialDays);
        // A discount of 10 binds "10" as the subtitle and the expiry date as the title; otherwise
        // both get the blank string and the views are hidden.
        if (discount > 0){
            binding.setVisible(true);
            binding.setSubtitle(String.valueOf(discount));
            binding.setTitle(discountExpiryDate);
        }else {
            binding.setVisible(false);
            binding.setSubtitle(getResources().getString(R.string.blank));
            binding.setTitle(getResources().getString(R.string.blank));
        }
        binding.setShowProgress(isLandscape());
        // compareTo returns 0 only for an exact match, so "0" shows the last-day string while "3"
        // shows "3", and a value such as "00" is shown as it is.
        if (currentFreeTrialDays != null && currentFreeTrialDays.compareTo("0") == 0) {
            binding.setButtonText(getResources().getString(R.string.last_day));
        } else {
            binding.setButtonText(String.valueOf(currentFreeTrialDays));
        }
        binding.setProgressValue(15);
        binding.setDialogFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        tracker.threadPool.execute(new SwitchRunnable(this));
    }

}
