/*
 * Gives access to the user's plan records and sends plan reactivation requests. getUserPlan hands
 * back the DAO's LiveData unchanged, so observers follow database updates. reActivePlan builds a
 * one-off NetworkBoundResource whose only storage is a field on the anonymous subclass.
 * saveCallResult writes the server response there, and loadFromDb wraps the stored value in a new
 * LiveData, so nothing from that call is written to the database.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config2.AppConfig;
import app.core.AppExecutors;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.db.UserPlanDao;
import com.jalbebex.sdk.model.restapi.EndPointV1;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionStateResponse;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class PlansRepository
{
    public HubbleService mHubbleService;

    public HubbleDb mHubbleDb;

    public AppExecutors mAppExecutors;

    public Application mApplication;

    public UserPlanDao mUserPlanDao;

    @Inject
    public PlansRepository(HubbleService hubbleService, AppExecutors appExecutors, HubbleDb hubbleDb, Application application, UserPlanDao userPlanDao)
    {
        this.mHubbleService = hubbleService;
        mAppExecutors = appExecutors;
        mHubbleDb = hubbleDb;
        mApplication = application;
        mUserPlanDao = userPlanDao;
    }

    public LiveData<UserPlanInfo[]> getUserPlan()
    {
        return mUserPlanDao.getUserPlanInfo();
    }

    /**
     * A new resource is created on each call, so a response saved by one reactivation is never
     * seen by another.
     */
    public LiveData<Resource<SubscriptionStateResponse>> reActivePlan(final String mUuidToken, String subscriptionUuid)
    {

        return new NetworkBoundResource<SubscriptionStateResponse, SubscriptionStateResponse>(mAppExecutors)
        {
            // Stays null until saveCallResult runs, so a loadFromDb call before that yields
            // LiveData holding null.
            public SubscriptionStateResponse subscriptionStateResponse;

            @Override
            @NonNull
            public LiveData<SubscriptionStateResponse> loadFromDb()
            {
                // Each call makes a new LiveData holding the field's value at that moment; later
                // writes to the field do not update LiveData returned earlier.
                MutableLiveData<SubscriptionStateResponse> data = new MutableLiveData<>();
                data.setValue(subscriptionStateResponse);
                return data;
            }

            @Override
            public boolean shouldFetch(@Nullable SubscriptionStateResponse data)
            {
                // Always true, so the request is sent whatever the stored value is.
                return true;
            }

            @Override
            @NonNull
            public LiveData<ApiResponse<SubscriptionStateResponse>> createCall()
            {
                Map<String, String> headers = AppConfig.buildHeaders(mApplication);
                headers.put("X-Auth-Token", mUuidToken);
                // The subscription id is put into the endpoint template with a fixed English
                // locale, so formatting does not vary with the device locale.
                return mHubbleService.reActivePlan(String.format(Locale.ENGLISH, EndPointV1.RE_ACTIVE_SUBSCRIPTION, subscriptionUuid), headers);
            }

            @Override
            public void saveCallResult(@NonNull SubscriptionStateResponse item)
            {
                subscriptionStateResponse = item;
            }
        }.asLiveData();
    }
}
