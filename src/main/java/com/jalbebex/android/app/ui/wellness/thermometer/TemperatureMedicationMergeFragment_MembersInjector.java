/*
 * Fills the injectable fields of a TemperatureMedicationMergeFragment from nine Dagger providers.
 * The constructor, or create, captures the providers once. Each injectMembers call pulls one value
 * from every provider in order and stores it on the fragment. Six fields are written directly,
 * while the view model factory, the AppPreferences instance and the executors go through public
 * static helpers usable on their own. Apart from the provider references the injector keeps no
 * state, so it can serve many fragments.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEvents;

import app.config.CrashKeyReporter;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;

import app.core.AppExecutors;

import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemperatureMedicationMergeFragment_MembersInjector implements MembersInjector<TemperatureMedicationMergeFragment> {
  /**
   * Stored as providers, so each injection asks afresh. Whether the same object comes back each
   * time is decided by the binding's scope, not here.
   */
  private final Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider;

  private final Provider<SubscriptionState> mUserPropertyProvider;

  private final Provider<CrashKeyReporter> mHubbleCrashlyticsProvider;

  private final Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider;

  private final Provider<UserPreferences> userSharedPrefUtilProvider;

  private final Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> appSharedPrefUtilProvider;

  private final Provider<AppExecutors> executorsProvider;

  public TemperatureMedicationMergeFragment_MembersInjector(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> appSharedPrefUtilProvider,
      Provider<AppExecutors> executorsProvider) {
    // No null checks are made. A missing provider fails only when injectMembers calls get() on it.
    this.hubbleAnalyticsManagerProvider = hubbleAnalyticsManagerProvider;
    this.mUserPropertyProvider = mUserPropertyProvider;
    this.mHubbleCrashlyticsProvider = mHubbleCrashlyticsProvider;
    this.mHubbleRemoteConfigUtilProvider = mHubbleRemoteConfigUtilProvider;
    this.userSharedPrefUtilProvider = userSharedPrefUtilProvider;
    this.mBackUpUserSharedPrefUtilProvider = mBackUpUserSharedPrefUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appSharedPrefUtilProvider = appSharedPrefUtilProvider;
    this.executorsProvider = executorsProvider;
  }

  /**
   * Pure forwarding to the constructor. Every parameter type is distinct, so a misordered argument
   * is a compile error.
   */
  public static MembersInjector<TemperatureMedicationMergeFragment> create(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> appSharedPrefUtilProvider,
      Provider<AppExecutors> executorsProvider) {
    return new TemperatureMedicationMergeFragment_MembersInjector(hubbleAnalyticsManagerProvider, mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider, userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider, viewModelFactoryProvider, appSharedPrefUtilProvider, executorsProvider);
  }

  @Override
  public void injectMembers(TemperatureMedicationMergeFragment instance) {
    // Assignments run in the order written. An exception from a later provider leaves the earlier
    // fields set and the rest unset.
    instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
    instance.mUserProperty = mUserPropertyProvider.get();
    instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
    instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
    instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
    instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
    // Routed through the static helpers, which are the same single-field setters other code may
    // call directly.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppSharedPrefUtil(instance, appSharedPrefUtilProvider.get());
    injectExecutors(instance, executorsProvider.get());
  }

  public static void injectViewModelFactory(TemperatureMedicationMergeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the AppPreferences value on the fragment as given, including null.
   */
  public static void injectAppSharedPrefUtil(TemperatureMedicationMergeFragment instance,
      AppPreferences appSharedPrefUtil) {
    instance.appSharedPrefUtil = appSharedPrefUtil;
  }

  public static void injectExecutors(TemperatureMedicationMergeFragment instance,
      AppExecutors executors) {
    instance.executors = executors;
  }
}
