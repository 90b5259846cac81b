/*
 * Supplies PlansRepository instances through the javax.inject Provider interface, holding one
 * provider for each constructor argument. create and the constructor only store the providers. get
 * resolves all five and passes them through newInstance, so each get call constructs a new
 * repository.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import app.core.AppExecutors;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.db.UserPlanDao;
import com.jalbebex.sdk.model.restapi.HubbleService;

import javax.inject.Provider;

public final class PlansRepository_Factory implements Provider<PlansRepository>
{
	private final Provider<HubbleService> hubbleServiceProvider;
	
	private final Provider<AppExecutors> appExecutorsProvider;
	
	private final Provider<HubbleDb> hubbleDbProvider;
	
	private final Provider<Application> applicationProvider;
	
	private final Provider<UserPlanDao> userPlanDaoProvider;
	
	/**
	 * Keeps the providers without resolving them, so no dependency is created at wiring time.
	 */
	public PlansRepository_Factory(Provider<HubbleService> hubbleServiceProvider, Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider, Provider<Application> applicationProvider, Provider<UserPlanDao> userPlanDaoProvider)
	{
		
		this.hubbleServiceProvider = hubbleServiceProvider;
		this.appExecutorsProvider = appExecutorsProvider;
		this.hubbleDbProvider = hubbleDbProvider;
		this.applicationProvider = applicationProvider;
		this.userPlanDaoProvider = userPlanDaoProvider;
	}
	
	public static PlansRepository_Factory create(Provider<HubbleService> HubbleServiceProvider, Provider<AppExecutors> AppExecutorsProvider, Provider<HubbleDb> hubbleDbProvider, Provider<Application> applicationProvider, Provider<UserPlanDao> userPlanDaoProvider)
	{
		return new PlansRepository_Factory(HubbleServiceProvider, AppExecutorsProvider, hubbleDbProvider, applicationProvider, userPlanDaoProvider);
	}
	
	/**
	 * Parameters follow the PlansRepository constructor order: service, executors, database,
	 * application, plan DAO.
	 */
	public static PlansRepository newInstance(HubbleService hubbleService, AppExecutors appExecutors, HubbleDb hubbleDb, Application application, UserPlanDao userPlanDao)
	{
		return new PlansRepository(hubbleService, appExecutors, hubbleDb, application, userPlanDao);
	}
	
	@Override
	public PlansRepository get()
	{
		// Providers are resolved in constructor-argument order at every call; whether the resolved
		// objects are shared depends on the providers supplied.
		return newInstance(hubbleServiceProvider.get(), appExecutorsProvider.get(), hubbleDbProvider.get(), applicationProvider.get(), userPlanDaoProvider.get());
	}
	
}
