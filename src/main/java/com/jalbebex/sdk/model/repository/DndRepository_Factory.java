/*
 * Supplies DndRepository instances to the injector. It holds a Provider for each of the
 * repository's five dependencies. Nothing is resolved at construction or in create; get() asks
 * every provider for a value and forwards the results, in constructor order, to DndRepository
 * through newInstance.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import com.jalbebex.sdk.model.db.DndDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.restapi.HubbleService;

import app.core.AppExecutors;

import javax.inject.Provider;

public final class DndRepository_Factory
implements Provider<DndRepository> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<DndDao> dndDaoProvider;
    private final Provider<HubbleDb> hubbleDbProvider;
    private final Provider<HubbleService> hubbleServiceProvider;

    /**
     * The argument order matches DndRepository's constructor: service, executors, database,
     * application, DAO. The fields are declared in a different order.
     */
    public DndRepository_Factory(Provider<HubbleService> provider, Provider<AppExecutors> provider2, Provider<HubbleDb> provider3, Provider<Application> provider4, Provider<DndDao> provider5) {
        this.hubbleServiceProvider = provider;
        this.appExecutorsProvider = provider2;
        this.hubbleDbProvider = provider3;
        this.applicationProvider = provider4;
        this.dndDaoProvider = provider5;
    }

    public static DndRepository_Factory create(Provider<HubbleService> provider, Provider<AppExecutors> provider2, Provider<HubbleDb> provider3, Provider<Application> provider4, Provider<DndDao> provider5) {
        return new DndRepository_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static DndRepository newInstance(HubbleService hubbleService, AppExecutors appExecutors, HubbleDb hubbleDb, Application application, DndDao dndDao) {
        return new DndRepository(hubbleService, appExecutors, hubbleDb, application, dndDao);
    }

    @Override
    public DndRepository get() {
        // Each call asks all five providers and builds a new repository through newInstance. Any
        // sharing of the repository or its parts comes from the providers' scoping, not from this
        // factory.
        return DndRepository_Factory.newInstance(this.hubbleServiceProvider.get(), this.appExecutorsProvider.get(), this.hubbleDbProvider.get(), this.applicationProvider.get(), this.dndDaoProvider.get());
    }
}
