/*
 * Returns a new GrowthVideosFragmentInjectorFactory on each call, sharing the growth-tracker
 * activity injector's component and self with the other growth providers.
 */
package app.di;

import javax.inject.Provider;

public class GrowthVideosFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.GrowthTrackerActivityInjector growthTrackerActivityInjector;

    public GrowthVideosFragmentInjectorFactoryProvider(AppComponent.GrowthTrackerActivityInjector growthTrackerActivityInjector) {
        this.growthTrackerActivityInjector = growthTrackerActivityInjector;
    }

    @Override
    public Object get() {
        // Null is passed as the last constructor argument.
        return new AppComponent.GrowthVideosFragmentInjectorFactory(this.growthTrackerActivityInjector.component, this.growthTrackerActivityInjector.self, null);
    }
}
