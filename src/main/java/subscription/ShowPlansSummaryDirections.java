/*
 * Builds the navigation action to the plans-summary destination and carries its arguments in a
 * map, which getArguments turns into a Bundle. The constructor stores only the required plan name.
 * getArguments writes defaults for the four optional keys when they are absent, using the same
 * keys and defaults that PlansSummaryFragmentArgs.fromBundle reads back. equals, hashCode and
 * toString combine the plan name with the optional values through the getters.
 */
package subscription;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowPlansSummaryDirections implements NavDirections {
    /**
     * Keyed by argument name. The constructor puts in only subscriptionPlanName, and an absent key
     * is what makes getArguments write its default.
     */
    public final HashMap arguments;

    /**
     * EmptyHolder is not read here. A null plan name throws IllegalArgumentException before the
     * object is returned.
     */
    public ShowPlansSummaryDirections(@NonNull String subscriptionPlanName, EmptyHolder emptyHolder) {
        this.arguments = new HashMap();
        if (subscriptionPlanName != null) {
            this.arguments.put("subscriptionPlanName", subscriptionPlanName);
            return;
        }
        throw new IllegalArgumentException("Argument \"subscriptionPlanName\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        // The navigation action id of the plans-summary destination; hashCode folds it in as its
        // last term.
        return R.id.showplansSummaryFragment;
    }

    @SuppressWarnings("unchecked")
	public int getFreeTrialDays() {
        // Casts and unboxes the stored entry directly, with no default for a missing key; defaults
        // are applied only in getArguments.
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
        if (object == null || ShowPlansSummaryDirections.class != object.getClass()) {
            return false;
        }
        ShowPlansSummaryDirections that = (ShowPlansSummaryDirections) object;
        // Follows the same structure as PlansSummaryFragmentArgs.equals: key presence first, then
        // values. The plan name is compared with equals and the other values with ==.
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
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The plan name is copied only when present. The constructor always stores it, so
        // fromBundle's required check on the receiving side finds it.
        if (this.arguments.containsKey("subscriptionPlanName")) {
            __result.putString("subscriptionPlanName", (String) this.arguments.get("subscriptionPlanName"));
        }
        // Missing optional keys become planDuration 0, freeTrialDays 0, selectPlanItem 100 and
        // isCalledFromOffer false. These match fromBundle's defaults, so the receiving side sees
        // the same values either way.
        if (this.arguments.containsKey("planDuration")) {
            __result.putInt("planDuration", ((Integer) this.arguments.get("planDuration")).intValue());
        } else {
            __result.putInt("planDuration", 0);
        }
        if (this.arguments.containsKey("freeTrialDays")) {
            __result.putInt("freeTrialDays", ((Integer) this.arguments.get("freeTrialDays")).intValue());
        } else {
            __result.putInt("freeTrialDays", 0);
        }
        if (this.arguments.containsKey("selectPlanItem")) {
            __result.putInt("selectPlanItem", ((Integer) this.arguments.get("selectPlanItem")).intValue());
        } else {
            __result.putInt("selectPlanItem", 100);
        }
        if (this.arguments.containsKey("isCalledFromOffer")) {
            __result.putBoolean("isCalledFromOffer", ((Boolean) this.arguments.get("isCalledFromOffer")).booleanValue());
        } else {
            __result.putBoolean("isCalledFromOffer", false);
        }
        return __result;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold as PlansSummaryFragmentArgs.hashCode with one more step: the
        // five-value result is multiplied by 31 and the action id is added.
        return (((((((((((1 * 31) + (getSubscriptionPlanName() != null ? getSubscriptionPlanName().hashCode() : 0)) * 31) + getPlanDuration()) * 31) + getFreeTrialDays()) * 31) + getSelectPlanItem()) * 31) + (isCalledFromOffer() ? 1 : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label names the action id resource and is followed by the argument values read
        // through the getters.
        sb.append("ShowplansSummaryFragment(actionId=");
        sb.append(R.id.showplansSummaryFragment);
        sb.append("){subscriptionPlanName=");
        sb.append(getSubscriptionPlanName());
        sb.append(", planDuration=");
        sb.append(getPlanDuration());
        sb.append(", freeTrialDays=");
        sb.append(getFreeTrialDays());
        sb.append(", selectPlanItem=");
        sb.append(getSelectPlanItem());
        sb.append(", isCalledFromOffer=");
        sb.append(isCalledFromOffer());
        sb.append("}");
        return sb.toString();
    }
}
