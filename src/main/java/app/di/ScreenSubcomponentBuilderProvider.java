/*
 * Each get() returns a new AppComponent.ScreenSubcomponentBuilder using the fragment module's
 * appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class ScreenSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public ScreenSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    // Both values are read when get() runs.
    return new AppComponent.ScreenSubcomponentBuilder(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
