/*
 * Supplies MeasurementRepository instances to the injection graph. get() pulls a service and an
 * Application from the two held providers and builds a new repository on every call, while
 * newInstance builds one directly from values the caller already has.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import com.jalbebex.sdk.model.restapi.HubbleService;

import javax.inject.Provider;

public final class MeasurementRepository_Factory implements Provider<MeasurementRepository> {
  private final Provider<HubbleService> hubbleServiceProvider;

  private final Provider<Application> applicationProvider;

  public MeasurementRepository_Factory(Provider<HubbleService> hubbleServiceProvider,
      Provider<Application> applicationProvider) {
    this.hubbleServiceProvider = hubbleServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MeasurementRepository_Factory create(
      Provider<HubbleService> hubbleServiceProvider, Provider<Application> applicationProvider) {
    return new MeasurementRepository_Factory(hubbleServiceProvider, applicationProvider);
  }

  public static MeasurementRepository newInstance(HubbleService hubbleService,
      Application application) {
    return new MeasurementRepository(hubbleService, application);
  }

  @Override
  public MeasurementRepository get() {
    // Nothing is cached here, so two get() calls yield two repositories that share whatever the
    // providers return.
    return newInstance(hubbleServiceProvider.get(), applicationProvider.get());
  }
}
