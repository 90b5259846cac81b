/*
 * Builds DeviceRepository instances for dependency injection. It keeps one Provider per
 * constructor argument. Each get() pulls a value from every provider and passes them to the
 * DeviceRepository constructor through newInstance. The constructor and create only store the
 * providers, so no dependency is resolved until get() runs.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import com.jalbebex.sdk.model.db.DeviceDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.restapi.HubbleService;

import app.core.AppExecutors;

import javax.inject.Provider;

public final class DeviceRepository_Factory
implements Provider<DeviceRepository> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<DeviceDao> deviceDaoProvider;
    private final Provider<HubbleDb> hubbleDbProvider;
    private final Provider<HubbleService> hubbleServiceProvider;

    /**
     * The provider arguments arrive in DeviceRepository's constructor order: service, executors,
     * database, application, DAO. That order differs from the order the fields are declared in.
     */
    public DeviceRepository_Factory(Provider<HubbleService> provider, Provider<AppExecutors> provider2, Provider<HubbleDb> provider3, Provider<Application> provider4, Provider<DeviceDao> provider5) {
        this.hubbleServiceProvider = provider;
        this.appExecutorsProvider = provider2;
        this.hubbleDbProvider = provider3;
        this.applicationProvider = provider4;
        this.deviceDaoProvider = provider5;
    }

    public static DeviceRepository_Factory create(Provider<HubbleService> provider, Provider<AppExecutors> provider2, Provider<HubbleDb> provider3, Provider<Application> provider4, Provider<DeviceDao> provider5) {
        return new DeviceRepository_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static DeviceRepository newInstance(HubbleService hubbleService, AppExecutors appExecutors, HubbleDb hubbleDb, Application application, DeviceDao deviceDao) {
        return new DeviceRepository(hubbleService, appExecutors, hubbleDb, application, deviceDao);
    }

    @Override
    public DeviceRepository get() {
        // All five providers are asked on every call and nothing is cached here. Whether callers
        // share one repository or its dependencies depends on how those providers are scoped.
        return DeviceRepository_Factory.newInstance(this.hubbleServiceProvider.get(), this.appExecutorsProvider.get(), this.hubbleDbProvider.get(), this.applicationProvider.get(), this.deviceDaoProvider.get());
    }
}
