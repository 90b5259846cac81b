/*
 * Supplies a new AppComponent.DeviceSetupGuideFragmentSubcomponentBuilder on each get() call,
 * built from the held DeviceSetupActivityInjector's component and instance fields.
 */
package app.di;

import javax.inject.Provider;

public class DeviceSetupGuideFragmentSubcomponentBuilderProvider implements Provider<Object> {
    public final AppComponent.DeviceSetupActivityInjector parentState;

    public DeviceSetupGuideFragmentSubcomponentBuilderProvider(AppComponent.DeviceSetupActivityInjector deviceSetupActivityInjector) {
        this.parentState = deviceSetupActivityInjector;
    }

    @Override
    public Object get() {
        // Both fields are read at call time, null is always the third argument, and no builder is
        // cached between calls.
        return new AppComponent.DeviceSetupGuideFragmentSubcomponentBuilder(this.parentState.component, this.parentState.instance, null);
    }
}
