/*
 * Looks up the subscription plan for a user plan's id and fills the planViewModel's live plan
 * values: maximum devices, cloud storage and renewal period. Each value is posted only when it
 * changed. The task also records the device limit on the fragment and passes a trimmed display
 * name, with a monthly or yearly suffix, to postQuery. When the DAO returns no plan, nothing
 * changes.
 */
package app.accounts;

import com.jalbebex.android.app.ui.dashboard.PlansFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

public class UpdatePlanValuesTask implements Runnable {

    public final PlansFragment plansFragment;
    public final UserPlanInfo planInfo;

    public UpdatePlanValuesTask(PlansFragment plansFragment, UserPlanInfo userPlanInfo) {
        this.plansFragment = plansFragment;
        this.planInfo = userPlanInfo;
    }

    @Override
    public void run() {
        SubscriptionPlanInfo subscriptionPlanInfo = plansFragment.subscriptionDao.getSubscriptionPlanInfo(planInfo.getPlanId());
        if (subscriptionPlanInfo != null) {
            int maxDevices = subscriptionPlanInfo.getMaxDevices();
            // The value is posted when the LiveData is empty or holds a different number, and is
            // skipped otherwise.
            if (plansFragment.planViewModel.maxDevices.getValue() == null
                    || plansFragment.planViewModel.maxDevices.getValue().intValue() != maxDevices) {
                plansFragment.planViewModel.maxDevices.postValue(maxDevices);
            }
            int cloudStorage = subscriptionPlanInfo.getCloudStorage();
            if (plansFragment.planViewModel.cloudStorage.getValue() == null
                    || plansFragment.planViewModel.cloudStorage.getValue().intValue() != cloudStorage) {
                plansFragment.planViewModel.cloudStorage.postValue(cloudStorage);
            }
            int renewalPeriod = subscriptionPlanInfo.getSubRenewalPeriodMonth();
            if (plansFragment.planViewModel.renewalPeriod.getValue() == null
                    || plansFragment.planViewModel.renewalPeriod.getValue().intValue() != renewalPeriod) {
                plansFragment.planViewModel.renewalPeriod.postValue(renewalPeriod);
            }
            // totalCount is a plain field on the fragment, written directly from whatever thread
            // runs this task rather than through LiveData.
            plansFragment.totalCount = subscriptionPlanInfo.getMaxDevices();
            // The label is cut at its first space and then at its first dash. For example, "Basic
            // Monthly" becomes "Basic", and a 1-month plan then gets the monthly string appended.
            String planCommercialName = planInfo.getPlanLabel();
            // keep only the text before the first space
            if (planCommercialName.contains(" ")) {
                planCommercialName = planCommercialName.substring(0, planCommercialName.indexOf(" "));
            }

            // keep only the text before the first dash
            if (planCommercialName.contains("-")) {
                planCommercialName = planCommercialName.substring(0, planCommercialName.indexOf("-"));
            }

            if (subscriptionPlanInfo.getSubRenewalPeriodMonth() == 1) {
                planCommercialName = planCommercialName + plansFragment.getResources().getString(R.string.monthly);
            } else if (subscriptionPlanInfo.getSubRenewalPeriodMonth() == 12) {
                planCommercialName = planCommercialName + plansFragment.getResources().getString(R.string.yearly);
            }
            // Unlike the numeric values, the name goes to postQuery on every run without a change
            // check.
            plansFragment.planViewModel.postQuery(planCommercialName);
        }
    }
}
