package app.di;

import javax.inject.Provider;

/**
 * Each get() call returns a new SyncNorleRaServiceInjectorFactory; only the root component's
 * self is passed.
 */
public class SyncNorleRaServiceInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent component;

    public SyncNorleRaServiceInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.SyncNorleRaServiceInjectorFactory(component.self, null);
    }
}
