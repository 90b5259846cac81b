/*
 * Supplies GeoFenceRepository instances through javax.inject.Provider. It keeps a provider for the
 * service, the application and the executors. On each get it reads all three and builds a new
 * repository with newInstance. It caches no repository between calls.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import app.core.AppExecutors;
import com.jalbebex.sdk.model.restapi.HubbleService;

import javax.inject.Provider;

public final class GeoFenceRepository_Factory implements Provider<GeoFenceRepository> {
    private final Provider<HubbleService> mHubbleServiceProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppExecutors> mAppExecutorsProvider;

    public GeoFenceRepository_Factory(Provider<HubbleService> mHubbleServiceProvider, Provider<Application> applicationProvider, Provider<AppExecutors> mAppExecutorsProvider) {
        this.mHubbleServiceProvider = mHubbleServiceProvider;
        this.applicationProvider = applicationProvider;
        this.mAppExecutorsProvider = mAppExecutorsProvider;
    }

    /**
     * Only wraps the three providers; none is called until get.
     */
    public static GeoFenceRepository_Factory create(Provider<HubbleService> hubbleServiceProvider, Provider<Application> applicationProvider, Provider<AppExecutors> appExecutorsProvider) {
        return new GeoFenceRepository_Factory(hubbleServiceProvider, applicationProvider, appExecutorsProvider);
    }

    public static GeoFenceRepository newInstance(HubbleService hubbleService, Application application, AppExecutors appExecutors) {
        return new GeoFenceRepository(hubbleService, application, appExecutors);
    }

    @Override
    public GeoFenceRepository get() {
        // Arguments follow the GeoFenceRepository constructor order: service, application,
        // executors.
        return newInstance(this.mHubbleServiceProvider.get(), this.applicationProvider.get(), this.mAppExecutorsProvider.get());
    }
}
