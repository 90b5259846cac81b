// Stand-in for Play Billing (no version served): a billing service is not rebuilt here. Listener of the client.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
