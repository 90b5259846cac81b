/*
 * Hands out a new AppComponent.FeedingReceiverBuilder on each get(), built from the held
 * component's self and null, typed only as Object.
 */
package app.di;

import javax.inject.Provider;

public class FeedingReceiverBuilderProvider implements Provider<Object> {

    public final AppComponent component;

    public FeedingReceiverBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.FeedingReceiverBuilder(component.self, null);
    }
}
