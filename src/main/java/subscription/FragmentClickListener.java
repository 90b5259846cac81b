/*
 * Handles view clicks for two fragment types. Each constructor stores its fragment with a fixed
 * action code, and onClick switches on that code to cast the target back and either call its
 * navigateBack or press back on its host activity.
 */
package subscription;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.ui.subs.ManagePlanFragment;
import com.jalbebex.android.app.ui.subs.PlansSummaryFragment;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Code 0 marks a ManagePlanFragment target and code 1 a PlansSummaryFragment; any other value
     * would match no case and onClick would do nothing.
     */
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The case numbers must stay in step with the constructor codes.
        switch (action) {
            case 0:
                ((ManagePlanFragment) this.target).navigateBack();
                return;
            case 1:
                {
                    Fragment fragment = (PlansSummaryFragment) this.target;
                    fragment.requireActivity().onBackPressed();
                    return;
                }
        }
    }

    public FragmentClickListener(ManagePlanFragment managePlanFragment) {
        this.action = 0;
        this.target = managePlanFragment;
    }

    public FragmentClickListener(PlansSummaryFragment plansSummaryFragment) {
        this.action = 1;
        this.target = plansSummaryFragment;
    }
}
