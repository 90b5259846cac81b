/*
 * Supplies ProfileRepository instances through the javax.inject Provider interface. It holds
 * providers for the application, the HTTP service, the executors, the preferences and the profile
 * DAO. create or the constructor stores them, and get resolves each one and passes the values
 * through newInstance to the repository constructor, so every get call yields a new repository.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import app.core.AppExecutors;
import app.securestore.PlainPreferences;

import com.jalbebex.sdk.model.db.UserProfileDao;
import com.jalbebex.sdk.model.restapi.HubbleService;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Provider<ProfileRepository> {

    private final Provider<Application> applicationProvider;
    private final Provider<HubbleService> hubbleServiceProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<PlainPreferences> sharedPrefUtilProvider;
    private final Provider<UserProfileDao> userProfileDaoProvider;
    /**
     * Stores the providers only; none is resolved until get runs.
     */
    public ProfileRepository_Factory(Provider<Application> applicationProvider,
                                     Provider<HubbleService> hubbleServiceProvider,
                                     Provider<AppExecutors> appExecutorsProvider,
                                     Provider<PlainPreferences> sharedPrefUtilProvider,
                                     Provider<UserProfileDao> userProfileDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.hubbleServiceProvider = hubbleServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.sharedPrefUtilProvider = sharedPrefUtilProvider;
        this.userProfileDaoProvider = userProfileDaoProvider;
    }
    /**
     * Static counterpart of the constructor, taking the providers in the same order.
     */
    public static ProfileRepository_Factory create(Provider<Application> applicationProvider,
                                                   Provider<HubbleService> hubbleServiceProvider,
                                                   Provider<AppExecutors> appExecutorsProvider,
                                                   Provider<PlainPreferences> sharedPrefUtilProvider,
                                                   Provider<UserProfileDao> userProfileDaoProvider) {

        return new ProfileRepository_Factory(applicationProvider, hubbleServiceProvider,
                appExecutorsProvider, sharedPrefUtilProvider, userProfileDaoProvider);
    }
    /**
     * Argument order matches the ProfileRepository constructor, where the preferences come fourth,
     * after the executors.
     */
    public static ProfileRepository newInstance(Application application, HubbleService hubbleService,
                                                AppExecutors appExecutors, PlainPreferences shPref, UserProfileDao userProfileDao) {
        return new ProfileRepository(application, hubbleService, appExecutors,
                shPref, userProfileDao);
    }
    @Override
    public ProfileRepository get() {
        // Resolves all five providers on every call in constructor order; whether two repositories
        // share a dependency is up to the providers supplied.
        return newInstance(applicationProvider.get(), hubbleServiceProvider.get(), appExecutorsProvider.get(),
                sharedPrefUtilProvider.get(), userProfileDaoProvider.get());
    }
}
