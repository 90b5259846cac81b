/*
 * Each get() builds a new BtChangeEmailFragmentInjectorFactory from the component and self fields
 * of the StartActivitySubcomponent held in moduleHolder, reading both on every call.
 */
package app.di;

import javax.inject.Provider;

public class BtChangeEmailFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.StartActivitySubcomponent moduleHolder;

  public BtChangeEmailFragmentInjectorFactoryProvider(AppComponent.StartActivitySubcomponent moduleHolder) {
    this.moduleHolder = moduleHolder;
  }

  @Override
  public Object get() {
    return new AppComponent.BtChangeEmailFragmentInjectorFactory(
        moduleHolder.component, moduleHolder.self);
  }
}
