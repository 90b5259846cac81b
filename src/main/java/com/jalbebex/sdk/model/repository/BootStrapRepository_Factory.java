/*
 * Builds BootStrapRepository instances for dependency injection, holding one Provider for each
 * constructor argument. The constructor and create only store the providers, so no dependency is
 * resolved until get() runs. Each get() asks every provider for a value and passes the values, in
 * constructor order, to newInstance, which calls the repository constructor directly.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import com.jalbebex.sdk.model.db.AccountDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.restapi.BootStrapService;

import javax.inject.Provider;

import app.core.AppExecutors;
import app.database.AuthHeaderInterceptor;
import app.securestore.SecureSharedPreferences;

public final class BootStrapRepository_Factory implements Provider<BootStrapRepository> {
    /**
     * Providers are held unresolved. Whether they hand out shared or fresh objects depends on how
     * they were bound, not on this class.
     */
    private final Provider<BootStrapService> bootStrapServiceProvider;

    private final Provider<AccountDao> accountDaoProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<HubbleDb> hubbleDbProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<SecureSharedPreferences> persistentSharedPrefUtilProvider;

    private final Provider<AuthHeaderInterceptor> hostSelectionInterceptorProvider;

    public BootStrapRepository_Factory(Provider<BootStrapService> bootStrapServiceProvider,
            Provider<AccountDao> accountDaoProvider, Provider<AppExecutors> appExecutorsProvider,
            Provider<HubbleDb> hubbleDbProvider, Provider<Application> applicationProvider,
            Provider<SecureSharedPreferences> persistentSharedPrefUtilProvider,
            Provider<AuthHeaderInterceptor> hostSelectionInterceptorProvider) {
        this.bootStrapServiceProvider = bootStrapServiceProvider;
        this.accountDaoProvider = accountDaoProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.hubbleDbProvider = hubbleDbProvider;
        this.applicationProvider = applicationProvider;
        this.persistentSharedPrefUtilProvider = persistentSharedPrefUtilProvider;
        this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    }

    @Override
    public BootStrapRepository get() {
        // Each call constructs a new repository, and nothing is cached here. Reuse of the
        // dependencies inside it therefore comes only from the providers themselves.
        return newInstance(bootStrapServiceProvider.get(), accountDaoProvider.get(), appExecutorsProvider.get(), hubbleDbProvider.get(), applicationProvider.get(), persistentSharedPrefUtilProvider.get(), hostSelectionInterceptorProvider.get());
    }

    /**
     * Static equivalent of the constructor that returns a new factory wrapping the same seven
     * providers.
     */
    public static BootStrapRepository_Factory create(Provider<BootStrapService> bootStrapServiceProvider,
            Provider<AccountDao> accountDaoProvider, Provider<AppExecutors> appExecutorsProvider,
            Provider<HubbleDb> hubbleDbProvider, Provider<Application> applicationProvider,
            Provider<SecureSharedPreferences> persistentSharedPrefUtilProvider,
            Provider<AuthHeaderInterceptor> hostSelectionInterceptorProvider) {
        return new BootStrapRepository_Factory(bootStrapServiceProvider, accountDaoProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, persistentSharedPrefUtilProvider, hostSelectionInterceptorProvider);
    }

    /**
     * Skips the providers entirely and builds a repository from dependencies that are already
     * resolved, in the same argument order as the BootStrapRepository constructor.
     */
    public static BootStrapRepository newInstance(BootStrapService bootStrapService,
            AccountDao accountDao, AppExecutors appExecutors, HubbleDb hubbleDb,
            Application application, SecureSharedPreferences preferences,
            AuthHeaderInterceptor hostSelectionInterceptor) {
        return new BootStrapRepository(bootStrapService, accountDao, appExecutors, hubbleDb, application, preferences, hostSelectionInterceptor);
    }
}
