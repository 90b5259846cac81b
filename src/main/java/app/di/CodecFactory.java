/*
 * Each get() call returns a new AppComponent.CodecInjectorFactory built from the holder's
 * component and self fields.
 */
package app.di;

import javax.inject.Provider;

public class CodecFactory implements Provider<Object> {
  public final AppComponent.NorleRaLaunchActivitySubcomponent holder;

  public CodecFactory(AppComponent.NorleRaLaunchActivitySubcomponent holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    return new AppComponent.CodecInjectorFactory(holder.component, holder.self);
  }
}
