/*
 * Builds MqttViewModel instances for dependency injection from three Providers. get() asks each
 * provider for a value at call time, in the order application, connection, repository, and passes
 * them to newInstance. Whether repeated calls share a connection or repository depends on how
 * those providers are scoped.
 */
package com.jalbebex.sdk.mqtt;

import android.app.Application;

import com.jalbebex.sdk.model.repository.AccountRepository;

import javax.inject.Provider;

public final class MqttViewModel_Factory implements Provider<MqttViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<MqttConnection> mqttConnectionProvider;

    private final Provider<AccountRepository> accountRepositoryProvider;

    public MqttViewModel_Factory(Provider<Application> applicationProvider,
                                 Provider<MqttConnection> mqttConnectionProvider,
                                 Provider<AccountRepository> accountRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.mqttConnectionProvider = mqttConnectionProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override
    public MqttViewModel get() {
        // Each call constructs a new view model, so callers that need one shared instance must
        // cache it themselves.
        return newInstance(applicationProvider.get(), mqttConnectionProvider.get(), accountRepositoryProvider.get());
    }

    /**
     * Static entry point for the injection graph, equivalent to calling the constructor.
     */
    public static MqttViewModel_Factory create(
            Provider<Application> applicationProvider,
            Provider<MqttConnection> mqttConnectionProvider,
            Provider<AccountRepository> accountRepositoryProvider) {
        return new MqttViewModel_Factory(applicationProvider, mqttConnectionProvider,
                accountRepositoryProvider);
    }

    /**
     * Lets callers build the view model directly from resolved dependencies, without going through
     * providers.
     */
    public static MqttViewModel newInstance(Application application,
                                            MqttConnection mqttConnection,
                                            AccountRepository accountRepository) {
        return new MqttViewModel(application, mqttConnection, accountRepository);
    }
}
