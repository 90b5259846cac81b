/*
 * Produces a fresh AppComponent.FeedsArticlesFragmentBuilder per get call from the stored activity
 * injector's appComponent and self, passing null last.
 */
package app.di;

import javax.inject.Provider;

public class FeedsArticlesFragmentBuilderProvider implements Provider<Object> {

    public final AppComponent.FeedingTrackerActivityInjector component;

    public FeedsArticlesFragmentBuilderProvider(AppComponent.FeedingTrackerActivityInjector component) {
        this.component = component;
    }

    /**
     * A null injector fails here with a NullPointerException.
     */
    @Override
    public Object get() {
        return new AppComponent.FeedsArticlesFragmentBuilder(component.appComponent, component.self, null);
    }
}
