/*
 * Provider that yields ServerConfigurationDialogInjectorFactory objects for the start-activity
 * subcomponent it holds.
 */
package app.di;

import javax.inject.Provider;

public class ServerConfigurationDialogInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.StartActivitySubcomponent subcomponent;

  public ServerConfigurationDialogInjectorFactoryProvider(
      AppComponent.StartActivitySubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Each call constructs a fresh factory from the subcomponent's component and instance; callers
   * must cast the Object result.
   */
  @Override
  public Object get() {
    return new AppComponent.ServerConfigurationDialogInjectorFactory(
        subcomponent.component, subcomponent.instance);
  }
}
