/*
 * Creates an AppComponent.FeedingTrackerFragmentInjectorFactory on each get call from the stored
 * activity injector's appComponent and self, with null last.
 */
package app.di;

import javax.inject.Provider;

public class FeedingTrackerFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent.FeedingTrackerActivityInjector component;

    public FeedingTrackerFragmentInjectorFactoryProvider(AppComponent.FeedingTrackerActivityInjector component) {
        this.component = component;
    }

    /**
     * Nothing is cached; each call allocates a separate factory.
     */
    @Override
    public Object get() {
        return new AppComponent.FeedingTrackerFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
