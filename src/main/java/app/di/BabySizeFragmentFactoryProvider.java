/*
 * javax.inject Provider returning a new AppComponent.BabySizeFragmentFactory on every get(). It is
 * built from the fragment module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class BabySizeFragmentFactoryProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public BabySizeFragmentFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    return new AppComponent.BabySizeFragmentFactory(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
