/*
 * Looks up the subscription plan for a user plan's id and copies its device limit, cloud storage
 * and renewal period into the planViewModel's pending LiveData fields. It also builds a short
 * display name from the plan label and a monthly or yearly suffix. All updates use postValue,
 * which may be called off the main thread, such as the thread running the DAO lookup. When the DAO
 * returns no plan, nothing is published.
 */
package app.accounts;

import com.jalbebex.android.app.ui.dashboard.PlansFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

public class UpdatePlanLiveDataTask implements Runnable {

    public final PlansFragment plansFragment;
    public final UserPlanInfo planInfo;

    public UpdatePlanLiveDataTask(PlansFragment plansFragment, UserPlanInfo userPlanInfo) {
        this.plansFragment = plansFragment;
        this.planInfo = userPlanInfo;
    }

    @Override
    public void run() {
        SubscriptionPlanInfo subscriptionPlanInfo = plansFragment.subscriptionDao.getSubscriptionPlanInfo(planInfo.getPlanId());
        if (subscriptionPlanInfo != null) {
            int maxDevices = subscriptionPlanInfo.getMaxDevices();
            // A value is posted only when the LiveData is empty or holds a different number, so
            // observers are not handed the value they already have.
            if (plansFragment.planViewModel.pendingMaxDevices.getValue() == null
                    || plansFragment.planViewModel.pendingMaxDevices.getValue().intValue() != maxDevices) {
                plansFragment.planViewModel.pendingMaxDevices.postValue(maxDevices);
            }
            int cloudStorage = subscriptionPlanInfo.getCloudStorage();
            if (plansFragment.planViewModel.pendingCloudStorage.getValue() == null
                    || plansFragment.planViewModel.pendingCloudStorage.getValue().intValue() != cloudStorage) {
                plansFragment.planViewModel.pendingCloudStorage.postValue(cloudStorage);
            }
            int renewalPeriod = subscriptionPlanInfo.getSubRenewalPeriodMonth();
            if (plansFragment.planViewModel.pendingRenewalPeriod.getValue() == null
                    || plansFragment.planViewModel.pendingRenewalPeriod.getValue().intValue() != renewalPeriod) {
                plansFragment.planViewModel.pendingRenewalPeriod.postValue(renewalPeriod);
            }
            // Worked example: the label "Gold-Annual Plan" becomes "Gold-Annual" after the space
            // cut, then "Gold" after the dash cut.
            String planStatus = planInfo.getPlanLabel();

            // keep only the text before the first space
            if (planStatus.contains(" ")) {
                planStatus = planStatus.substring(0, planStatus.indexOf(" "));
            }

            // keep only the text before the first dash
            if (planStatus.contains("-")) {
                planStatus = planStatus.substring(0, planStatus.indexOf("-"));
            }

            // Only renewal periods of 1 and 12 months add a suffix, so a 6-month plan keeps the
            // bare trimmed name.
            if (subscriptionPlanInfo.getSubRenewalPeriodMonth() == 1) {
                planStatus = planStatus + plansFragment.getResources().getString(R.string.monthly);
            } else if (subscriptionPlanInfo.getSubRenewalPeriodMonth() == 12) {
                planStatus = planStatus + plansFragment.getResources().getString(R.string.yearly);
            }

            // The comparison ignores case, so "gold" replacing "Gold" is not posted again.
            if (plansFragment.planViewModel.pendingPlan.getValue() == null
                    || plansFragment.planViewModel.pendingPlan.getValue().compareToIgnoreCase(planStatus) != 0) {
                plansFragment.planViewModel.pendingPlan.postValue(planStatus);
            }

        }
    }
}
