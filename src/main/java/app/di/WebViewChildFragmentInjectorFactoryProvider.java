/*
 * Each get() creates a new AppComponent.WebViewChildFragmentInjectorFactory from the web view
 * activity subcomponent's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class WebViewChildFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent.WebViewActivitySubcomponent component;

    public WebViewChildFragmentInjectorFactoryProvider(AppComponent.WebViewActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The third argument is always null, and the factory is not cached.
        return new AppComponent.WebViewChildFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
