/*
 * Acts as a javax.inject Provider for one of two module provision methods, picked by the
 * constructor used: an AppModule yields a BillingManager from provideNetworkManager, while a
 * ServiceModule yields an MqttConnection from provideMqttConnection. Both paths share the same
 * four providers, and each get() pulls one fresh value from every provider, left to right, before
 * calling the module. A null result is rejected with a NullPointerException.
 */
package app.di;

import android.app.Application;

import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.mqtt.MqttConnection;

import java.util.Objects;

import javax.inject.Provider;

import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.database.ServiceModule;
import app.securestore.SecureSharedPreferences;
import subscription.BillingManager;

public final class ConnectionFactory implements Provider {
  public final Object delegate;

  public final Provider<Application> appProvider;

  public final Provider<SubscriptionState> deviceRepoProvider;

  public final Provider<SecureSharedPreferences> mqttConnectionProvider;

  public final Provider<RemoteConfigReader> accountRepoProvider;

  /**
   * Set only by the constructors, to 0 for the AppModule overload and 1 for the ServiceModule
   * overload.
   */
  public final int caseId;

  public ConnectionFactory(AppModule delegate, Provider appProvider, Provider deviceRepoProvider,
                           Provider mqttConnectionProvider, Provider accountRepoProvider) {
    this.caseId = 0;
    this.delegate = delegate;
    this.appProvider = appProvider;
    this.deviceRepoProvider = deviceRepoProvider;
    this.mqttConnectionProvider = mqttConnectionProvider;
    this.accountRepoProvider = accountRepoProvider;
  }

  public ConnectionFactory(ServiceModule delegate, Provider appProvider,
                           Provider deviceRepoProvider, Provider mqttConnectionProvider,
                           Provider accountRepoProvider) {
    this.caseId = 1;
    this.delegate = delegate;
    this.appProvider = appProvider;
    this.deviceRepoProvider = deviceRepoProvider;
    this.mqttConnectionProvider = mqttConnectionProvider;
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public Object get() {
    switch (caseId) {
      case 0: {
        BillingManager manager = ((AppModule) delegate).provideNetworkManager(appProvider.get(), deviceRepoProvider.get(), mqttConnectionProvider.get(), accountRepoProvider.get());
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
      }
      default: {
        // Any caseId other than 0 comes here; the casts through Object replace the fields'
        // declared types with the parameter types provideMqttConnection expects, so a provider of
        // another type fails with ClassCastException.
        MqttConnection connection = ((ServiceModule) delegate).provideMqttConnection(appProvider.get(), (DeviceRepository) (Object) deviceRepoProvider.get(), (AppExecutors) (Object) mqttConnectionProvider.get(), (AccountRepository) (Object) accountRepoProvider.get());
        Objects.requireNonNull(connection, "Cannot return null from a non-@Nullable @Provides method");
        return connection;
      }
    }
  }
}
