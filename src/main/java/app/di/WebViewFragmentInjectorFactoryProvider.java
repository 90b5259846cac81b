/*
 * Each get() builds a new AppComponent.WebViewFragmentInjectorFactory from the web view activity
 * subcomponent's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class WebViewFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent.WebViewActivitySubcomponent component;

    public WebViewFragmentInjectorFactoryProvider(AppComponent.WebViewActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The third argument is null, and each call makes a new factory.
        return new AppComponent.WebViewFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
