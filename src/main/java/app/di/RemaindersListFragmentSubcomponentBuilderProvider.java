/*
 * Hands out a new AppComponent.RemaindersListFragmentSubcomponentBuilder on every get(), wired
 * with the fragment module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class RemaindersListFragmentSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public RemaindersListFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    // Two calls give two builders that share one appComponent and self.
    return new AppComponent.RemaindersListFragmentSubcomponentBuilder(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
