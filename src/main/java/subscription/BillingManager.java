/*
 * Wraps a Play Billing client for subscriptions. It connects, asks the store for owned purchases,
 * product details and purchase history, and publishes each result through LiveData fields that
 * screens observe. initBillingClient builds the client once and starts the connection.
 * onBillingSetupFinished runs the three queries when setup reports OK, and calls made while the
 * client is ready run them at once. Product ids come from the plans in SubscriptionState, and
 * queryActivePurchases reuses them to pick matching purchases. Purchase-flow results reach
 * onPurchasesUpdated, which reports either a purchase or a plan change depending on whether
 * downgradeProductId is set.
 */
package subscription;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.ImmutableList;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.livedata.SingleEventLiveData;
import logging.AppLogger;
import app.securestore.SecureSharedPreferences;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Null until initBillingClient builds it. queryPurchaseHistory reads it without a null check,
     * so a client must exist before that call.
     */
    public BillingClient billingClient;
    /**
     * While this is non-empty, an OK purchase result goes to downgradeEvent instead of
     * purchaseEvent, and that branch empties it again.
     */
    public String downgradeProductId = "";
    public String lastProductId = "";
    /**
     * True only after setup reports OK. The unavailable, unsupported, error and
     * service-unavailable setup codes set it false.
     */
    public boolean billingReady = false;

    /**
     * Carries the updated purchases, or null when activeSubs already held a purchase.
     */
    public SingleEventLiveData<List<Purchase>> purchaseEvent = new SingleEventLiveData<>();
    public SingleEventLiveData<String> downgradeEvent = new SingleEventLiveData<>();
    public SingleEventLiveData<String> errorEvent = new SingleEventLiveData<>();
    /**
     * Acknowledged PURCHASED purchases that match a requested id. Emptied only when an OK query
     * returns no purchases at all.
     */
    public List<Purchase> activeSubs = new ArrayList<>();
    /**
     * Unacknowledged matching purchases, kept only while trackPending is true. Emptied at the
     * start of every queryActivePurchases call.
     */
    public List<Purchase> pendingSubs = new ArrayList<>();
    public MutableLiveData<List<PurchaseHistoryRecord>> purchaseHistory = new MutableLiveData<>();
    public MutableLiveData<List<ProductDetails>> productDetails = new MutableLiveData<>();
    /**
     * Rebuilt by queryProductDetails and read by queryActivePurchases, so purchase matching uses
     * the ids of the last product query.
     */
    public List<String> productIds = new ArrayList<>();
    /**
     * Replaced on each OK details response that has a first item. It becomes empty if no
     * infinitely recurring phase is found.
     */
    public String currencySymbol = "$";
    public BillingFlowParams queryPurchasesParams;

    public Context context;
    public SubscriptionState subscriptionStore;
    public RemoteConfigReader config;

    /**
     * Whether purchases are also collected into the pending list
     */
    public boolean trackPending = true;
    /**
     * Token of the purchase that a pending plan change (downgradeProductId) replaces.
     */
    public String pendingPurchaseToken = "";

    /**
     * Only stores collaborators; no billing client exists until initBillingClient runs.
     */
    @Inject
    public BillingManager(Context context, SubscriptionState subscriptionStore, SecureSharedPreferences securePrefs, RemoteConfigReader config) {
        this.context = context;
        this.subscriptionStore = subscriptionStore;
        this.config = config;
    }

    /**
     * Posts the subscription history only for an OK result with a non-null list; any other result
     * keeps the previous value.
     */
    public void queryPurchaseHistory() {
        BillingClient billingClient = this.billingClient;
        QueryPurchaseHistoryParams.Builder paramsBuilder = QueryPurchaseHistoryParams.newBuilder();
        paramsBuilder.setProductType("subs");
        billingClient.queryPurchaseHistoryAsync(paramsBuilder.build(), new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> list) {
                if (billingResult.getResponseCode() == 0 && list != null) {
                    purchaseHistory.postValue(list);
                }
            }
        });
    }

    /**
     * Rebuilds the product ids, refreshes owned purchases and requests details for the ids.
     * Without a client it only calls initBillingClient and returns, and a successful setup then
     * calls this method again.
     */
    public void queryProductDetails() {
        if (billingClient == null) {
            initBillingClient();
            return;
        }
        productIds.clear();
        List<SubscriptionPlanInfo> subscriptionPlans = subscriptionStore.subscriptionPlans;
        if (subscriptionPlans != null) {
            for (SubscriptionPlanInfo plans : subscriptionPlans) {

                // One condition sets the suffix for every plan. If planLoaded or freeTrialEnabled
                // is true, a plan id "abc" is requested as "abc_ft". Plans without a Google id are
                // only logged.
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
        // No ids means no plan had a Google id, so nothing is requested.
        if (productIds == null || productIds.size() == 0) {
            return;
        }
        // Called after productIds is rebuilt, because it filters purchases by these ids.
        queryActivePurchases();
        boolean trialSubscription = subscriptionStore.planInfo.freeTrialEnabled;
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        for (String product : productIds) {
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductId(product);
            productBuilder.setProductType("subs");
            if (product == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            productList.add(productBuilder.build());
        }

        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        paramsBuilder.setProductList(ImmutableList.copyOf(productList));
        QueryProductDetailsParams params = paramsBuilder.build();

        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                // On OK the list is posted even when empty, and the currency symbol comes from the
                // first product only.
                if (billingResult.getResponseCode() == 0) {

                    if (list.size() > 0 && list.get(0) != null) {
                        ProductDetails productDetail = list.get(0);
                        // Currency symbol from the first product's offers
                        String symbol = "";
                        if (productDetail != null && productDetail.getSubscriptionOfferDetails() != null) {
                            // The label lets the inner loop leave both loops at the first phase
                            // with recurrence mode 1, the library's INFINITE_RECURRING, so trial
                            // and intro phases are passed over. The phase's ISO code gives the
                            // symbol in the default locale, e.g. "USD" gives "$" under a US
                            // locale.
                            search:
                            for (ProductDetails.SubscriptionOfferDetails offer : (List<ProductDetails.SubscriptionOfferDetails>) productDetail.getSubscriptionOfferDetails()) {
                                if (offer != null) {
                                    Iterator<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList().iterator();
                                    while (phases.hasNext()) {
                                        ProductDetails.PricingPhase phase = phases.next();
                                        if (phase.getRecurrenceMode() == 1) {
                                            symbol = Currency.getInstance(phase.getPriceCurrencyCode()).getSymbol();
                                            break search;
                                        }
                                    }
                                }
                            }
                        }
                        // Assigned even when no phase matched, so the symbol can become empty.
                        currencySymbol = symbol;
                    }
                    productDetails.postValue(list);
                } else if (billingResult.getResponseCode() == 3) {
                    AppLogger.log.debug("onSkuDetailsResponse: billing unavailable");
                } else if (billingResult.getResponseCode() == -2) {
                    AppLogger.log.debug("onSkuDetailsResponse: feature not supported");
                } else {
                    AppLogger.log.debug("onSkuDetailsResponse: GoogleBillingClient : onPurchasesUpdated : error");
                }
            }
        });
    }

    /**
     * Queries owned subscriptions, sorts those matching productIds into activeSubs and
     * pendingSubs, and publishes the non-empty lists. Without a client it calls initBillingClient
     * instead, and a successful setup reruns this query.
     */
    public void queryActivePurchases() {

        if (billingClient != null) {
            pendingSubs.clear();
            BillingClient billingClient = this.billingClient;
            QueryPurchasesParams.Builder params = QueryPurchasesParams.newBuilder();
            params.setProductType("subs");
            billingClient.queryPurchasesAsync(params.build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, List<Purchase> purchasesList) {
                    if (billingResult.getResponseCode() == 0) {

                        if (purchasesList.size() == 0) {
                            activeSubs.clear();
                            pendingSubs.clear();
                        }

                        for (Purchase purchase : purchasesList) {
                            for (String productId : productIds) {
                                // getProducts is a list, so its text looks like "[abc_ft]";
                                // cutting the brackets leaves "abc_ft".
                                String id = purchase.getProducts().toString();

                                if (id.contains("[") && id.contains("]")) {
                                    id = id.substring(1, id.length() - 1);
                                }

                                // The suffix is removed on both sides so a trial purchase matches
                                // its base id: purchase "abc_ft" and requested "abc_ft" both
                                // become "abc". replace drops every occurrence, not only a
                                // trailing one.
                                if (id.contains("_ft")) {
                                    id = id.replace("_ft", "");
                                }

                                // This changes only the loop variable; productIds keeps the
                                // suffix.
                                if (productId.contains("_ft")) {
                                    productId = productId.replace("_ft", "");
                                }

                                // Matching is by prefix, so a requested "abc" also accepts a
                                // purchase "abcd".
                                if (id.startsWith(productId)) {
                                    AppLogger.log.debug("id is equal to product id to be fetched");
                                    // While trackPending is on, any unacknowledged match is
                                    // collected, whatever its purchase state.
                                    if (!purchase.isAcknowledged() && trackPending) {
                                        pendingSubs.add(purchase);
                                    }
                                    // States follow the library. 0 is UNSPECIFIED_STATE and is
                                    // skipped, and 1 is PURCHASED, which goes to active or pending
                                    // by acknowledgement. 2 (PENDING) is not collected by this
                                    // chain.
                                    if (purchase.getPurchaseState() == 0) {
                                        // nothing to collect
                                    } else if (purchase.getPurchaseState() == 1 &&
                                            purchase.isAcknowledged()) {
                                        activeSubs.add(purchase);

                                    } else if (purchase.getPurchaseState() == 1 &&
                                            !purchase.isAcknowledged() && trackPending) {
                                        pendingSubs.add(purchase);

                                    } else {
                                        purchase.getPurchaseState();
                                    }
                                } else {
                                    AppLogger.log.debug("id not equal to product ID to be fetched");
                                }
                            }
                        }
                        // setValue requires this callback to run on the main thread, while pending
                        // purchases use postValue. Empty lists are not published, so observers
                        // keep the previous value.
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

    /**
     * Drops a pending plan change and asks the store for the purchases again.
     */
    public void resetPurchaseFlow() {
        downgradeProductId = "";
        pendingPurchaseToken = "";
        // Both fields are cleared first, so the next OK result in onPurchasesUpdated counts as a
        // plain purchase.
        queryActivePurchases();
    }

    /**
     * Null before any OK details response. A value sent with postValue is not visible here until
     * the main thread applies it.
     */
    public List<ProductDetails> getProductDetails() {
        return this.productDetails.getValue();
    }

    /**
     * Only null falls back to "$"; an empty symbol is returned as is.
     */
    public String getCurrencySymbol() {
        if (currencySymbol == null) {
            return "$";
        }
        return currencySymbol;
    }

    /**
     * Creates the client on first use, with pending purchases enabled and this object as purchase
     * and connection listener. A client that is not ready gets startConnection, answered in
     * onBillingSetupFinished; a ready one runs the three queries at once.
     */
    public BillingClient initBillingClient() {
        if (billingClient != null) {
            if (!billingClient.isReady()) {
                AppLogger.log.debug("Billing client is not null and not ready");
                billingClient.startConnection(this);
            } else {
                queryActivePurchases();
                queryProductDetails();
                queryPurchaseHistory();
            }
            return billingClient;
        }
        AppLogger.log.debug("Google billing client registered");
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();

        // A freshly built client has not connected yet, so this branch starts the connection.
        if (!billingClient.isReady()) {
            AppLogger.log.debug("Billing client is null and not ready");

            billingClient.startConnection(this);
        } else {
            queryActivePurchases();
            queryProductDetails();
            queryPurchaseHistory();
        }
        return billingClient;
    }

    /**
     * Nothing reconnects here and billingReady keeps its value. A later initBillingClient call
     * sees the client not ready and starts the connection again.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    public MutableLiveData<List<Purchase>> activePurchases = new MutableLiveData<>();
    public MutableLiveData<List<Purchase>> pendingPurchases = new MutableLiveData<>();

    /**
     * Only OK (0) marks billing ready and runs the three queries. 3 BILLING_UNAVAILABLE, -2
     * FEATURE_NOT_SUPPORTED, 6 ERROR and 2 SERVICE_UNAVAILABLE clear the flag, and other codes
     * leave it unchanged.
     */
    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            billingReady = true;
            queryActivePurchases();
            queryProductDetails();
            queryPurchaseHistory();
        }
        if (billingResult.getResponseCode() == 3) {
            AppLogger.log.debug("billing unavailable");
            billingReady = false;
        }
        if (billingResult.getResponseCode() == -2) {
            AppLogger.log.debug("feature not supported");
            billingReady = false;
        }
        if (billingResult.getResponseCode() == 6) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : error");
            billingReady = false;
        }
        if (billingResult.getResponseCode() == 2) {
            billingReady = false;
        }
    }

    /**
     * On billing client response for purchase updates
     */
    @Override
    public void onPurchasesUpdated(@NonNull final BillingResult billingResult, @Nullable final List<Purchase> purchases) {
        // With OK and no plan change set, observers get the new purchases, or null when activeSubs
        // already held a purchase from an earlier query.
        if (billingResult.getResponseCode() == 0 && downgradeProductId.isEmpty()) {
            if (activeSubs != null && activeSubs.size() > 0) {
                purchaseEvent.postValue(null);
            } else {
                purchaseEvent.postValue(purchases);
            }
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : purchase successful");
        } else if (billingResult.getResponseCode() == 0 && (purchases == null || !downgradeProductId.equals(""))) {
            downgradeEvent.postValue(downgradeProductId);
            downgradeProductId = "";
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : sub downgraded");
        } else if (billingResult.getResponseCode() == 1) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : user cancelled");
        } else if (billingResult.getResponseCode() == 2) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : service unavailable");
        } else if (billingResult.getResponseCode() == 3) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : billing unavailable");
        } else if (billingResult.getResponseCode() == 5) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : developer error");
        } else if (billingResult.getResponseCode() == -2) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : feature not supported");
        } else if (billingResult.getResponseCode() == 7) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : item already owned");
        } else if (billingResult.getResponseCode() == 4) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : item unavailable");
        } else if (billingResult.getResponseCode() == -1) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : service disconnected");
        } else if (billingResult.getResponseCode() == -3) {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated :service timeout");
        } else {
            AppLogger.log.info("GoogleBillingClient : onPurchasesUpdated : error");
        }
    }
}
