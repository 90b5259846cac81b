/*
 * Fills the injectable fields of a TemperatureReadingFragment from twelve providers supplied at
 * construction. create is a static factory that only forwards its arguments to the constructor.
 * Each injectMembers call asks every provider for one value and writes it into the fragment. Six
 * fields are assigned inline and six go through public static inject helpers, which can also set a
 * single field on their own.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEvents;
import app.config.CrashKeyReporter;
import app.config.MediaStorage;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;

import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemperatureReadingFragment_MembersInjector implements MembersInjector<TemperatureReadingFragment> {
  /**
   * Providers are kept rather than their values, so every injectMembers call asks them again;
   * whether that gives a fresh or a shared instance depends on how each Provider is bound.
   */
  private final Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider;

  private final Provider<SubscriptionState> mUserPropertyProvider;

  private final Provider<CrashKeyReporter> mHubbleCrashlyticsProvider;

  private final Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider;

  /**
   * One of two separate Provider<UserPreferences> fields; this one feeds userSharedPrefUtil and
   * mUserSharedPrefUtilProvider feeds mUserSharedPrefUtil, and nothing here makes them return the
   * same instance.
   */
  private final Provider<UserPreferences> userSharedPrefUtilProvider;

  private final Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppExecutors> executorsProvider;

  private final Provider<AppPreferences> appSharedPrefUtilProvider;

  private final Provider<UserPreferences> mUserSharedPrefUtilProvider;

  private final Provider<MediaStorage> mFileUtilsProvider;

  private final Provider<ImageTrackerRepository> imageTrackerRepositoryProvider;

  /**
   * Parameter order must match create and the field assignments below; swapping the two
   * UserPreferences providers would still compile but would put each value into the other field.
   */
  public TemperatureReadingFragment_MembersInjector(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<AppPreferences> appSharedPrefUtilProvider,
      Provider<UserPreferences> mUserSharedPrefUtilProvider,
      Provider<MediaStorage> mFileUtilsProvider,
      Provider<ImageTrackerRepository> imageTrackerRepositoryProvider) {
    this.hubbleAnalyticsManagerProvider = hubbleAnalyticsManagerProvider;
    this.mUserPropertyProvider = mUserPropertyProvider;
    this.mHubbleCrashlyticsProvider = mHubbleCrashlyticsProvider;
    this.mHubbleRemoteConfigUtilProvider = mHubbleRemoteConfigUtilProvider;
    this.userSharedPrefUtilProvider = userSharedPrefUtilProvider;
    this.mBackUpUserSharedPrefUtilProvider = mBackUpUserSharedPrefUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.executorsProvider = executorsProvider;
    this.appSharedPrefUtilProvider = appSharedPrefUtilProvider;
    this.mUserSharedPrefUtilProvider = mUserSharedPrefUtilProvider;
    this.mFileUtilsProvider = mFileUtilsProvider;
    this.imageTrackerRepositoryProvider = imageTrackerRepositoryProvider;
  }

  /**
   * Forwards to the constructor in the same parameter order and adds no caching, so each call
   * returns a new injector.
   */
  public static MembersInjector<TemperatureReadingFragment> create(
      Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
      Provider<SubscriptionState> mUserPropertyProvider,
      Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
      Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
      Provider<UserPreferences> userSharedPrefUtilProvider,
      Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<AppPreferences> appSharedPrefUtilProvider,
      Provider<UserPreferences> mUserSharedPrefUtilProvider,
      Provider<MediaStorage> mFileUtilsProvider,
      Provider<ImageTrackerRepository> imageTrackerRepositoryProvider) {
    return new TemperatureReadingFragment_MembersInjector(
        hubbleAnalyticsManagerProvider,
        mUserPropertyProvider,
        mHubbleCrashlyticsProvider,
        mHubbleRemoteConfigUtilProvider,
        userSharedPrefUtilProvider,
        mBackUpUserSharedPrefUtilProvider,
        viewModelFactoryProvider,
        executorsProvider,
        appSharedPrefUtilProvider,
        mUserSharedPrefUtilProvider,
        mFileUtilsProvider,
        imageTrackerRepositoryProvider);
  }

  @Override
  public void injectMembers(TemperatureReadingFragment instance) {
    // These six fields are written directly on the instance, so they must be visible to this
    // class's package.
    instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
    instance.mUserProperty = mUserPropertyProvider.get();
    instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
    instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
    instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
    instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
    // The other six fields go through the static helpers below, in the same order as the
    // constructor parameters.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectAppSharedPrefUtil(instance, appSharedPrefUtilProvider.get());
    injectMUserSharedPrefUtil(instance, mUserSharedPrefUtilProvider.get());
    injectMFileUtils(instance, mFileUtilsProvider.get());
    injectImageTrackerRepository(instance, imageTrackerRepositoryProvider.get());
  }

  /**
   * Writes one field with no null check, so passing null leaves the fragment's viewModelFactory
   * null.
   */
  public static void injectViewModelFactory(TemperatureReadingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectExecutors(TemperatureReadingFragment instance,
      AppExecutors executors) {
    instance.executors = executors;
  }

  public static void injectAppSharedPrefUtil(TemperatureReadingFragment instance,
      AppPreferences appSharedPrefUtil) {
    instance.appSharedPrefUtil = appSharedPrefUtil;
  }

  public static void injectMUserSharedPrefUtil(TemperatureReadingFragment instance,
      UserPreferences mUserSharedPrefUtil) {
    instance.mUserSharedPrefUtil = mUserSharedPrefUtil;
  }

  public static void injectMFileUtils(TemperatureReadingFragment instance,
      MediaStorage mFileUtils) {
    instance.mFileUtils = mFileUtils;
  }

  public static void injectImageTrackerRepository(TemperatureReadingFragment instance,
      ImageTrackerRepository imageTrackerRepository) {
    instance.imageTrackerRepository = imageTrackerRepository;
  }
}
