/*
 * Each get() call returns a new AppComponent.FaqDataFragmentFactory made from the fragment
 * module's appComponent and self fields; nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public class BillingFactory implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public BillingFactory(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    return new AppComponent.FaqDataFragmentFactory(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
