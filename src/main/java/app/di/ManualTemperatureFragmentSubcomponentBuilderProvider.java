/*
 * Produces a new AppComponent.ManualTemperatureFragmentSubcomponentBuilder per get call from the
 * held fragment module's appComponent and self, passing a trailing null.
 */
package app.di;

import javax.inject.Provider;

public class ManualTemperatureFragmentSubcomponentBuilderProvider implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule parentState;

    public ManualTemperatureFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.parentState = fragmentSubcomponentModule;
    }

    /**
     * Nothing is cached; a separate builder is allocated on every call and returned as Object.
     */
    @Override
    public Object get() {
        return new AppComponent.ManualTemperatureFragmentSubcomponentBuilder(this.parentState.appComponent, this.parentState.self, null);
    }
}
