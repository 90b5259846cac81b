/*
 * Shows a summary of one subscription plan chosen by the navigation arguments, and starts the Play
 * Billing purchase or plan change for it. onCreate copies the arguments into fields. onViewCreated
 * then does four things: it finds the plan's SubscriptionPlanInfo in mUserProperty, fills the
 * feature-list adapter, moves the matching monthly and yearly ProductDetails from the
 * activity-scoped PlansViewModel into the summary adapter, and writes the derived discount, trial
 * and currency values into the shared PlanConfig singleton. onPositionChanged reads those fields
 * and PlanConfig to set the title, price text and total, so it only shows real values after
 * onViewCreated has filled them. launchBillingFlow either buys the product outright or replaces
 * the newest active purchase, using the first migration entry held by BillingManager, and reports
 * failures through its errorEvent.
 */
package com.jalbebex.android.app.ui.subs;

import app.navigation.BaseFragment;
import app.di.SyncMarker;
import app.core.AppExecutors;
import app.databinding.PlansSummaryBinding;
import logging.AppLogger;
import subscription.PlanActionListener;
import subscription.FamCamPricesData;
import subscription.BillingManager;
import subscription.FragmentClickListener;
import subscription.PlansSummaryAdapter;
import subscription.PlansSummaryDataItem;
import subscription.PlansSummaryFragmentArgs;
import subscription.SelectPlansAdapter;
import subscription.PlanConfig;
import subscription.SelectPlansAdapterdata;
import app.accounts.PlansViewModel;
import subscription.ViewPlansData;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.config.PermissionUtils;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.response.UserSubscriptionPlanMigrationInfo;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.google.common.collect.ImmutableList;

/**
 * Passed as the listener to SelectPlansAdapter, so plan-position and auto-renew callbacks from
 * that list arrive here.
 */
