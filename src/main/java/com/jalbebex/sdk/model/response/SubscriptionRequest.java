package com.jalbebex.sdk.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * A store purchase handed to the server: the app's package, the product bought and the purchase token.
 */
public class SubscriptionRequest {

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("token")
    private String token;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
