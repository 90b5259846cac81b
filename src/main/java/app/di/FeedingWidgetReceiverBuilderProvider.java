/*
 * Each get() call builds a fresh AppComponent.FeedingWidgetReceiverBuilder from the stored
 * component's self field and a null argument, returned as Object.
 */
package app.di;

import javax.inject.Provider;

public class FeedingWidgetReceiverBuilderProvider implements Provider<Object> {

    public final AppComponent component;

    public FeedingWidgetReceiverBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.FeedingWidgetReceiverBuilder(component.self, null);
    }
}
