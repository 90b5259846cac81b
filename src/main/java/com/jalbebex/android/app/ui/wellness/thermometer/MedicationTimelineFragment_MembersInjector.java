/*
 * Fills a MedicationTimelineFragment's injectable fields from eight Dagger providers. The
 * constructor, or the static create method, only stores the providers. injectMembers then calls
 * get on each provider once per injection, in field order, and writes each result into the
 * fragment. Six fields are assigned directly, while the view model factory and executors go
 * through static helpers that can also be called on their own. Because these fields are set after
 * the fragment is constructed, the fragment can only rely on them once injection has run.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.ViewModelProvider;

import app.config.CrashKeyReporter;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import analytics.AnalyticsEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MedicationTimelineFragment_MembersInjector implements MembersInjector<MedicationTimelineFragment> {
  // Providers rather than values are held, so each injection asks the provider again, and the
  // binding's scope decides whether a shared or new object is returned.
  private final Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider;

  private final Provider<SubscriptionState> mUserPropertyProvider;

  private final Provider<CrashKeyReporter> mHubbleCrashlyticsProvider;

  private final Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider;

  private final Provider<UserPreferences> userSharedPrefUtilProvider;

  private final Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppExecutors> executorsProvider;

  public MedicationTimelineFragment_MembersInjector(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> executorsProvider) {
    this.hubbleAnalyticsManagerProvider = hubbleAnalyticsManagerProvider;
    this.mUserPropertyProvider = mUserPropertyProvider;
    this.mHubbleCrashlyticsProvider = mHubbleCrashlyticsProvider;
    this.mHubbleRemoteConfigUtilProvider = mHubbleRemoteConfigUtilProvider;
    this.userSharedPrefUtilProvider = userSharedPrefUtilProvider;
    this.mBackUpUserSharedPrefUtilProvider = mBackUpUserSharedPrefUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.executorsProvider = executorsProvider;
  }

  // Same effect as calling the constructor; it returns the injector typed as MembersInjector.
  public static MembersInjector<MedicationTimelineFragment> create(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> executorsProvider) {
    return new MedicationTimelineFragment_MembersInjector(hubbleAnalyticsManagerProvider, mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider, userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider, viewModelFactoryProvider, executorsProvider);
  }

  @Override
  public void injectMembers(MedicationTimelineFragment instance) {
    instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
    instance.mUserProperty = mUserPropertyProvider.get();
    instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
    instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
    instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
    instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
  }

  // Sets only the executors field, which lets a caller inject that one dependency without the
  // other seven providers.
  public static void injectExecutors(MedicationTimelineFragment instance, AppExecutors executors) {
    instance.executors = executors;
  }

  // Sets only the view model factory field; injectMembers uses it with the value from
  // viewModelFactoryProvider.
  public static void injectViewModelFactory(MedicationTimelineFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
