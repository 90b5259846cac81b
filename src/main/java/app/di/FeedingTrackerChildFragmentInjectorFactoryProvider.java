/*
 * Supplies a new AppComponent.FeedingTrackerChildFragmentInjectorFactory per get call, passing the
 * held activity injector's appComponent and self plus a trailing null.
 */
package app.di;

import javax.inject.Provider;

public class FeedingTrackerChildFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent.FeedingTrackerActivityInjector component;

    public FeedingTrackerChildFragmentInjectorFactoryProvider(AppComponent.FeedingTrackerActivityInjector component) {
        this.component = component;
    }

    /**
     * The fields are read at call time, so later changes to them show up.
     */
    @Override
    public Object get() {
        return new AppComponent.FeedingTrackerChildFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
