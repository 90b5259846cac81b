/*
 * Supplies MideNixRepository objects through the javax.inject Provider interface. get() resolves
 * each of the six stored providers once and passes the values to newInstance, which calls the
 * repository constructor directly. The static create method builds the factory from providers, and
 * newInstance builds a repository from values a caller already has.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import com.jalbebex.sdk.model.db.MideNixDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.restapi.HubbleService;

import javax.inject.Provider;

import app.core.AppExecutors;

/**
 * Provider that creates a new MideNixRepository on every get() call. It needs a
 * MeasurementRepository provider besides the database and network ones.
 */
public final class MideNixRepository_Factory implements Provider<MideNixRepository> {
  private final Provider<HubbleService> mHubbleServiceProvider;

  private final Provider<MideNixDao> mMideNixDaoProvider;

  private final Provider<AppExecutors> mAppExecutorsProvider;

  private final Provider<HubbleDb> hubbleDbProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public MideNixRepository_Factory(Provider<HubbleService> mHubbleServiceProvider,
      Provider<MideNixDao> mMideNixDaoProvider,
      Provider<AppExecutors> mAppExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    this.mHubbleServiceProvider = mHubbleServiceProvider;
    this.mMideNixDaoProvider = mMideNixDaoProvider;
    this.mAppExecutorsProvider = mAppExecutorsProvider;
    this.hubbleDbProvider = hubbleDbProvider;
    this.applicationProvider = applicationProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
  }

  @Override
  public MideNixRepository get() {
    // The providers are asked in constructor order on every call, so a provider that builds fresh
    // objects gives each repository its own DAO and MeasurementRepository.
    return newInstance(mHubbleServiceProvider.get(), mMideNixDaoProvider.get(), mAppExecutorsProvider.get(), hubbleDbProvider.get(), applicationProvider.get(), measurementRepositoryProvider.get());
  }

  public static MideNixRepository_Factory create(
      Provider<HubbleService> mHubbleServiceProvider,
      Provider<MideNixDao> mMideNixDaoProvider,
      Provider<AppExecutors> mAppExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    // Has the same effect as calling the constructor; no provider is resolved here.
    return new MideNixRepository_Factory(mHubbleServiceProvider, mMideNixDaoProvider, mAppExecutorsProvider, hubbleDbProvider, applicationProvider, measurementRepositoryProvider);
  }

  /**
   * Arguments follow the repository constructor's order. The MideNixDao goes second and the
   * MeasurementRepository last.
   */
  public static MideNixRepository newInstance(HubbleService hubbleService,
      MideNixDao userDao, AppExecutors appExecutors, HubbleDb hubbleDb, Application application,
      MeasurementRepository measurementRepository) {
    // Bypasses the providers, so each value is used as given, and the repository constructor only
    // stores it without checking for null.
    return new MideNixRepository(hubbleService, userDao, appExecutors, hubbleDb, application, measurementRepository);
  }
}
