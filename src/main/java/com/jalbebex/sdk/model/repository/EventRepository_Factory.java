/*
 * Supplies EventRepository instances through javax.inject.Provider. It holds one provider per
 * constructor dependency and builds a repository from their current values. A caller either builds
 * a factory with create and calls get, or calls newInstance directly with ready-made dependencies.
 * The factory keeps no repository of its own.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import app.core.AppExecutors;
import com.jalbebex.sdk.model.db.EventDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.restapi.HubbleService;

import javax.inject.Provider;

public final class EventRepository_Factory implements Provider<EventRepository> {
    private final Provider<HubbleService> hubbleServiceProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<HubbleDb> hubbleDbProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<EventDao> eventDaoProvider;

    /**
     * The providers are stored and not called here, so no dependency is resolved until get runs.
     */
    public EventRepository_Factory(Provider<HubbleService> hubbleServiceProvider, Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider, Provider<Application> applicationProvider, Provider<EventDao> eventDaoProvider) {
        this.hubbleServiceProvider = hubbleServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.hubbleDbProvider = hubbleDbProvider;
        this.applicationProvider = applicationProvider;
        this.eventDaoProvider = eventDaoProvider;
    }

    public static EventRepository_Factory create(Provider<HubbleService> hubbleServiceProvider, Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider, Provider<Application> applicationProvider, Provider<EventDao> eventDaoProvider) {
        return new EventRepository_Factory(hubbleServiceProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, eventDaoProvider);
    }

    /**
     * Arguments follow the EventRepository constructor order, with the service first and the DAO
     * last.
     */
    public static EventRepository newInstance(HubbleService hubbleService, AppExecutors appExecutors, HubbleDb hubbleDb, Application application, EventDao eventDao) {
        return new EventRepository(hubbleService, appExecutors, hubbleDb, application, eventDao);
    }

    @Override
    public EventRepository get() {
        // Each call asks every provider again and returns a new repository; any sharing comes from
        // the providers, not from this class.
        return newInstance(this.hubbleServiceProvider.get(), this.appExecutorsProvider.get(), this.hubbleDbProvider.get(), this.applicationProvider.get(), this.eventDaoProvider.get());
    }
}
