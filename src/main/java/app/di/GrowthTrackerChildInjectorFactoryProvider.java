/*
 * Supplies a new AppComponent.GrowthTrackerChildInjectorFactory per get call, taking component and
 * self from the stored activity injector plus a trailing null.
 */
package app.di;

import javax.inject.Provider;

public class GrowthTrackerChildInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.GrowthTrackerActivityInjector parentState;

    public GrowthTrackerChildInjectorFactoryProvider(AppComponent.GrowthTrackerActivityInjector growthTrackerActivityInjector) {
        this.parentState = growthTrackerActivityInjector;
    }

    /**
     * Nothing is cached, so repeated calls give different factory objects.
     */
    @Override
    public Object get() {
        return new AppComponent.GrowthTrackerChildInjectorFactory(this.parentState.component, this.parentState.self, null);
    }
}
