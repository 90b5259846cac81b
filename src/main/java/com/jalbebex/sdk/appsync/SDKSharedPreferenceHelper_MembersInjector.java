/*
 * Dagger members injector for SDKSharedPreferenceHelper: injectMembers pulls an Application from
 * the provider on each call and assigns it to the helper's public application field through the
 * static injectApplication, which can also be called directly with a ready value.
 */
package com.jalbebex.sdk.appsync;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SDKSharedPreferenceHelper_MembersInjector implements MembersInjector<SDKSharedPreferenceHelper> {
  private final Provider<Application> applicationProvider;

  public SDKSharedPreferenceHelper_MembersInjector(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SDKSharedPreferenceHelper> create(
      Provider<Application> applicationProvider) {
    return new SDKSharedPreferenceHelper_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(SDKSharedPreferenceHelper instance) {
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(SDKSharedPreferenceHelper instance, Application application) {
    instance.application = application;
  }
}
