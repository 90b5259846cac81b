/*
 * Hands out a new AppComponent.MotherProfileCreationFragmentFactory on each get call from the
 * stored fragment module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class MotherProfileCreationFragmentFactoryProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public MotherProfileCreationFragmentFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  /**
   * Each call gives a distinct factory; callers cast the Object result.
   */
  @Override
  public Object get() {
    return new AppComponent.MotherProfileCreationFragmentFactory(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
