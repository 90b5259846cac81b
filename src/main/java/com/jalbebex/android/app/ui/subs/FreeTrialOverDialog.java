/*
 * Shows the notice that a device's free trial has ended, with an optional discount. onCreate
 * stores the fragment arguments, and onCreateView binds them to the free_trial_over_dialog layout.
 * When the dialog was opened automatically, dismissing it can lead to the shared feedback dialog,
 * decided by a per-device stored count and remote config thresholds. sendSupportEmail and
 * skipActivation clear the auto-pop-up flag before delegating, so a dismissal that follows them
 * does not open that dialog. Each start also reports a view event to Iterable.
 */
package com.jalbebex.android.app.ui.subs;

import subscription.BasePlanDialogFragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.config.RemoteConfigReader;

import app.event.DeviceEventStore;

import com.jalbebex.care.R;
import com.iterable.iterableapi.IterableApi;

import analytics.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

import app.navigation2.SwitchRunnable;

import app.databinding.FreeTrialOverBinding;

import app.securestore.WrappedSharedPreferences;

import logging.AppLogger;

public class FreeTrialOverDialog extends BasePlanDialogFragment {

    public FreeTrialOverBinding binding;
    /**
     * Read from the arguments with a default of 0; only a positive value shows the price section.
     */
    public long discount;
    public String discountExpiryDate;
    public boolean freeTrialPlanStatus = false;
    public boolean autoPopUp = false;
    public static final int NO_VALUE = 0;

    @Override
    public void sendSupportEmail() {
        // The flag is cleared before the superclass call, so if that call dismisses this dialog,
        // dismiss skips the feedback check.
        this.autoPopUp = false;
        super.sendSupportEmail();
    }
    @Override
    public void dismiss() {
        super.dismiss();
        if (autoPopUp) {
            WrappedSharedPreferences userRepository = this.userRepository;
            RemoteConfigReader preferences = this.preferences;
            String rId = deviceRegistrationId;
            boolean showDialog = false;
            if (rId != null) {
                // The key prefix differs from the promo dialog's counter, so the two dialogs keep
                // separate counts per device.
                long dismissCount = userRepository.getLong("view_ft_expire_count_view" + "_" + rId, 0);
                long autoPopUpDismissNum = preferences.getLong("viewfinder_free_trial_over_show_dialog_num_time");
                long autoPopUpDimsissNumAfterCycleCompleted = preferences.getLong("free_trial_show_dialog_num_times_after_cycle");
                // With a first threshold of 2 and an after-cycle value of 4, the feedback dialog
                // opens at counts 2 and 6 and at no other count.
                showDialog = (dismissCount == autoPopUpDismissNum || dismissCount == autoPopUpDismissNum + autoPopUpDimsissNumAfterCycleCompleted);
            }
            if (showDialog) {
                NavController controller = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
                Bundle bundle = new Bundle();
                bundle.putBoolean("free_trial_promo_feedback", false);
                controller.navigate(R.id.free_trial_feedback_dialog, bundle);
            }
        }
    }

    @Override
    public void skipActivation() {
        // As in sendSupportEmail, a dismissal caused by the skip leaves the feedback dialog
        // closed.
        this.autoPopUp = false;
        super.skipActivation();
    }

    @Override
    public void setProgressVisible(boolean show) {
        // Not required
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.setShowButton(false);
        } else {
            binding.setShowButton(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // isYearly holds the is_baby_camera flag
            this.isYearly = getArguments().getBoolean("is_baby_camera");
            this.discount = getArguments().getLong("discount", 0L);
            this.deviceRegistrationId = getArguments().getString("device_registration_id");
            this.discountExpiryDate = getArguments().getString("discount_expiry_date");
            this.freeTrialPlanStatus = getArguments().getBoolean("free_trial_plan_status", false);
            this.autoPopUp = getArguments().getBoolean("auto_pop_up", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.free_trial_over_dialog, null, false);
        flowState = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceEventStore.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setShowBadge(this.isYearly);
        binding.setTrialDays(15);
        // freeTrialDays is not read from the arguments in this class, so this binds whatever value
        // the base class holds.
        binding.setRemainingDays(freeTrialDays);
        binding.setDialog(this);
        // A discount of 20 binds the title "20" and the expiry date as the message; zero or a
        // negative value binds the blank string to both.
        if (discount > 0) {
            binding.setShowPrice(true);
            binding.setTitle(String.valueOf(discount));
            binding.setMessage(discountExpiryDate);
        } else {
            binding.setShowPrice(false);
            binding.setTitle(getResources().getString(R.string.blank));
            binding.setMessage(getResources().getString(R.string.blank));
        }
        binding.setShowButton(isLandscape());
        binding.setShowFooter(freeTrialPlanStatus);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        tracker.threadPool.execute(new SwitchRunnable(this));
        EventTracker eventTracker = EventTracker.getInstance();
        String regId = this.deviceRegistrationId;
        try {
            // The base event from EventTracker gains the registration id under regid; with a null
            // id, JSONObject.put leaves that key absent.
            JSONObject properties = eventTracker.newBaseEvent();
            properties.put("regid", regId);
            IterableApi.getInstance().track("viewFreeTrialOverNotice", properties);
        } catch (JSONException e) {
            // A JSON failure is only logged; the view event is then not sent, and onStart still
            // completes.
            AppLogger.instance.log(e.getMessage(), new Object[0]);
        }
    }
}
