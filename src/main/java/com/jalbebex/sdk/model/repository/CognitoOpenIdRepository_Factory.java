/*
 * Supplies CognitoOpenIdRepository objects through javax.inject Provider instances, one each for
 * the application, HubbleService and AccountDao. The static create method wraps the three
 * providers in a factory. get reads each provider and passes the values to newInstance, which
 * calls the repository constructor.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import com.jalbebex.sdk.model.db.AccountDao;
import com.jalbebex.sdk.model.restapi.HubbleService;

import javax.inject.Provider;

public final class CognitoOpenIdRepository_Factory implements Provider<CognitoOpenIdRepository> {
    private final Provider<Application> applicationProvider;
    private final Provider<HubbleService> hubbleServiceProvider;
    private final Provider<AccountDao> accountDaoProvider;

    public CognitoOpenIdRepository_Factory(Provider<Application> applicationProvider,
                                           Provider<HubbleService> hubbleServiceProvider,
                                           Provider<AccountDao> accountDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.hubbleServiceProvider = hubbleServiceProvider;
        this.accountDaoProvider = accountDaoProvider;
    }

    public static CognitoOpenIdRepository_Factory create(Provider<Application> applicationProvider,
                                                         Provider<HubbleService> hubbleServiceProvider,
                                                         Provider<AccountDao> accountDaoProvider) {
        return new CognitoOpenIdRepository_Factory(applicationProvider, hubbleServiceProvider, accountDaoProvider);
    }

    /**
     * The parameter order (application, service, DAO) mirrors the repository constructor, so a
     * reorder there must be repeated here and in get.
     */
    public static CognitoOpenIdRepository newInstance(Application application,
                                                      HubbleService hubbleService,
                                                      AccountDao accountDao) {
        return new CognitoOpenIdRepository(application, hubbleService, accountDao);
    }

    @Override
    public CognitoOpenIdRepository get() {
        // Nothing is cached here, so every get call returns a new repository.
        return newInstance(applicationProvider.get(), hubbleServiceProvider.get(), accountDaoProvider.get());
    }
}
