/*
 * Supplies EvriVoRepository instances to dependency injection by holding one Provider per
 * constructor argument. create wraps the seven providers in a factory. get pulls one value from
 * each provider and hands them to newInstance, which calls the repository constructor directly.
 * newInstance can also be called on its own when the caller already holds all seven values, and
 * then no provider is involved.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import com.jalbebex.sdk.model.db.DeviceCapabilityDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.db.EvriVoDao;
import com.jalbebex.sdk.model.restapi.HubbleService;

import app.core.AppExecutors;
import app.securestore.PlainPreferences;

import javax.inject.Provider;

/**
 * Builds EvriVoRepository from seven injected providers. It implements the raw Provider type,
 * so get() can narrow its return type to EvriVoRepository.
 */
public final class EvriVoRepository_Factory implements Provider {
   /**
    * All seven provider fields are set only in the constructor and never reassigned, so a
    * factory's providers stay fixed for its lifetime.
    */
   private final Provider<HubbleService> hubbleServiceProvider;
   private final Provider<AppExecutors> appExecutorsProvider;
   private final Provider<HubbleDb> hubbleDbProvider;
   private final Provider<Application> applicationProvider;
   /**
    * Its type is Provider<EvriVoDao> whatever the name says, and its value becomes the fifth
    * constructor argument.
    */
   private final Provider<EvriVoDao> dailySummaryDaoProvider;
   private final Provider<DeviceCapabilityDao> deviceCapabilityDaoProvider;
   /**
    * Supplies the seventh and last constructor argument, a PlainPreferences.
    */
   private final Provider<PlainPreferences> sharedPrefUtilProvider;

   public EvriVoRepository_Factory(Provider<HubbleService> hubbleServiceProvider, Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider, Provider<Application> applicationProvider, Provider<EvriVoDao> dailySummaryDaoProvider, Provider<DeviceCapabilityDao> deviceCapabilityDaoProvider, Provider<PlainPreferences> sharedPrefUtilProvider) {
      this.hubbleServiceProvider = hubbleServiceProvider;
      this.appExecutorsProvider = appExecutorsProvider;
      this.hubbleDbProvider = hubbleDbProvider;
      this.applicationProvider = applicationProvider;
      this.dailySummaryDaoProvider = dailySummaryDaoProvider;
      this.deviceCapabilityDaoProvider = deviceCapabilityDaoProvider;
      this.sharedPrefUtilProvider = sharedPrefUtilProvider;
   }

   @Override
   public EvriVoRepository get() {
      // Each call asks every provider again and builds a new repository; nothing is cached here.
      // Arguments are fetched in constructor order, so any change to the EvriVoRepository
      // constructor must be matched here.
      return newInstance((HubbleService)this.hubbleServiceProvider.get(), (AppExecutors)this.appExecutorsProvider.get(), (HubbleDb)this.hubbleDbProvider.get(), (Application)this.applicationProvider.get(), (EvriVoDao)this.dailySummaryDaoProvider.get(), (DeviceCapabilityDao)this.deviceCapabilityDaoProvider.get(), (PlainPreferences)this.sharedPrefUtilProvider.get());
   }

   /**
    * create only stores the providers. None of them is asked for a value until get runs, so
    * providers that cannot produce a value yet may still be passed here.
    */
   public static EvriVoRepository_Factory create(Provider<HubbleService> hubbleServiceProvider, Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider, Provider<Application> applicationProvider, Provider<EvriVoDao> dailySummaryDaoProvider, Provider<DeviceCapabilityDao> deviceCapabilityDaoProvider, Provider<PlainPreferences> sharedPrefUtilProvider) {
      return new EvriVoRepository_Factory(hubbleServiceProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, dailySummaryDaoProvider, deviceCapabilityDaoProvider, sharedPrefUtilProvider);
   }

   /**
    * The arguments go straight through with no null checks, so a null here reaches the
    * EvriVoRepository constructor as is.
    */
   public static EvriVoRepository newInstance(HubbleService hubbleService, AppExecutors appExecutors, HubbleDb hubbleDb, Application application, EvriVoDao dailySummaryDao, DeviceCapabilityDao deviceCapabilityDao, PlainPreferences sharedPrefUtil) {
      return new EvriVoRepository(hubbleService, appExecutors, hubbleDb, application, dailySummaryDao, deviceCapabilityDao, sharedPrefUtil);
   }
}
