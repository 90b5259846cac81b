/*
 * Provider that produces FeedsArticlesFragmentFactory objects for the fragment subcomponent it
 * stores.
 */
package app.di;

import javax.inject.Provider;

public class FeedsArticlesFragmentFactoryProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule subcomponent;

  public FeedsArticlesFragmentFactoryProvider(
      AppComponent.FragmentSubcomponentModule subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Every call creates a fresh factory from the subcomponent's appComponent and instance; the
   * result is typed Object.
   */
  @Override
  public Object get() {
    return new AppComponent.FeedsArticlesFragmentFactory(
        subcomponent.appComponent, subcomponent.instance);
  }
}
