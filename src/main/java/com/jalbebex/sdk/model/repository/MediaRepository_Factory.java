/*
 * Provides MediaRepository to the injection graph and holds one provider for each constructor
 * argument: service, executors, database, Application and DAO. get() calls every provider afresh
 * and passes the values to newInstance, which forwards them to the constructor, so each get()
 * yields a new repository. create only wraps the five providers and does not resolve any of them.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import app.core.AppExecutors;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.db.MediaDao;
import com.jalbebex.sdk.model.restapi.HubbleService;

import javax.inject.Provider;

public final class MediaRepository_Factory implements Provider<MediaRepository> {
  private final Provider<HubbleService> mHubbleServiceProvider;

  private final Provider<AppExecutors> mAppExecutorsProvider;

  private final Provider<HubbleDb> hubbleDbProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  public MediaRepository_Factory(Provider<HubbleService> mHubbleServiceProvider,
      Provider<AppExecutors> mAppExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider, Provider<MediaDao> mediaDaoProvider) {
    this.mHubbleServiceProvider = mHubbleServiceProvider;
    this.mAppExecutorsProvider = mAppExecutorsProvider;
    this.hubbleDbProvider = hubbleDbProvider;
    this.applicationProvider = applicationProvider;
    this.mediaDaoProvider = mediaDaoProvider;
  }

  public static MediaRepository_Factory create(Provider<HubbleService> mHubbleServiceProvider,
      Provider<AppExecutors> mAppExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider, Provider<MediaDao> mediaDaoProvider) {
    return new MediaRepository_Factory(mHubbleServiceProvider, mAppExecutorsProvider, hubbleDbProvider, applicationProvider, mediaDaoProvider);
  }

  public static MediaRepository newInstance(HubbleService hubbleService, AppExecutors appExecutors,
      HubbleDb hubbleDb, Application application, MediaDao mediaDao) {
    // The argument order here must match the constructor's: service, executors, database,
    // application, DAO. Every type differs, so swapping two arguments fails to compile instead of
    // binding the wrong value.
    return new MediaRepository(hubbleService, appExecutors, hubbleDb, application, mediaDao);
  }

  @Override
  public MediaRepository get() {
    return newInstance(mHubbleServiceProvider.get(), mAppExecutorsProvider.get(), hubbleDbProvider.get(), applicationProvider.get(), mediaDaoProvider.get());
  }
}
