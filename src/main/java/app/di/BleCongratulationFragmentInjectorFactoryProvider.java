/*
 * Creates a BleCongratulationFragmentInjectorFactory per request from the device-setup activity
 * injector, so the factory sees both the root component and that activity-level injector.
 */
package app.di;

import javax.inject.Provider;

public class BleCongratulationFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.DeviceSetupActivityInjector deviceSetupActivityInjector;

    public BleCongratulationFragmentInjectorFactoryProvider(AppComponent.DeviceSetupActivityInjector deviceSetupActivityInjector) {
        this.deviceSetupActivityInjector = deviceSetupActivityInjector;
    }

    @Override
    public Object get() {
        // This parent exposes its own reference as instance, not self as the fragment-module
        // providers do.
        return new AppComponent.BleCongratulationFragmentInjectorFactory(this.deviceSetupActivityInjector.component, this.deviceSetupActivityInjector.instance, null);
    }
}
