/*
 * Provides a fresh GrowthEntryFragmentInjectorFactory per request, parented on the
 * GrowthTrackerActivityInjector given to the constructor.
 */
package app.di;

import javax.inject.Provider;

public class GrowthEntryFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.GrowthTrackerActivityInjector growthTrackerActivityInjector;

    public GrowthEntryFragmentInjectorFactoryProvider(AppComponent.GrowthTrackerActivityInjector growthTrackerActivityInjector) {
        this.growthTrackerActivityInjector = growthTrackerActivityInjector;
    }

    @Override
    public Object get() {
        // Passes that injector's component, then its self, then null.
        return new AppComponent.GrowthEntryFragmentInjectorFactory(this.growthTrackerActivityInjector.component, this.growthTrackerActivityInjector.self, null);
    }
}
