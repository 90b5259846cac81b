/*
 * Each get() creates a new TemperatureReadingFragmentSubcomponentBuilder from the stored module's
 * appComponent and self fields, read at call time, with null as the third argument.
 */
package app.di;

import javax.inject.Provider;

public class TemperatureReadingFragmentSubcomponentBuilderProvider implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule parentState;

    public TemperatureReadingFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.parentState = fragmentSubcomponentModule;
    }

    @Override
    public Object get() {
        return new AppComponent.TemperatureReadingFragmentSubcomponentBuilder(this.parentState.appComponent, this.parentState.self, null);
    }
}
