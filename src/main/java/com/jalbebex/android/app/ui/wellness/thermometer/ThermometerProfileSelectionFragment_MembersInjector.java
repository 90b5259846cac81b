/*
 * Fills the dependency fields of a ThermometerProfileSelectionFragment from nine Dagger Providers
 * that are stored when the injector is built. The constructor or create only keeps the providers;
 * nothing is obtained from them until injectMembers runs. At that point each provider's get()
 * result is written into the matching field of the fragment passed in. Six fields are assigned
 * directly, and viewModelFactory, executors and appSharedPrefUtil go through the static inject
 * helpers, which other code can also call to set that one field alone. The injector holds no
 * per-fragment state, so one instance can fill any number of fragments.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.ViewModelProvider;

import app.config.CrashKeyReporter;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import analytics.AnalyticsEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermometerProfileSelectionFragment_MembersInjector implements MembersInjector<ThermometerProfileSelectionFragment> {
  private final Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider;

  private final Provider<SubscriptionState> mUserPropertyProvider;

  private final Provider<CrashKeyReporter> mHubbleCrashlyticsProvider;

  private final Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider;

  private final Provider<UserPreferences> userSharedPrefUtilProvider;

  private final Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppExecutors> executorsProvider;

  private final Provider<AppPreferences> appSharedPrefUtilProvider;

  /**
   * Only stores the providers and calls none of them. A null provider is therefore accepted here
   * and fails later, with a NullPointerException, when injectMembers calls get() on it.
   */
  public ThermometerProfileSelectionFragment_MembersInjector(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<AppPreferences> appSharedPrefUtilProvider) {
    this.hubbleAnalyticsManagerProvider = hubbleAnalyticsManagerProvider;
    this.mUserPropertyProvider = mUserPropertyProvider;
    this.mHubbleCrashlyticsProvider = mHubbleCrashlyticsProvider;
    this.mHubbleRemoteConfigUtilProvider = mHubbleRemoteConfigUtilProvider;
    this.userSharedPrefUtilProvider = userSharedPrefUtilProvider;
    this.mBackUpUserSharedPrefUtilProvider = mBackUpUserSharedPrefUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.executorsProvider = executorsProvider;
    this.appSharedPrefUtilProvider = appSharedPrefUtilProvider;
  }

  /**
   * Passes the nine providers on in the constructor's order. Every parameter has a distinct
   * Provider type, so swapping two arguments fails to compile instead of wiring the wrong
   * dependency.
   */
  public static MembersInjector<ThermometerProfileSelectionFragment> create(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<AppPreferences> appSharedPrefUtilProvider) {
    return new ThermometerProfileSelectionFragment_MembersInjector(hubbleAnalyticsManagerProvider, mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider, userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider, viewModelFactoryProvider, executorsProvider, appSharedPrefUtilProvider);
  }

  /**
   * Writes only this one field and ignores the stored provider, so a caller can hand in any
   * AppPreferences instance without running the full injection.
   */
  public static void injectAppSharedPrefUtil(ThermometerProfileSelectionFragment instance,
      AppPreferences appSharedPrefUtil) {
    instance.appSharedPrefUtil = appSharedPrefUtil;
  }

  public static void injectExecutors(ThermometerProfileSelectionFragment instance,
      AppExecutors executors) {
    instance.executors = executors;
  }

  public static void injectViewModelFactory(ThermometerProfileSelectionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Calls get() on each provider once per injected fragment. Whether two fragments receive the
   * same object or separate ones depends on how each provider is scoped, not on this class. The
   * direct field writes require those fragment fields to be non-private and the fragment to be in
   * this package.
   */
  @Override
  public void injectMembers(ThermometerProfileSelectionFragment instance) {
    instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
    instance.mUserProperty = mUserPropertyProvider.get();
    instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
    instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
    instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
    instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
    // These last three go through the static helpers, which has the same effect as the direct
    // writes above; it keeps one code path for each field that a helper exposes.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectAppSharedPrefUtil(instance, appSharedPrefUtilProvider.get());
  }
}
