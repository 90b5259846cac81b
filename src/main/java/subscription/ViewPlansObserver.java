/*
 * Plans-screen observer whose work depends on mode: 1 handles monthly product details, 0 yearly
 * ones, and any other mode passes details to plansViewModel.loadProducts. The monthly and yearly
 * cases show cached plans when their period is selected. Otherwise they build a four-slot list
 * from product titles, post it to the view model and show it. Both then remove the fragment's
 * observers from their products LiveData.
 */
package subscription;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.subs.ViewPlansFragment;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;
import com.android.billingclient.api.ProductDetails;

public final class ViewPlansObserver implements Observer {
    public final int mode;
    public final ViewPlansFragment fragment;
    public ViewPlansObserver(ViewPlansFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.mode) {
            case 1:
                ViewPlansFragment thisFragment = this.fragment;
                List productDetails = (List) o;
                // Cached monthly plans go to the adapter first when the monthly period is
                // selected.
                if (thisFragment.isMonthly && thisFragment.plansViewModel.getMonthlyPlans() != null && thisFragment.plansViewModel.getMonthlyPlans().size() > 0) {
                    thisFragment.plansAdapter.plans = thisFragment.plansViewModel.getMonthlyPlans();
                    thisFragment.plansAdapter.notifyDataSetChanged();
                }
                if (productDetails != null && productDetails.size() != 0) {
                    // A cached monthly list is kept; plans are built only when none exists.
                    if (thisFragment.plansViewModel.getMonthlyPlans() == null || thisFragment.plansViewModel.getMonthlyPlans().size() == 0) {
                        ArrayList<ViewPlansData> plans = new ArrayList<>();
                        // Slot 0 is the free plan with no product details. Slots 1 to 3 stay null
                        // unless a title matches, so the adapter has to handle null entries.
                        plans.add(0, new ViewPlansData(null, thisFragment.getResources().getString(R.string.free)));
                        plans.add(1, null);
                        plans.add(2, null);
                        plans.add(3, null);
                        // Titles are checked for Lite, then Essentials, then Select, by substring.
                        // A later product with the same word overwrites the slot, e.g. two "Lite"
                        // products leave the last one in slot 1.
                        for (ProductDetails productDetail : (List<ProductDetails>) productDetails) {
                            if (productDetail.getTitle().contains("Lite")) {
                                plans.set(1, new ViewPlansData(productDetail, "Lite"));
                            } else if (productDetail.getTitle().contains("Essentials")) {
                                plans.set(2, new ViewPlansData(productDetail, "Essentials"));
                            } else if (productDetail.getTitle().contains("Select")) {
                                plans.set(3, new ViewPlansData(productDetail, "Select"));
                            }
                        }
                        // The adapter gets the list directly, so the screen does not wait for the
                        // posted value.
                        thisFragment.plansViewModel.monthlyPlans.postValue(plans);
                        if (thisFragment.isMonthly) {
                            thisFragment.plansAdapter.plans = plans;
                            thisFragment.plansAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // With no details yet, a mode 2 observer forwards later detail lists to
                    // loadProducts. If billing is not ready, the user sees a snackbar and
                    // initBillingClient is called.
                    thisFragment.infoProvider.productDetails.observe(thisFragment.getViewLifecycleOwner(), new ViewPlansObserver(thisFragment, 2));
                    if (!thisFragment.infoProvider.billingReady) {
                        SnackbarUtils.showSnackbarText(thisFragment.requireContext(), thisFragment.getString(R.string.billing_client_disabled), -1);
                        thisFragment.infoProvider.initBillingClient();
                    }
                }
                // Runs on every path of this case.
                thisFragment.plansViewModel.monthlyProducts.removeObservers(thisFragment);
                return;
            case 0:
                ViewPlansFragment thisFragment2 = this.fragment;
                List productDetails2 = (List) o;
                if (thisFragment2.isYearly && thisFragment2.plansViewModel.getYearlyPlans() != null && thisFragment2.plansViewModel.getYearlyPlans().size() > 0) {
                    thisFragment2.plansAdapter.plans = thisFragment2.plansViewModel.getYearlyPlans();
                    thisFragment2.plansAdapter.notifyDataSetChanged();
                }
                // Unlike the monthly case, empty yearly details just skip the build, with no
                // fallback observer or billing check.
                if (productDetails2 != null && productDetails2.size() != 0) {
                    if (thisFragment2.plansViewModel.getYearlyPlans() == null || thisFragment2.plansViewModel.getYearlyPlans().size() == 0) {
                        ArrayList<ViewPlansData> plans2 = new ArrayList<>();
                        plans2.add(0, new ViewPlansData(null, thisFragment2.getResources().getString(R.string.free)));
                        plans2.add(1, null);
                        plans2.add(2, null);
                        plans2.add(3, null);
                        for (ProductDetails productDetail2 : (List<ProductDetails>) productDetails2) {
                            if (productDetail2.getTitle().contains("Lite")) {
                                plans2.set(1, new ViewPlansData(productDetail2, "Lite"));
                            } else if (productDetail2.getTitle().contains("Essentials")) {
                                plans2.set(2, new ViewPlansData(productDetail2, "Essentials"));
                            } else if (productDetail2.getTitle().contains("Select")) {
                                plans2.set(3, new ViewPlansData(productDetail2, "Select"));
                            }
                        }

                        thisFragment2.plansViewModel.yearlyPlans.postValue(plans2);
                        if (thisFragment2.isYearly) {
                            thisFragment2.plansAdapter.plans = plans2;
                            thisFragment2.plansAdapter.notifyDataSetChanged();
                        }
                    }
                }
                thisFragment2.plansViewModel.yearlyProducts.removeObservers(thisFragment2);
                return;
            default:
                ViewPlansFragment thisFragment3 = this.fragment;
                List productDetails3 = (List) o;
                // Any non-null list, empty included, goes to loadProducts.
                if (productDetails3 != null) {
                    thisFragment3.plansViewModel.loadProducts(productDetails3);
                }
                return;
        }
    }
}
