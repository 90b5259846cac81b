package app.dashboard;

/**
 * The price part of a product offer, read with Gson: an HTML description and an optional coupon
 * code.
 */
public class ActionItemPrice {

    private String couponCode;
    private String description;

    public String getCouponCode() {
        return couponCode;
    }

    public String getDescription() {
        return description;
    }
}
