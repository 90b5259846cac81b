/*
 * Supplies ImageTrackerRepository instances through javax.inject.Provider. It holds five
 * providers: the service, the image-tracker DAO, the executors, the database and the application.
 * Each get reads all five and passes them to newInstance, which calls the repository constructor
 * in that order. Callers may also use newInstance directly with dependencies they already hold.
 * The factory caches nothing, so any reuse of a repository depends on the providers or on whoever
 * calls get.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import app.core.AppExecutors;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.db.ImageTrackerDao;
import com.jalbebex.sdk.model.restapi.HubbleService;

import javax.inject.Provider;

public final class ImageTrackerRepository_Factory implements Provider<ImageTrackerRepository> {
    private final Provider<HubbleService> hubbleServiceProvider;
    private final Provider<ImageTrackerDao> imageTrackerDaoProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<HubbleDb> hubbleDbProvider;
    private final Provider<Application> applicationProvider;

    /**
     * The providers are only stored here; none is resolved until get is called.
     */
    public ImageTrackerRepository_Factory(Provider<HubbleService> hubbleServiceProvider, Provider<ImageTrackerDao> imageTrackerDaoProvider, Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider, Provider<Application> applicationProvider) {
        this.hubbleServiceProvider = hubbleServiceProvider;
        this.imageTrackerDaoProvider = imageTrackerDaoProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.hubbleDbProvider = hubbleDbProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ImageTrackerRepository_Factory create(Provider<HubbleService> hubbleServiceProvider, Provider<ImageTrackerDao> imageTrackerDaoProvider, Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider, Provider<Application> applicationProvider) {
        return new ImageTrackerRepository_Factory(hubbleServiceProvider, imageTrackerDaoProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider);
    }

    /**
     * The DAO comes second in this order, not last as in EventRepository, so swapping the argument
     * order would mismatch the constructor.
     */
    public static ImageTrackerRepository newInstance(HubbleService hubbleService, ImageTrackerDao imageTrackerDao, AppExecutors appExecutors, HubbleDb hubbleDb, Application application) {
        return new ImageTrackerRepository(hubbleService, imageTrackerDao, appExecutors, hubbleDb, application);
    }

    @Override
    public ImageTrackerRepository get() {
        // Each call resolves every provider again and builds a separate repository.
        return newInstance(this.hubbleServiceProvider.get(), this.imageTrackerDaoProvider.get(), this.appExecutorsProvider.get(), this.hubbleDbProvider.get(), this.applicationProvider.get());
    }
}
