/*
 * Shows a subscription promotion dialog whose state is held in fields inherited from
 * BasePlanDialogFragment, which onCreate fills from the fragment arguments. onCreateView then
 * binds those values. For the "ftPromoDB" source it also builds a three-step free-trial timeline,
 * and in every case it records a view event. onActivityCreated restyles the title and texts when
 * the plan type is 12 as well. activateFreeTrial either starts a device-list campaign or hands off
 * to the base behaviour, depending on whether a device list was passed.
 */
package com.jalbebex.android.app.ui.subs;

import app.accounts.DeviceManagementViewModel;

import app.config.PermissionUtils;

import app.event.DeviceEventStore;

import analytics.EventTracker;

import app.databinding.SubscriptionPromoBinding;

import com.jalbebex.care.R;

import logging.AppLogger;

import subscription.BasePlanDialogFragment;
import subscription.LabelPair;
import subscription.SubscriptionWorksAdapter;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.iterable.iterableapi.IterableApi;

public class SubscriptionPromoUtilDialog extends BasePlanDialogFragment {

    public SubscriptionPromoBinding binding;

    public SubscriptionWorksAdapter adapter;

    /**
     * With no device list from the arguments, the base class handles activation; with one, the
     * plan source is set to "dashboard" before the campaign starts.
     */
    @Override
    public void activateFreeTrial(boolean isChangePlan) {
        if(devices == null) {
            super.activateFreeTrial(isChangePlan);
            return;
        }
        planRepository.setSource("dashboard");
        startFreeTrialCampaign();
    }

    /**
     * Progress visibility is driven through the binding's showDiscount variable, the same one
     * onCreateView sets to false at start.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        binding.setShowDiscount(visible);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restyling happens only when the plan type is 12 and the source is "ftPromoDB". The trial
        // length then comes from the first device's remaining days, and the argument value is kept
        // when the list is empty.
        if (selectedPlanType == 12 && promoCode.equals("ftPromoDB")) {
            freeTrialDays = !devices.isEmpty() ? devices.get(0).getFreeTrialDaysLeft() : freeTrialDays;
            binding.descriptionText.setText(HtmlCompat.fromHtml(getString(R.string.how_its_work), HtmlCompat.FROM_HTML_MODE_LEGACY));

            binding.footerText.setText(getString(R.string.total_peace_of_mind));
            binding.priceText.setText(HtmlCompat.fromHtml(getString(R.string.secure_ft_promotion_message, freeTrialDays), HtmlCompat.FROM_HTML_MODE_LEGACY));
            binding.footerText.setTypeface(binding.footerText.getTypeface(), Typeface.BOLD);
            // promoText holds the plain-text form of the same HTML message shown in priceText.
            binding.setPromoText(String.valueOf(HtmlCompat.fromHtml(getString(R.string.secure_ft_promotion_message, freeTrialDays),
                    HtmlCompat.FROM_HTML_MODE_LEGACY)));
            binding.titleText.setGravity(Gravity.START);
            binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            binding.titleText.setTypeface(binding.titleText.getTypeface(), Typeface.BOLD);
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) binding.titleText.getLayoutParams();
            // MarginLayoutParams margins are in pixels, so this start margin is 60 px regardless
            // of screen density.
            params.setMarginStart(60);
            binding.titleText.setLayoutParams(params);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.setEnabled(false);
        } else {
            binding.setEnabled(true);
        }
    }

    /**
     * Copies each optional argument into an inherited field and leaves the base value when its key
     * is absent. The keys and field names differ: for example, "source" fills promoCode and
     * "device_fw_version" fills deviceName.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("is_baby_camera")) {
                isYearly = getArguments().getBoolean("is_baby_camera");
            }

            if (getArguments().containsKey("plan_promotion_type")) {
                selectedPlanType = getArguments().getInt("plan_promotion_type");
            }

            if (getArguments().containsKey("is_free_plan_promotion")) {
                isPendingClose = getArguments().getBoolean("is_free_plan_promotion");
            }

            if (getArguments().containsKey("device_registration_id")) {
                deviceRegistrationId = getArguments().getString("device_registration_id");
            }
            if(getArguments().containsKey("source")){
                promoCode = getArguments().getString("source");
            }
            if(getArguments().containsKey("free_trial_days")){
                freeTrialDays = getArguments().getInt("free_trial_days");
            }
            if(getArguments().containsKey("device_fw_version")) {
                deviceName = getArguments().getString("device_fw_version");
            }
            if(getArguments().containsKey("device_registration_list")){
                // The list is read back as a Serializable and cast to a raw ArrayList, so its
                // element type is not checked here.
                devices = (ArrayList) getArguments().getSerializable("device_registration_list");
            }
            // The trial length is raised to 7 days only when an arguments bundle exists; for
            // example, free_trial_days of 0 or -2 becomes 7.
            if(freeTrialDays <= 0)
                freeTrialDays = 7;
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both view models come from the activity scope, so this dialog shares their state with
        // other fragments of the same activity.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        flowState = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceEventStore.class);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.subscription_offer_dialog, null, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setShowLoading(isYearly);
        binding.setProgress(selectedPlanType);
        // The close option is withdrawn for an account that can be upgraded immediately but is no
        // longer eligible for a free trial.
        if(isPendingClose && PermissionUtils.isFreemiumImmediateUpgradable(account, preferences) && !account.freeTrialEligible){
            isPendingClose = false;
        }
        binding.setShowClose(isPendingClose);
        binding.setShowDiscount(false);
        binding.setPromoDialog(this);
        binding.setEnabled(isLandscape());
        binding.setCount(freeTrialDays);

        // Builds a three-row timeline: today, day freeTrialDays - 3, and day freeTrialDays. With
        // the default of 7 days the rows read today, day 4 and day 7.
        if(promoCode.equals("ftPromoDB")) {
            adapter = new SubscriptionWorksAdapter(tracker);
            binding.plansList.setAdapter(adapter);

            List<LabelPair> labelPairs = new ArrayList<>();
            labelPairs.add(new LabelPair(0, getContext().getString(R.string.today),
                    getContext().getString(R.string.subscription_sub_title_1)));
            labelPairs.add(new LabelPair(1, getContext().getString(R.string.subscription_day, freeTrialDays - 3),
                    getContext().getString(R.string.subscription_sub_title_2)));
            labelPairs.add(new LabelPair(2, getContext().getString(R.string.subscription_day, freeTrialDays),
                    getContext().getString(R.string.subscription_sub_title_3)));
            adapter.submitList(labelPairs);

            binding.setSubscribed(true);
        }
        // When the close option is shown, the promo is tracked through EventTracker. Otherwise a
        // viewPlanPromotion event carrying the source is sent to Iterable, and a JSON failure is
        // only logged, so the view is still returned.
        if(isPendingClose) {
            EventTracker.getInstance().trackFreeTrialPromo(promoCode, deviceRegistrationId);
        } else {
            EventTracker eventTracker = EventTracker.getInstance();
            try {
                JSONObject properties = eventTracker.newBaseEvent();
                properties.put("source", promoCode);
                IterableApi.getInstance().track("viewPlanPromotion", properties);
            } catch (JSONException e) {
                AppLogger.logger.error(e.getMessage());
            }
        }

        boolean isFreeMiumImmediateUpgradable = PermissionUtils.isFreemiumImmediateUpgradable(account, preferences);

        binding.setShowCancel(isFreeMiumImmediateUpgradable);

        return binding.getRoot();
    }
}
