/*
 * Each get() returns a new AppComponent.TemperatureTrendListFragmentSubcomponentBuilder from the
 * fragment module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class TemperatureTrendListFragmentSubcomponentBuilderProvider implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule parentState;

    public TemperatureTrendListFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.parentState = fragmentSubcomponentModule;
    }

    @Override
    public Object get() {
        // The last argument is always null, and each call makes a separate builder without keeping
        // one.
        return new AppComponent.TemperatureTrendListFragmentSubcomponentBuilder(this.parentState.appComponent, this.parentState.self, null);
    }
}
