/*
 * Constructs a new AppComponent.SyncTrackerServiceInjectorFactory whenever get() runs, from the
 * held component's self plus null, and returns it as a plain Object.
 */
package app.di;

import javax.inject.Provider;

public class SyncTrackerServiceInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent component;

    public SyncTrackerServiceInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.SyncTrackerServiceInjectorFactory(component.self, null);
    }
}
