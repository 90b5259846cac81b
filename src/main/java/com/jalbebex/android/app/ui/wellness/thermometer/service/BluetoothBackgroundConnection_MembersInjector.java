/*
 * Fills the injectable fields of a BluetoothBackgroundConnection that has already been
 * constructed, following Dagger's MembersInjector contract. injectMembers takes one value from
 * each of the four providers and hands it to a matching static setter. Each setter writes straight
 * into the instance's field, so those fields cannot be private. The fields stay unset until
 * injectMembers has run, so the instance must not use them before then.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.service;

import app.prefs.AppPreferences;
import app.prefs.UserPreferences;

import app.core.AppExecutors;

import com.jalbebex.sdk.smartLiving.thermometer.AWSThermometerListRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothBackgroundConnection_MembersInjector implements MembersInjector<BluetoothBackgroundConnection> {
  private final Provider<AppPreferences> appSharedPrefUtilProvider;

  private final Provider<AWSThermometerListRepository> repositoryProvider;

  private final Provider<UserPreferences> mUserSharedPrefUtilProvider;

  private final Provider<AppExecutors> executorsProvider;

  public BluetoothBackgroundConnection_MembersInjector(
      Provider<AppPreferences> appSharedPrefUtilProvider,
      Provider<AWSThermometerListRepository> repositoryProvider,
      Provider<UserPreferences> mUserSharedPrefUtilProvider,
      Provider<AppExecutors> executorsProvider) {
    this.appSharedPrefUtilProvider = appSharedPrefUtilProvider;
    this.repositoryProvider = repositoryProvider;
    this.mUserSharedPrefUtilProvider = mUserSharedPrefUtilProvider;
    this.executorsProvider = executorsProvider;
  }

  public static MembersInjector<BluetoothBackgroundConnection> create(
      Provider<AppPreferences> appSharedPrefUtilProvider,
      Provider<AWSThermometerListRepository> repositoryProvider,
      Provider<UserPreferences> mUserSharedPrefUtilProvider,
      Provider<AppExecutors> executorsProvider) {
    // This only stores the providers; nothing is fetched from them until injectMembers runs.
    return new BluetoothBackgroundConnection_MembersInjector(appSharedPrefUtilProvider, repositoryProvider, mUserSharedPrefUtilProvider, executorsProvider);
  }

  @Override
  public void injectMembers(BluetoothBackgroundConnection instance) {
    // Fields are set in this fixed order, with one provider call each. If a provider throws, the
    // fields after it stay unset.
    injectAppSharedPrefUtil(instance, appSharedPrefUtilProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectMUserSharedPrefUtil(instance, mUserSharedPrefUtilProvider.get());
    injectExecutors(instance, executorsProvider.get());
  }

  /**
   * The static setters let a caller inject a single field with a value it already holds. Each one
   * overwrites whatever the field held before.
   */
  public static void injectAppSharedPrefUtil(BluetoothBackgroundConnection instance,
      AppPreferences appSharedPrefUtil) {
    instance.appSharedPrefUtil = appSharedPrefUtil;
  }

  public static void injectRepository(BluetoothBackgroundConnection instance,
      AWSThermometerListRepository repository) {
    instance.repository = repository;
  }

  public static void injectMUserSharedPrefUtil(BluetoothBackgroundConnection instance,
      UserPreferences mUserSharedPrefUtil) {
    instance.mUserSharedPrefUtil = mUserSharedPrefUtil;
  }

  public static void injectExecutors(BluetoothBackgroundConnection instance, AppExecutors executors) {
    instance.executors = executors;
  }
}
