/*
 * Supplies a fresh AppComponent.SyncThermometerServiceInjectorFactory on every get() call; the
 * constructor receives the stored component's self and null, and no instance is reused.
 */
package app.di;

import javax.inject.Provider;

public class SyncThermometerServiceInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent component;

    public SyncThermometerServiceInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.SyncThermometerServiceInjectorFactory(component.self, null);
    }
}
