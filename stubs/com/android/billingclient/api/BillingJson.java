// Stand-in for Play Billing (no version served): a billing service is not rebuilt here. Reads the product ids of a purchase.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class BillingJson {
    private BillingJson() {
    }

    static List<String> products(JSONObject json) {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            products.add(ids.optString(i));
        }
        if (ids == null && json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }
}
