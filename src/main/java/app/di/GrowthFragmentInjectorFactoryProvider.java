/*
 * Each get() constructs a GrowthFragmentInjectorFactory from the growth-tracker activity
 * injector's root component and self reference.
 */
package app.di;

import javax.inject.Provider;

public class GrowthFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.GrowthTrackerActivityInjector growthTrackerActivityInjector;

    public GrowthFragmentInjectorFactoryProvider(AppComponent.GrowthTrackerActivityInjector growthTrackerActivityInjector) {
        this.growthTrackerActivityInjector = growthTrackerActivityInjector;
    }

    @Override
    public Object get() {
        // A new factory is made per call, so callers that need a single instance must keep the
        // result themselves.
        return new AppComponent.GrowthFragmentInjectorFactory(this.growthTrackerActivityInjector.component, this.growthTrackerActivityInjector.self, null);
    }
}
