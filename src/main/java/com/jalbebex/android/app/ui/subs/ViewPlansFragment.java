/*
 * Shows the subscription plan picker: a horizontal list of four tiers (free, Lite, Essentials,
 * Select), each with a feature group, plus a monthly/yearly switch and a subscribe button whose
 * title depends on plan-change and free-trial state. onCreateView builds the feature groups from
 * the injected SubscriptionState. onViewCreated wires up the activity-scoped view models, the
 * product observers and the remote configuration, while refreshPlanLists turns billing products
 * into adapter rows. A tier selection runs through onPlanSelected, which updates the title and,
 * through selectPlanAt, the duration and offer price. SubscriptionState is shared, mutable state:
 * this fragment writes subscriptionItems and isMigrationPending into it and reads plan lists that
 * other code fills.
 */
package com.jalbebex.android.app.ui.subs;

import settings.SettingsPlansViewModel;

import app.config.PermissionUtils;
import app.config.SubscriptionState;

import app.core.AppExecutors;

import app.di.SyncMarker;

import app.norlera.sleep.ActionClickListener;

import app.feeding3.TrackerTabClickListener;

import app.databinding.ProfileInfoBinding;
import app.databinding.ViewPlansBinding;

import logging.AppLogger;

import subscription.BillingManager;
import subscription.FamCamPricesData;
import subscription.PlanActionListener;
import subscription.PlanInfoLoader;
import subscription.PlanItemUtils;
import subscription.PlanListToken;
import subscription.PlanOfferClickListener;
import subscription.PlansAdapter;
import subscription.PlanClickListener2;
import app.accounts.PlansViewModel;
import subscription.SubscriptionPlanListItem;
import subscription.UserPlanInfoObserver;
import subscription.ViewPlansData;
import subscription.ViewPlansObserver;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.BaseFragment;

import com.google.gson.Gson;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.SubscriptionDao;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import com.android.billingclient.api.ProductDetails;

