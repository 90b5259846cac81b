/*
 * Builds SubscriptionRepository for dependency injection. create stores four providers, get asks
 * each one for a value and passes the values to newInstance, and newInstance calls the injected
 * constructor. Because the class implements the raw Provider type, get can return
 * SubscriptionRepository directly.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import com.jalbebex.sdk.model.db.UserPlanDao;
import com.jalbebex.sdk.model.restapi.HubbleService;

import app.core.AppExecutors;

import javax.inject.Provider;

public final class SubscriptionRepository_Factory implements Provider {
   private final Provider<HubbleService> hubbleServiceProvider;
   private final Provider<AppExecutors> appExecutorsProvider;
   private final Provider<Application> applicationProvider;
   private final Provider<UserPlanDao> userPlanDaoProvider;

   public SubscriptionRepository_Factory(Provider<HubbleService> hubbleServiceProvider, Provider<AppExecutors> appExecutorsProvider, Provider<Application> applicationProvider, Provider<UserPlanDao> userPlanDaoProvider) {
      this.hubbleServiceProvider = hubbleServiceProvider;
      this.appExecutorsProvider = appExecutorsProvider;
      this.applicationProvider = applicationProvider;
      this.userPlanDaoProvider = userPlanDaoProvider;
   }

   @Override
   public SubscriptionRepository get() {
      // Provider values are fetched in constructor order (service, executors, application, DAO),
      // and each call builds a new repository.
      return newInstance((HubbleService)this.hubbleServiceProvider.get(), (AppExecutors)this.appExecutorsProvider.get(), (Application)this.applicationProvider.get(), (UserPlanDao)this.userPlanDaoProvider.get());
   }

   public static SubscriptionRepository_Factory create(Provider<HubbleService> hubbleServiceProvider, Provider<AppExecutors> appExecutorsProvider, Provider<Application> applicationProvider, Provider<UserPlanDao> userPlanDaoProvider) {
      return new SubscriptionRepository_Factory(hubbleServiceProvider, appExecutorsProvider, applicationProvider, userPlanDaoProvider);
   }

   /**
    * This can be used without providers when all four values are at hand, and it passes them to
    * the constructor in the same order.
    */
   public static SubscriptionRepository newInstance(HubbleService hubbleService, AppExecutors appExecutors, Application application, UserPlanDao userPlanDao) {
      return new SubscriptionRepository(hubbleService, appExecutors, application, userPlanDao);
   }
}
