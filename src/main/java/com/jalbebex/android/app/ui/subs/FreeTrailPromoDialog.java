/*
 * Shows a free-trial promotion dialog for one device. onCreate copies the fragment arguments into
 * inherited fields, and onCreateView binds them to the free_trial_promo_dialog layout. The
 * platform runs onCreate before onCreateView, so the binding always sees the stored values.
 * Rotation and progress updates toggle flags on the same binding. When the dialog was opened
 * automatically, dismissing it compares a per-device stored count with remote config values and
 * may navigate to the feedback dialog.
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
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.config.RemoteConfigReader;

import com.jalbebex.care.R;

import analytics.EventTracker;

import app.navigation2.SwitchRunnable;

import app.databinding.FreeTrialPromoBinding;

import app.securestore.WrappedSharedPreferences;

public class FreeTrailPromoDialog extends BasePlanDialogFragment {

    public FreeTrialPromoBinding binding;
    /**
     * Set from the auto_pop_up argument; dismiss considers showing the feedback dialog only when
     * this is true.
     */
    public boolean autoPopUp = false;

    public static final int NO_VALUE = 0;


    @Override
    public void dismiss() {
        // The base dismissal runs first and the feedback check follows; the stored count is only
        // read here, never changed.
        super.dismiss();
        if (autoPopUp) {
            WrappedSharedPreferences userRepository = this.userRepository;
            RemoteConfigReader preferences = this.preferences;
            String rId = deviceRegistrationId;
            boolean showDialog = false;
            if (rId != null) {
                long dismissCount = userRepository.getLong("view_ft_promo_count_view" + "_" + rId, 0);
                long autoPopUpDismissNum = preferences.getLong("viewfinder_free_trial_availability_show_dialog_num_times");
                long autoPopUpDimsissNumAfterCycleCompleted = preferences.getLong("free_trial_show_dialog_num_times_after_cycle");
                // True when the per-device count equals the first threshold or that threshold plus
                // the after-cycle value; with thresholds 3 and 2, the feedback dialog opens at
                // counts 3 and 5 only. A null rId leaves it false.
                showDialog = (dismissCount == autoPopUpDismissNum || dismissCount == autoPopUpDismissNum + autoPopUpDimsissNumAfterCycleCompleted);
            }
            if (showDialog) {
                NavController controller = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
                Bundle bundle = new Bundle();
                // True marks the feedback as coming from the promo dialog; the expired-trial
                // dialog sends false to the same destination.
                bundle.putBoolean("free_trial_promo_feedback", true);
                controller.navigate(R.id.free_trial_feedback_dialog, bundle);
            }
        }
    }

    @Override
    public void setProgressVisible(boolean show) {
        // The promo content is hidden while progress shows and shown again when it ends.
        binding.setShowPromo(!show);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.setShowDiscount(false);
        } else {
            binding.setShowDiscount(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.isYearly = getArguments().getBoolean("is_baby_camera");
            this.deviceRegistrationId = getArguments().getString("device_registration_id");
            this.deviceName = getArguments().getString("device_fw_version");
            this.freeTrialDays = getArguments().getInt("free_trial_days");
            this.promoCode = getArguments().getString("source");
            this.autoPopUp = getArguments().getBoolean("auto_pop_up", false);
            // A missing free_trial_days argument reads as 0 from the Bundle, so missing, zero or
            // negative values all become 7.
            if (this.freeTrialDays <= 0) {
                this.freeTrialDays = 7;
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.free_trial_promo_dialog, null, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setShowBanner(this.isYearly);
        // The values bound here come from onCreate; if there were no arguments, isYearly and
        // freeTrialDays keep their inherited values and the 7-day default is not applied.
        binding.setDiscountPercent(this.freeTrialDays);
        binding.setDayCount(15);
        binding.setShowPromo(true);
        binding.setDialog(this);
        binding.setShowDiscount(isLandscape());
        binding.setTrialActive(isPlanFlow);
        // The promo event is tracked only when a source argument was given.
        if (promoCode != null) {
            EventTracker.getInstance().trackFreeTrialPromo(promoCode, this.deviceRegistrationId);
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On each start, including a return from the background, a SwitchRunnable wrapping this
        // dialog is submitted to the tracker's thread pool.
        tracker.threadPool.execute(new SwitchRunnable(this));
    }
}
