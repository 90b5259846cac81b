/*
 * Fills the injected fields of a TemperatureTrendChartFragment from nine Dagger providers. The
 * providers are given once, through create or the constructor, and kept in final fields. Each
 * injectMembers call asks every provider for a value and writes it into the given fragment. Six
 * values are set directly, and three go through static helpers of
 * TemperatureMedicationMergeFragment_MembersInjector. The fragment's fields stay unset until
 * injectMembers has run on it.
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

public final class TemperatureTrendChartFragment_MembersInjector implements MembersInjector<TemperatureTrendChartFragment> {
  /**
   * There is one provider per injected dependency. The nine fields are set only in the constructor
   * and are read only in injectMembers.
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
   * Stores the providers in parameter order without checking them. A null provider shows up later,
   * as a NullPointerException when injectMembers calls its get().
   */
  public TemperatureTrendChartFragment_MembersInjector(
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
   * Only wraps the constructor. All nine parameters have different types, so passing two in
   * swapped order fails to compile instead of wiring a field wrongly.
   */
  public static MembersInjector<TemperatureTrendChartFragment> create(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> appSharedPrefUtilProvider,
      Provider<AppExecutors> executorsProvider) {
    return new TemperatureTrendChartFragment_MembersInjector(hubbleAnalyticsManagerProvider, mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider, userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider, viewModelFactoryProvider, appSharedPrefUtilProvider, executorsProvider);
  }

  /**
   * Calls get() on all nine providers every time. Whether the fragment gets a shared or a fresh
   * object depends on how each binding is scoped.
   */
  @Override
  public void injectMembers(TemperatureTrendChartFragment instance) {
    // These six assignments write the fragment's fields directly, so those fields must be visible
    // from this package.
    instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
    instance.mUserProperty = mUserPropertyProvider.get();
    instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
    instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
    instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
    instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
    // The last three values are written by the other injector's static helpers, in this order:
    // view-model factory, app preferences, executors. Since the helpers receive this fragment, its
    // type must fit their parameter.
    TemperatureMedicationMergeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    TemperatureMedicationMergeFragment_MembersInjector.injectAppSharedPrefUtil(instance, appSharedPrefUtilProvider.get());
    TemperatureMedicationMergeFragment_MembersInjector.injectExecutors(instance, executorsProvider.get());
  }
}
