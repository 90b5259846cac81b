/*
 * Fills the injectable fields of a MedicationReminderFragment from nine Providers held since
 * construction. Each call to injectMembers calls get() on every provider, so the scoping of each
 * provider decides whether instances are shared between fragments. Six fields are assigned
 * directly. The view-model factory, executors and notification scheduler go through the public
 * static inject methods, which can also be called on their own to set a single field.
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

public final class MedicationReminderFragment_MembersInjector implements MembersInjector<MedicationReminderFragment> {
  /**
   * Each provider field is named after the fragment field it fills. The first six are written
   * directly in injectMembers.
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

  /**
   * Only stores the providers without calling them, so nothing is obtained until injectMembers
   * runs.
   */
  public MedicationReminderFragment_MembersInjector(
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
   * Plain factory that forwards to the constructor. The argument order must match the
   * constructor's parameter list.
   */
  public static MembersInjector<MedicationReminderFragment> create(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<ThermometerNotificationScheduler> notificationSchedulerProvider) {
    return new MedicationReminderFragment_MembersInjector(hubbleAnalyticsManagerProvider, mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider, userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider, viewModelFactoryProvider, executorsProvider, notificationSchedulerProvider);
  }

  /**
   * Must run before the fragment reads any of these fields. If a provider throws, the fields
   * assigned earlier stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(MedicationReminderFragment instance) {
    instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
    instance.mUserProperty = mUserPropertyProvider.get();
    instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
    instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
    instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
    instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
    // These three assignments go through the static helpers, so the same code sets the field
    // whether a caller injects everything or just one member.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectNotificationScheduler(instance, notificationSchedulerProvider.get());
  }

  /**
   * Overwrites the field with whatever is passed, including null.
   */
  public static void injectViewModelFactory(MedicationReminderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectExecutors(MedicationReminderFragment instance, AppExecutors executors) {
    instance.executors = executors;
  }

  public static void injectNotificationScheduler(MedicationReminderFragment instance,
      ThermometerNotificationScheduler notificationScheduler) {
    instance.notificationScheduler = notificationScheduler;
  }
}
