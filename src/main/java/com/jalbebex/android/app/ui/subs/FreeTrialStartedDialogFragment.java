/*
 * Shows the free-trial-started dialog, whose layout is bound only to the dialog itself.
 */
package com.jalbebex.android.app.ui.subs;

import app.accounts.DeviceManagementViewModel;

import subscription.BasePlanDialogFragment;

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

import app.databinding.FreeTrialStartedDialogBinding;

public class FreeTrialStartedDialogFragment extends BasePlanDialogFragment {

    public FreeTrialStartedDialogBinding binding;

    @Override
    public void setProgressVisible(boolean show) {
        //not required
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only delegates to the base class; this dialog reads no arguments.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both view models come from the activity's provider, so this dialog gets the same
        // instances as other plan dialogs in that activity. The inherited fields are set before
        // the view is built.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        flowState = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceEventStore.class);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.free_trial_started_dialog, null, false);
        binding.setDialog(this);
        return binding.getRoot();
    }
}
