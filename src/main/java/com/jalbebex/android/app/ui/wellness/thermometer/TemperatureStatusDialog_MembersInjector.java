/*
 * Sets six dependencies of a TemperatureStatusDialog from providers held by the injector. The
 * constructor or the static create factory captures the providers. injectMembers later asks each
 * one for an object and hands it to the matching static inject helper, which writes the dialog
 * field. Each helper is public, so a single field can be set without running the rest.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEvents;

import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.config.MediaStorage;
import app.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemperatureStatusDialog_MembersInjector implements MembersInjector<TemperatureStatusDialog> {
  private final Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SubscriptionState> mUserPropertyProvider;

  private final Provider<AppPreferences> appSharedPrefUtilProvider;

  private final Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider;

  private final Provider<MediaStorage> mFileUtilsProvider;

  /**
   * Keeps the providers as given; no provider is asked for anything until injectMembers runs.
   */
  public TemperatureStatusDialog_MembersInjector(
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<AppPreferences> appSharedPrefUtilProvider,
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<MediaStorage> mFileUtilsProvider) {
    this.mHubbleRemoteConfigUtilProvider = mHubbleRemoteConfigUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mUserPropertyProvider = mUserPropertyProvider;
    this.appSharedPrefUtilProvider = appSharedPrefUtilProvider;
    this.hubbleAnalyticsManagerProvider = hubbleAnalyticsManagerProvider;
    this.mFileUtilsProvider = mFileUtilsProvider;
  }

  /**
   * Takes the same parameter order as the constructor; since the six provider types all differ,
   * the compiler rejects any reordering.
   */
  public static MembersInjector<TemperatureStatusDialog> create(
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<AppPreferences> appSharedPrefUtilProvider,
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<MediaStorage> mFileUtilsProvider) {
    return new TemperatureStatusDialog_MembersInjector(mHubbleRemoteConfigUtilProvider, viewModelFactoryProvider, mUserPropertyProvider, appSharedPrefUtilProvider, hubbleAnalyticsManagerProvider, mFileUtilsProvider);
  }

  /**
   * Resolves the providers in a fixed order, from the remote config reader to the media storage;
   * if one provider throws, the fields after it stay unset. Every call runs get again on each
   * provider, so the same injector can be reused for later dialog instances.
   */
  @Override
  public void injectMembers(TemperatureStatusDialog instance) {
    injectMHubbleRemoteConfigUtil(instance, mHubbleRemoteConfigUtilProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMUserProperty(instance, mUserPropertyProvider.get());
    injectAppSharedPrefUtil(instance, appSharedPrefUtilProvider.get());
    injectHubbleAnalyticsManager(instance, hubbleAnalyticsManagerProvider.get());
    injectMFileUtils(instance, mFileUtilsProvider.get());
  }

  /**
   * A plain field write with no null check; the other five helpers below follow the same pattern
   * for their own fields.
   */
  public static void injectAppSharedPrefUtil(TemperatureStatusDialog instance,
      AppPreferences appSharedPrefUtil) {
    instance.appSharedPrefUtil = appSharedPrefUtil;
  }

  public static void injectHubbleAnalyticsManager(TemperatureStatusDialog instance,
      AnalyticsEvents hubbleAnalyticsManager) {
    instance.hubbleAnalyticsManager = hubbleAnalyticsManager;
  }

  public static void injectMFileUtils(TemperatureStatusDialog instance,
      MediaStorage mFileUtils) {
    instance.mFileUtils = mFileUtils;
  }

  public static void injectMHubbleRemoteConfigUtil(TemperatureStatusDialog instance,
      RemoteConfigReader mHubbleRemoteConfigUtil) {
    instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtil;
  }

  public static void injectMUserProperty(TemperatureStatusDialog instance,
      SubscriptionState mUserProperty) {
    instance.mUserProperty = mUserProperty;
  }

  public static void injectViewModelFactory(TemperatureStatusDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
