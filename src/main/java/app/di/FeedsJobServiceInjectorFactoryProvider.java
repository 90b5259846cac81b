/*
 * Creates a new AppComponent.FeedsJobServiceInjectorFactory per get() call, passing the stored
 * component's self and null; nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class FeedsJobServiceInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent component;

    public FeedsJobServiceInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.FeedsJobServiceInjectorFactory(component.self, null);
    }
}
