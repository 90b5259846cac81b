/*
 * Replaces the stored user plans with those in a plan-details response. A background task clears
 * the user plan table and inserts each plan, giving a placeholder status list to any plan that
 * lacks one. It then posts an event on the default EventBus. The time of the response is recorded
 * in user preferences on the callback thread.
 */
package app.sync;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanDetailsResponse;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

import app.config.BackgroundRunner;
import app.constants.EventSender;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.greenrobot.eventbus.EventBus;

public class UserPlanDetailsCallback implements Callback<UserPlanDetailsResponse> {
    public final BackgroundJobIntentService service;

    public UserPlanDetailsCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<UserPlanDetailsResponse> call, Response<UserPlanDetailsResponse> response) {
        if (!response.isSuccessful() || response.body() == null) return;
        UserPlanDetailsResponse userPlanDetailsResponse = response.body();
        // Without a subscription-plan section, nothing is deleted, no event is posted and no
        // timestamp is written.
        if (userPlanDetailsResponse.getSubscriptionPlanResponse() == null) return;
        final UserPlanInfo[] plans = userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo();

        BackgroundRunner.runInBackground(new Runnable() {
            @Override
            public void run() {
                // The table is cleared before the null check. A section with a null or empty plan
                // array therefore leaves no stored plans, and the event is still sent.
                service.userPlanDao.deleteUserPlanInfo();
                if (plans != null && plans.length > 0) {
                    for (int i = 0, j = plans.length; i < j; i++) {
                        if (plans[i].getSubscriptionStatus() == null) {
                            // plans without subscription info get a placeholder status
                            ArrayList<UserPlanInfo.Transactions> transactions = new ArrayList<>();
                            ArrayList<UserPlanInfo.LastTransactions> lastTransactions = new ArrayList<>();
                            UserPlanInfo.LastTransactions lastTransactions1 = new UserPlanInfo.LastTransactions();
                            UserPlanInfo.Transactions transactions1 = new UserPlanInfo.Transactions();
                            transactions1.setStatus(String.valueOf(-1));
                            transactions1.setOriginalTransactionId("");
                            transactions.add(transactions1);
                            lastTransactions.add(lastTransactions1);
                            // The plan is stored with a status list holding one
                            // default-constructed LastTransactions entry.
                            plans[i].setSubscriptionStatus(lastTransactions);
                        }
                        service.userPlanDao.insert(plans[i]);
                    }
                }
                // The event is posted only after every insert, so receivers see the complete
                // refreshed table.
                EventSender.send(4101, 24576, EventBus.getDefault());
            }
        });
        
        // This timestamp is written as soon as the response is handled, not after the background
        // inserts finish.
        service.userPrefs.editor.rawEditor.putLong("user_plan_interval", System.currentTimeMillis());
        service.userPrefs.editor.commit();
    }

    @Override
    public void onFailure(Call<UserPlanDetailsResponse> call, Throwable t) {

    }
}
