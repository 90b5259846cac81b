/*
 * Reads the offer's arguments in onCreate into fields inherited from BasePlanDialogFragment, then
 * onCreateView fetches both view models from the activity and binds the trial layout to this
 * dialog. setProgressVisible only works after onCreateView, because that is where binding is set.
 */
package com.jalbebex.android.app.ui.subs;

import subscription.BasePlanDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.accounts.DeviceManagementViewModel;
import app.databinding.SubscriptionTrialBinding;
import app.event.DeviceEventStore;

import com.jalbebex.care.R;

/**
 * Free-trial offer that the dashboard opens for a freemium device with trial quota left. Its
 * button goes to the base class's activateFreeTrial; the animation shows while that runs.
 */
public class SubscriptionFreeTrialDialog extends BasePlanDialogFragment {

    public SubscriptionTrialBinding binding;

    @Override
    public void setProgressVisible(boolean show) {
        // binding is null until onCreateView has run, so a call before the view exists throws
        // NullPointerException.
        binding.setFlag(show);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field keeps its default, and the 7-day fallback below is skipped
        // as well.
        if (getArguments() != null) {
            this.isYearly = getArguments().getBoolean("is_baby_camera");
            this.deviceRegistrationId = getArguments().getString("device_registration_id");
            this.deviceName = getArguments().getString("device_fw_version");
            this.freeTrialDays = getArguments().getInt("free_trial_days");
            this.promoCode = getArguments().getString("source");
            // getInt returns 0 for a missing key, so an absent, zero or negative free_trial_days
            // shows as a 7-day trial; for example, 0 or -3 both become 7.
            if (this.freeTrialDays <= 0) {
                this.freeTrialDays = 7;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both come from the activity's ViewModelStore, so this dialog shares the same instances
        // with anything else in that activity that asks for them.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        flowState = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceEventStore.class);
        // Inflated without a parent, because the dialog window hosts the returned root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.subscription_free_trial_dialog, null, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // count is set once at inflation, so a later change to freeTrialDays does not reach the
        // layout.
        binding.setCount(freeTrialDays);
        binding.setFlag(false);
        binding.setDialog(this);
        return binding.getRoot();
    }
}
