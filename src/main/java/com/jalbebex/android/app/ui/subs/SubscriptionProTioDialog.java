package com.jalbebex.android.app.ui.subs;

import subscription.BasePlanDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.care.R;

import app.databinding.SubscriptionDialogBinding;
import app.event.DeviceEventStore;

/**
 * Pro tip for a freemium camera, opened from showProTipForDevice: one button dismisses it, the
 * other skips to the plans page.
 */
public class SubscriptionProTioDialog extends BasePlanDialogFragment {

    public SubscriptionDialogBinding binding;

    @Override
    public void setProgressVisible(boolean show) {
        // not required
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Activity-scoped, so skipActivation marks the flow as navigated for the other plan screens.
        flowState = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceEventStore.class);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.subscription_pro_tip_dialog, null, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setDialog(this);
        return binding.getRoot();
    }
}
