/*
 * Fills the injected fields of a TemperatureTrendListFragment from nine Dagger providers. The
 * providers are stored once, through create or the constructor, in final fields. Each
 * injectMembers call asks every provider for a value and writes it into the fragment it is given.
 * Six values are assigned straight to fields, and the view-model factory, app preferences and
 * executors are passed to static helpers of TemperatureMedicationMergeFragment_MembersInjector.
 * Until injectMembers runs, none of these fields is set.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.ViewModelProvider;

import app.config.SubscriptionState;
import app.config.CrashKeyReporter;
import app.config.RemoteConfigReader;
import analytics.AnalyticsEvents;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.core.AppExecutors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemperatureTrendListFragment_MembersInjector implements MembersInjector<TemperatureTrendListFragment> {
  /**
   * Each dependency has its own provider. These fields are assigned once in the constructor and
   * only read in injectMembers.
   */
  public final Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider;

  public final Provider<SubscriptionState> mUserPropertyProvider;

  public final Provider<CrashKeyReporter> mHubbleCrashlyticsProvider;

  public final Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider;

  public final Provider<UserPreferences> userSharedPrefUtilProvider;

  public final Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider;

  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public final Provider<AppPreferences> appSharedPrefUtilProvider;

  public final Provider<AppExecutors> executorsProvider;

  /**
   * Keeps the providers exactly as passed and does no null check. A null provider only fails when
   * injectMembers calls get() on it and throws a NullPointerException.
   */
  public TemperatureTrendListFragment_MembersInjector(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> appSharedPrefUtilProvider,
      Provider<AppExecutors> executorsProvider) {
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
   * Only delegates to the constructor. Each parameter has a distinct type, so a swapped pair of
   * arguments is a compile error rather than a silent miswiring.
   */
  public static MembersInjector<TemperatureTrendListFragment> create(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> appSharedPrefUtilProvider,
      Provider<AppExecutors> executorsProvider) {
    return new TemperatureTrendListFragment_MembersInjector(hubbleAnalyticsManagerProvider, mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider, userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider, viewModelFactoryProvider, appSharedPrefUtilProvider, executorsProvider);
  }

  /**
   * Invokes get() on all nine providers on every call. Whether the fragment receives a shared or a
   * new object is decided by each binding's scope.
   */
  @Override
  public void injectMembers(TemperatureTrendListFragment instance) {
    // These fields are assigned directly on the instance, so the fragment must declare them with
    // at least package visibility.
    instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
    instance.mUserProperty = mUserPropertyProvider.get();
    instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
    instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
    instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
    instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
    // The remaining three values go through the helper methods of another injector, in this order:
    // factory, app preferences, executors. The fragment is passed as the helpers' target, so its
    // type must match their parameter.
    TemperatureMedicationMergeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    TemperatureMedicationMergeFragment_MembersInjector.injectAppSharedPrefUtil(instance, appSharedPrefUtilProvider.get());
    TemperatureMedicationMergeFragment_MembersInjector.injectExecutors(instance, executorsProvider.get());
  }
}
