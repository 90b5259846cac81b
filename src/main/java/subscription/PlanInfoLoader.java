/*
 * Copies subscription plans from the fragment's DAO into its repository, then sends an EventBus
 * event once every list is stored. Plans are also indexed by plan id. The monthly and yearly lists
 * replace the repository's pending and completed lists only when non-empty, leaving older values
 * otherwise.
 */
package subscription;

import org.greenrobot.eventbus.EventBus;
import app.constants.EventSender;

import com.jalbebex.android.app.ui.subs.ViewPlansFragment;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import java.util.List;

public class PlanInfoLoader implements Runnable{

    public final ViewPlansFragment fragment;

    public PlanInfoLoader(ViewPlansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
       List<SubscriptionPlanInfo> planInfoList = fragment.subscriptionDao.getSubscriptionPlanInfoList();
       if (planInfoList != null && planInfoList.size() > 0) {
           for (SubscriptionPlanInfo planInfo : planInfoList) {
               // A later plan with the same id overwrites the earlier map entry.
               fragment.subscriptionRepository.planById.put(planInfo.getPlanId(), planInfo);
           }
       }

       List<SubscriptionPlanInfo> pendingList = fragment.subscriptionDao.getMonthlySubscriptionPlanInfoList();
       if (pendingList != null && pendingList.size() > 0) {
           fragment.subscriptionRepository.pendingItems = pendingList;
       }

       List<SubscriptionPlanInfo> completedList = fragment.subscriptionDao.getYearlySubscriptionPlanInfoList();
       if (completedList != null && completedList.size() > 0) {
           fragment.subscriptionRepository.completedItems = completedList;
       }

       List<SubscriptionPlanInfo> list = fragment.subscriptionDao.getSubscriptionPaidPlanInfoList();
        if (list != null) {
            // Cleared and refilled in place, so holders of this list see the change; an empty
            // non-null result empties it.
            fragment.subscriptionRepository.subscriptionPlans.clear();
            fragment.subscriptionRepository.subscriptionPlans.addAll(list);
        }

        EventSender.send(24864, 0, EventBus.getDefault());
    }
}
