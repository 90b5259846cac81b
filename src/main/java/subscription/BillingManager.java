package subscription;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import collect.ListUtils;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.livedata.SingleEventLiveData;
import logging.AppLogger;
import app.securestore.SecureSharedPreferences;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.m_2;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds the billing client, the queried product details and the purchase state, and publishes
 * results through LiveData. It is also the listener passed to the client for g and h.
 */
public class BillingManager implements j_2, c_2 {
    public a_2 billingClient;
    /**
     * While this is empty, a successful update in h counts as a purchase. When it is set, h posts
     * a downgrade event and resets it to empty.
     */
    public String downgradeProductId = "";
    public String lastProductId = "";
    public boolean billingReady = false;

    public SingleEventLiveData<List<Purchase>> purchaseEvent = new SingleEventLiveData<>();
    public SingleEventLiveData<String> downgradeEvent = new SingleEventLiveData<>();
    public SingleEventLiveData<String> errorEvent = new SingleEventLiveData<>();
    public List<Purchase> activeSubs = new ArrayList<>();
    public List<Purchase> pendingSubs = new ArrayList<>();
    public MutableLiveData<List<PurchaseHistoryRecord>> purchaseHistory = new MutableLiveData<>();
    public MutableLiveData<List<f_2>> productDetails = new MutableLiveData<>();
    public List<String> productIds = new ArrayList<>();
    /**
     * Default symbol. Each successful product query replaces it, possibly with an empty string
     * when no phase matches.
     */
    public String currencySymbol = "$";
    public d_2 queryPurchasesParams;

    public Context context;
    public SubscriptionState subscriptionStore;
    public RemoteConfigReader config;

    /**
     * Whether purchases are also collected into the pending list
     */
    public boolean trackPending = true;

    @Inject
    public BillingManager(Context context, SubscriptionState subscriptionStore, SecureSharedPreferences securePrefs, RemoteConfigReader config) {
        this.context = context;
        this.subscriptionStore = subscriptionStore;
        this.config = config;
    }

    /**
     * Results are posted only for response code 0 with a non-null list. Any other outcome leaves
     * purchaseHistory unchanged.
     */
    public void queryPurchaseHistory() {
        a_2 billingClient = this.billingClient;
        l_2.a_2 paramsBuilder = new l_2.a_2(null);
        paramsBuilder.a = "subs";
        billingClient.d(new l_2(paramsBuilder), new h_2() {
            @Override
            public void a(@NonNull e_2 billingResult, @Nullable List<PurchaseHistoryRecord> list) {
                if (billingResult.a == 0 && list != null) {
                    purchaseHistory.postValue(list);
                }
            }
        });
    }

