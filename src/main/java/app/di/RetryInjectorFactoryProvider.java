/*
 * Each get() builds a new AppComponent.RetryInjectorFactory from the held launch subcomponent's
 * component and self fields.
 */
package app.di;

import javax.inject.Provider;

public class RetryInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.NorleRaLaunchActivitySubcomponent holder;

  public RetryInjectorFactoryProvider(AppComponent.NorleRaLaunchActivitySubcomponent holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    // The fields are read on each call.
    return new AppComponent.RetryInjectorFactory(holder.component, holder.self);
  }
}
