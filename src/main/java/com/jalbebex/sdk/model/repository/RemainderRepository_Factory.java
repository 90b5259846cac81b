/*
 * Supplies RemainderRepository instances for dependency injection. The constructor or create
 * stores six providers, and each get reads all six and passes the values to newInstance, which
 * calls the repository constructor. A new repository is built on every get. The argument order is
 * service, general service, DAO, executors, database, application, the same in create, newInstance
 * and the repository constructor.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import app.core.AppExecutors;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.db.RemainderDao;
import com.jalbebex.sdk.model.restapi.GeneralService;
import com.jalbebex.sdk.model.restapi.HubbleService;

import javax.inject.Provider;

public final class RemainderRepository_Factory implements Provider {
    /**
     * Providers are stored instead of values so that each get asks them afresh; whether
     * dependencies are shared depends on the providers.
     */
    private final Provider<HubbleService> hubbleServiceProvider;
    private final Provider<GeneralService> generalServiceProvider;
    private final Provider<RemainderDao> remainderDaoProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<HubbleDb> hubbleDbProvider;
    private final Provider<Application> applicationProvider;

    public RemainderRepository_Factory(Provider<HubbleService> hubbleServiceProvider,
                                       Provider<GeneralService> generalServiceProvider,
                                       Provider<RemainderDao> remainderDaoProvider,
                                       Provider<AppExecutors> appExecutorsProvider,
                                       Provider<HubbleDb> hubbleDbProvider,
                                       Provider<Application> applicationProvider) {
        this.hubbleServiceProvider=hubbleServiceProvider;
        this.generalServiceProvider=generalServiceProvider;
        this.remainderDaoProvider=remainderDaoProvider;
        this.appExecutorsProvider=appExecutorsProvider;
        this.hubbleDbProvider=hubbleDbProvider;
        this.applicationProvider=applicationProvider;
    }

    /**
     * Static form of the constructor with the same six providers in the same order.
     */
    public static RemainderRepository_Factory create(Provider<HubbleService> hubbleService,
                                                     Provider<GeneralService> generalService,
                                                     Provider<RemainderDao> remainderDao,
                                                     Provider<AppExecutors> appExecutors,
                                                     Provider<HubbleDb> hubbleDb,
                                                     Provider<Application> application) {
        return new RemainderRepository_Factory(hubbleService,generalService,remainderDao,appExecutors,hubbleDb,application);
    }

    /**
     * Builds a repository from ready values with no providers involved; the argument order must
     * match the repository constructor.
     */
    public static RemainderRepository newInstance(HubbleService mHubbleService,
                                                  GeneralService mGeneralService,
                                                  RemainderDao mRemainderDao,
                                                  AppExecutors mAppExecutors,
                                                  HubbleDb hubbleDb,
                                                  Application application) {
        return new RemainderRepository(mHubbleService,mGeneralService,mRemainderDao,mAppExecutors,hubbleDb,application);
    }


    @Override
    public RemainderRepository get() {
        // Each provider is asked once per get, in constructor order; two get calls give two
        // repositories, which share dependencies only if the providers return the same objects.
        return newInstance(hubbleServiceProvider.get(),
                generalServiceProvider.get(),
                remainderDaoProvider.get(),
                appExecutorsProvider.get(),
                hubbleDbProvider.get(),
                applicationProvider.get());
    }
}
