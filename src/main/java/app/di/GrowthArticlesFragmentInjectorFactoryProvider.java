/*
 * Creates a new GrowthArticlesFragmentInjectorFactory for every get(), tied to the growth-tracker
 * activity injector's component and self references.
 */
package app.di;

import javax.inject.Provider;

public class GrowthArticlesFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.GrowthTrackerActivityInjector growthTrackerActivityInjector;

    public GrowthArticlesFragmentInjectorFactoryProvider(AppComponent.GrowthTrackerActivityInjector growthTrackerActivityInjector) {
        this.growthTrackerActivityInjector = growthTrackerActivityInjector;
    }

    @Override
    public Object get() {
        // The arguments come from the wrapped injector at call time, followed by null; the return
        // is typed Object.
        return new AppComponent.GrowthArticlesFragmentInjectorFactory(this.growthTrackerActivityInjector.component, this.growthTrackerActivityInjector.self, null);
    }
}