    public void queryProductDetails() {
        // Without a client, this starts one instead of querying. The query then runs from
        // initBillingClient or from g with code 0.
        if (billingClient == null) {
            initBillingClient();
            return;
        }
        productIds.clear();
        List<SubscriptionPlanInfo> subscriptionPlans = subscriptionStore.subscriptionPlans;
        if (subscriptionPlans != null) {
            for (SubscriptionPlanInfo plans : subscriptionPlans) {

                // When planLoaded or freeTrialEnabled is true, every id gets the "_ft" suffix,
                // e.g. "plan_a" becomes "plan_a_ft". Plans with no Google id are only logged.
                if (subscriptionStore.planLoaded || subscriptionStore.planInfo.freeTrialEnabled) {
                    if (plans.getGoogleInAppPlanId() != null) {
                        productIds.add(plans.getGoogleInAppPlanId() + "_ft");
                        AppLogger.log.info("Google plan Id with FT is not null");
                    } else {
                        AppLogger.log.info("Plan fetched with FT is NULL");
                    }
                } else {
                    if (plans.getGoogleInAppPlanId() != null) {
                        productIds.add(plans.getGoogleInAppPlanId());
                        AppLogger.log.info("Plan fetched without FT is not NULL");
                    } else {
                        AppLogger.log.info("Plan fetched without FT is NULL");
                    }
                }
            }
        }
        // With no ids, neither products nor active purchases are queried.
        if (productIds == null || productIds.size() == 0) {
            return;
        }
        // Runs after productIds is rebuilt, because purchase matching compares against that list.
        queryActivePurchases();
        boolean trialSubscription = subscriptionStore.planInfo.freeTrialEnabled;
        ArrayList<k_2.b_2> productList = new ArrayList<>();

        for (String product : productIds) {
            k_2.b_2.a_2 productBuilder = new k_2.b_2.a_2(null);
            productBuilder.a = product;
            productBuilder.b = "subs";
            // Every product here is typed "subs", so the mixed-type check below never trips.
            if (product == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            productList.add(new k_2.b_2(productBuilder));
        }

        k_2.a_2 paramsBuilder = new k_2.a_2(null);
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        boolean hasInApp = false;
        boolean hasSubs = false;
        for (k_2.b_2 product : productList) {
            hasInApp |= product.b.equals("inapp");
            hasSubs |= product.b.equals("subs");
        }
        if (hasInApp && hasSubs) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.a = ListUtils.immutableCopy(productList);
        k_2 params = new k_2(paramsBuilder);

        billingClient.c(params, new g_2() {
            @Override
            public void a(e_2 billingResult, List<f_2> list) {
                if (billingResult.a == 0) {

                    // The symbol comes from the first product only, so products priced in another
                    // currency still show this one.
                    if (list.size() > 0 && list.get(0) != null) {
                        f_2 productDetail = list.get(0);
                        // Currency symbol from the first product's offers
                        String symbol = "";
                        if (productDetail != null && productDetail.g != null) {
                            search:
                            for (f_2.d_2 offer : (List<f_2.d_2>) productDetail.g) {
                                if (offer != null) {
                                    Iterator<f_2.b_2> phases = offer.b.a.iterator();
                                    while (phases.hasNext()) {
                                        f_2.b_2 phase = phases.next();
                                        // Takes the first phase with e equal to 1, across offers
                                        // in order. c must be an ISO 4217 code, or
                                        // Currency.getInstance throws IllegalArgumentException.
                                        if (phase.e == 1) {
                                            symbol = Currency.getInstance(phase.c).getSymbol();
                                            break search;
                                        }
                                    }
                                }
                            }
                        }
                        // Set even when no phase matched, which leaves an empty string.
                        // getCurrencySymbol falls back to "$" only on null.
                        currencySymbol = symbol;
                    }
                    // Posted for code 0 even when the list is empty. Other codes only log, so
                    // observers keep the last list.
                    productDetails.postValue(list);
                } else if (billingResult.a == 3) {
                    AppLogger.log.debug("onSkuDetailsResponse: billing unavailable");
                } else if (billingResult.a == -2) {
                    AppLogger.log.debug("onSkuDetailsResponse: feature not supported");
                } else {
                    AppLogger.log.debug("onSkuDetailsResponse: GoogleBillingClient : onPurchasesUpdated : error");
                }
            }
        });
    }

    public void queryActivePurchases() {

        if (billingClient != null) {
            // pendingSubs is cleared on every call. activeSubs is cleared only when the query
            // returns no purchases.
            pendingSubs.clear();
            a_2 billingClient = this.billingClient;
            m_2.a_2 params = new m_2.a_2(null);
            params.a = "subs";
            billingClient.e(new m_2(params), new i_2() {
                @Override
                public void a(@NonNull e_2 billingResult, List<Purchase> purchasesList) {
                    if (billingResult.a == 0) {

                        if (purchasesList.size() == 0) {
                            activeSubs.clear();
                            pendingSubs.clear();
                        }

                        for (Purchase purchase : purchasesList) {
                            for (String productId : productIds) {
                                // The result of d() is stripped as a string, e.g. "[plan_a_ft]"
                                // becomes "plan_a", so trial and non-trial ids compare equal.
                                String id = purchase.d().toString();

                                if (id.contains("[") && id.contains("]")) {
                                    id = id.substring(1, id.length() - 1);
                                }

                                if (id.contains("_ft")) {
                                    id = id.replace("_ft", "");
                                }

                                if (productId.contains("_ft")) {
                                    productId = productId.replace("_ft", "");
                                }

                                // This is a prefix match, so purchase id "plan_ab" also matches
                                // product id "plan_a".
                                if (id.startsWith(productId)) {
                                    AppLogger.log.debug("id is equal to product id to be fetched");
                                    // trackPending gates every pending add. Active purchases are
                                    // added regardless of it.
                                    if (!purchase.c() && trackPending) {
                                        pendingSubs.add(purchase);
                                    }
                                    if (purchase.a() == 0) {
                                        // nothing to collect
                                    } else if (purchase.a() == 1 &&
                                            purchase.c()) {
                                        activeSubs.add(purchase);

                                    } else if (purchase.a() == 1 &&
                                            !purchase.c() && trackPending) {
                                        pendingSubs.add(purchase);

                                    } else {
                                        purchase.a();
                                    }
                                } else {
                                    AppLogger.log.debug("id not equal to product ID to be fetched");
                                }
                            }
                        }
                        // Lists are published only when non-empty, so an empty result never clears
                        // what observers already hold.
                        if (activeSubs != null && activeSubs.size() > 0) {
                            activePurchases.setValue(activeSubs);
                            AppLogger.log.debug("active sub present");
                        }
                        if (pendingSubs != null && pendingSubs.size() > 0) {
                            pendingPurchases.postValue(pendingSubs);
                            AppLogger.log.debug("pending sub present");
                        }
                    }
                }
            });
        } else {
            initBillingClient();
        }

    }

    public List<f_2> getProductDetails() {
        return this.productDetails.getValue();
    }

    public String getCurrencySymbol() {
        if (currencySymbol == null) {
            return "$";
        }
        return currencySymbol;
    }

    /**
     * An existing client is reused: when a() is false, f(this) is called, otherwise all three
     * queries run. A new client is created only when none exists, with this manager as its
     * listener.
     */
    public a_2 initBillingClient() {
        if (billingClient != null) {
            if (!billingClient.a()) {
                AppLogger.log.debug("Billing client is not null and not ready");
                billingClient.f(this);
            } else {
                queryActivePurchases();
                queryProductDetails();
                queryPurchaseHistory();
            }
            return billingClient;
        }
        AppLogger.log.debug("Google billing client registered");
        // Checked only when creating the client. An existing client is returned without this
        // check.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = new b_2(true, context, this);

        if (!billingClient.a()) {
            AppLogger.log.debug("Billing client is null and not ready");

            billingClient.f(this);
        } else {
            queryActivePurchases();
            queryProductDetails();
            queryPurchaseHistory();
        }
        return billingClient;
    }

    public MutableLiveData<List<Purchase>> activePurchases = new MutableLiveData<>();
    public MutableLiveData<List<Purchase>> pendingPurchases = new MutableLiveData<>();

    @Override
    public void g(@NonNull e_2 billingResult) {
        // Only code 0 sets billingReady and runs the queries. Codes 3, -2, 6 and 2 clear the flag,
        // and any other code leaves it as it was.
        if (billingResult.a == 0) {
            billingReady = true;
            queryActivePurchases();
            queryProductDetails();
            queryPurchaseHistory();
        }
        if (billingResult.a == 3) {
            AppLogger.log.debug("billing unavailable");
            billingReady = false;
        }
        if (billingResult.a == -2) {
            AppLogger.log.debug("feature not supported");
            billingReady = false;
        }
        if (billingResult.a == 6) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : error");
            billingReady = false;
        }
        if (billingResult.a == 2) {
            billingReady = false;
        }
    }

