/*
 * Fills the injected fields of a TimelineFeverCycleFragment from nine Dagger providers. The
 * providers are given once, via create or the constructor, and kept in final fields. On each
 * injectMembers call, every provider yields a value that is written into the fragment. Six are
 * assigned directly, and three go through static helpers of
 * TemperatureMedicationMergeFragment_MembersInjector. The fragment's injected fields hold nothing
 * from here before injectMembers has been called on it.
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

public final class TimelineFeverCycleFragment_MembersInjector implements MembersInjector<TimelineFeverCycleFragment> {
  /**
   * Holds one provider per dependency. The constructor is the only writer of these fields, and
   * injectMembers is the only reader.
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
   * Copies the providers into fields in parameter order with no validation. A null provider
   * surfaces only when injectMembers calls get() on it and gets a NullPointerException.
   */
  public TimelineFeverCycleFragment_MembersInjector(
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
   * A static wrapper around the constructor. Because the nine parameter types all differ,
   * arguments given in the wrong order are rejected at compile time.
   */
  public static MembersInjector<TimelineFeverCycleFragment> create(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> appSharedPrefUtilProvider,
      Provider<AppExecutors> executorsProvider) {
    return new TimelineFeverCycleFragment_MembersInjector(hubbleAnalyticsManagerProvider, mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider, userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider, viewModelFactoryProvider, appSharedPrefUtilProvider, executorsProvider);
  }

  /**
   * Every call fetches a value from all nine providers. The binding scopes, not this class, decide
   * whether those values are shared or freshly made.
   */
  @Override
  public void injectMembers(TimelineFeverCycleFragment instance) {
    // These six values are assigned straight to the instance, so the fragment's fields must be
    // accessible from this package.
    instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
    instance.mUserProperty = mUserPropertyProvider.get();
    instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
    instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
    instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
    instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
    // The factory, app preferences and executors are handed in that order to the other injector's
    // static helpers. Since the helpers take this fragment, its type must be compatible with their
    // parameter.
    TemperatureMedicationMergeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    TemperatureMedicationMergeFragment_MembersInjector.injectAppSharedPrefUtil(instance, appSharedPrefUtilProvider.get());
    TemperatureMedicationMergeFragment_MembersInjector.injectExecutors(instance, executorsProvider.get());
  }
}
