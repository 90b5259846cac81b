/*
 * Supplies a new AppComponent.DecoderInjectorFactory on every get() call, built from the held
 * NorleRaLaunchActivitySubcomponent's component and self fields.
 */
package app.di;

import javax.inject.Provider;

public class DecoderInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.NorleRaLaunchActivitySubcomponent holder;

  public DecoderInjectorFactoryProvider(AppComponent.NorleRaLaunchActivitySubcomponent holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    // The result is typed as Object, so callers must cast it.
    return new AppComponent.DecoderInjectorFactory(holder.component, holder.self);
  }
}
