/*
 * Supplies AWSPrenatalTrackerRepository objects from an Application provider and a
 * PlainPreferences provider, following the javax.inject Provider shape used for dependency wiring.
 */
package com.jalbebex.sdk.appsync.prenatal;

import android.app.Application;

import javax.inject.Provider;

import app.securestore.PlainPreferences;

public final class AWSPrenatalTrackerRepository_Factory implements Provider {
  private final Provider<Application> applicationProvider;

  private final Provider<PlainPreferences> sharedPrefUtilProvider;

  public AWSPrenatalTrackerRepository_Factory(Provider<Application> applicationProvider,
                                              Provider<PlainPreferences> sharedPrefUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPrefUtilProvider = sharedPrefUtilProvider;
  }

  /**
   * Resolves both providers on every call and builds a new repository each time. Any reuse depends
   * on the providers and on how this factory is bound.
   */
  @Override
  public AWSPrenatalTrackerRepository get() {
    return newInstance(applicationProvider.get(), sharedPrefUtilProvider.get());
  }

  public static AWSPrenatalTrackerRepository_Factory create(
      Provider<Application> applicationProvider,
      Provider<PlainPreferences> sharedPrefUtilProvider) {
    return new AWSPrenatalTrackerRepository_Factory(applicationProvider, sharedPrefUtilProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static AWSPrenatalTrackerRepository newInstance(Application application,
                                                         PlainPreferences sharedPrefUtil) {
    return new AWSPrenatalTrackerRepository(application, sharedPrefUtil);
  }
}
