/*
 * Supplies a new AppComponent.EmailVerificationFragmentInjectorFactory on each get() call, built
 * from the held StartActivitySubcomponent's component and self fields.
 */
package app.di;

import javax.inject.Provider;

public class EmailVerificationFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.StartActivitySubcomponent moduleHolder;

  public EmailVerificationFragmentInjectorFactoryProvider(AppComponent.StartActivitySubcomponent moduleHolder) {
    this.moduleHolder = moduleHolder;
  }

  @Override
  public Object get() {
    // Nothing is cached, and the result is typed as Object, so callers must cast it.
    return new AppComponent.EmailVerificationFragmentInjectorFactory(
        moduleHolder.component, moduleHolder.self);
  }
}
