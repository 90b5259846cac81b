// Stand-in for Play Billing (no version served): a billing service is not rebuilt here. Listener of the client.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
