/*
 * Supplies BumpTrackerRepository instances for injection. It holds one Provider per constructor
 * argument, and on each get it pulls a value from every provider and passes them to the
 * constructor in its parameter order.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import app.core.AppExecutors;
import app.securestore.PlainPreferences;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.db.ImageTrackerDao;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.restapi.ImageUploadService;

import javax.inject.Provider;

/**
 * Each field mirrors one constructor parameter of the repository.
 */
public final class BumpTrackerRepository_Factory implements Provider<BumpTrackerRepository> {
  private final Provider<HubbleService> hubbleServiceProvider;

  private final Provider<ImageUploadService> imageUploadServiceProvider;

  private final Provider<ImageTrackerDao> imageTrackerDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<HubbleDb> hubbleDbProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<PlainPreferences> sharedPrefUtilProvider;

  public BumpTrackerRepository_Factory(
      Provider<HubbleService> hubbleServiceProvider,
      Provider<ImageUploadService> imageUploadServiceProvider,
      Provider<ImageTrackerDao> imageTrackerDaoProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider,
      Provider<PlainPreferences> sharedPrefUtilProvider) {
    this.hubbleServiceProvider = hubbleServiceProvider;
    this.imageUploadServiceProvider = imageUploadServiceProvider;
    this.imageTrackerDaoProvider = imageTrackerDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.hubbleDbProvider = hubbleDbProvider;
    this.applicationProvider = applicationProvider;
    this.sharedPrefUtilProvider = sharedPrefUtilProvider;
  }

  /**
   * Nothing is cached; each call builds a new repository from whatever the providers return.
   */
  @Override
  public BumpTrackerRepository get() {
    return newInstance(
        hubbleServiceProvider.get(),
        imageUploadServiceProvider.get(),
        imageTrackerDaoProvider.get(),
        appExecutorsProvider.get(),
        hubbleDbProvider.get(),
        applicationProvider.get(),
            sharedPrefUtilProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers.
   */
  public static BumpTrackerRepository_Factory create(
      Provider<HubbleService> hubbleServiceProvider,
      Provider<ImageUploadService> imageUploadServiceProvider,
      Provider<ImageTrackerDao> imageTrackerDaoProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider,
      Provider<PlainPreferences> sharedPrefUtilProvider) {
    return new BumpTrackerRepository_Factory(
        hubbleServiceProvider,
        imageUploadServiceProvider,
        imageTrackerDaoProvider,
        appExecutorsProvider,
        hubbleDbProvider,
        applicationProvider,
        sharedPrefUtilProvider);
  }

  /**
   * Builds a repository from values already resolved; argument order matches the repository
   * constructor.
   */
  public static BumpTrackerRepository newInstance(
      HubbleService hubbleService,
      ImageUploadService imageUploadService,
      ImageTrackerDao imageTrackerDao,
      AppExecutors appExecutors,
      HubbleDb hubbleDb,
      Application application,
      PlainPreferences sharedPrefUtil) {
    return new BumpTrackerRepository(
        hubbleService, imageUploadService, imageTrackerDao, appExecutors, hubbleDb, application, sharedPrefUtil);
  }
}
