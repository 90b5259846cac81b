/*
 * Builds TemperatureMedicationViewModel instances for Dagger. The three providers are captured
 * once, and each get() pulls an Application, an AppExecutors and an AWSThermometerListRepository,
 * then hands them to newInstance. Because every get() call ends in a constructor call, each
 * request produces a new view model.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.app.Application;

import app.core.AppExecutors;

import com.jalbebex.sdk.smartLiving.thermometer.AWSThermometerListRepository;

import javax.inject.Provider;

public final class TemperatureMedicationViewModel_Factory implements Provider<TemperatureMedicationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AWSThermometerListRepository> repositoryProvider;

  public TemperatureMedicationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AWSThermometerListRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No caching here, so two get() calls give two distinct view models even when the dependencies
   * are shared.
   */
  @Override
  public TemperatureMedicationViewModel get() {
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), repositoryProvider.get());
  }

  public static TemperatureMedicationViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<AWSThermometerListRepository> repositoryProvider) {
    return new TemperatureMedicationViewModel_Factory(applicationProvider, appExecutorsProvider, repositoryProvider);
  }

  /**
   * Static so the construction can be done without a factory. It passes the arguments straight to
   * the constructor in the same order.
   */
  public static TemperatureMedicationViewModel newInstance(Application application,
      AppExecutors appExecutors, AWSThermometerListRepository repository) {
    return new TemperatureMedicationViewModel(application, appExecutors, repository);
  }
}
