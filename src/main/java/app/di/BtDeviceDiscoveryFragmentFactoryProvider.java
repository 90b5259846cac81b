/*
 * Each get() returns a new BtDeviceDiscoveryFragmentFactory made from the held
 * StartActivitySubcomponent's appComponent and self, with null as the third argument.
 */
package app.di;

import javax.inject.Provider;

public class BtDeviceDiscoveryFragmentFactoryProvider implements Provider<Object> {

    public final AppComponent.StartActivitySubcomponent component;

    public BtDeviceDiscoveryFragmentFactoryProvider(AppComponent.StartActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.BtDeviceDiscoveryFragmentFactory(component.appComponent, component.self, null);
    }
}
