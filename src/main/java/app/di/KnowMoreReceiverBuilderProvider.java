/*
 * Returns, as Object, a new AppComponent.KnowMoreReceiverBuilder on every get(), constructed from
 * the component's self field and null.
 */
package app.di;

import javax.inject.Provider;

public class KnowMoreReceiverBuilderProvider implements Provider<Object> {

    public final AppComponent component;

    public KnowMoreReceiverBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.KnowMoreReceiverBuilder(component.self, null);
    }
}
