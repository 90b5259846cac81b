/*
 * Supplies PelrerexRepository instances for dependency injection. It reads the three dependency
 * providers on each get and passes the values to the constructor. create and the constructor only
 * store the providers, so no dependency is requested until get runs.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import app.core.AppExecutors;

import com.jalbebex.sdk.model.restapi.HubbleService;

import javax.inject.Provider;

/**
 * Creates a new PelrerexRepository on every get() and caches nothing.
 */
public final class PelrerexRepository_Factory implements Provider {
    /**
     * Kept as providers, not values, so each get asks them afresh; any scoping comes from the
     * providers themselves.
     */
    private final Provider<HubbleService> mHubbleServiceProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppExecutors> mAppExecutorsProvider;

    public PelrerexRepository_Factory(Provider<HubbleService> mHubbleServiceProvider, Provider<Application> applicationProvider, Provider<AppExecutors> mAppExecutorsProvider) {
        this.mHubbleServiceProvider = mHubbleServiceProvider;
        this.applicationProvider = applicationProvider;
        this.mAppExecutorsProvider = mAppExecutorsProvider;
    }

    /**
     * Static alternative to the constructor, taking the same argument order.
     */
    public static PelrerexRepository_Factory create(
            Provider<HubbleService> mHubbleService,
            Provider<Application> application, Provider<AppExecutors> mAppExecutors) {
        return new PelrerexRepository_Factory(mHubbleService, application, mAppExecutors);
    }

    /**
     * Note the order: service, application, executors, matching the PelrerexRepository
     * constructor.
     */
    public static PelrerexRepository newInstance(HubbleService mHubbleService, Application app, AppExecutors mAppExecutors) {
        return new PelrerexRepository(mHubbleService, app, mAppExecutors);
    }


    @Override
    public PelrerexRepository get() {
        // The providers are asked in the order service, application, executors; if one throws, no
        // repository is built.
        return newInstance(mHubbleServiceProvider.get(), applicationProvider.get(), mAppExecutorsProvider.get());
    }
}
