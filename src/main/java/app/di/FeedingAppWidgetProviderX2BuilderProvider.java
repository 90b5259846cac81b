/*
 * Builds a fresh AppComponent.FeedingAppWidgetProviderX2Builder on every get call from the stored
 * AppComponent's self field.
 */
package app.di;

import javax.inject.Provider;

public class FeedingAppWidgetProviderX2BuilderProvider implements Provider<Object> {

    public final AppComponent component;

    public FeedingAppWidgetProviderX2BuilderProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * If component is null, the NullPointerException surfaces here, not at construction.
     */
    @Override
    public Object get() {
        return new AppComponent.FeedingAppWidgetProviderX2Builder(component.self, null);
    }
}
