/*
 * Dependency-injection provider that builds an AWSSleepTrackerRepository from an Application and
 * an ImageTrackerRepository, each taken from its own Provider.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import android.app.Application;

import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import javax.inject.Provider;

public final class AWSSleepTrackerRepository_Factory implements Provider<AWSSleepTrackerRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<ImageTrackerRepository> imageTrackerRepositoryProvider;

  public AWSSleepTrackerRepository_Factory(Provider<Application> applicationProvider,
      Provider<ImageTrackerRepository> imageTrackerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.imageTrackerRepositoryProvider = imageTrackerRepositoryProvider;
  }

  @Override
  public AWSSleepTrackerRepository get() {
    // Each call resolves both providers again and constructs a new repository, so this provider
    // caches nothing itself.
    return newInstance(applicationProvider.get(), imageTrackerRepositoryProvider.get());
  }

  public static AWSSleepTrackerRepository_Factory create(
      Provider<Application> applicationProvider,
      Provider<ImageTrackerRepository> imageTrackerRepositoryProvider) {
    return new AWSSleepTrackerRepository_Factory(applicationProvider, imageTrackerRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a repository without going through
   * providers.
   */
  public static AWSSleepTrackerRepository newInstance(Application application,
      ImageTrackerRepository imageTrackerRepository) {
    return new AWSSleepTrackerRepository(application, imageTrackerRepository);
  }
}
