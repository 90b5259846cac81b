/*
 * Each get() builds a new ChannelInjectorFactory from the component and self fields of the held
 * NorleRaLaunchActivitySubcomponent, reading them again on every call.
 */
package app.di;

import javax.inject.Provider;

public class ChannelInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.NorleRaLaunchActivitySubcomponent holder;

  public ChannelInjectorFactoryProvider(AppComponent.NorleRaLaunchActivitySubcomponent holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    return new AppComponent.ChannelInjectorFactory(holder.component, holder.self);
  }
}
