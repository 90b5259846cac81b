/*
 * Hands out a new AppComponent.PrenatalTrendsFragmentFactory on each get call, wired from the
 * stored fragment module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class PrenatalTrendsFragmentFactoryProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public PrenatalTrendsFragmentFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  /**
   * Nothing is reused; callers get a separate factory and must cast it.
   */
  @Override
  public Object get() {
    return new AppComponent.PrenatalTrendsFragmentFactory(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
