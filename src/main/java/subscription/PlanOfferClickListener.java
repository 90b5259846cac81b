/*
 * Opens the plan summary screen from an offer, passing the chosen tier's name and the period,
 * trial and selection options as navigation arguments.
 */
package subscription;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.jalbebex.android.app.ui.subs.ViewPlansFragment;

public class PlanOfferClickListener implements View.OnClickListener {

    public final ViewPlansFragment fragment;

    public PlanOfferClickListener(ViewPlansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // Tier 1 maps to Lite, tier 2 to Essentials, and any other value to Select.
        String planName = fragment.selectedTier == 1 ? "Lite" : fragment.selectedTier == 2 ? "Essentials" : "Select";

        ShowPlansSummaryDirections action = new ShowPlansSummaryDirections(planName, null);
        // A monthly selection sends 12 and anything else sends 1; selectPlanItem is the zero-based
        // tier, so tier 2 becomes 1.
        int planDuration = fragment.isMonthly ? 12: 1;
        action.arguments.put("planDuration", planDuration);
        action.arguments.put("freeTrialDays", fragment.freeTrialDays);
        action.arguments.put("selectPlanItem", fragment.selectedTier - 1);
        action.arguments.put("isCalledFromOffer", Boolean.TRUE);
        NavHostFragment.findNavController(fragment).navigate(action);
    }
}
