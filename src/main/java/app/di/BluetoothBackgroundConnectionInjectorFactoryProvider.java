/*
 * Provider that builds BluetoothBackgroundConnectionInjectorFactory objects from the AppComponent
 * it holds.
 */
package app.di;

import javax.inject.Provider;

public class BluetoothBackgroundConnectionInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public BluetoothBackgroundConnectionInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Each call returns a new factory built only from component.instance.
     */
    @Override
    public Object get() {
        return new AppComponent.BluetoothBackgroundConnectionInjectorFactory(component.instance);
    }
}
