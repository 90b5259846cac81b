/*
 * Each get() builds a new AppComponent.WebPageFragmentSubcomponentBuilder from the fragment
 * module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class WebPageFragmentSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public WebPageFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    // Each call makes a separate builder over the same appComponent and self.
    return new AppComponent.WebPageFragmentSubcomponentBuilder(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
