/*
 * Creates an AppComponent.PairInstructionsInjector on each get call, wired from the held setup
 * injector's appComponent and self plus null.
 */
package app.di;

import javax.inject.Provider;

public class PairInstructionsInjectorProvider implements Provider<Object> {

    public final AppComponent.DeviceSetupActivityInjector component;

    public PairInstructionsInjectorProvider(AppComponent.DeviceSetupActivityInjector component) {
        this.component = component;
    }

    /**
     * The Object result must be cast to the injector type.
     */
    @Override
    public Object get() {
        return new AppComponent.PairInstructionsInjector(component.appComponent, component.self, null);
    }
}