public class ViewPlansFragment extends BaseFragment implements
        SyncMarker,
        PlanActionListener {

    /**
     * Zero trial days means no trial. updateSubscribeButton compares against this value, and
     * onViewCreated resets to it when the plan is not a loaded freemium plan.
     */
    public static final int DEFAULT_FREE_TRIAL = 0;
    @Inject
    public AppExecutors executors;

    @Inject
    public SubscriptionState subscriptionRepository;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SubscriptionDao subscriptionDao;

    @Inject
    public BillingManager infoProvider;

    public ViewPlansBinding binding;
    public PlansAdapter plansAdapter;
    public PlansViewModel plansViewModel;
    public SettingsPlansViewModel userPlanViewModel;
    public boolean hasPendingOffer = false;
    public boolean isChangingPlan = false;
    /**
     * Adapter index of the selected tier, where 0 is free and 1 to 3 are Lite, Essentials and
     * Select; the default of 2 matches scrollToPosition(2) in onCreateView.
     */
    public int selectedTier = 2;
    /**
     * isMonthly and isYearly start opposite, and every branch of onTabChanged keeps them opposite.
     */
    public boolean isMonthly = true;
    public boolean isYearly = false;
    public int freeTrialDays = 0;

    /**
     * Tab 1 switches to yearly and tab 12 to monthly, returning before any refresh when that mode
     * is already active; any other tab flips both flags. The binding then receives isMonthly as
     * isEmpty and isYearly as isSubscribed before the lists are rebuilt.
     */
    public void onTabChanged(int currentTab) {
        if (currentTab == 1) {
            if(!isYearly || isMonthly) {
                isYearly = true;
                isMonthly = false;
            } else {
                return;
            }
        } else if(currentTab == 12) {
            if(isYearly || !isMonthly) {
                isYearly = false;
                isMonthly = true;
            } else {
                return;
            }
        } else {
            isYearly = !isYearly;
            isMonthly = !isMonthly;
        }
        binding.setIsEmpty(isMonthly);
        binding.setIsSubscribed(isYearly);
        refreshPlanLists();
    }

    /**
     * Scans the remote offer prices for an entry whose name equals the plan id ignoring case, or
     * is contained in it case-sensitively. The loop does not stop at a match, so the last matching
     * entry sets the price. Example: entry "lite" matches plan id "lite_monthly" through contains.
     */
    public void updateOfferPrices(SubscriptionPlanInfo i) {
        List<FamCamPricesData> prices = subscriptionRepository.subscriptionItems;
        if (subscriptionRepository.subscriptionItems != null && prices.size() > 0) {
            for (FamCamPricesData data : prices) {
                if (data != null && !data.getPlanName().isEmpty() &&
                        data.getPrice() != null && !data.getPrice().isEmpty() &&
                        (data.getPlanName().equalsIgnoreCase(i.getPlanId()) || i.getPlanId().contains(data.getPlanName()))) {
                    binding.setPrice(data.getPrice());
                }
            }
        }
    }

    /**
     * Adapter position 0 is the free tier, so position p reads item p - 1: yearly mode reads
     * pendingItems and monthly mode reads completedItems. Example: position 2 in yearly mode shows
     * the label of pendingItems[1]; position 0, or an index past the end of the list, changes
     * nothing.
     */
    public void selectPlanAt(int pos) {
        if (isYearly) {
            if (pos > 0 && subscriptionRepository.pendingItems != null && subscriptionRepository.pendingItems.size() > (pos - 1)) {
                SubscriptionPlanInfo info = subscriptionRepository.pendingItems.get(pos - 1);
                if (info != null) {
                    binding.setDuration(info.getPlanLabel());
                    // The price lookup runs only when remote offer prices have been parsed into
                    // subscriptionItems.
                    if (subscriptionRepository.subscriptionItems != null && subscriptionRepository.subscriptionItems.size() > 0) {
                        updateOfferPrices(info);
                    }
                }
            }
        } else {
            if (pos > 0 && subscriptionRepository.completedItems != null && subscriptionRepository.completedItems.size() > (pos - 1)) {
                SubscriptionPlanInfo info = subscriptionRepository.completedItems.get(pos - 1);
                if (info != null) {
                    binding.setDuration(info.getPlanLabel());
                    if (subscriptionRepository.subscriptionItems != null && subscriptionRepository.subscriptionItems.size() > 0) {
                        updateOfferPrices(info);
                    }
                }
            }
        }
    }

    @Override
    public void onPositionChanged(int position) {
    }

    /**
     * The tier is stored first because updateSubscribeButton and selectPlanAt both read
     * selectedTier.
     */
    @Override
    public void onPlanSelected(int position) {
        selectedTier = position;
        binding.setPlanCount(selectedTier);
        updateSubscribeButton();
        selectPlanAt(selectedTier);
    }

    /**
     * Title priority: a plan change comes first, then a trial when trial days are non-zero and the
     * plan has loaded, and otherwise the plain subscribe text.
     */
    public void updateSubscribeButton() {
        if (isChangingPlan) {
            binding.setTitle(getResources().getString(R.string.change_Subscription));
        } else if(freeTrialDays != DEFAULT_FREE_TRIAL &&  subscriptionRepository.planLoaded) {
            // Tier 1 is named Lite and tier 2 Essentials; every other tier, including 0, falls
            // through to Select.
            binding.setTitle(getResources().getString(R.string.try_free_trial_for_plan, freeTrialDays, selectedTier == 1 ? "Lite" : selectedTier == 2 ? "Essentials": "Select"));
        } else {
            binding.setTitle(getResources().getString(R.string.subscribe_now));
        }
    }

    public void refreshPlanLists() {
        // The selection is set before any list swap, so the redraws below highlight the current
        // tier.
        plansAdapter.selectedPosition = selectedTier;
        // Cached lists are shown first; the build blocks below run only while the cached list is
        // still null or empty.
        if (isMonthly && plansViewModel.getMonthlyPlans() != null && plansViewModel.getMonthlyPlans().size() > 0) {
            plansAdapter.plans = plansViewModel.getMonthlyPlans();
            plansAdapter.notifyDataSetChanged();
        }
        // Builds the monthly plan list from the billing products when it has not been built yet
        if (plansViewModel.monthlyProducts.getValue() != null && plansViewModel.monthlyProducts.getValue().size() != 0
                && (plansViewModel.getMonthlyPlans() == null || plansViewModel.getMonthlyPlans().size() == 0)) {
            ArrayList<ViewPlansData> monthlyPlans = new ArrayList<>();
            // Four fixed slots: slot 0 is the free row, and slots 1 to 3 stay null unless a
            // product title contains Lite, Essentials or Select respectively.
            monthlyPlans.add(0, new ViewPlansData(null, getResources().getString(R.string.free)));
            monthlyPlans.add(1, null);
            monthlyPlans.add(2, null);
            monthlyPlans.add(3, null);
            for (ProductDetails product : plansViewModel.monthlyProducts.getValue()) {
                // Titles are tested in the order Lite, Essentials, Select, so a title containing
                // more than one of these words goes to the first match.
                if (product.getTitle().contains("Lite")) {
                    PlanItemUtils.putPlan(product, "Lite", monthlyPlans, 1);
                } else if (product.getTitle().contains("Essentials")) {
                    PlanItemUtils.putPlan(product, "Essentials", monthlyPlans, 2);
                } else if (product.getTitle().contains("Select")) {
                    PlanItemUtils.putPlan(product, "Select", monthlyPlans, 3);
                }
            }
            // postValue delivers the list later on the main thread, so the adapter is given the
            // local list directly instead of waiting for the posted value.
            plansViewModel.monthlyPlans.postValue(monthlyPlans);
            if (isMonthly) {
                plansAdapter.plans = monthlyPlans;
                plansAdapter.notifyDataSetChanged();
            }
        }
        if (isYearly && plansViewModel.getYearlyPlans() != null && plansViewModel.getYearlyPlans().size() > 0) {
            plansAdapter.plans = plansViewModel.getYearlyPlans();
            plansAdapter.notifyDataSetChanged();
        }
        // Builds the yearly plan list from the billing products when it has not been built yet
        if (plansViewModel.yearlyProducts.getValue() != null && plansViewModel.yearlyProducts.getValue().size() != 0
                && (plansViewModel.getYearlyPlans() == null || plansViewModel.getYearlyPlans().size() == 0)) {
            ArrayList<ViewPlansData> yearlyPlans = new ArrayList<>();
            yearlyPlans.add(0, new ViewPlansData(null, getResources().getString(R.string.free)));
            yearlyPlans.add(1, null);
            yearlyPlans.add(2, null);
            yearlyPlans.add(3, null);
            for (ProductDetails product : plansViewModel.yearlyProducts.getValue()) {
                if (product.getTitle().contains("Lite")) {
                    PlanItemUtils.putPlan(product, "Lite", yearlyPlans, 1);
                } else if (product.getTitle().contains("Essentials")) {
                    PlanItemUtils.putPlan(product, "Essentials", yearlyPlans, 2);
                } else if (product.getTitle().contains("Select")) {
                    PlanItemUtils.putPlan(product, "Select", yearlyPlans, 3);
                }
            }
            // This is the same deferred post as for monthly plans; the adapter takes the local
            // list only in yearly mode.
            plansViewModel.yearlyPlans.postValue(yearlyPlans);
            if (isYearly) {
                plansAdapter.plans = yearlyPlans;
                plansAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAutoRenewChanged(Boolean isAutoRenew) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // The "enable_free_trial" argument sets the starting trial length, defaulting to 0 (no
            // trial); onViewCreated may replace it.
            freeTrialDays = bundle.getInt("enable_free_trial", DEFAULT_FREE_TRIAL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_plans, container, false);

        // The top and flavour bottom views are hidden only when the host is MainActivity. The
        // toolbar is installed as the action bar on any AppCompatActivity host, with up navigation
        // mapped to back press.
        if(getActivity() instanceof MainActivity){
            ((MainActivity) requireActivity()).toggleTopView(false);
            ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        }

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());

        List<List<SubscriptionPlanListItem>> planGroups = new ArrayList<>();

        // Builds one feature group per tier index, 0 to 3; a tier whose plan info is not found
        // gets no group.
        for (int index = 0; index < 4; index++) {
            SubscriptionPlanInfo planInfo = null;

            List<SubscriptionPlanInfo> pendingItems = subscriptionRepository.pendingItems;
            // Index 0 never reads pendingItems, so the free tier always comes from planById; tiers
            // 1 to 3 try pendingItems[index - 1] first.
            if (pendingItems != null && index > 0) {
                if (pendingItems.size() > (index - 1)) {
                    planInfo = subscriptionRepository.pendingItems.get(index - 1);
                }
            }

            if (planInfo == null) {
                HashMap<String, SubscriptionPlanInfo> planMap = subscriptionRepository.planById;
                if (planMap != null && !planMap.keySet().isEmpty()) {
                    // The fallback picks the first planById key that starts with the tier's
                    // lower-case prefix. HashMap iteration order is unspecified, so when several
                    // keys match, the chosen plan is not fixed.
                    String planCategory =
                            index == 0 ? "freemium" : index == 1 ? "Lite".toLowerCase()
                                    : index == 2 ? "Essentials".toLowerCase() :
                                    "Select".toLowerCase();

                    for (String pKey : subscriptionRepository.planById.keySet()) {
                        if (pKey.startsWith(planCategory.toLowerCase())) {
                            planInfo = subscriptionRepository.planById.get(pKey);
                            break;
                        }
                    }
                }
            }

            if (planInfo != null) {
                AppLogger.logger.debug("subscription planInfo is not null");
                List<SubscriptionPlanListItem> listItems = new ArrayList<>();

                // A plan reporting 0 or 1 max devices is shown as one camera; larger values read
                // as "up to" that count.
                if (planInfo.getMaxDevices() <= 1) {
                    listItems.add(new SubscriptionPlanListItem(getResources().getString(R.string.camera),
                            getResources().getString(R.string.only) + " " + 1, 10, index, true));

                } else {
                    listItems.add(new SubscriptionPlanListItem(getResources().getString(R.string.cameras),
                            getResources().getString(R.string.upto) + " " + planInfo.getMaxDevices(), 10, index, true));
                }
                listItems.add(new SubscriptionPlanListItem(getResources().getString(R.string.cloud_recording),
                        planInfo.getCloudStorage() + " " + getResources().getString(R.string.days), 10, index, planInfo.isIsCloudStorage()));
                listItems.add(new SubscriptionPlanListItem(getResources().getString(R.string.motion_detection),
                        getResources().getString(R.string.evrivo_plans), 10, index, planInfo.isIsEvriVo()));
                listItems.add(new SubscriptionPlanListItem(getResources().getString(R.string.baby_video),
                        getResources().getString(R.string.sleep_diary), 10, index, planInfo.isIsVideoAnalytics()));
                // This row has empty texts and a third argument of 1 rather than 10, and like the
                // row after it, it depends on camera-sharing support.
                listItems.add(new SubscriptionPlanListItem("", "", 1, index, planInfo.isCameraSharingSupport()));
                listItems.add(new SubscriptionPlanListItem(getResources().getString(R.string.share_your_camera), getResources().getString(R.string.camera_sharing), 10, index, planInfo.isCameraSharingSupport()));

                planGroups.add(index, listItems);
            } else {
                AppLogger.logger.debug("Subscription Plan Info is NULL");
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.HORIZONTAL, false);
        plansAdapter = new PlansAdapter(requireContext(), executors, this);
        binding.plansList.setAdapter(plansAdapter);
        // The feature groups are handed over by field assignment after setAdapter; the product
        // rows arrive later through refreshPlanLists.
        plansAdapter.planGroups = planGroups;
        binding.plansList.setLayoutManager(layoutManager);
        binding.plansList.setHasFixedSize(true);
        // The list starts scrolled to index 2, the same tier as the default selectedTier.
        binding.plansList.scrollToPosition(2);
        binding.plansList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view models are activity-scoped, so product and plan data outlive this fragment's
        // view and are shared with the activity's other fragments.
        plansViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory).get(PlansViewModel.class);
        userPlanViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory).get(SettingsPlansViewModel.class);

        // Products are loaded before the observers attach; the yearly observer is tagged 0 and the
        // monthly one 1.
        plansViewModel.loadProducts(infoProvider.getProductDetails());

        userPlanViewModel.repository.getUserPlan().observe(getViewLifecycleOwner(), new UserPlanInfoObserver(this));

        plansViewModel.yearlyProducts
                .observe(getViewLifecycleOwner(), new ViewPlansObserver(this, 0));

        plansViewModel.monthlyProducts.observe(getViewLifecycleOwner(), new ViewPlansObserver(this, 1));

        // Trial days come from the device's remaining days only for a loaded, upgradable freemium
        // plan that has device data. A loaded freemium plan that is not upgradable keeps the
        // argument value, and every other case resets to 0.
        if(subscriptionRepository.planInfo.isFreemium && subscriptionRepository.planLoaded) {
            if (subscriptionRepository.planInfo.isUpgradable) {
                Device device = subscriptionRepository.planInfo.device;
                if (device != null && device.getDeviceData() != null) {
                    freeTrialDays = subscriptionRepository.planInfo.device.getDeviceData().getFreeTrialDaysLeft();
                }
            }
        } else {
            freeTrialDays = DEFAULT_FREE_TRIAL;
        }
        // The count and title are set before the lists and selection, so the title already uses
        // the final trial days.
        binding.setCount(freeTrialDays);
        updateSubscribeButton();

        refreshPlanLists();
        binding.setPlanCount(selectedTier);
        selectPlanAt(selectedTier);
        binding.setIsEmpty(isMonthly);
        binding.setIsSubscribed(isYearly);

        binding.setFragment(this);
        binding.titleText.setOnClickListener(new PlanClickListener2(this, 1));
        // Plan info is loaded on the single-thread executor only when no subscription plans are
        // held yet.
        if (subscriptionRepository.subscriptionPlans == null ||
                subscriptionRepository.subscriptionPlans.size() == 0) {
            executors.singleThreadExecutor.execute(new PlanInfoLoader(this));
        }
        infoProvider.queryActivePurchases();

        String bearStatus = mHubbleRemoteConfigUtil.getString("hubble_bear_status");

        Gson gson = new Gson();
        String prices = mHubbleRemoteConfigUtil.getString("fam_cam_offer_price");
        // Remote offer prices are parsed with Gson into the shared subscriptionItems list.
        // updateOfferPrices and the offer dialog read this list, and both guard against it being
        // null or empty.
        subscriptionRepository.subscriptionItems = gson.fromJson(prices, new PlanListToken(this).getType());

        // isMigrationPending follows the remote show-offer flag only when the remote status check
        // passes for this device id; otherwise it is false.
        if(PermissionUtils.isStatusEnabled(bearStatus, subscriptionRepository.deviceId)){
            boolean showOffer = mHubbleRemoteConfigUtil.getBoolean("show_famcam_offer");
            subscriptionRepository.isMigrationPending = showOffer;
        } else {
            subscriptionRepository.isMigrationPending = false;
        }


        // The offer header is visible only for a pending migration on a freemium plan without
        // auto-renew.
        if(subscriptionRepository.isMigrationPending  &&
                subscriptionRepository.planInfo.isFreemium && !subscriptionRepository.planInfo.isAutoRenew){
            binding.setIsVisible(true);
        } else {
            binding.setIsVisible(false);
        }

        binding.setSubtitle(infoProvider.getCurrencySymbol());

        // Builds the limited-time offer dialog on each tap. It logs a view event, binds the
        // currency symbol, then fills up to three price and label pairs from completedItems, with
        // positions 0, 1 and 2 going to phone/address, name/relation and title/subtitle
        // respectively.
        binding.header.offerButton.setOnClickListener(v -> {
            hubbleAnalyticsManager.logPlanEvent("viewOffer", "famcam", null);
            Context context = getContext();
            PlanOfferClickListener clickListener = new PlanOfferClickListener(this);
            String currency = infoProvider.getCurrencySymbol();
            SubscriptionState state = subscriptionRepository;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ProfileInfoBinding profileInfoBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_limited_time_offer_famcam, null, false);
            alertDialog.setView(profileInfoBinding.getRoot());

            profileInfoBinding.setEmail(currency);

            List<SubscriptionPlanInfo> pendingItems = state.completedItems;
            if (pendingItems != null && pendingItems.size() > 0) {
                for (int i = 0; i < pendingItems.size(); i++) {
                    SubscriptionPlanInfo info = pendingItems.get(i);
                    if (info != null) {
                        List<FamCamPricesData> prices1 = state.subscriptionItems;
                        if (prices1 != null && prices1.size() > 0) {
                            // Matching works the same way as in updateOfferPrices. Items past
                            // position 2 are matched but not shown, and a later matching price
                            // entry overwrites an earlier one.
                            for (FamCamPricesData data : prices1) {
                                if (data != null && !data.getPlanName().isEmpty() &&
                                        data.getPrice() != null && !data.getPrice().isEmpty() &&
                                        (data.getPlanName().equalsIgnoreCase(info.getPlanId()) || info.getPlanId().contains(data.getPlanName()))) {
                                    if (i == 0) {
                                        profileInfoBinding.setPhone(data.getPrice());
                                        profileInfoBinding.setAddress(info.getPlanLabel());
                                    } else if (i == 1) {
                                        profileInfoBinding.setName(data.getPrice());
                                        profileInfoBinding.setRelation(info.getPlanLabel());
                                    } else if (i == 2) {
                                        profileInfoBinding.setTitle(data.getPrice());
                                        profileInfoBinding.setSubtitle(info.getPlanLabel());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            alertDialog.setCancelable(true);


            // Tapping the title runs the offer click listener; tapping the icon uses the shared
            // dismiss listener.
            profileInfoBinding.textTitle.setOnClickListener(new ActionClickListener(clickListener));

            profileInfoBinding.imageIcon.setOnClickListener(TrackerTabClickListener.dismissClick);

            // The new dialog is stored in the static DialogHelper.currentDialog before it is
            // shown, replacing any earlier reference.
            DialogHelper.currentDialog = alertDialog.create();
            DialogHelper.currentDialog.setCanceledOnTouchOutside(true);
            DialogHelper.currentDialog.show();

            if (DialogHelper.currentDialog.getWindow() != null) {
                DialogHelper.currentDialog.getWindow()
                        .setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_corner));
                // The width is 85% of the screen width, truncated to int, so a 1080 px screen
                // gives 918 px; the height wraps its content.
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
                DialogHelper.currentDialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        });
    }

}
