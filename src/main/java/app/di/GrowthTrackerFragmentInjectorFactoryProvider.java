/*
 * Creates an AppComponent.GrowthTrackerFragmentInjectorFactory on each get call from the held
 * activity injector's component and self, passing null last.
 */
package app.di;

import javax.inject.Provider;

public class GrowthTrackerFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.GrowthTrackerActivityInjector parentState;

    public GrowthTrackerFragmentInjectorFactoryProvider(AppComponent.GrowthTrackerActivityInjector growthTrackerActivityInjector) {
        this.parentState = growthTrackerActivityInjector;
    }

    /**
     * The result is typed Object; callers must cast it to the factory type.
     */
    @Override
    public Object get() {
        return new AppComponent.GrowthTrackerFragmentInjectorFactory(this.parentState.component, this.parentState.self, null);
    }
}
