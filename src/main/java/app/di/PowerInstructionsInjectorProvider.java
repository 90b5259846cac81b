/*
 * Produces a new AppComponent.PowerInstructionsInjector per get call from the held setup
 * injector's appComponent and self, passing null last.
 */
package app.di;

import javax.inject.Provider;

public class PowerInstructionsInjectorProvider implements Provider<Object> {

    public final AppComponent.DeviceSetupActivityInjector component;

    public PowerInstructionsInjectorProvider(AppComponent.DeviceSetupActivityInjector component) {
        this.component = component;
    }

    /**
     * Each call yields a distinct injector that the caller must cast.
     */
    @Override
    public Object get() {
        return new AppComponent.PowerInstructionsInjector(component.appComponent, component.self, null);
    }
}
