/*
 * Sets flags on the plans fragment from the user's plans. A "pending" plan marks a pending offer,
 * and an "active" or "freeTrial" plan turns on plan-change mode and retitles the screen.
 */
package subscription;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.subs.ViewPlansFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

public class UserPlanInfoObserver implements Observer<UserPlanInfo[]> {

    public final ViewPlansFragment fragment;

    public UserPlanInfoObserver(ViewPlansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(UserPlanInfo[] userPlanInfos) {
        // This observer only sets the flags to true, so a null, empty or later list leaves earlier
        // values in place.
        if (userPlanInfos != null && userPlanInfos.length > 0) {
            for (UserPlanInfo userPlanInfo : userPlanInfos) {
                if ("pending".equals(userPlanInfo.getPlanState())) {
                    this.fragment.hasPendingOffer = true;
                }

                if ("active".equals(userPlanInfo.getPlanState()) || "freeTrial".equals(userPlanInfo.getPlanState())) {
                    this.fragment.isChangingPlan = true;
                    fragment.binding.setTitle(fragment.getResources().getString(R.string.change_Subscription));

                }
                // This check ignores case, e.g. "FreeTrial" turns on loading but not change mode.
                if ("freeTrial".equalsIgnoreCase(userPlanInfo.getPlanState())) {
                    fragment.binding.setIsLoading(Boolean.TRUE);
                }
            }
        }
    }
}
