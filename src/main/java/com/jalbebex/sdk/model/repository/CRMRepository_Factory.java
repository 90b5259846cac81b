/*
 * Builds CRMRepository instances from javax.inject Provider objects. The constructor or the static
 * create method stores one Provider for each dependency. get pulls a value from each provider and
 * hands them to newInstance, which calls the CRMRepository constructor directly. newInstance can
 * also be called on its own when the dependencies are already at hand.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import com.jalbebex.sdk.model.restapi.HubbleService;

import javax.inject.Provider;

import app.core.AppExecutors;

public final class CRMRepository_Factory implements Provider<CRMRepository> {
    private final Provider<HubbleService> mHubbleServiceProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppExecutors> mAppExecutorsProvider;

    public CRMRepository_Factory(Provider<HubbleService> mHubbleServiceProvider,
                                 Provider<Application> applicationProvider, Provider<AppExecutors> mAppExecutorsProvider) {
        this.mHubbleServiceProvider = mHubbleServiceProvider;
        this.applicationProvider = applicationProvider;
        this.mAppExecutorsProvider = mAppExecutorsProvider;
    }

    public static CRMRepository_Factory create(Provider<HubbleService> mHubbleServiceProvider,
                                               Provider<Application> applicationProvider,
                                               Provider<AppExecutors> mAppExecutorsProvider) {
        return new CRMRepository_Factory(mHubbleServiceProvider, applicationProvider, mAppExecutorsProvider);
    }

    public static CRMRepository newInstance(HubbleService mHubbleService,
                                            Application application, AppExecutors mAppExecutors) {
        return new CRMRepository(mHubbleService, application, mAppExecutors);
    }

    @Override
    public CRMRepository get() {
        // The argument order (service, application, executors) must match the CRMRepository
        // constructor, and each get call builds a new repository.
        return newInstance(mHubbleServiceProvider.get(), applicationProvider.get(),
                mAppExecutorsProvider.get());
    }
}
