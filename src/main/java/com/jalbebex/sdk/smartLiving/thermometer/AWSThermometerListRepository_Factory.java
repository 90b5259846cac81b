/*
 * Provider that builds AWSThermometerListRepository from providers of the application, the
 * executors and the reminder DAO. create wraps the three providers, and get pulls one value from
 * each and passes them to newInstance. newInstance calls the constructor directly, so each get
 * returns a new repository, with no caching here.
 */
package com.jalbebex.sdk.smartLiving.thermometer;

import android.app.Application;

import com.jalbebex.sdk.model.db.RemainderDao;

import app.core.AppExecutors;

import javax.inject.Provider;

public final class AWSThermometerListRepository_Factory implements Provider<AWSThermometerListRepository> {
  private final Provider<Application> contextProvider;

  private final Provider<AppExecutors> executorsProvider;

  private final Provider<RemainderDao> reminderDaoProvider;

  public AWSThermometerListRepository_Factory(Provider<Application> contextProvider,
      Provider<AppExecutors> executorsProvider, Provider<RemainderDao> reminderDaoProvider) {
    this.contextProvider = contextProvider;
    this.executorsProvider = executorsProvider;
    this.reminderDaoProvider = reminderDaoProvider;
  }

  @Override
  public AWSThermometerListRepository get() {
    // Each call asks every provider again, so providers that hand out fresh objects give each
    // repository fresh dependencies too.
    return newInstance(contextProvider.get(), executorsProvider.get(), reminderDaoProvider.get());
  }

  public static AWSThermometerListRepository_Factory create(Provider<Application> contextProvider,
      Provider<AppExecutors> executorsProvider, Provider<RemainderDao> reminderDaoProvider) {
    return new AWSThermometerListRepository_Factory(contextProvider, executorsProvider, reminderDaoProvider);
  }

  public static AWSThermometerListRepository newInstance(Application context,
      AppExecutors executors, RemainderDao reminderDao) {
    return new AWSThermometerListRepository(context, executors, reminderDao);
  }
}
