/*
 * Refreshes the locally cached subscription plans from a plan-details response. In one background
 * task it replaces the stored plans and sets both entitlement flags in user preferences. It then
 * re-caches the plans through the service, stamps the entitlement time, and finally asks the
 * service to update the user's plan.
 */
package app.sync;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanDetails;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanDetailsResponse;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import app.config.BackgroundRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionPlanCallback implements Callback<SubscriptionPlanDetailsResponse> {
    public final BackgroundJobIntentService service;

    public SubscriptionPlanCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<SubscriptionPlanDetailsResponse> call, Response<SubscriptionPlanDetailsResponse> response) {
        if (!response.isSuccessful() || response.body() == null) return;
        SubscriptionPlanDetailsResponse subscriptionPlanDetailsResponse = response.body();
        final SubscriptionPlanDetails[] plans = subscriptionPlanDetailsResponse.getSubscriptionList();
        BackgroundRunner.runInBackground(new Runnable() {
            @Override
            public void run() {
                // A null or empty plan list exits before anything is deleted, so the existing
                // plans and entitlement flags stay as they were.
                if (plans == null || plans.length <= 0) {
                    return;
                }
                // Deleting before inserting leaves the table holding exactly the server's list,
                // with each plan wrapped in a SubscriptionPlanInfo.
                service.subscriptionDao.deletePlans();
                for (SubscriptionPlanDetails plan : plans) {
                    service.subscriptionDao.insert(new SubscriptionPlanInfo(plan));
                }
                service.userPrefs.editor.rawEditor.putBoolean("prefs.google_plan_entitlement", true);
                service.userPrefs.editor.commit();
                service.userPrefs.editor.rawEditor.putBoolean("prefs.camera_sharing_entitlement", true);
                service.userPrefs.editor.commit();
                service.cacheSubscriptionPlans(false);
                // The timestamp is written after the plans are re-cached, so it marks when the
                // refreshed plans were cached.
                service.userPrefs.editor.rawEditor.putLong("prefs.plan_entitlement_time", System.currentTimeMillis());
                service.userPrefs.editor.commit();

                // The user plan is updated last, after the plans and flags it may read are already
                // stored.
                service.updateUserPlan();
            }
        });
    }

    @Override
    public void onFailure(Call<SubscriptionPlanDetailsResponse> call, Throwable t) {

    }
}
