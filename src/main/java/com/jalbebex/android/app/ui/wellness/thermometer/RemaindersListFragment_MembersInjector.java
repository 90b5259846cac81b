/*
 * Fills the injectable fields of a RemaindersListFragment from nine Dagger providers. The
 * constructor, or the static create that forwards to it, stores the providers. Each injectMembers
 * call then calls get() on every provider in a fixed order and writes each result into the
 * fragment. Six fields are assigned directly, and the view model factory, executors and
 * notification scheduler go through public static helpers that can also set one field on its own.
 * The injector holds only the provider references, so one instance can inject any number of
 * fragments.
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

public final class RemaindersListFragment_MembersInjector implements MembersInjector<RemaindersListFragment> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks again. Whether that
   * yields a shared or a new object depends on how each binding is scoped.
   */
  private final Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider;

  private final Provider<SubscriptionState> mUserPropertyProvider;

  private final Provider<CrashKeyReporter> mHubbleCrashlyticsProvider;

  private final Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider;

  private final Provider<UserPreferences> userSharedPrefUtilProvider;

  private final Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppExecutors> executorsProvider;

  private final Provider<ThermometerNotificationScheduler> notificationSchedulerProvider;

  public RemaindersListFragment_MembersInjector(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<ThermometerNotificationScheduler> notificationSchedulerProvider) {
    // Nothing is checked here. A null provider only shows up as a NullPointerException when
    // injectMembers first calls it.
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
   * Forwards to the constructor in the same parameter order. The nine provider types all differ,
   * so a swapped argument fails to compile rather than injecting the wrong object.
   */
  public static MembersInjector<RemaindersListFragment> create(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<ThermometerNotificationScheduler> notificationSchedulerProvider) {
    return new RemaindersListFragment_MembersInjector(hubbleAnalyticsManagerProvider, mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider, userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider, viewModelFactoryProvider, executorsProvider, notificationSchedulerProvider);
  }

  @Override
  public void injectMembers(RemaindersListFragment instance) {
    // Providers are called top to bottom. If one get() throws, the fields above it are already set
    // and the ones below stay untouched.
    instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
    instance.mUserProperty = mUserPropertyProvider.get();
    instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
    instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
    instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
    instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
    // These last three assignments reuse the static helpers below, so a single field can be set
    // the same way without running the whole injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectNotificationScheduler(instance, notificationSchedulerProvider.get());
  }

  /**
   * Writes the given value straight into the fragment's field with no null check. The field must
   * be visible from this package.
   */
  public static void injectViewModelFactory(RemaindersListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectExecutors(RemaindersListFragment instance, AppExecutors executors) {
    instance.executors = executors;
  }

  public static void injectNotificationScheduler(RemaindersListFragment instance,
      ThermometerNotificationScheduler notificationScheduler) {
    instance.notificationScheduler = notificationScheduler;
  }
}
