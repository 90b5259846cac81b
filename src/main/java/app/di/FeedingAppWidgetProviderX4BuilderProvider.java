/*
 * Creates a new FeedingAppWidgetProviderX4Builder per get(), from the root AppComponent's self
 * reference and a null second argument.
 */
package app.di;

import javax.inject.Provider;

public class FeedingAppWidgetProviderX4BuilderProvider implements Provider<Object> {
    public final AppComponent module;

    public FeedingAppWidgetProviderX4BuilderProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.FeedingAppWidgetProviderX4Builder(this.module.self, null);
    }
}
