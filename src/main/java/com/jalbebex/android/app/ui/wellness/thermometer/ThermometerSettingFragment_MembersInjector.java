/*
 * Fills the dependency fields of a ThermometerSettingFragment from nine Dagger Providers stored at
 * construction. The constructor or create keeps the providers; injectMembers then calls get() on
 * each one and writes the result into the fragment passed in. Six fields are written directly, and
 * viewModelFactory, appSharedPrefUtil and mFileUtils go through static inject helpers, which can
 * also be called on their own to set a single field. The injector keeps no per-fragment state, so
 * one instance can serve many fragments.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.ViewModelProvider;

import app.config.CrashKeyReporter;
import app.config.MediaStorage;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import analytics.AnalyticsEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermometerSettingFragment_MembersInjector implements MembersInjector<ThermometerSettingFragment> {
  private final Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider;

  private final Provider<SubscriptionState> mUserPropertyProvider;

  private final Provider<CrashKeyReporter> mHubbleCrashlyticsProvider;

  private final Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider;

  private final Provider<UserPreferences> userSharedPrefUtilProvider;

  private final Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> appSharedPrefUtilProvider;

  private final Provider<MediaStorage> mFileUtilsProvider;

  /**
   * Stores the providers without calling them. A null provider only fails later, with a
   * NullPointerException, when injectMembers asks it for a value.
   */
  public ThermometerSettingFragment_MembersInjector(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> appSharedPrefUtilProvider,
      Provider<MediaStorage> mFileUtilsProvider) {
    this.hubbleAnalyticsManagerProvider = hubbleAnalyticsManagerProvider;
    this.mUserPropertyProvider = mUserPropertyProvider;
    this.mHubbleCrashlyticsProvider = mHubbleCrashlyticsProvider;
    this.mHubbleRemoteConfigUtilProvider = mHubbleRemoteConfigUtilProvider;
    this.userSharedPrefUtilProvider = userSharedPrefUtilProvider;
    this.mBackUpUserSharedPrefUtilProvider = mBackUpUserSharedPrefUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appSharedPrefUtilProvider = appSharedPrefUtilProvider;
    this.mFileUtilsProvider = mFileUtilsProvider;
  }

  /**
   * Hands the providers to the constructor in the same order. Each parameter has its own Provider
   * type, so a misplaced argument is a compile error.
   */
  public static MembersInjector<ThermometerSettingFragment> create(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> appSharedPrefUtilProvider,
      Provider<MediaStorage> mFileUtilsProvider) {
    return new ThermometerSettingFragment_MembersInjector(hubbleAnalyticsManagerProvider, mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider, userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider, viewModelFactoryProvider, appSharedPrefUtilProvider, mFileUtilsProvider);
  }

  public static void injectAppSharedPrefUtil(ThermometerSettingFragment instance,
      AppPreferences appSharedPrefUtil) {
    instance.appSharedPrefUtil = appSharedPrefUtil;
  }

  /**
   * Sets only mFileUtils and ignores the stored provider, so any MediaStorage instance can be
   * supplied directly.
   */
  public static void injectMFileUtils(ThermometerSettingFragment instance,
      MediaStorage mFileUtils) {
    instance.mFileUtils = mFileUtils;
  }

  public static void injectViewModelFactory(ThermometerSettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Obtains one value per provider for each fragment injected. Whether instances are shared across
   * fragments depends on each provider's scoping. The fragment fields written here must be
   * non-private and in this package.
   */
  @Override
  public void injectMembers(ThermometerSettingFragment instance) {
    instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
    instance.mUserProperty = mUserPropertyProvider.get();
    instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
    instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
    instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
    instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
    // The last three assignments go through the static helpers, with the same effect as a direct
    // field write.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppSharedPrefUtil(instance, appSharedPrefUtilProvider.get());
    injectMFileUtils(instance, mFileUtilsProvider.get());
  }
}
