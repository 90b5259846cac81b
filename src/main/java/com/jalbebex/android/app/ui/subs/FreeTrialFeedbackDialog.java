/*
 * Shows the free-trial feedback dialog, which the promo and trial-over dialogs open with
 * free_trial_promo_feedback set to true or false; that flag becomes the binding's selected state.
 */
package com.jalbebex.android.app.ui.subs;

import subscription.BasePlanDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalbebex.care.R;

import app.databinding.FreeTrialFeedbackBinding;

public class FreeTrialFeedbackDialog extends BasePlanDialogFragment {

    public FreeTrialFeedbackBinding binding;
    public boolean freeTrialPromoFeedback;

    @Override
    public void setProgressVisible(boolean show) {
        // not required
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key reads as false, the same value the trial-over path passes.
            this.freeTrialPromoFeedback = getArguments().getBoolean("free_trial_promo_feedback");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.free_trial_feedback, null, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setDialog(this);
        binding.setSelected(this.freeTrialPromoFeedback);
        // Touching the feedback input selects its option
        binding.feedbackInput.setOnTouchListener((v, event) -> {
            // Only ACTION_UP checks option B, so it happens once per tap. Returning false leaves
            // the event unconsumed, so the input still gets its normal touch handling and focus.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                binding.optionB.setChecked(true);
            }
            return false;
        });
        return binding.getRoot();
    }
}
