/*
 * Creates a new HBDeviceSupportInfoInjector on each get() from the held injector's component and
 * instance fields, read when get() runs, with null passed as the last argument.
 */
package app.di;

import javax.inject.Provider;

public class HBDeviceSupportInfoInjectorProvider implements Provider<Object> {
    public final AppComponent.DeviceSetupActivityInjector parentState;

    public HBDeviceSupportInfoInjectorProvider(AppComponent.DeviceSetupActivityInjector deviceSetupActivityInjector) {
        this.parentState = deviceSetupActivityInjector;
    }

    @Override
    public Object get() {
        return new AppComponent.HBDeviceSupportInfoInjector(this.parentState.component, this.parentState.instance, null);
    }
}
