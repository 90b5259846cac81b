/*
 * Loads subscription plans from the fragment's DAO into its userInfo caches, then sends event
 * 24864 on the default EventBus once every cache has been written.
 */
package app.accounts;

import com.jalbebex.android.app.ui.dashboard.PlansFragment;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import java.util.List;

import app.constants.EventSender;
import org.greenrobot.eventbus.EventBus;

public class PlansLoadRunnable implements Runnable {
    public final PlansFragment fragment;

    public PlansLoadRunnable(PlansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<SubscriptionPlanInfo> list = fragment.subscriptionDao.getSubscriptionPlanInfoList();
        if(list != null && list.size() > 0) {
            for (SubscriptionPlanInfo plan : list) {
                // Plans that share an id overwrite each other, and the later one is kept.
                fragment.userInfo.planById.put(plan.getPlanId(), plan);
            }
        }

        List<SubscriptionPlanInfo> activePlans = fragment.subscriptionDao.getMonthlySubscriptionPlanInfoList();
        // A null or empty result keeps the previous pendingItems; the same holds for
        // completedItems below.
        if(activePlans != null && activePlans.size() > 0) {
            fragment.userInfo.pendingItems = activePlans;
        }

        List<SubscriptionPlanInfo> completedPlans = fragment.subscriptionDao.getYearlySubscriptionPlanInfoList();
        if(completedPlans != null && completedPlans.size() > 0) {
            fragment.userInfo.completedItems = completedPlans;
        }

        List<SubscriptionPlanInfo> cloudPlans = fragment.subscriptionDao.getSubscriptionPaidPlanInfoList();
        // Unlike the lists above, an empty result here does empty subscriptionPlans, while null
        // keeps it.
        if(cloudPlans != null) {
            fragment.userInfo.subscriptionPlans.clear();
            fragment.userInfo.subscriptionPlans.addAll(cloudPlans);
        }



        EventSender.send(24864,  0, EventBus.getDefault());


    }
};
