/*
 * Produces a new AppComponent.PelrerexReportFragmentSubcomponentBuilder per get call from the held
 * fragment module's appComponent and self fields.
 */
package app.di;

import javax.inject.Provider;

public class PelrerexReportFragmentSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public PelrerexReportFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  /**
   * Every call allocates a distinct builder; callers cast the Object result.
   */
  @Override
  public Object get() {
    return new AppComponent.PelrerexReportFragmentSubcomponentBuilder(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
