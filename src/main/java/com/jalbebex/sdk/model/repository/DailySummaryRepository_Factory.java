/*
 * Creates DailySummaryRepository objects from five javax.inject Provider instances, covering the
 * service, executors, database, application and DAO. The providers sit in final fields that are
 * set once, by the constructor or the static create method. get asks each provider for a value in
 * the constructor's order and passes the values to newInstance. newInstance invokes the repository
 * constructor, so every call returns a separate repository.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import com.jalbebex.sdk.model.db.DailySummaryDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.restapi.HubbleService;

import javax.inject.Provider;

import app.core.AppExecutors;

public final class DailySummaryRepository_Factory implements Provider<DailySummaryRepository> {
    private final Provider<HubbleService> hubbleServiceProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<HubbleDb> hubbleDbProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<DailySummaryDao> dailySummaryDaoProvider;

    public DailySummaryRepository_Factory(Provider<HubbleService> hubbleServiceProvider,
                                          Provider<AppExecutors> appExecutorsProvider,
                                          Provider<HubbleDb> hubbleDbProvider,
                                          Provider<Application> applicationProvider,
                                          Provider<DailySummaryDao> dailySummaryDaoProvider) {
        this.hubbleServiceProvider = hubbleServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.hubbleDbProvider = hubbleDbProvider;
        this.applicationProvider = applicationProvider;
        this.dailySummaryDaoProvider = dailySummaryDaoProvider;
    }

    public static DailySummaryRepository_Factory create(Provider<HubbleService> hubbleServiceProvider,
                                                        Provider<AppExecutors> appExecutorsProvider,
                                                        Provider<HubbleDb> hubbleDbProvider,
                                                        Provider<Application> applicationProvider,
                                                        Provider<DailySummaryDao> dailySummaryDaoProvider) {
        return new DailySummaryRepository_Factory(hubbleServiceProvider,
                appExecutorsProvider, hubbleDbProvider, applicationProvider, dailySummaryDaoProvider);
    }

    /**
     * Callers that already hold the five dependencies can call this directly. The order must match
     * the DailySummaryRepository constructor, and because all five parameters have different
     * types, a wrong order fails to compile rather than silently swapping values.
     */
    public static DailySummaryRepository newInstance(HubbleService hubbleService,
                                                     AppExecutors appExecutors,
                                                     HubbleDb hubbleDb,
                                                     Application application,
                                                     DailySummaryDao dailySummaryDao) {
        return new DailySummaryRepository(hubbleService, appExecutors, hubbleDb, application , dailySummaryDao);
    }

    @Override
    public DailySummaryRepository get() {
        // Each provider's get is called once per repository, in the same order as the newInstance
        // parameters.
        return newInstance(
                hubbleServiceProvider.get(),
                appExecutorsProvider.get(),
                hubbleDbProvider.get(),
                applicationProvider.get(),
                dailySummaryDaoProvider.get()
                );
    }
}
