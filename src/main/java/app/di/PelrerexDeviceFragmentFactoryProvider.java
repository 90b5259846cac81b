/*
 * Supplies a new PelrerexDeviceFragmentFactory per request, built on the fragment subcomponent
 * module's root component and self reference.
 */
package app.di;

import javax.inject.Provider;

public class PelrerexDeviceFragmentFactoryProvider implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule;

    public PelrerexDeviceFragmentFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.fragmentSubcomponentModule = fragmentSubcomponentModule;
    }

    @Override
    public Object get() {
        // The third argument is null on every call.
        return new AppComponent.PelrerexDeviceFragmentFactory(this.fragmentSubcomponentModule.appComponent, this.fragmentSubcomponentModule.self, null);
    }
}
