/*
 * Sets the dependencies of a TemperatureReminderFragment by taking one object from each of nine
 * providers and writing it into the fragment's fields. The providers are captured once, by the
 * constructor or by the static create factory, and kept for the injector's lifetime. Nothing is
 * resolved until injectMembers runs. Six fields are written directly and the last three through
 * the public static inject helpers, which can also be called on their own to set a single field.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEvents;

import app.config.CrashKeyReporter;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;

import com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the nine providers, so one injector can fill many fragment instances in
 * turn.
 */
public final class TemperatureReminderFragment_MembersInjector implements MembersInjector<TemperatureReminderFragment> {
  private final Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider;

  private final Provider<SubscriptionState> mUserPropertyProvider;

  private final Provider<CrashKeyReporter> mHubbleCrashlyticsProvider;

  private final Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider;

  private final Provider<UserPreferences> userSharedPrefUtilProvider;

  private final Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppExecutors> executorsProvider;

  private final Provider<ThermometerNotificationScheduler> notificationSchedulerProvider;

  /**
   * Stores the providers unchanged and checks none of them; the parameter order matches create and
   * must line up with the field each provider feeds.
   */
  public TemperatureReminderFragment_MembersInjector(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<ThermometerNotificationScheduler> notificationSchedulerProvider) {
    this.hubbleAnalyticsManagerProvider = hubbleAnalyticsManagerProvider;
    this.mUserPropertyProvider = mUserPropertyProvider;
    this.mHubbleCrashlyticsProvider = mHubbleCrashlyticsProvider;
    this.mHubbleRemoteConfigUtilProvider = mHubbleRemoteConfigUtilProvider;
    this.userSharedPrefUtilProvider = userSharedPrefUtilProvider;
    this.mBackUpUserSharedPrefUtilProvider = mBackUpUserSharedPrefUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.executorsProvider = executorsProvider;
    this.notificationSchedulerProvider = notificationSchedulerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, with the providers passed in the
   * same order the constructor takes them.
   */
  public static MembersInjector<TemperatureReminderFragment> create(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<ThermometerNotificationScheduler> notificationSchedulerProvider) {
    return new TemperatureReminderFragment_MembersInjector(hubbleAnalyticsManagerProvider, mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider, userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider, viewModelFactoryProvider, executorsProvider, notificationSchedulerProvider);
  }

  /**
   * Calls get on every provider each time it runs, so injecting two fragments asks each provider
   * twice; whether the same object comes back is up to the provider. Fields are filled in the
   * order written. An exception from any provider stops the remaining fields from being set and
   * leaves the fragment partly injected.
   */
  @Override
  public void injectMembers(TemperatureReminderFragment instance) {
    instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
    instance.mUserProperty = mUserPropertyProvider.get();
    instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
    instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
    instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
    instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
    // These three go through the static helpers rather than plain assignment, so they use the same
    // writes as callers that set one field at a time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectNotificationScheduler(instance, notificationSchedulerProvider.get());
  }

  /**
   * Overwrites the fragment's factory with no null check; injectExecutors and
   * injectNotificationScheduler below work the same way for their fields.
   */
  public static void injectViewModelFactory(TemperatureReminderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectExecutors(TemperatureReminderFragment instance,
      AppExecutors executors) {
    instance.executors = executors;
  }

  public static void injectNotificationScheduler(TemperatureReminderFragment instance,
      ThermometerNotificationScheduler notificationScheduler) {
    instance.notificationScheduler = notificationScheduler;
  }
}