public class PlansSummaryFragment extends BaseFragment implements SyncMarker, PlanActionListener {
    public PlansSummaryBinding binding;
    public PlansSummaryAdapter planAdapter;
    public SelectPlansAdapter summaryAdapter;
    /**
     * Starts as planType and is replaced by the position passed to onPositionChanged.
     */
    public int selectedPlanType;
    public String planName = "";
    /**
     * planType is the plan duration from the arguments. A value of 1 takes the monthly path and 12
     * turns the trial on, while most branches treat any value other than 1 like the yearly case.
     * The default planIndex of 2 is overwritten in onCreate.
     */
    public int planType, planIndex = 2;
    public List<SelectPlansAdapterdata> summaryItems = new ArrayList<>();
    /**
     * Holds the free-trial day count from the arguments, not a percentage. It is bound as the plan
     * count and placed in the footer text.
     */
    public int discountPercent = 0;
    /**
     * Amounts in currency units, converted from Play Billing micros. They stay 0 when no product
     * with a matching tag is found.
     */
    public float monthlyDiscountAmount = 0f,yearlyDiscountAmount = 0f;
    /**
     * Stored as text and parsed with Float.parseFloat in onPositionChanged, so it must be a plain
     * number. The default "0" adds nothing to the summary total.
     */
    public String monthlyPrice = "0";
    public String monthlyPriceText = "";
    public String yearlyPriceText = "";
    public String monthlyTrialText = "";
    public String trialPriceText = "";
    /**
     * Filled from the isCalledFromOffer argument and passed on as PlanConfig's offer-applied flag.
     */
    public boolean isFreeTrial = false;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public BillingManager billingViewModel;
    /**
     * Obtained from the activity's ViewModelStore, so the plan lists are shared with other
     * fragments of the same activity.
     */
    public PlansViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every argument is read once here and used later by onViewCreated and onPositionChanged.
        PlansSummaryFragmentArgs extra = PlansSummaryFragmentArgs.fromBundle(getArguments());
        planName = extra.getSubscriptionPlanName();
        planType = extra.getPlanDuration();
        discountPercent = extra.getFreeTrialDays();
        planIndex = extra.getSelectPlanItem();
        isFreeTrial = extra.isCalledFromOffer();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Kept in a field because onPositionChanged and onAutoRenewChanged write to the binding
        // after the view exists.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan_summary, container, false);
        // Only a MainActivity host has its bottom and top views hidden. The casts below still
        // require the host to be an AppCompatActivity, or they throw ClassCastException.
        if(getActivity() instanceof MainActivity)
        {
            ((MainActivity)requireActivity()).toggleFlavourBottomView(false);
            ((MainActivity) requireActivity()).toggleTopView(false);
        }
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.mToolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.mToolbar.setNavigationOnClickListener(new FragmentClickListener(this));
        return binding.getRoot();
    }

    @Inject
    public AppExecutors repository;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        planAdapter = new PlansSummaryAdapter(repository);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(PlansViewModel.class);
        binding.setStatusText(planName);
        selectedPlanType = planType;
        // The trial day count is shown only to users marked trial eligible. For example, 7 days
        // for a user who is not eligible binds 0.
        if (discountPercent != 0 && mUserProperty.isTrialEligible) {
            binding.setPlanCount(discountPercent);
        } else {
            binding.setPlanCount(0);
        }
        binding.setFragment(this);
        binding.setPageCount(planType);
        // Sets the starting flag only. onPositionChanged sets it again from PlanConfig's selected
        // index.
        if (planType == 1) {
            binding.setUseMetricFlag(false);
        } else {
            binding.setUseMetricFlag(true);
        }
        summaryAdapter = new SelectPlansAdapter(repository, this);
        List<PlansSummaryDataItem> plansSummaryDataItems = new ArrayList<>();
        SubscriptionPlanInfo planInfo = null;

        // When planType is 1 and the monthly list is long enough, the yearly list is not tried,
        // even if that entry is null or has no plan id. A null or too-short monthly list falls
        // through to the yearly lookup.
        if (planType == 1 && mUserProperty.monthlyPlans != null && mUserProperty.monthlyPlans.size() > planIndex) {
            if (mUserProperty.monthlyPlans.get(planIndex) != null && mUserProperty.monthlyPlans.get(planIndex).getPlanId() != null) {
                planInfo = mUserProperty.monthlyPlans.get(planIndex);
            }
        } else if (mUserProperty.yearlyPlans != null && mUserProperty.yearlyPlans.size() > planIndex && mUserProperty.yearlyPlans.get(planIndex) != null && mUserProperty.yearlyPlans.get(planIndex).getPlanId() != null) {
            planInfo = mUserProperty.yearlyPlans.get(planIndex);
        }

        // Fallback when no indexed entry qualified: take the first key, in the map's iteration
        // order, that starts with the lower-cased plan name. For example, "Basic" matches the key
        // "basic_monthly".
        if (planInfo == null) {
            if (mUserProperty.planInfoMap != null && !mUserProperty.planInfoMap.keySet().isEmpty()) {
                for (String key : mUserProperty.planInfoMap.keySet()) {
                    if (key.startsWith(planName.toLowerCase())) {
                        planInfo = mUserProperty.planInfoMap.get(key);
                        break;
                    }
                }
            }
        }

        if (planInfo != null) {
            // Per-plan prices from subscriptionItems apply only to a subscribed user outside a
            // free trial with showFamCamPrices set. Everyone else gets the price "-1".
            if (mUserProperty.showFamCamPrices && mUserProperty.planInfo.isSubscribed && !mUserProperty.planInfo.isFreeTrialActive) {
                // Fam Plan Check
                if (mUserProperty.subscriptionItems != null && mUserProperty.subscriptionItems.size() > 0) {
                    // The loop has no break, so the last item whose name equals the plan id
                    // (ignoring case) or is contained in it wins. If nothing matches, no price is
                    // bound and monthlyPrice stays "0".
                    for (FamCamPricesData item : mUserProperty.subscriptionItems) {
                        if (item == null || item.getPlanName().isEmpty() || item.getPrice() == null || item.getPrice().isEmpty()) {
                            continue;
                        } else if (item.getPlanName().equalsIgnoreCase(planInfo.getPlanId()) || planInfo.getPlanId().contains(item.getPlanName())) {
                            binding.setPrice(item.getPrice());
                            // Also stored in the PlanConfig singleton, so other code reading
                            // PlanConfig sees this price.
                            PlanConfig.INSTANCE.setPriceSuffix(item.getPrice());
                            monthlyPrice = item.getPrice();
                        }
                    }
                }
            } else {
                binding.setPrice("-1");
            }

            // Rows are added in display order. The camera-count row is always present; cloud days,
            // motion detection, sleep diary and camera sharing appear only when their flags are
            // set.
            if (planInfo.isIsCloudStorage()) {
                plansSummaryDataItems.add(new PlansSummaryDataItem(String.valueOf(planInfo.getCloudStorage()), getResources().getString(R.string.days_of_cloud_recording), R.drawable.ic_cloud_recording, 1));
            }
            plansSummaryDataItems.add(new PlansSummaryDataItem(String.valueOf(planInfo.getMaxDevices()), getResources().getString(R.string.cameras_to_add), R.drawable.ic_plans_camera, 1));
            if (planInfo.isIsEvriVo()) {
                plansSummaryDataItems.add(new PlansSummaryDataItem(getResources().getString(R.string.evrivo_plans), getResources().getString(R.string.motion_detection), R.drawable.ic_smart_zone, 1));
            }
            if (planInfo.isIsVideoAnalytics()) {
                plansSummaryDataItems.add(new PlansSummaryDataItem(getResources().getString(R.string.baby_video_sleep_dairy), getResources().getString(R.string.empty), R.drawable.ic_baby_sleep_diary, 1));
            }
            if (planInfo.isCameraSharingSupport()) {
                // Camera sharing is preceded by an extra entry of type 10 with no text and no
                // icon.
                plansSummaryDataItems.add(new PlansSummaryDataItem("", "", 0, 10));
                plansSummaryDataItems.add(new PlansSummaryDataItem(getResources().getString(R.string.camera_sharing), getResources().getString(R.string.empty), R.drawable.ic_camera_sharing_plans, 1));
            }
        }
        // Submitted even when empty, which happens when no plan info was found.
        planAdapter.submitList(plansSummaryDataItems);
        summaryItems.clear();
        // A fresh list is built each time the view is created, so entries from an earlier view are
        // not kept.
        summaryItems = new ArrayList<>();
        // Both lists must be loaded, even for a yearly plan. Otherwise the summary adapter gets no
        // items and PlanConfig is left as it was.
        if (viewModel.getMonthlyPlans() != null && viewModel.getYearlyPlans() != null) {
            if (planType == 1) {
                // Only for planType 1: the first product whose tag equals planName (ignoring case)
                // is added as a type-1 entry. Its pricing phase, fetched with true, supplies the
                // monthly text and amount.
                for (ViewPlansData item : viewModel.getMonthlyPlans()) {
                    if (planName.equalsIgnoreCase(item.getTag())) {
                        ProductDetails.PricingPhase data = PermissionUtils.getPricingDetails(item.getProductDetails(), true);
                        SelectPlansAdapterdata result = new SelectPlansAdapterdata(item.getProductDetails(), 1);
                        summaryItems.add(result);
                        if (data != null) {
                            monthlyPriceText = data.getFormattedPrice();
                            // Converts micros to currency units, e.g. 4,990,000 micros gives 4.99.
                            monthlyDiscountAmount = (float) data.getPriceAmountMicros() / 1_000_000;
                        }
                        break;
                    }
                }
            }
            // The yearly product is looked up for every plan type, so a monthly plan lists two
            // entries, monthly first.
            for (ViewPlansData item : viewModel.getYearlyPlans()) {
                if (planName.equalsIgnoreCase(item.getTag())) {
                    SelectPlansAdapterdata result = new SelectPlansAdapterdata(item.getProductDetails(), 1);
                    summaryItems.add(result);
                    ProductDetails.PricingPhase data = PermissionUtils.getPricingDetails(item.getProductDetails(), false);
                    if (data != null) {
                        yearlyDiscountAmount = (float) data.getPriceAmountMicros() / 1_000_000;
                        yearlyPriceText = data.getFormattedPrice();
                    }
                    break;
                }
            }
            // Everything below needs at least one matched product.
            if (summaryItems != null && summaryItems.size() > 0) {
                // Uses the same condition as the per-plan price lookup. It adds a type-2 entry
                // without product details and enables the binding.
                if (mUserProperty.showFamCamPrices && mUserProperty.planInfo.isSubscribed && !mUserProperty.planInfo.isFreeTrialActive) {
                    binding.setEnabled(true);
                    summaryItems.add(new SelectPlansAdapterdata(null, 2));
                }
                // Runs before selectedIndex is reset below, so it reads the PlanConfig value
                // left from earlier.
                onPositionChanged(planType);
                //Set single plan discount and amount
                float yearlyTotal = monthlyDiscountAmount * 12;
                // Twelve monthly payments give the reference price, and the percent is the yearly
                // saving against it. For example, 4.99 × 12 = 59.88, and a 49.99 yearly price
                // gives (59.88 − 49.99) / 59.88 ≈ 16.5%, rounded to "17%". monthlyDiscountAmount
                // is only filled when planType is 1.
                PlanConfig.INSTANCE.setDiscountAmount(yearlyTotal);
                PlanConfig.INSTANCE.setDiscountPercent(Math.round((yearlyTotal - yearlyDiscountAmount) / yearlyTotal * 100) + "%");
                PlanConfig.INSTANCE.setShowOffer(true);
                PlanConfig.INSTANCE.setOfferApplied(isFreeTrial);
                //Set Trial Plan
                if (planType == 12) {
                    // Index 0 is stored in both branches; only the trial flag depends on planType
                    // being 12.
                    PlanConfig.INSTANCE.setSelectedIndex(0);
                    PlanConfig.INSTANCE.setTrialEnabled(true);
                } else {
                    PlanConfig.INSTANCE.setSelectedIndex(0);
                    PlanConfig.INSTANCE.setTrialEnabled(false);
                }
                //Set currency Symbol
                PlanConfig.INSTANCE.setCurrencySymbol(billingViewModel.getCurrencySymbol());
                // Reached only when at least one product matched.
                summaryAdapter.submitList(summaryItems);
            }
        }
        // Two vertical lists: the feature rows go in mPlanList and the product entries in
        // mSummaryList.
        final LinearLayoutManager mPlansLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.mPlanList.setAdapter(planAdapter);
        binding.mPlanList.setLayoutManager(mPlansLayoutManager);
        binding.mPlanList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        final LinearLayoutManager mSummaryLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.mSummaryList.setAdapter(summaryAdapter);
        binding.mSummaryList.setLayoutManager(mSummaryLayoutManager);
        binding.setVisible(false);
        // The footer is set only when the view model holds trial product details. It combines the
        // trial day count with the yearly price per year for planType 12, or the monthly price per
        // month for any other value, and parses the result with Html.fromHtml.
        if ((ProductDetails) viewModel.trialProductDetails.getValue() != null) {
            binding.mFooterView.setText(Html.fromHtml(getString(R.string.try_free_then_price, discountPercent, planType == 12 ? yearlyPriceText : monthlyPriceText, getString(planType == 12 ? R.string.per_year : R.string.per_month))));
        }
        binding.setRadiusValue(billingViewModel.getCurrencySymbol());
    }


    @Override
    public void onAutoRenewChanged(Boolean autoRenew) {
        binding.setAutoRenew(autoRenew);
    }

    /**
     * The position argument is only stored. The branch depends on PlanConfig.selectedIndex and
     * planType.
     */
    @Override
    public void onPositionChanged(int position) {
        // For null safe.
        if (summaryAdapter == null) {
            // Returns when the callback arrives before onViewCreated has created the summary
            // adapter, because the fields below would not be set yet.
            return;
        }
        selectedPlanType = position;
        int index = PlanConfig.INSTANCE.getSelectedIndex();
        // Throws NumberFormatException if monthlyPrice is not numeric. With the default "0", the
        // total is just the product amount.
        Float price = Float.parseFloat(monthlyPrice);
        String currencySymbol = billingViewModel.getCurrencySymbol();
        // The month view appears only when the selected index is 0 and the plan is monthly. Any
        // other index or duration shows the yearly title, text and amount.
        if (index == 0 && planType == 1) {
            binding.setUseMetricFlag(false);
            binding.setTitle(getString(R.string.month));
            binding.setCurrency(monthlyPriceText);
            // Rounded to two decimals and prefixed with the currency symbol, e.g. 0 + 4.99 gives
            // 499 / 100.0 = 4.99.
            binding.setSummary(currencySymbol + (Math.round((price + monthlyDiscountAmount) * 100) / 100.0f));
        } else {
            binding.setUseMetricFlag(true);
            binding.setTitle(getString(R.string.year));
            binding.setCurrency(yearlyPriceText);
            binding.setSummary(currencySymbol + (Math.round((price + yearlyDiscountAmount) * 100) / 100.0f));
        }
    }

    public final void launchBillingFlow(ProductDetails selectedPlan, String offerToken) {
        // Does nothing while the fragment is detached, since requireActivity would throw
        // IllegalStateException.
        if (isAdded()) {
            BillingManager billingManager = billingViewModel;
            billingManager.trackPending = false;
            FragmentActivity activity = requireActivity();
            String activePlanId = mUserProperty.planInfo.planLabel;
            String productId = selectedPlan.getProductId();
            List<Purchase> purchases = billingManager.activeSubs;
            // With no active purchase the product is bought directly. With any active purchase,
            // the product must replace the newest one through a matching migration rule.
            if (purchases != null && purchases.size() != 0) {
                // Only the first migration plan entry is read. If the list is empty, nothing is
                // launched and no error is posted.
                Iterator<UserSubscriptionPlanMigrationInfo.UsersSubscriptionPlanInfo> planIterator = billingManager.subscriptionStore.migrationPlans.iterator();
                if (planIterator.hasNext()) {
                    Iterator<UserSubscriptionPlanMigrationInfo.PlanMigrationInfo> migrationIterator = planIterator.next().getPlanMigrationInfoDetails().iterator();
                    // Stays false when no matching migration could be started
                    boolean planChanged = false;
                    while (migrationIterator.hasNext()) {
                        UserSubscriptionPlanMigrationInfo.PlanMigrationInfo migrationInfo = migrationIterator.next();
                        // Dashes become underscores. Unless the config string lists the package
                        // code, the code is appended: "basic-monthly" with code "p2" becomes
                        // "basic_monthly_p2". This matches product "basic_monthly_p2_ft" once
                        // "_ft" is removed.
                        String migrationPlanName = migrationInfo.getPlanMigrationInfoDetails().getMigrationPlanName().replaceAll("-", "_");
                        if (!billingManager.config.getString("subscription_new_package_code").contains(migrationInfo.getPlanMigrationInfoDetails().getPackageCode())) {
                            migrationPlanName = new StringBuilder(migrationPlanName).append("_").append(migrationInfo.getPlanMigrationInfoDetails().getPackageCode()).toString();
                        }
                        // Free trial products carry an "_ft" suffix
                        if (!migrationPlanName.equalsIgnoreCase(productId.contains("_ft") ? productId.replaceAll("_ft", "") : productId)) {
                            continue;
                        }
                        // If the active purchases are gone by this point, an error is posted, the
                        // purchase flow is reset and the next rule is tried.
                        if (billingManager.activeSubs == null || billingManager.activeSubs.size() <= 0) {
                            billingManager.errorEvent.postValue(billingManager.context.getString(R.string.something_went_wrong));
                            billingManager.resetPurchaseFlow();
                            continue;
                        }
                        // The purchase replaced is the last one in activeSubs.
                        String purchaseToken = billingManager.activeSubs.get(billingManager.activeSubs.size() - 1).getPurchaseToken();
                        // Immediate change: replace mode 3 is used while a free trial is active
                        // and mode 5 otherwise. Both stop the loop with planChanged set.
                        if (migrationInfo.getPlanMigrationInfoDetails().getMigrationType().equalsIgnoreCase("now")) {
                            AppLogger.tree.log("Upgrade sub");
                            if (billingManager.subscriptionStore.planInfo.isFreeTrialActive) {
                                BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder();
                                BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                                productParamsBuilder.setProductDetails(selectedPlan);
                                productParamsBuilder.setOfferToken(offerToken);
                                paramsBuilder.setProductDetailsParamsList(ImmutableList.of(productParamsBuilder.build()));
                                BillingFlowParams.SubscriptionUpdateParams.Builder updateParamsBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
                                updateParamsBuilder.setOldPurchaseToken(purchaseToken);
                                updateParamsBuilder.setReplaceProrationMode(3);
                                paramsBuilder.setSubscriptionUpdateParams(updateParamsBuilder.build());
                                billingManager.queryPurchasesParams = paramsBuilder.build();
                                AppLogger.tree.log("launchBillingFlow: Plan fetched with FT active");
                                billingManager.billingClient.launchBillingFlow(activity, billingManager.queryPurchasesParams);
                                planChanged = true;
                                break;
                            }
                            AppLogger.tree.log("upgrade");
                            BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder();
                            BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            productParamsBuilder.setProductDetails(selectedPlan);
                            productParamsBuilder.setOfferToken(offerToken);
                            paramsBuilder.setProductDetailsParamsList(ImmutableList.of(productParamsBuilder.build()));
                            BillingFlowParams.SubscriptionUpdateParams.Builder updateParamsBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
                            updateParamsBuilder.setOldPurchaseToken(purchaseToken);
                            updateParamsBuilder.setReplaceProrationMode(5);
                            paramsBuilder.setSubscriptionUpdateParams(updateParamsBuilder.build());
                            billingManager.queryPurchasesParams = paramsBuilder.build();
                            billingManager.billingClient.launchBillingFlow(activity, billingManager.queryPurchasesParams);
                            AppLogger.tree.log("proration mode  for upgrade = 5");
                            planChanged = true;
                            break;
                        }
                        // Change at renewal: refused during a free trial with its own error and an
                        // early return, so the generic "cannot change" message is not posted as
                        // well.
                        if (migrationInfo.getPlanMigrationInfoDetails().getMigrationType().equalsIgnoreCase("renewal")) {
                            AppLogger.tree.log("launchBillingFlow: downgrade sub");
                            if (billingManager.subscriptionStore.planInfo.isFreeTrialActive) {
                                AppLogger.tree.log("launchBillingFlow: FT Active downgrade case");
                                billingManager.errorEvent.postValue(billingManager.context.getString(R.string.cannot_downgrade_plan_in_FT));
                                return;
                            }
                            // The product id and token are kept on BillingManager before
                            // launching. An empty token posts an error but still counts as
                            // handled, so only that one error is shown.
                            billingManager.downgradeProductId = selectedPlan.getProductId();
                            billingManager.pendingPurchaseToken = purchaseToken;
                            if (!purchaseToken.isEmpty()) {
                                BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder();
                                BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                                productParamsBuilder.setProductDetails(selectedPlan);
                                productParamsBuilder.setOfferToken(offerToken);
                                paramsBuilder.setProductDetailsParamsList(ImmutableList.of(productParamsBuilder.build()));
                                BillingFlowParams.SubscriptionUpdateParams.Builder updateParamsBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
                                updateParamsBuilder.setOldPurchaseToken(billingManager.pendingPurchaseToken);
                                updateParamsBuilder.setReplaceProrationMode(4);
                                paramsBuilder.setSubscriptionUpdateParams(updateParamsBuilder.build());
                                billingManager.queryPurchasesParams = paramsBuilder.build();
                                billingManager.billingClient.launchBillingFlow(activity, billingManager.queryPurchasesParams);
                            } else {
                                billingManager.errorEvent.postValue(billingManager.context.getString(R.string.something_went_wrong));
                            }
                            planChanged = true;
                            break;
                        }
                        // A matching rule with any other migration type ends the loop with
                        // planChanged still false.
                        break;
                    }
                    // Posted when no rule matched, or when a matched rule had neither type.
                    if (!planChanged) {
                        AppLogger.tree.log("cannot change to plan");
                        billingManager.errorEvent.postValue(billingManager.context.getString(R.string.cannot_change_to_this_plan));
                    }
                }
            } else {
                // First purchase: with no update params, no old token is replaced.
                BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder();
                BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                productParamsBuilder.setProductDetails(selectedPlan);
                productParamsBuilder.setOfferToken(offerToken);
                paramsBuilder.setProductDetailsParamsList(ImmutableList.of(productParamsBuilder.build()));
                billingManager.queryPurchasesParams = paramsBuilder.build();
                AppLogger.tree.log("launchBillingFlow: regular Plan fetched");
                billingManager.billingClient.launchBillingFlow(activity, billingManager.queryPurchasesParams);
            }
        }
    }

    @Override
    public void onPlanSelected(int pos) {

    }

    /**
     * Returns the token of an offer that carries tagName, ignoring case. The inner break only
     * leaves the tag loop, so if several offers carry the tag, the last one wins. Returns an empty
     * string for a null plan, no offers, or no match.
     */
    public final String getOfferTokenForTag(ProductDetails plan, String tagName) {
        String offerToken = "";
        if (plan != null) {
            if (plan.getSubscriptionOfferDetails() != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : plan.getSubscriptionOfferDetails()) {
                    if(offer.getOfferTags() != null && offer.getOfferTags().size() > 0)
                    {
                        for (String subOfferTag : offer.getOfferTags())
                        {
                            if(subOfferTag.equalsIgnoreCase(tagName))
                            {
                                offerToken = offer.getOfferToken();
                                break;
                            }
                        }
                    }

                }
            }
        }
        return offerToken;
    }
}
