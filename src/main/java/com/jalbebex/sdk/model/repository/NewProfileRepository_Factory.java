/*
 * Supplies NewProfileRepository instances through the javax.inject Provider interface. The
 * constructor or the static create method captures five providers, one for each repository
 * dependency. get then resolves each provider and hands the values to newInstance, which calls the
 * repository constructor. No value is resolved until get runs, and every get call builds a new
 * repository.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import app.core.AppExecutors;

import com.jalbebex.sdk.model.db.DeviceDao;
import com.jalbebex.sdk.model.db.UserProfileDao;
import com.jalbebex.sdk.model.restapi.HubbleService;

import javax.inject.Provider;

public final class NewProfileRepository_Factory implements Provider<NewProfileRepository> {
    private final Provider<AppExecutors> mAppExecutorsProvider;

    private final Provider<UserProfileDao> mUserProfileDaoProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<HubbleService>mHubbleServiceProvider;

    private final Provider<DeviceDao> mDeviceDaoProvider;

    /**
     * Only stores the providers and defers calling get on them, so a dependency that is
     * unavailable at wiring time fails only when get is invoked.
     */
    public NewProfileRepository_Factory(
            Provider<AppExecutors> mAppExecutorsProvider,
            Provider<UserProfileDao> mUserProfileDaoProvider,
            Provider<Application> mApplicationProvider,
            Provider<HubbleService> mHubbleServiceProvider,
            Provider<DeviceDao> mDeviceDaoProvider) {
        this.mAppExecutorsProvider = mAppExecutorsProvider;
        this.mUserProfileDaoProvider = mUserProfileDaoProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mHubbleServiceProvider = mHubbleServiceProvider;
        this.mDeviceDaoProvider = mDeviceDaoProvider;
    }

    public static NewProfileRepository_Factory create(
            Provider<AppExecutors> mAppExecutorsProvider,
            Provider<UserProfileDao> mUserProfileDaoProvider,
            Provider<Application> mApplicationProvider,
            Provider<HubbleService> mHubbleServiceProvider,
            Provider<DeviceDao> mDeviceDaoProvider) {
        return new NewProfileRepository_Factory(mAppExecutorsProvider,mUserProfileDaoProvider,
                mApplicationProvider, mHubbleServiceProvider,
                mDeviceDaoProvider);
    }

    /**
     * Arguments go to the repository constructor in the order it declares them: executors, profile
     * DAO, application, service, device DAO.
     */
    public static NewProfileRepository newInstance(AppExecutors appExecutors, UserProfileDao userProfileDao,
                                                   Application application,HubbleService hubbleService,DeviceDao deviceDao) {
        return new NewProfileRepository(appExecutors,userProfileDao,application,hubbleService,deviceDao);
    }
    @Override
    public NewProfileRepository get() {
        // Resolves the providers in field order on every call, so whether two repositories share a
        // dependency depends on the providers passed in, not on this class.
        return newInstance(mAppExecutorsProvider.get(),mUserProfileDaoProvider.get(),mApplicationProvider.get(),
                            mHubbleServiceProvider.get(),mDeviceDaoProvider.get());
    }
}
