/*
 * Each get() builds a new CameraViewFragmentSubcomponentBuilder from the appComponent and self of
 * the FragmentSubcomponentModule held in fragmentModule, so every call yields a separate builder.
 */
package app.di;

import javax.inject.Provider;

public class CameraViewFragmentSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public CameraViewFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    return new AppComponent.CameraViewFragmentSubcomponentBuilder(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
