/*
 * Builds ThermometerNotificationScheduler objects for dependency injection by taking a Context
 * from the stored provider on each request. The static newInstance lets a caller that already
 * holds a Context skip the provider.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.notification;

import android.content.Context;

import javax.inject.Provider;

public final class ThermometerNotificationScheduler_Factory implements Provider<ThermometerNotificationScheduler> {
  private final Provider<Context> contextProvider;

  public ThermometerNotificationScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThermometerNotificationScheduler get() {
    // The provider is asked again on every call, and each call builds a new scheduler.
    return newInstance(contextProvider.get());
  }

  public static ThermometerNotificationScheduler_Factory create(Provider<Context> contextProvider) {
    return new ThermometerNotificationScheduler_Factory(contextProvider);
  }

  public static ThermometerNotificationScheduler newInstance(Context context) {
    return new ThermometerNotificationScheduler(context);
  }
}
