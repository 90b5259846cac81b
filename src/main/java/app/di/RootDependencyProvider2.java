/*
 * Returns a new KnowMoreReceiverBuilder from each get(), passing the stored AppComponent's self
 * field and null as its two constructor arguments.
 */
package app.di;

import javax.inject.Provider;

public class RootDependencyProvider2 implements Provider<Object> {

    public final AppComponent component;

    public RootDependencyProvider2(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.KnowMoreReceiverBuilder(component.self, null);
    }
}
