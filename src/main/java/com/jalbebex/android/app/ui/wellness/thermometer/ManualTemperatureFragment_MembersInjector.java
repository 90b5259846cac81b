/*
 * Fills the dependency fields of a ManualTemperatureFragment from nine Dagger Provider objects
 * held by this injector. create and the constructor only store the providers. Each call to
 * injectMembers calls get once on every provider and assigns the results: six go straight into
 * fields, and three go through the static inject methods. Other code can also call those static
 * methods to set one field alone. The fragment's fields are assigned directly, so they must be
 * visible from this package.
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

public final class ManualTemperatureFragment_MembersInjector implements MembersInjector<ManualTemperatureFragment> {
  /**
   * Each provider is stored as given and not called until injectMembers runs, so creating the
   * injector builds none of the dependencies.
   */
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
   * Only stores the providers; no provider is called here.
   */
  public ManualTemperatureFragment_MembersInjector(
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
   * Static factory that does the same as calling the constructor with the same providers in the
   * same order.
   */
  public static MembersInjector<ManualTemperatureFragment> create(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<AppPreferences> appSharedPrefUtilProvider) {
    return new ManualTemperatureFragment_MembersInjector(hubbleAnalyticsManagerProvider, mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider, userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider, viewModelFactoryProvider, executorsProvider, appSharedPrefUtilProvider);
  }

  @Override
  public void injectMembers(ManualTemperatureFragment instance) {
    // get runs on every injectMembers call. Whether the same object comes back each time depends
    // on how the provider was bound, which this class doesn't decide.
    instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
    instance.mUserProperty = mUserPropertyProvider.get();
    instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
    instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
    instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
    instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
    // The last three fields go through the public static helpers, which write the same fields as a
    // direct assignment would.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectAppSharedPrefUtil(instance, appSharedPrefUtilProvider.get());
  }

  /**
   * Sets only appSharedPrefUtil and leaves every other field as it is; whatever value is passed,
   * including null, is stored.
   */
  public static void injectAppSharedPrefUtil(ManualTemperatureFragment instance,
      AppPreferences appSharedPrefUtil) {
    instance.appSharedPrefUtil = appSharedPrefUtil;
  }

  /**
   * Sets only the executors field, with no other effect on the fragment.
   */
  public static void injectExecutors(ManualTemperatureFragment instance, AppExecutors executors) {
    instance.executors = executors;
  }

  /**
   * Sets only viewModelFactory; it is called from injectMembers and can also be called by other
   * code.
   */
  public static void injectViewModelFactory(ManualTemperatureFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
