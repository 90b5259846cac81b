/*
 * Turns a navigation Bundle into typed plan-summary arguments. fromBundle is the only way to build
 * an instance, because the constructor is private. It copies each key into the arguments map,
 * fills defaults for the optional keys and throws if the plan name is missing or null. The getters
 * then unbox map entries, and equals, hashCode and toString are built from those getters.
 */
package subscription;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PlansSummaryFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. After fromBundle it always holds all five keys, so the unboxing
     * getters never meet a missing entry.
     */
    public final HashMap arguments;

    private PlansSummaryFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static PlansSummaryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PlansSummaryFragmentArgs __result = new PlansSummaryFragmentArgs();
        // Set before any read, so the bundle unparcels its contents with this class's loader.
        bundle.setClassLoader(PlansSummaryFragmentArgs.class.getClassLoader());
        // The plan name is the one required argument. If it is absent or null, the method throws
        // IllegalArgumentException instead of returning a partial result.
        if (bundle.containsKey("subscriptionPlanName")) {
            String subscriptionPlanName = bundle.getString("subscriptionPlanName");
            if (subscriptionPlanName != null) {
                __result.arguments.put("subscriptionPlanName", subscriptionPlanName);
            } else {
                throw new IllegalArgumentException("Argument \"subscriptionPlanName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"subscriptionPlanName\" is missing and does not have an android:defaultValue");
        }
        // Optional values fall back to planDuration 0, freeTrialDays 0, selectPlanItem 100 and
        // isCalledFromOffer false. These are the same defaults
        // ShowPlansSummaryDirections.getArguments writes, so an omitted value reads the same on
        // both sides.
        if (bundle.containsKey("planDuration")) {
            __result.arguments.put("planDuration", Integer.valueOf(bundle.getInt("planDuration")));
        } else {
            __result.arguments.put("planDuration", 0);
        }
        if (bundle.containsKey("freeTrialDays")) {
            __result.arguments.put("freeTrialDays", Integer.valueOf(bundle.getInt("freeTrialDays")));
        } else {
            __result.arguments.put("freeTrialDays", 0);
        }
        if (bundle.containsKey("selectPlanItem")) {
            __result.arguments.put("selectPlanItem", Integer.valueOf(bundle.getInt("selectPlanItem")));
        } else {
            __result.arguments.put("selectPlanItem", 100);
        }
        if (bundle.containsKey("isCalledFromOffer")) {
            __result.arguments.put("isCalledFromOffer", Boolean.valueOf(bundle.getBoolean("isCalledFromOffer")));
        } else {
            __result.arguments.put("isCalledFromOffer", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getFreeTrialDays() {
        return (int) ((Integer) this.arguments.get("freeTrialDays"));
    }

    @SuppressWarnings("unchecked")
	public boolean isCalledFromOffer() {
        return (boolean) ((Boolean) this.arguments.get("isCalledFromOffer"));
    }

    @SuppressWarnings("unchecked")
    public int getPlanDuration() {
        return (int) ((Integer) this.arguments.get("planDuration"));
    }

    @SuppressWarnings("unchecked")
	public int getSelectPlanItem() {
        return (int) ((Integer) this.arguments.get("selectPlanItem"));
    }

    @SuppressWarnings("unchecked")
	@NonNull
    public String getSubscriptionPlanName() {
        return (String) this.arguments.get("subscriptionPlanName");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Uses an exact class match rather than instanceof, so an instance of a subclass never
        // equals this one.
        if (object == null || PlansSummaryFragmentArgs.class != object.getClass()) {
            return false;
        }
        PlansSummaryFragmentArgs that = (PlansSummaryFragmentArgs) object;
        // Key presence is compared before values. Since fromBundle fills every key, presence
        // always matches and the value checks decide the result.
        if (this.arguments.containsKey("subscriptionPlanName") != that.arguments.containsKey("subscriptionPlanName")) {
            return false;
        }
        if (getSubscriptionPlanName() != null) {
            if (!getSubscriptionPlanName().equals(that.getSubscriptionPlanName())) {
                return false;
            }
        } else if (that.getSubscriptionPlanName() != null) {
            return false;
        }
        if (this.arguments.containsKey("planDuration") != that.arguments.containsKey("planDuration") || getPlanDuration() != that.getPlanDuration() || this.arguments.containsKey("freeTrialDays") != that.arguments.containsKey("freeTrialDays") || getFreeTrialDays() != that.getFreeTrialDays() || this.arguments.containsKey("selectPlanItem") != that.arguments.containsKey("selectPlanItem") || getSelectPlanItem() != that.getSelectPlanItem() || this.arguments.containsKey("isCalledFromOffer") != that.arguments.containsKey("isCalledFromOffer") || isCalledFromOffer() != that.isCalledFromOffer()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five values in declaration order with multiplier 31, counting the boolean as 1
        // or 0. For example, name "A" (hash 65), duration 1, trial 0, item 100 and false give 96,
        // 2977, 92287, 2860997, then 88690907. Int overflow simply wraps.
        return (((((((((1 * 31) + (getSubscriptionPlanName() != null ? getSubscriptionPlanName().hashCode() : 0)) * 31) + getPlanDuration()) * 31) + getFreeTrialDays()) * 31) + getSelectPlanItem()) * 31) + (isCalledFromOffer() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PlansSummaryFragmentArgs{subscriptionPlanName=" + getSubscriptionPlanName() + ", planDuration=" + getPlanDuration() + ", freeTrialDays=" + getFreeTrialDays() + ", selectPlanItem=" + getSelectPlanItem() + ", isCalledFromOffer=" + isCalledFromOffer() + "}";
    }
}
