/*
 * Supplies a new FeedsVideosFragmentBuilder on each get() call, built from the held injector's
 * appComponent and self fields with null as the third argument.
 */
package app.di;

import javax.inject.Provider;

public class FeedsVideosFragmentBuilderProvider implements Provider<Object> {

    public final AppComponent.FeedingTrackerActivityInjector component;

    public FeedsVideosFragmentBuilderProvider(AppComponent.FeedingTrackerActivityInjector component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.FeedsVideosFragmentBuilder(component.appComponent, component.self, null);
    }
}
