/*
 * Supplies ThermometerNotificationWorker objects for dependency injection. The six providers
 * passed to the constructor or to create are stored unchanged. Each get call reads every one of
 * them in a fixed order and passes the results to newInstance, which runs the worker's
 * constructor. No worker is cached, so each get returns a new worker.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.notification;

import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.config.RemoteConfigReader;

import analytics.AnalyticsEvents;

import javax.inject.Provider;

public final class ThermometerNotificationWorker_Factory implements Provider<ThermometerNotificationWorker> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> paramsProvider;

  private final Provider<UserPreferences> userSharedPrefUtilProvider;

  private final Provider<RemoteConfigReader> remoteConfigUtilProvider;

  private final Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider;

  private final Provider<BackupPreferences> backUpUserSharedPrefUtilProvider;

  public ThermometerNotificationWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> paramsProvider, Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<RemoteConfigReader> remoteConfigUtilProvider,
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<BackupPreferences> backUpUserSharedPrefUtilProvider) {
    this.contextProvider = contextProvider;
    this.paramsProvider = paramsProvider;
    this.userSharedPrefUtilProvider = userSharedPrefUtilProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.hubbleAnalyticsManagerProvider = hubbleAnalyticsManagerProvider;
    this.backUpUserSharedPrefUtilProvider = backUpUserSharedPrefUtilProvider;
  }

  @Override
  public ThermometerNotificationWorker get() {
    // Values are read in the same order as newInstance's parameters. Because every call reads all
    // six providers again, each new worker gets whatever WorkerParameters its provider gives at
    // that moment.
    return newInstance(contextProvider.get(), paramsProvider.get(), userSharedPrefUtilProvider.get(), remoteConfigUtilProvider.get(), hubbleAnalyticsManagerProvider.get(), backUpUserSharedPrefUtilProvider.get());
  }

  /**
   * This works the same as calling the constructor: the providers are only stored, not called, so
   * nothing is built until get.
   */
  public static ThermometerNotificationWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> paramsProvider, Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<RemoteConfigReader> remoteConfigUtilProvider,
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<BackupPreferences> backUpUserSharedPrefUtilProvider) {
    return new ThermometerNotificationWorker_Factory(contextProvider, paramsProvider, userSharedPrefUtilProvider, remoteConfigUtilProvider, hubbleAnalyticsManagerProvider, backUpUserSharedPrefUtilProvider);
  }

  /**
   * A static path for a caller that already holds all six objects. It checks none of them itself,
   * so any null passes straight to the worker's constructor.
   */
  public static ThermometerNotificationWorker newInstance(Context context,
      WorkerParameters params, UserPreferences userSharedPrefUtil,
      RemoteConfigReader remoteConfigUtil, AnalyticsEvents hubbleAnalyticsManager,
      BackupPreferences backUpUserSharedPrefUtil) {
    return new ThermometerNotificationWorker(context, params, userSharedPrefUtil, remoteConfigUtil, hubbleAnalyticsManager, backUpUserSharedPrefUtil);
  }
}
