package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.ViewModelProvider;

import core.app.shared.main.util.UserProperty;
import core.app.shared.main.util.CrashlyticsHelper;
import core.app.shared.main.util.RemoteConfigUtil;
import core.app.shared.main.analytics.AnalyticsManager;
import core.app.shared.main.prefs.AppSharedPrefUtil;
import core.app.shared.main.prefs.BackUpUserSharedPrefUtil;
import core.app.shared.main.prefs.UserSharedPrefUtil;
import app.core.AppExecutors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills nine fields of a TemperatureTrendChartFragment, one Provider each. Nothing is resolved
 * when this object is built, only when injectMembers runs.
 */
public final class TemperatureTrendChartFragment_MembersInjector implements MembersInjector<TemperatureTrendChartFragment> {
  public final Provider<AnalyticsManager> hubbleAnalyticsManagerProvider;

  public final Provider<UserProperty> mUserPropertyProvider;

  public final Provider<CrashlyticsHelper> mHubbleCrashlyticsProvider;

  public final Provider<RemoteConfigUtil> mHubbleRemoteConfigUtilProvider;

  public final Provider<UserSharedPrefUtil> userSharedPrefUtilProvider;

  public final Provider<BackUpUserSharedPrefUtil> mBackUpUserSharedPrefUtilProvider;

  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public final Provider<AppSharedPrefUtil> appSharedPrefUtilProvider;

  public final Provider<AppExecutors> executorsProvider;

  public TemperatureTrendChartFragment_MembersInjector(
      Provider<AnalyticsManager> hubbleAnalyticsManagerProvider,
      Provider<UserProperty> mUserPropertyProvider,
      Provider<CrashlyticsHelper> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigUtil> mHubbleRemoteConfigUtilProvider,
      Provider<UserSharedPrefUtil> userSharedPrefUtilProvider,
      Provider<BackUpUserSharedPrefUtil> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppSharedPrefUtil> appSharedPrefUtilProvider,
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
   * Static entry point that takes the providers in field order and passes them straight to the
   * constructor.
   */
  public static MembersInjector<TemperatureTrendChartFragment> create(
      Provider<AnalyticsManager> hubbleAnalyticsManagerProvider,
      Provider<UserProperty> mUserPropertyProvider,
      Provider<CrashlyticsHelper> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigUtil> mHubbleRemoteConfigUtilProvider,
      Provider<UserSharedPrefUtil> userSharedPrefUtilProvider,
      Provider<BackUpUserSharedPrefUtil> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppSharedPrefUtil> appSharedPrefUtilProvider,
      Provider<AppExecutors> executorsProvider) {
    return new TemperatureTrendChartFragment_MembersInjector(hubbleAnalyticsManagerProvider, mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider, userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider, viewModelFactoryProvider, appSharedPrefUtilProvider, executorsProvider);
  }

  /**
   * Calls get() once per field on every call, so each injection takes fresh objects from any
   * provider that is not scoped. If one get() throws, the fields assigned before it stay set and
   * the rest keep their old values.
   */
  @Override
  public void injectMembers(TemperatureTrendChartFragment instance) {
    // These six assignments write the fields directly, so the fields must stay visible to this
    // package. Making one private breaks its line.
    instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
    instance.mUserProperty = mUserPropertyProvider.get();
    instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
    instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
    instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
    instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
    // The last three fields are set through the static setters of
    // TemperatureMedicationMergeFragment_MembersInjector, which accept this fragment. Any change
    // to those setters also changes what this fragment receives.
    TemperatureMedicationMergeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    TemperatureMedicationMergeFragment_MembersInjector.injectAppSharedPrefUtil(instance, appSharedPrefUtilProvider.get());
    TemperatureMedicationMergeFragment_MembersInjector.injectExecutors(instance, executorsProvider.get());
  }
}
