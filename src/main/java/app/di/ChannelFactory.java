/*
 * Each get() call returns a new AppComponent.ChannelInjectorFactory built from the holder's
 * component and self fields, read at call time.
 */
package app.di;

import javax.inject.Provider;

public class ChannelFactory implements Provider<Object> {
  public final AppComponent.NorleRaLaunchActivitySubcomponent holder;

  public ChannelFactory(AppComponent.NorleRaLaunchActivitySubcomponent holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    return new AppComponent.ChannelInjectorFactory(holder.component, holder.self);
  }
}
