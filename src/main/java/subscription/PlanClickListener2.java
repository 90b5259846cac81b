/*
 * Click handler for the plans screen: action 0 goes back, and any other action tries to buy the
 * selected plan. The purchase path checks, in order, for an apple-store plan being changed, a
 * pending offer, a non-renewing freemium plan while infoProvider already lists active
 * subscriptions, and a plan change while it lists none. The first check that holds shows a
 * snackbar and stops the click. Otherwise the listener finds the product for the selected tier and
 * duration in the view model's plan lists, launches the purchase when one is found, and navigates
 * to the plans summary.
 */
package subscription;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.subs.ViewPlansFragment;
import com.jalbebex.care.R;
import com.android.billingclient.api.ProductDetails;

public final class PlanClickListener2 implements View.OnClickListener {
    public final ViewPlansFragment fragment;
    public PlanClickListener2(ViewPlansFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The action is fixed at construction, so each button that needs a different behaviour
        // needs its own instance.
        switch (action) {
            case 0: {
                fragment.requireActivity().onBackPressed();
                return;
            }
            default: {
                String service = fragment.subscriptionRepository.storeName;
                // storeName may be null and is compared ignoring case. Because the checks run in
                // order, the first one that holds decides the message; for example, a pending
                // offer on an apple plan being changed shows the itunes message.
                if (service != null && service.equalsIgnoreCase("apple") && fragment.isChangingPlan) {
                    SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getResources().getString(R.string.upgrade_from_itunes), Snackbar.LENGTH_SHORT);
                } else if (fragment.hasPendingOffer) {
                    SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getResources().getString(R.string.already_have_a_pending_plan), Snackbar.LENGTH_SHORT);
                } else if (fragment.subscriptionRepository.planInfo.isFreemium && !fragment.subscriptionRepository.planInfo.isAutoRenew && fragment.infoProvider.activeSubs != null && fragment.infoProvider.activeSubs.size() > 0) {
                    SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getResources().getString(R.string.already_have_a_plan_from_same_google_account), Snackbar.LENGTH_SHORT);
                } else if (fragment.isChangingPlan && (fragment.infoProvider.activeSubs == null || fragment.infoProvider.activeSubs.size() == 0)) {
                    SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getResources().getString(R.string.plan_already_bought_from_different_google_account), Snackbar.LENGTH_SHORT);
                } else {
                    String planSelected;
                    // Everything below needs loaded product details; when they are null or empty
                    // the user gets a generic error and initBillingClient is called, so a later
                    // tap can try again.
                    if (fragment.infoProvider.getProductDetails() != null && fragment.infoProvider.getProductDetails().size() != 0) {
                        // Tier 1 maps to Lite and 2 to Essentials; every other value maps to
                        // Select, so tier 3 gives Select and selectPlanItem 2. Tags are then
                        // compared ignoring case.
                        if (fragment.selectedTier == 1) {
                            planSelected = "Lite";
                        } else if (fragment.selectedTier == 2) {
                            planSelected = "Essentials";
                        } else {
                            planSelected = "Select";
                        }
                        if (fragment.isYearly) {
                            if (fragment.plansViewModel.getYearlyPlans() != null) {
                                // Only the first plan whose tag matches is used; if its product
                                // details are null, the loop still stops there without trying
                                // later plans.
                                for (ViewPlansData planData : fragment.plansViewModel.getYearlyPlans()) {
                                    if (planSelected.equalsIgnoreCase(planData.getTag())) {
                                        ProductDetails productDetails = planData.getProductDetails();
                                        if (productDetails != null) {
                                            fragment.plansViewModel.launchPurchase(productDetails);
                                        }
                                        break;
                                    }
                                }
                            }
                        } else if (fragment.plansViewModel.getMonthlyPlans() != null) {
                            for (final ViewPlansData planData : fragment.plansViewModel.getMonthlyPlans()) {
                                if (planSelected.equalsIgnoreCase(planData.getTag())) {
                                    ProductDetails productDetails = planData.getProductDetails();
                                    if (productDetails != null) {
                                        fragment.plansViewModel.launchPurchase(productDetails);
                                    }
                                    break;
                                }
                            }
                        }

                        // Navigation to the summary happens whether or not a purchase was launched
                        // above. planDuration is 12 on the yearly tab and 1 on the monthly one.
                        // selectPlanItem is zero-based, so tier 2 gives 1.
                        ShowPlansSummaryDirections directions = new ShowPlansSummaryDirections(planSelected, null);
                        directions.arguments.put("planDuration", fragment.isYearly ? 12 : 1);
                        directions.arguments.put("freeTrialDays", fragment.freeTrialDays);
                        directions.arguments.put("selectPlanItem", fragment.selectedTier - 1);
                        // Always false here, since this listener is never part of the offer flow.
                        directions.arguments.put("isCalledFromOffer", Boolean.FALSE);
                        NavHostFragment.findNavController(fragment).navigate(directions);
                    } else {
                        SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT);
                        fragment.infoProvider.initBillingClient();
                    }
                }
                break;
            }
        }

    }

    /**
     * Set once in the constructor and read only in onClick: 0 means go back, any other value means
     * try a purchase.
     */
    public final int action;
}
