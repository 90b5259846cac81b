/*
 * Hands out a new AppComponent.FaqDataFragmentFactory on each get call, wired from the held
 * fragment module's appComponent and self fields.
 */
package app.di;

import javax.inject.Provider;

public class FaqDataFragmentFactoryProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public FaqDataFragmentFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  /**
   * The result is typed Object, so callers must cast it.
   */
  @Override
  public Object get() {
    return new AppComponent.FaqDataFragmentFactory(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
