/*
 * Builds AccountRepository objects for javax.inject. The constructor stores six providers, and
 * get() takes one value from each and hands them to newInstance, which calls the repository
 * constructor. The static create and newInstance methods let a caller build the factory, or a
 * repository from values it already has, without going through get().
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import com.jalbebex.sdk.model.db.AccountDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.restapi.GeneralService;
import com.jalbebex.sdk.model.restapi.HubbleService;

import javax.inject.Provider;

import app.core.AppExecutors;

public final class AccountRepository_Factory implements Provider<AccountRepository> {
  private final Provider<HubbleService> hubbleServiceProvider;

  private final Provider<GeneralService> generalServiceProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<HubbleDb> hubbleDbProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public AccountRepository_Factory(Provider<HubbleService> hubbleServiceProvider,
      Provider<GeneralService> generalServiceProvider, Provider<AccountDao> accountDaoProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider) {
    this.hubbleServiceProvider = hubbleServiceProvider;
    this.generalServiceProvider = generalServiceProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.hubbleDbProvider = hubbleDbProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountRepository get() {
    // Each call asks every provider once, in the constructor's argument order, and builds a new
    // AccountRepository from the results. Whether a provider hands back a shared object or a fresh
    // one is up to that provider.
    return newInstance(hubbleServiceProvider.get(), generalServiceProvider.get(), accountDaoProvider.get(), appExecutorsProvider.get(), hubbleDbProvider.get(), applicationProvider.get());
  }

  public static AccountRepository_Factory create(
      Provider<HubbleService> hubbleServiceProvider,
      Provider<GeneralService> generalServiceProvider, Provider<AccountDao> accountDaoProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider) {
    return new AccountRepository_Factory(hubbleServiceProvider, generalServiceProvider, accountDaoProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider);
  }

  /**
   * The argument order must match the AccountRepository constructor, because the values are passed
   * straight through.
   */
  public static AccountRepository newInstance(HubbleService hubbleService,
      GeneralService generalService, AccountDao accountDao, AppExecutors appExecutors,
      HubbleDb hubbleDb, Application application) {
    return new AccountRepository(hubbleService, generalService, accountDao, appExecutors, hubbleDb, application);
  }
}
