/*
 * Builds a new RooInstructionFragmentInjectorFactory on each call from the device-setup activity
 * injector's component and instance fields.
 */
package app.di;

import javax.inject.Provider;

public class RooInstructionFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.DeviceSetupActivityInjector deviceSetupActivityInjector;

    public RooInstructionFragmentInjectorFactoryProvider(AppComponent.DeviceSetupActivityInjector deviceSetupActivityInjector) {
        this.deviceSetupActivityInjector = deviceSetupActivityInjector;
    }

    @Override
    public Object get() {
        // Returns Object, so callers cast; the final argument is null.
        return new AppComponent.RooInstructionFragmentInjectorFactory(this.deviceSetupActivityInjector.component, this.deviceSetupActivityInjector.instance, null);
    }
}
