/*
 * Replaces the entry at an existing position of plans with a ViewPlansData of the product details
 * and plan name.
 */
package subscription;


import java.util.ArrayList;
import com.android.billingclient.api.ProductDetails;

public final class PlanItemUtils {
    public static void putPlan(ProductDetails productDetail, String planName, ArrayList plans, int position) {
        plans.set(position, new ViewPlansData(productDetail, planName));
    }
}
