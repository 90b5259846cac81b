/*
 * Reacts to LiveData updates for the plans summary screen, with the action code choosing the
 * handler. Code 0 receives purchases, builds a receipt request from the first one and observes
 * validateReceipt with a code 4 observer. Code 1 receives a product id and observes
 * createPendingSub with a code 3 observer. Codes 3 and 4 (4 reaches default) turn the resulting
 * Resource status into the binding's visible flag, a snackbar and navigation, and code 2 shows a
 * string as a snackbar. Each nested observer is bound to the fragment's view lifecycle owner.
 */
package subscription;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.accounts.PlansViewModel;
import app.config.PermissionUtils;

import com.android.billingclient.api.Purchase;
import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.subs.PlansSummaryFragment;
import com.jalbebex.android.app.ui.subs.ShowDevicesFragmentDirections;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.response.SubscriptionRequest;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import java.util.List;
import timber.log.Timber;

public final class PlansSummaryObserver implements Observer {
    /**
     * Values 0 to 3 have their own cases; any other value, such as the 4 passed for receipt
     * validation, runs the default branch.
     */
    public final int action;
    public final PlansSummaryFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                {
                    PlansSummaryFragment plansSummaryFragment = this.fragment;
                    List list = (List) obj;
                    // A null list skips the server call: the else branch refreshes the plan, sets
                    // the pending flag, shows the upgrade message and navigates to the devices
                    // screen directly.
                    if (list != null) {
                        // The visible flag set here is cleared again by the code 4 observer on
                        // SUCCESS or ERROR.
                        plansSummaryFragment.binding.setVisible(Boolean.TRUE);
                        SubscriptionRequest subscriptionRequest = new SubscriptionRequest();
                        // Only the first purchase is read; its product list is turned into a
                        // string, so a single product "plan_a" arrives as "[plan_a]".
                        String productId = ((Purchase) list.get(0)).getProducts().toString();
                        // The product list is rendered as "[id]"; strip the brackets.
                        if (productId.contains("[") && productId.contains("]")) {
                            // Drops the first and last characters, so "[plan_a]" becomes "plan_a",
                            // and two products "[a, b]" become "a, b".
                            productId = productId.substring(1, productId.length() - 1);
                        }
                        subscriptionRequest.setProductId(productId);
                        subscriptionRequest.setToken(((Purchase) list.get(0)).getPurchaseToken());
                        subscriptionRequest.setPackageName(((Purchase) list.get(0)).getPackageName());
                        PlansViewModel plansViewModel = plansSummaryFragment.viewModel;
                        String authToken = plansViewModel.userProperty.authToken;
                        // Falls back to the temporary token (currentPlan) when authToken is null or empty.
                        String token = (authToken != null && !authToken.isEmpty()) ? plansViewModel.userProperty.authToken : plansViewModel.userProperty.currentPlan;
                        // The code 4 observer handles the validation Resource each time the
                        // repository publishes it.
                        plansViewModel.repository.validateReceipt(token, true, subscriptionRequest).observe(plansSummaryFragment.getViewLifecycleOwner(), new PlansSummaryObserver(plansSummaryFragment, 4));
                    } else {
                        plansSummaryFragment.binding.setVisible(Boolean.FALSE);
                        // The host fetches the plan now, and MainActivity again on its next resume.
                        ((FlavourBaseActivity) plansSummaryFragment.requireActivity()).fetchUserPlan();
                        PermissionUtils.setPending(plansSummaryFragment.requireContext(), true);
                        SnackbarUtils.showSnackbarText(plansSummaryFragment.requireContext(), plansSummaryFragment.getResources().getString(R.string.subscription_upgraded), -1);
                        NavHostFragment.findNavController(plansSummaryFragment).navigate(ShowDevicesFragmentDirections.actionShowDevicesFragment());
                    }
                    return;
                }
            // Creates a pending subscription from a product id alone.
            case 1:
                {
                    PlansSummaryFragment plansSummaryFragment = this.fragment;
                    String productId = (String) obj;
                    SubscriptionRequest subscriptionRequest = new SubscriptionRequest();
                    subscriptionRequest.setProductId(productId);
                    // Token and package name are sent empty, and the auth token is passed as is,
                    // without the currentPlan fallback used in case 0.
                    subscriptionRequest.setToken("");
                    subscriptionRequest.setPackageName("");
                    PlansViewModel plansViewModel = plansSummaryFragment.viewModel;
                    String authToken = plansViewModel.userProperty.authToken;
                    plansViewModel.repository.createPendingSub(authToken, true, subscriptionRequest).observe(plansSummaryFragment.getViewLifecycleOwner(), new PlansSummaryObserver(plansSummaryFragment, 3));
                    return;
                }
            case 2:
                {
                    Fragment plansSummaryFragment = this.fragment;
                    String str = (String) obj;
                    SnackbarUtils.showSnackbarText(plansSummaryFragment.requireContext(), str, -1);
                    return;
                }
            case 3:
                {
                    PlansSummaryFragment plansSummaryFragment = this.fragment;
                    Resource resource = (Resource) obj;
                    // LOADING sets the visible flag, and both SUCCESS and ERROR clear it again.
                    if (resource.status == Status.LOADING) {
                        plansSummaryFragment.binding.setVisible(Boolean.TRUE);
                    }
                    Status status = resource.status;
                    if (status == Status.SUCCESS) {
                        plansSummaryFragment.binding.setVisible(Boolean.FALSE);
                        Timber.d("creatependingSub observer", new Object[0]);
                        Timber.d("userplaninfo =" + resource, new Object[0]);
                        SnackbarUtils.showSnackbarText(plansSummaryFragment.requireContext(), plansSummaryFragment.getResources().getString(R.string.subscription_downgraded), -1);
                        NavHostFragment.findNavController(plansSummaryFragment).navigate(ShowDevicesFragmentDirections.actionShowDevicesFragment());
                    } else if (status == Status.ERROR) {
                        plansSummaryFragment.binding.setVisible(Boolean.FALSE);
                        Timber.d("creatependingsub error", new Object[0]);
                    }
                    return;
                }
            // Handles the receipt validation result for code 4; LOADING is not handled here
            // because case 0 set the visible flag before starting the request.
            default:
                {
                    PlansSummaryFragment plansSummaryFragment = this.fragment;
                    Resource resource = (Resource) obj;
                    Status status = resource.status;
                    if (status == Status.SUCCESS) {
                        plansSummaryFragment.binding.setVisible(Boolean.FALSE);
                        Timber.d("userplaninfo =" + resource, new Object[0]);
                        ((FlavourBaseActivity) plansSummaryFragment.requireActivity()).fetchUserPlan();
                        // Same refresh and pending-flag steps as the null-list branch of case 0,
                        // followed by the congratulations message instead.
                        PermissionUtils.setPending(plansSummaryFragment.requireContext(), true);
                        SnackbarUtils.showSnackbarText(plansSummaryFragment.requireContext(), plansSummaryFragment.getResources().getString(R.string.congratulations_subscription), -1);
                        // A StartActivity host is sent to the account screen through the
                        // showAccount action id; any other host goes to the devices screen.
                        if (plansSummaryFragment.getActivity() instanceof StartActivity) {
                            ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showAccount);
                            NavHostFragment.findNavController(plansSummaryFragment).navigate(directions);
                        } else {
                            NavHostFragment.findNavController(plansSummaryFragment).navigate(ShowDevicesFragmentDirections.actionShowDevicesFragment());
                        }
                    } else if (status == Status.ERROR) {
                        plansSummaryFragment.binding.setVisible(Boolean.FALSE);
                        Timber.i("validate receipt error", new Object[0]);
                    }
                    return;
                }
        }
    }

    /**
     * The code is stored without a check; the calls shown pass 3 and 4.
     */
    public PlansSummaryObserver(PlansSummaryFragment plansSummaryFragment, int i) {
        this.action = i;
        this.fragment = plansSummaryFragment;
    }
}
