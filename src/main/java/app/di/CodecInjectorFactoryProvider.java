/*
 * Each get() builds a new CodecInjectorFactory from the component and self fields of the held
 * NorleRaLaunchActivitySubcomponent, so calls never share a factory.
 */
package app.di;

import javax.inject.Provider;

public class CodecInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.NorleRaLaunchActivitySubcomponent holder;

  public CodecInjectorFactoryProvider(AppComponent.NorleRaLaunchActivitySubcomponent holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    return new AppComponent.CodecInjectorFactory(holder.component, holder.self);
  }
}