    /**
     * On billing client response for purchase updates
     */
    @Override
    public void h(@NonNull final e_2 billingResult, @Nullable final List<Purchase> purchases) {
        // With no downgrade pending, the purchases are posted. While activeSubs holds anything,
        // null is posted instead, so observers must handle null.
        if (billingResult.a == 0 && downgradeProductId.isEmpty()) {
            if (activeSubs != null && activeSubs.size() > 0) {
                purchaseEvent.postValue(null);
            } else {
                purchaseEvent.postValue(purchases);
            }
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : purchase successful");
        } else if (billingResult.a == 0 && (purchases == null || !downgradeProductId.equals(""))) {
            downgradeEvent.postValue(downgradeProductId);
            downgradeProductId = "";
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : sub downgraded");
        } else if (billingResult.a == 1) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : user cancelled");
        } else if (billingResult.a == 2) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : service unavailable");
        } else if (billingResult.a == 3) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : billing unavailable");
        } else if (billingResult.a == 5) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : developer error");
        } else if (billingResult.a == -2) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : feature not supported");
        } else if (billingResult.a == 7) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : item already owned");
        } else if (billingResult.a == 4) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : item unavailable");
        } else if (billingResult.a == -1) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : service disconnected");
        } else if (billingResult.a == -3) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated :service timeout");
        } else {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : error");
        }
    }
}
