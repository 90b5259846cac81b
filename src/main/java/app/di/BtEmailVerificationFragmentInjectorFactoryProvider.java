/*
 * Each get() builds a new BtEmailVerificationFragmentInjectorFactory from the component and self
 * of the StartActivitySubcomponent kept in moduleHolder, so successive calls never share a
 * factory.
 */
package app.di;

import javax.inject.Provider;

public class BtEmailVerificationFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.StartActivitySubcomponent moduleHolder;

  public BtEmailVerificationFragmentInjectorFactoryProvider(AppComponent.StartActivitySubcomponent moduleHolder) {
    this.moduleHolder = moduleHolder;
  }

  @Override
  public Object get() {
    return new AppComponent.BtEmailVerificationFragmentInjectorFactory(moduleHolder.component, moduleHolder.self);
  }
}
