/*
 * Supplies a new AppComponent.DeviceUpgradeInjector on every get() call, built from the held
 * DeviceSetupActivityInjector's component and instance fields.
 */
package app.di;

import javax.inject.Provider;

public class DeviceUpgradeInjectorProvider implements Provider<Object> {
    public final AppComponent.DeviceSetupActivityInjector parentState;

    public DeviceUpgradeInjectorProvider(AppComponent.DeviceSetupActivityInjector deviceSetupActivityInjector) {
        this.parentState = deviceSetupActivityInjector;
    }

    @Override
    public Object get() {
        // Null is always passed as the third argument, and each call builds a separate injector.
        return new AppComponent.DeviceUpgradeInjector(this.parentState.component, this.parentState.instance, null);
    }
}
