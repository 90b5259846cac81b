/*
 * Each get() creates a new AppComponent.WifiChooseInjector from the device setup activity
 * injector's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class WifiChooseInjectorProvider implements Provider<Object> {

    public final AppComponent.DeviceSetupActivityInjector component;

    public WifiChooseInjectorProvider(AppComponent.DeviceSetupActivityInjector component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The third argument is always null.
        return new AppComponent.WifiChooseInjector(component.appComponent, component.self, null);
    }
}
