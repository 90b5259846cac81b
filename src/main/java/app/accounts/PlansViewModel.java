/*
 * Holds the plan screens' shared state as LiveData: current and pending plan details, store plans
 * and products split by billing period, the product chosen for purchase, and the search query.
 * Screens observe these fields. loadProducts fills the product lists from the store,
 * launchPurchase hands a product to its observers, and the two query setters change the query only
 * when the text differs, ignoring case. The injected repositories and account are kept for
 * callers.
 */
package app.accounts;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.plan.TrialSortItem;

import com.android.billingclient.api.ProductDetails;

import com.jalbebex.sdk.model.repository.PlansRepository;
import com.jalbebex.sdk.model.repository.SubscriptionRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import subscription.ViewPlansData;

public class PlansViewModel extends ViewModel {
    public MutableLiveData<String> planState = new MutableLiveData<>();
    public MutableLiveData<String> queryData = new MutableLiveData<>();
    public MutableLiveData<String> subscriptionUuid = new MutableLiveData<>();
    public MutableLiveData<String> expiryDate = new MutableLiveData<>();
    /**
     * The counters start at 0 rather than null, so observers and getValue readers see a number
     * before any plan data arrives.
     */
    public MutableLiveData<Integer> maxDevices = new MutableLiveData<>(0);
    public MutableLiveData<Integer> cloudStorage = new MutableLiveData<>(0);
    public MutableLiveData<Integer> renewalPeriod = new MutableLiveData<>(0);
    public MutableLiveData<String> pendingPlan = new MutableLiveData<>();
    public MutableLiveData<Integer> pendingMaxDevices = new MutableLiveData<>(0);
    public MutableLiveData<Integer> pendingCloudStorage = new MutableLiveData<>(0);
    public MutableLiveData<Integer> pendingRenewalPeriod = new MutableLiveData<>(0);
    public MutableLiveData<String> expiredPlanId = new MutableLiveData<>();
    public MutableLiveData<ArrayList<TrialSortItem>> plansList = new MutableLiveData<>();
    public MutableLiveData<Integer> errorCode=new MutableLiveData<>();
    /** The store's plans by tier (0 free, 1 Lite, 2 Essentials, 3 Select), shared by the plan screens. */
    public MutableLiveData<List<ViewPlansData>> monthlyPlans = new MutableLiveData<>();
    public MutableLiveData<List<ViewPlansData>> yearlyPlans = new MutableLiveData<>();
    public MutableLiveData<ProductDetails> trialProductDetails = new MutableLiveData<>();
    /** The store's products by billing period ("P1M" monthly, "P1Y" yearly), split by loadProducts. */
    public MutableLiveData<List<ProductDetails>> monthlyProducts = new MutableLiveData<>();
    public MutableLiveData<List<ProductDetails>> yearlyProducts = new MutableLiveData<>();
    /** The product picked on the plans screen; the plan summary runs its billing flow. */
    public MutableLiveData<ProductDetails> selectedProduct = new MutableLiveData<>();

    public PlansRepository plansRepository;
    /** The account and the repository that the plan summary's purchases are validated with. */
    public SubscriptionState userProperty;
    public SubscriptionRepository repository;
    @Inject
    public PlansViewModel(PlansRepository plansRepository, Application application,
            SubscriptionState userProperty, SubscriptionRepository repository) {
        new MutableLiveData<>(0);
        this.plansRepository=plansRepository;
        this.userProperty = userProperty;
        this.repository = repository;

    }

    /**
     * Returns the current value directly; it is null until something has set the list.
     */
    public List<ViewPlansData> getMonthlyPlans() {
        return monthlyPlans.getValue();
    }

    public List<ViewPlansData> getYearlyPlans() {
        return yearlyPlans.getValue();
    }

    /** Splits the products by the billing period of their recurring phase; null counts as none. */
    public void loadProducts(List<ProductDetails> products) {
        List<ProductDetails> monthly = new ArrayList<>();
        List<ProductDetails> yearly = new ArrayList<>();
        if (products != null) {
            for (ProductDetails product : products) {
                // A product with no recurring phase or with another period, such as "P3M", lands
                // in neither list.
                ProductDetails.PricingPhase phase = PermissionUtils.getPricingPhase(product);
                if (phase != null && "P1M".equals(phase.getBillingPeriod())) {
                    monthly.add(product);
                } else if (phase != null && "P1Y".equals(phase.getBillingPeriod())) {
                    yearly.add(product);
                }
            }
        }
        // An unchanged split notifies nobody, so the plans screen's wait for the store ends there.
        if (!monthly.equals(monthlyProducts.getValue())) {
            monthlyProducts.setValue(monthly);
        }
        if (!yearly.equals(yearlyProducts.getValue())) {
            yearlyProducts.setValue(yearly);
        }
    }

    /**
     * setValue must run on the main thread and notifies observers at once.
     */
    public void launchPurchase(ProductDetails productDetails) {
        selectedProduct.setValue(productDetails);
    }

    /**
     * postValue may be called from any thread, but the value is applied later on the main thread,
     * so the check sees the last applied query, not one still pending; "Dogs" after a current
     * "dogs" is dropped.
     */
    public void postQuery(String posted) {
        if (queryData.getValue() == null || queryData.getValue().compareToIgnoreCase(posted) != 0) {
            queryData.postValue(posted);
        }
    }

    /**
     * Main-thread counterpart of postQuery: the same case-insensitive check, but the value is
     * applied immediately.
     */
    public void setQuery(String posted) {
        if (queryData.getValue() == null || queryData.getValue().compareToIgnoreCase(posted) != 0) {
            queryData.setValue(posted);
        }
    }


}
