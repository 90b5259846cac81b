/*
 * javax.inject Provider returning a new AppComponent.AlexaThermometerFragmentSubcomponentBuilder
 * on every get(). It is built from the fragment module's appComponent and self; nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public class AlexaThermometerFragmentSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public AlexaThermometerFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    return new AppComponent.AlexaThermometerFragmentSubcomponentBuilder(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
