/*
 * Returns a new FeedingWidgetReceiverBuilder from each get(), passing the stored AppComponent's
 * self field and null as its two constructor arguments.
 */
package app.di;

import javax.inject.Provider;

public class RootDependencyProvider3 implements Provider<Object> {

    public final AppComponent component;

    public RootDependencyProvider3(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.FeedingWidgetReceiverBuilder(component.self, null);
    }
}
