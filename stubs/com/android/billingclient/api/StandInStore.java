// Stand-in for Play Billing (no version served): a billing service is not rebuilt here. What the stand-in client finds:
// empty (unpaid) unless a test puts products or purchases in with its own call.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class StandInStore {
    private static final List<ProductDetails> products = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<PurchaseHistoryRecord> history = new ArrayList<>();

    private StandInStore() {
    }

    public static synchronized void setForTest(List<ProductDetails> newProducts, List<Purchase> newPurchases,
            List<PurchaseHistoryRecord> newHistory) {
        products.clear();
        products.addAll(newProducts);
        purchases.clear();
        purchases.addAll(newPurchases);
        history.clear();
        history.addAll(newHistory);
    }

    static synchronized List<ProductDetails> products() {
        return new ArrayList<>(products);
    }

    static synchronized List<Purchase> purchases() {
        return new ArrayList<>(purchases);
    }

    static synchronized List<PurchaseHistoryRecord> history() {
        return new ArrayList<>(history);
    }
}
