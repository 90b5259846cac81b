/*
 * Receives plan-migration info and stores its details list in the shared subscription state. The
 * response is checked for success, a body and a non-null details list. The assignment is then
 * posted to the service's single-thread executor, so it is ordered with other work queued there
 * rather than done on the callback thread.
 */
package app.sync;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.response.UserSubscriptionPlanMigrationInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class PlanMigrationCallback implements Callback<UserSubscriptionPlanMigrationInfo> {
    public final BackgroundJobIntentService service;

    public PlanMigrationCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<UserSubscriptionPlanMigrationInfo> call, Response<UserSubscriptionPlanMigrationInfo> response) {
        if (!response.isSuccessful()) {
            return;
        }
        final UserSubscriptionPlanMigrationInfo info = response.body();
        if (info == null) {
            return;
        }
        // A body without details is dropped, so any earlier migrationPlans value stays in place
        // instead of being cleared.
        if (info.getPlanMigrationInfoDetails() == null) {
            return;
        }

        service.executorHolder.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Timber.d("plan migration = " + info, new Object[0]);
                service.subscriptionState.migrationPlans = info.getPlanMigrationInfoDetails();
            }
        });
    }

    @Override
    public void onFailure(Call<UserSubscriptionPlanMigrationInfo> call, Throwable t) {
        Timber.d("Error in fetching Plan migration details", new Object[0]);
    }
}
