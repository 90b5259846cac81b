/*
 * Produces a new AppComponent.PrenatalTrackerToolsInjector per get call from the held prenatal
 * activity injector's appComponent and self, with a trailing null.
 */
package app.di;

import javax.inject.Provider;

public class PrenatalTrackerToolsInjectorProvider implements Provider<Object> {
    public final AppComponent.PrenatalActivityInjector2 parentState;

    public PrenatalTrackerToolsInjectorProvider(AppComponent.PrenatalActivityInjector2 prenatalActivityInjector2) {
        this.parentState = prenatalActivityInjector2;
    }

    /**
     * Each call allocates a distinct injector, returned as Object.
     */
    @Override
    public Object get() {
        return new AppComponent.PrenatalTrackerToolsInjector(this.parentState.appComponent, this.parentState.self, null);
    }
}
