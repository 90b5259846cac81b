/*
 * Exposes two subscription calls, receipt validation and pending-subscription creation, each built
 * as a NetworkBoundResource whose LiveData carries UserPlanInfo arrays read through UserPlanDao.
 * Both fetch through HubbleService only when the caller reports the network as available. On a
 * fetch, each returned plan is stored through the DAO, a plan lacking a status first gets a
 * placeholder, and an event is posted on the default EventBus. The two differ in endpoint, and
 * validateReceipt clears stored plans before inserting while createPendingSub only inserts.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.db.UserPlanDao;
import com.jalbebex.sdk.model.response.SubscriptionRequest;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanDetailsResponse;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.constants.EventSender;
import app.config2.AppConfig;
import org.greenrobot.eventbus.EventBus;
import app.core.AppExecutors;

public class SubscriptionRepository {
    /**
     * These public fields are set only by the injected constructor, and the anonymous resources
     * below read them when their methods run.
     */
    public HubbleService mHubbleService;
    public UserPlanDao mUserPlanDao;
    public AppExecutors mAppExecutors;
    public Application application;

    @Inject
    public SubscriptionRepository(HubbleService hubbleService, AppExecutors appExecutors, Application application,
                                  UserPlanDao userPlanDao) {
        this.mHubbleService = hubbleService;
        this.mAppExecutors = appExecutors;
        this.application = application;
        this.mUserPlanDao = userPlanDao;
    }

    /**
     * token is sent as X-Auth-Token. isNetworkAvailable is captured once when this method is
     * called, so a later change in connectivity does not change what shouldFetch returns.
     */
    public LiveData<Resource<UserPlanInfo[]>> validateReceipt(String token, boolean isNetworkAvailable,
                                                              SubscriptionRequest subscriptionRequest) {
        return new NetworkBoundResource<UserPlanInfo[], UserPlanDetailsResponse>(mAppExecutors) {
            // After saveCallResult this holds the id of the last plan in the array, e.g. plans A
            // then B leave B's id. It stays empty when the response has no plans.
            public String userPlanId = "";

            @Override
            @NonNull
            public LiveData<UserPlanInfo[]> loadFromDb() {

                // The same DAO LiveData serves as the local source for both methods in this class.
                return mUserPlanDao.getUserPlanInfo();

            }

            @Override
            public void saveCallResult(@NonNull UserPlanDetailsResponse userPlanDetailsResponse) {
                // The delete runs before the checks below, so a null or empty response still
                // leaves no stored plans from before.
                mUserPlanDao.deleteUserPlanInfo();
                // The loop runs only when the response is non-null and its plan array is non-null
                // with at least one entry.
                if (userPlanDetailsResponse != null &&
                        userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo() != null &&
                        userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo().length > 0) {
                    for (int i = 0; i < userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo().length;
                         i++) {
                        // A plan with a null status gets a one-element list holding a freshly
                        // constructed LastTransactions, so rows inserted here never carry a null
                        // status.
                        if (userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo()[i]
                                .getSubscriptionStatus() == null) {

                            List<UserPlanInfo.Transactions> transactions = new ArrayList<>();
                            List<UserPlanInfo.LastTransactions> lastTransactions = new ArrayList<>();
                            UserPlanInfo.LastTransactions temp_lastTransactions = new UserPlanInfo.LastTransactions();
                            UserPlanInfo.Transactions temp_transactions = new UserPlanInfo.Transactions();


                            temp_transactions.setStatus("-1");
                            temp_transactions.setOriginalTransactionId("");
                            transactions.add(temp_transactions);

                            lastTransactions.add(temp_lastTransactions);


                            userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo()[i]
                                    .setSubscriptionStatus(lastTransactions);

                        }
                        // Plans are inserted one at a time, after any placeholder status is set,
                        // so the stored row includes that placeholder.
                        mUserPlanDao.insert(userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo()[i]);
                        userPlanId = userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo()[i].getPlanId();
                    }
                }
                // The event is posted after every save, whether or not any plan was inserted, and
                // the two numbers are passed to EventSender as given.
                EventSender.send(4101, 24576, EventBus.getDefault());
            }

            @Override
            public boolean shouldFetch(@Nullable UserPlanInfo[] data) {
                // Whether to fetch depends only on the caller's flag; cached data, even null, does
                // not affect it.
                return isNetworkAvailable;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<UserPlanDetailsResponse>> createCall() {
                // Headers start from what AppConfig builds for this application, then the token is
                // put under X-Auth-Token, replacing any value already stored under that key.
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", token);
                // The endpoint path is passed explicitly to the service method along with the
                // headers and request body.
                return mHubbleService.validateIAPReceipt("/v1/google/validateReceipt", headers, subscriptionRequest);
            }
        }.asLiveData();
    }


    /**
     * Same flow as validateReceipt, but against the pending-subscription endpoint and without
     * clearing stored plans first.
     */
    public LiveData<Resource<UserPlanInfo[]>> createPendingSub(String token, boolean isNetworkAvailable,
                                                               SubscriptionRequest subscriptionRequest) {
        return new NetworkBoundResource<UserPlanInfo[], UserPlanDetailsResponse>(mAppExecutors) {
            public String userPlanId = "";

            @Override
            @NonNull
            public LiveData<UserPlanInfo[]> loadFromDb() {

                return mUserPlanDao.getUserPlanInfo();

            }

            @Override
            public void saveCallResult(@NonNull UserPlanDetailsResponse userPlanDetailsResponse) {
                // No delete precedes this, so returned plans are added to what is already stored;
                // whether a row with the same key is replaced depends on the DAO's insert.
                if (userPlanDetailsResponse != null &&
                        userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo() != null &&
                        userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo().length > 0) {
                    for (int i = 0; i < userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo().length;
                         i++) {
                        if (userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo()[i]
                                .getSubscriptionStatus() == null) {

                            List<UserPlanInfo.Transactions> transactions = new ArrayList<>();
                            List<UserPlanInfo.LastTransactions> lastTransactions = new ArrayList<>();
                            UserPlanInfo.LastTransactions temp_lastTransactions = new UserPlanInfo.LastTransactions();
                            UserPlanInfo.Transactions temp_transactions = new UserPlanInfo.Transactions();


                            temp_transactions.setStatus("-1");
                            temp_transactions.setOriginalTransactionId("");
                            transactions.add(temp_transactions);

                            lastTransactions.add(temp_lastTransactions);


                            userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo()[i]
                                    .setSubscriptionStatus(lastTransactions);

                        }
                        mUserPlanDao.insert(userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo()[i]);
                        userPlanId = userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo()[i].getPlanId();
                    }
                }
                // This is the same event as after validateReceipt, so listeners cannot tell the
                // two saves apart by it.
                EventSender.send(4101, 24576, EventBus.getDefault());
            }

            @Override
            public boolean shouldFetch(@Nullable UserPlanInfo[] data) {
                return isNetworkAvailable;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<UserPlanDetailsResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", token);
                // The headers are built the same way as in validateReceipt; only the path and the
                // service method differ.
                return mHubbleService.createPendingIAPSub("/v1/google/create_pending_subscription", headers, subscriptionRequest);
            }
        }.asLiveData();
    }
}
