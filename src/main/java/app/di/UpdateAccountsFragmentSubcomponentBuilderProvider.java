/*
 * Each get() creates a new AppComponent.UpdateAccountsFragmentSubcomponentBuilder using the
 * fragment module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class UpdateAccountsFragmentSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public UpdateAccountsFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    // A null module fails here with NullPointerException, not in the constructor.
    return new AppComponent.UpdateAccountsFragmentSubcomponentBuilder(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
