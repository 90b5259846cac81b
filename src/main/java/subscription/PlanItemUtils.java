package subscription;

import com.android.billingclient.api.f_2;

import java.util.ArrayList;

public final class PlanItemUtils {
    /**
     * Uses set, so position must already exist in plans, otherwise set throws
     * IndexOutOfBoundsException.
     */
    public static void addPlanItem(f_2 productDetail, String planName, ArrayList plans, int position) {
        plans.set(position, new ViewPlansData(productDetail, planName));
    }
}
