// Stand-in for Play Billing (no version served): a billing service is not rebuilt here. Listener of the client.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
